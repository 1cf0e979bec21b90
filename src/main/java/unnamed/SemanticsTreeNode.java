package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A semantics node: one layout node of the tree as the accessibility walk sees it. */
public final class SemanticsTreeNode {
    /** The layout node, as the walk checks it: {@link Layout#I()} placed, {@link Layout#G()} attached. */
    public final Layout c;
    /** The node's semantics properties. */
    public final Config d;
    /** The node's id. */
    public final int f;
    private final SemanticsTreeNode parent;

    public SemanticsTreeNode(LayoutNode node, SemanticsTreeNode parent) {
        this.c = new Layout(node);
        this.parent = parent;
        this.f = System.identityHashCode(node);
        SemanticsConfig config = new SemanticsConfig();
        for (ModifierNodeBase modifierNode : node.getModifierNodes()) {
            if (modifierNode instanceof SemanticsNode) {
                ((SemanticsNode) modifierNode).applySemantics(config);
            }
        }
        this.d = new Config(config);
    }

    /** The bounds of the node in root pixels. */
    public LayoutBounds g() {
        LayoutNode node = c.I.c;
        return new LayoutBounds(node.getRootX(), node.getRootY(), node.getRootX() + node.getWidth(), node.getRootY() + node.getHeight());
    }

    /** The touch bounds in root pixels (the same as the bounds). */
    public LayoutBounds m() {
        return g();
    }

    /** The first modifier node carrying semantics, or null. */
    public ModifierNodeBase f() {
        for (ModifierNodeBase modifierNode : c.I.c.getModifierNodes()) {
            if (modifierNode instanceof SemanticsNode) {
                return modifierNode;
            }
        }
        return null;
    }

    public SemanticsTreeNode l() {
        return parent;
    }

    /** Whether the node carries semantics of its own. */
    public boolean n() {
        return !d.e.map.isEmpty();
    }

    /** The semantics children of node: its layout children, in order. */
    public static List<SemanticsTreeNode> j(int flags, SemanticsTreeNode node) {
        List<SemanticsTreeNode> children = new ArrayList<>();
        for (Object child : node.c.I.c.getChildren()) {
            if (child instanceof LayoutNode) {
                children.add(new SemanticsTreeNode((LayoutNode) child, node));
            }
        }
        return children;
    }

    /** A layout node's placement checks; {@link #I} reaches the node itself. */
    public static final class Layout {
        public final Chain I;

        Layout(LayoutNode node) {
            this.I = new Chain(node);
        }

        public boolean I() {
            return I.c.placed || I.c.parent == null;
        }

        public boolean G() {
            return I.c.isAttached();
        }
    }

    public static final class Chain {
        public final LayoutNode c;

        Chain(LayoutNode node) {
            this.c = node;
        }
    }

    /** A node's semantics; {@code e.g(key)} reads a property or null. */
    public static final class Config {
        public final Props e;

        Config(SemanticsConfig config) {
            this.e = new Props(config);
        }
    }

    public static final class Props {
        final SemanticsConfig map;

        Props(SemanticsConfig map) {
            this.map = map;
        }

        public Object g(Object key) {
            return map.get(key);
        }
    }

    /** Bounds of layout nodes within the root. */
    public static final class RootBounds {
        public LayoutBounds d0(Object node, boolean clip) {
            LayoutNode n = node instanceof LayoutNode ? (LayoutNode) node : ((ModifierNodeBase) node).layoutNode;
            return new LayoutBounds(n.getRootX(), n.getRootY(), n.getRootX() + n.getWidth(), n.getRootY() + n.getHeight());
        }
    }
}
