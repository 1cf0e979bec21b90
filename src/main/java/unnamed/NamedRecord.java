package unnamed;

/** A record of two u16 codes and a text (null when blank). */
public final class NamedRecord extends DataRecord {
    public final int first;
    public final int second;
    public final String text;

    public NamedRecord(int first, int second, String text) {
        this.first = first;
        this.second = second;
        this.text = text;
    }

    @Override
    protected Object[] values() {
        return new Object[]{first, second, text};
    }
}
