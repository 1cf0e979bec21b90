package unnamed;

import java.util.List;

/** Measure-pass bookkeeping of a layout node; {@link #lookahead} lists the children as measurables. */
public final class LayoutDelegate {
    public final LayoutNode node;
    public final LayoutDelegate lookahead;
    public final LayoutDelegate pass;
    /** Drawing order among siblings (higher is drawn later). */
    public float zIndex;

    LayoutDelegate(LayoutNode node) {
        this.node = node;
        this.lookahead = this;
        this.pass = this;
    }

    public List getChildList() {
        ItemArray out = new ItemArray();
        List children = node.getChildren();
        for (int i = 0; i < children.size(); i++) {
            out.add(((LayoutNode) children.get(i)).measurable);
        }
        return new WrappedList(out);
    }
}
