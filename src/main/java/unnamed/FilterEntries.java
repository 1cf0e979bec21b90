package unnamed;

public final class FilterEntries {
    /** The separator between groups of entries. */
    public static final FilterEntry SEPARATOR = new FilterEntry("separator");

    private FilterEntries() {
    }
}
