package unnamed;

/**
 * A modifier node: made by its element ({@link ModifierNodeElement#f()}), attached to a layout node while that
 * node is in the tree, updated in place when an equal-class element replaces its element.
 */
public abstract class ModifierNodeBase extends TreeNode {
    /** The node itself (delegating nodes point here at the node they act for). */
    public ModifierNodeBase e = this;
    public LayoutNode layoutNode;
    /** The layer of the layout node this node acts on (its size and position). */
    Coordinator coordinator;

    @Override
    public final boolean isAttached() {
        return attached;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    final void attach(LayoutNode node) {
        layoutNode = node;
        attached = true;
        kindSet = kindsOf(this);
        onAttach();
    }

    final void detach() {
        onDetach();
        attached = false;
        cancelScope();
    }

    /** Node kind bits: 1 any, 2 layout, 4 draw, 8 semantics, 0x10 | 0x400 pointer input, 0x40 parent data, 0x100 positioned. */
    static int kindsOf(ModifierNodeBase n) {
        int k = 1;
        if (n instanceof LayoutNodeModifier) {
            k |= 2;
        }
        if (n instanceof DrawModifierNode) {
            k |= 4;
        }
        if (n instanceof SemanticsNode) {
            k |= 8;
        }
        if (n instanceof PointerTarget) {
            k |= 0x10 | 0x400;
        }
        if (n instanceof ParentDataNode) {
            k |= 0x40;
        }
        if (n instanceof PositionedNode) {
            k |= 0x100;
        }
        return k;
    }

    @Override
    public int placeOrder() {
        return layoutNode != null ? layoutNode.placeOrder : 0;
    }

    /** Asks for a new measure, layout and draw of the node this is attached to. */
    public final void invalidateNode() {
        if (layoutNode != null) {
            layoutNode.requestRemeasure();
        }
    }

    public final void invalidateDraw() {
        if (layoutNode != null) {
            layoutNode.invalidateDraw();
        }
    }

    public final float getDensity() {
        return layoutNode != null ? layoutNode.getDensity() : 1f;
    }
}
