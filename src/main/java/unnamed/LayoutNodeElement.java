package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * f builds a new node from kind and params. g updates an existing node in place instead of
 * replacing it.
 */
public final class LayoutNodeElement extends ModifierNodeElement {

    public final LayoutMeasureBlock kind;
    public final Function0<Object> params;

    public LayoutNodeElement(LayoutMeasureBlock kind, Function0<Object> params) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LayoutNodeElement)) {
            return false;
        }
        final LayoutNodeElement other = (LayoutNodeElement) object;
        // kind is compared by identity while params uses equals. hashCode uses the same two
        // fields.
        if (this.kind != other.kind) return false;
        return this.params.equals(other.params);
    }

    @Override
    public final ModifierNodeBase f() {
        return new LayoutElementNode(this.kind, this.params);
    }

    @Override
    public final void g(ModifierNodeBase modifierNode) {
        // The cast means g must only receive nodes of the LayoutElementNode type that f creates. After both
        // fields are overwritten, AnimationShortcuts.t is called on the node.
        final LayoutElementNode node = (LayoutElementNode) modifierNode;
        node.s = this.kind;
        node.t = this.params;
        AnimationShortcuts.t(node);
    }

    @Override
    public final int hashCode() {
        int kindHash = this.kind.hashCode() * 31;
        return this.params.hashCode() + kindHash;
    }
}
