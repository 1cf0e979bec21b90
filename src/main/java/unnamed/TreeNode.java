package unnamed;

/** A modifier node in its layout node's chain: the next node (child) and the kinds it and the rest of the chain have. */
public abstract class TreeNode extends UiNode {
    public TreeNode child;
    public int kindSet;
    public int childKindSet;

    /** Order in which the layout node carrying this was placed by its parent. */
    public abstract int placeOrder();
}
