package unnamed;

import java.util.List;

/**
 * A measure policy: measures the children of a layout node and returns its size and their
 * placement. Intrinsic sizes default to the largest child's (the Box rule).
 */
public interface MeasureRule {
    MeasuredLayout measure(MeasureScope scope, List<Measurable> measurables, long constraints);

    default int minIntrinsicWidth(IntrinsicScope scope, List<Measurable> measurables, int height) {
        int max = 0;
        for (Measurable m : measurables) {
            max = Math.max(max, m.w0(height));
        }
        return max;
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, List<Measurable> measurables, int height) {
        int max = 0;
        for (Measurable m : measurables) {
            max = Math.max(max, m.n0(height));
        }
        return max;
    }

    default int minIntrinsicHeight(IntrinsicScope scope, List<Measurable> measurables, int width) {
        int max = 0;
        for (Measurable m : measurables) {
            max = Math.max(max, m.z0(width));
        }
        return max;
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, List<Measurable> measurables, int width) {
        int max = 0;
        for (Measurable m : measurables) {
            max = Math.max(max, m.f(width));
        }
        return max;
    }
}
