package unnamed;

/** The owner of a tree's semantics: its root node. */
public final class SemanticsOwner {
    private final LayoutNode root;

    public SemanticsOwner(LayoutNode root) {
        this.root = root;
    }

    public SemanticsTreeNode a() {
        return new SemanticsTreeNode(root, null);
    }
}
