package unnamed;

/** Parent data a child's modifiers hand to Box/Row/Column policies. */
public final class LayoutChildData {
    public float weight;
    public boolean fill = true;
    public Alignment boxAlignment;
    public boolean matchParentSize;
    /** Per-child cross-axis alignment: a {@link HorizontalPlacement} in a column, a {@link VerticalAlignment} in a row. */
    public Object crossAlignment;

    static LayoutChildData from(Object parentData) {
        LayoutChildData d = new LayoutChildData();
        if (parentData instanceof LayoutChildData) {
            LayoutChildData p = (LayoutChildData) parentData;
            d.weight = p.weight;
            d.fill = p.fill;
            d.boxAlignment = p.boxAlignment;
            d.matchParentSize = p.matchParentSize;
            d.crossAlignment = p.crossAlignment;
        }
        return d;
    }

    static LayoutChildData of(Measurable m) {
        Object d = m.getParentData();
        return d instanceof LayoutChildData ? (LayoutChildData) d : null;
    }
}
