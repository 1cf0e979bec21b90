package unnamed;

/** A modifier node that delegates to other nodes, chained from {@link #firstDelegate} through child. */
public abstract class DelegatingTreeNode extends ModifierNodeBase {
    public TreeNode firstDelegate;
}
