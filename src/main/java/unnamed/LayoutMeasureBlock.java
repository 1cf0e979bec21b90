package unnamed;

/** A measure block for a layout modifier, given the parameters its element carries. */
public interface LayoutMeasureBlock {
    MeasuredLayout measure(NodeMeasureScope scope, Measurable measurable, long constraints, Object params);
}
