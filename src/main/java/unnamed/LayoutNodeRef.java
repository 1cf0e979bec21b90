package unnamed;

/** A node whose ancestors are traversed for context-menu entries and filters. */
public interface LayoutNodeRef {
    /** Adds this node's entries to collector. */
    void contributeEntries(FilterCollector collector);

    /** This node's entry filter, or null. */
    Callback1 entryFilter();

    /** The nearest ancestor node with the given traversal key, or null. */
    LayoutNodeRef ancestor(Object key);
}
