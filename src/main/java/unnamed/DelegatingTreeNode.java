package unnamed;

/** A modifier node that delegates to other nodes, chained from {@link #firstDelegate} through child. */
public abstract class DelegatingTreeNode extends f31 {
    public TreeNode firstDelegate;
}
