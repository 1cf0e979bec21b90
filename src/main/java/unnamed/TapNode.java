package unnamed;

/** A tap-detecting node: onTap runs on a tap; with skipChildren false, a tap first cancels pointer input below it. */
public class TapNode extends DelegatingTreeNode {
    public kotlin.jvm.functions.Function0 onTap;
    public TreeNode selfNode = this;
    public boolean skipChildren;
}
