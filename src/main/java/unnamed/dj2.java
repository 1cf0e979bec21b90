package unnamed;

import kotlin.jvm.functions.Function1;

/** Decorators applied to computed window metrics. */
public class dj2 {
    /** The default decorator; its b passes metrics unchanged. */
    public static final Default b = new Default();

    dj2() {
    }

    public static final class Default extends dj2 {
        /** Decorates a {@link cj2}: the identity. */
        public final Function1<Object, Object> b = m -> m;

        Default() {
        }
    }
}
