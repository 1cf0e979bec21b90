package unnamed;

/** A measure block for a layout modifier, given the parameters its element carries. */
public interface iy1 {
    MeasuredLayout measure(NodeMeasureScope scope, Measurable measurable, long constraints, Object params);
}
