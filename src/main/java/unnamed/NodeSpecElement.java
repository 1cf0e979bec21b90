/*
 * Adapts a NodeSpec to a ModifierNodeElement. The f method makes a new node through the spec, and
 * g updates an existing node through it.
 */
package unnamed;

/** The modifier element of a {@link NodeSpec}. */
public class NodeSpecElement extends ModifierNodeElement {
    public final NodeSpec spec;

    public NodeSpecElement(NodeSpec spec) {
        this.spec = spec;
    }

    @Override
    public ModifierNodeBase f() {
        return spec.create();
    }

    @Override
    public void g(ModifierNodeBase node) {
        spec.update(node);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both defer to the spec, so two elements with equal specs are
        // interchangeable in hashed collections.
        return o instanceof NodeSpecElement && ((NodeSpecElement) o).spec.equals(spec);
    }

    @Override
    public int hashCode() {
        return spec.hashCode();
    }
}
