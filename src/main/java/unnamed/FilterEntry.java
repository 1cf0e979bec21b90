package unnamed;

/** One entry of a context menu that ancestor nodes contribute; {@link FilterEntries#SEPARATOR} splits groups. */
public class FilterEntry {
    public final Object key;

    public FilterEntry(Object key) {
        this.key = key;
    }
}
