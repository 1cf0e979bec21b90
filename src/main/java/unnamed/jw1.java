package unnamed;

/** The owner of a tree's semantics: its root node. */
public final class jw1 {
    private final LayoutNode root;

    public jw1(LayoutNode root) {
        this.root = root;
    }

    public gw1 a() {
        return new gw1(root, null);
    }
}
