/*
 * Builds and updates the modifier node behind a semantics block. f makes a Node holding the
 * element, and g points an existing Node at a newer element. The Node is a SemanticsNode, so it
 * runs block against the receiver whenever semantics are collected.
 */
package unnamed;

/** semantics { block }: the block (invoke(receiver)) fills the node's semantics. */
public final class SemanticsModifierElement extends ModifierNodeElement {
    public final Object block;
    public final boolean mergeDescendants;

    public SemanticsModifierElement(Object block) {
        this(block, false);
    }

    public SemanticsModifierElement(Object block, boolean mergeDescendants) {
        this.block = block;
        this.mergeDescendants = mergeDescendants;
    }

    @Override
    public ModifierNodeBase f() {
        return new Node(this);
    }

    @Override
    public void g(ModifierNodeBase node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is block identity plus the merge flag, and hashCode uses block identity alone,
        // so equal elements share a hash.
        return o instanceof SemanticsModifierElement && ((SemanticsModifierElement) o).block == block && ((SemanticsModifierElement) o).mergeDescendants == mergeDescendants;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block);
    }

    static final class Node extends ModifierNodeBase implements SemanticsNode {
        SemanticsModifierElement element;

        Node(SemanticsModifierElement element) {
            this.element = element;
        }

        /**
         * block must be a Function1; anything else fails with ClassCastException, and only when
         * semantics are read.
         */
        @Override
        public void applySemantics(SemanticsReceiver receiver) {
            ((kotlin.jvm.functions.Function1) element.block).invoke(receiver);
        }
    }
}
