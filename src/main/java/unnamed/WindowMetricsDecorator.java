package unnamed;

import kotlin.jvm.functions.Function1;

/** Decorators applied to computed window metrics. */
public class WindowMetricsDecorator {
    /** The default decorator; its b passes metrics unchanged. */
    public static final Default b = new Default();

    WindowMetricsDecorator() {
    }

    public static final class Default extends WindowMetricsDecorator {
        /** Decorates a {@link WindowBounds}: the identity. */
        public final Function1<Object, Object> b = m -> m;

        Default() {
        }
    }
}
