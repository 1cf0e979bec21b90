package unnamed;

/** A tree of composition nodes read by NodeRange. */
public interface NodeTree {
    /** The node ranges below the node at index inside selection. */
    Iterator children(int index, NodeSelection selection);

    interface Iterator extends java.util.Iterator {
    }
}
