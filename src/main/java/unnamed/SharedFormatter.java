package unnamed;

/** Formats one value of a joined list (kind 21: an AMBR in kbit/s, a dash when unknown). */
public final class SharedFormatter implements je0 {
    public final int kind;

    public SharedFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object k(Object value) {
        return value == null ? "\u2013" : String.valueOf(value);
    }
}
