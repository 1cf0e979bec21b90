/*
 * A layout modifier supplies measure, which gets the measure scope, the wrapped measurable and
 * constraints packed in a long. Each intrinsic default ignores the scope and passes the cross-axis
 * size straight to the wrapped measurable, so a modifier overriding only measure reports its
 * content's intrinsics unchanged.
 */
package unnamed;

/** A modifier node that measures and places the content it wraps. */
public interface LayoutNodeModifier {
    MeasuredLayout measure(NodeMeasureScope scope, Measurable measurable, long constraints);

    default int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        return measurable.w0(height);
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        return measurable.n0(height);
    }

    default int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
        return measurable.z0(width);
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
        return measurable.f(width);
    }
}
