/*
 * Modifier element that writes layout parent data for one child. f makes a node holding the
 * element, and g points an existing node at a new element and invalidates it. The node's
 * modifyParentData sets only the LayoutChildData fields that belong to kind. equals compares all
 * four fields.
 */
package unnamed;

/**
 * A modifier that sets parent data: kind 0 weight (value, fill), 1 box alignment,
 * 2 match parent size, 3 cross-axis alignment in a row or column.
 */
public class ChildDataElement extends ModifierNodeElement {
    public final int kind;
    public final float weight;
    public final boolean fill;
    public final Object alignment;

    public ChildDataElement(int kind, float weight, boolean fill, Object alignment) {
        this.kind = kind;
        this.weight = weight;
        this.fill = fill;
        this.alignment = alignment;
    }

    @Override
    public ModifierNodeBase f() {
        return new ChildDataNode(this);
    }

    @Override
    public void g(ModifierNodeBase node) {
        ((ChildDataNode) node).element = this;
        // Invalidating makes the node measure again with the new element's data.
        node.invalidateNode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChildDataElement)) {
            return false;
        }
        ChildDataElement e = (ChildDataElement) o;
        return e.kind == kind && e.weight == weight && e.fill == fill && java.util.Objects.equals(e.alignment, alignment);
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal elements get equal hashes.
        return kind * 31 * 31 + Float.hashCode(weight) * 31 + java.util.Objects.hashCode(alignment) + (fill ? 1 : 0);
    }

    static final class ChildDataNode extends ModifierNodeBase implements ParentDataNode {
        ChildDataElement element;

        ChildDataNode(ChildDataElement element) {
            this.element = element;
        }

        @Override
        public Object modifyParentData(Object parentData) {
            LayoutChildData data = LayoutChildData.from(parentData);
            switch (element.kind) {
                case 0:
                    data.weight = element.weight;
                    data.fill = element.fill;
                    break;
                case 1:
                    // Kind 1 needs alignment to be an Alignment; any other value fails with a
                    // ClassCastException.
                    data.boxAlignment = (Alignment) element.alignment;
                    break;
                case 2:
                    data.matchParentSize = true;
                    break;
                // Every kind other than 0, 1 and 2 is treated as cross-axis alignment, and the
                // value is stored without a cast.
                default:
                    data.crossAlignment = element.alignment;
                    break;
            }
            return data;
        }
    }
}
