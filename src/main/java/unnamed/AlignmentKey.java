package unnamed;

/** An alignment line (such as a text baseline) a measure result may report. */
public final class AlignmentKey {
    public static final AlignmentKey FirstBaseline = new AlignmentKey("FirstBaseline");
    public static final AlignmentKey LastBaseline = new AlignmentKey("LastBaseline");

    public final String name;

    public AlignmentKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
