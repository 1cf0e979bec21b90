/*
 * A modifier element whose node runs its block with itself on each attach. g swaps the block on a
 * reused node without running it. equals compares blocks by identity and hashCode uses
 * identityHashCode to match, so a new block object always makes the element unequal.
 */
package unnamed;

/** A modifier element whose node runs its block when attached. */
public final class FlowElement extends ModifierNodeElement {
    public final FlowElementBlock block;

    public FlowElement(FlowElementBlock block) {
        this.block = block;
    }

    @Override
    public ModifierNodeBase f() {
        return new Node(block);
    }

    @Override
    public void g(ModifierNodeBase node) {
        ((Node) node).block = block;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FlowElement && ((FlowElement) o).block == block;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block);
    }

    static final class Node extends ModifierNodeBase {
        FlowElementBlock block;

        Node(FlowElementBlock block) {
            this.block = block;
        }

        @Override
        public void onAttach() {
            block.a(this);
        }
    }
}
