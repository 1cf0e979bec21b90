package unnamed;

/** A tree of composition nodes read by NodeRange. */
public interface zz1 {
    /** The node ranges below the node at index inside selection. */
    Iterator children(int index, dp1 selection);

    interface Iterator extends java.util.Iterator {
    }
}
