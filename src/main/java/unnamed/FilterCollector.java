package unnamed;

/** Gathers the entries and the entry filters that ancestor nodes contribute. */
public final class FilterCollector {
    public final ObjectList entries = new ObjectList();
    public final ObjectList filters = new ObjectList();

    public void addEntry(FilterEntry entry) {
        entries.add(entry);
    }

    /** A filter answers Boolean.TRUE for the entries it keeps. */
    public void addFilter(Callback1 filter) {
        filters.add(filter);
    }
}
