package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A CompositionLocal key. Content reads the value provided nearest above it, or the default from
 * the factory (a Function0) when none is. One instance per local, whatever holder names it.
 */
public abstract class CompositionLocalKey {
    final Object defaultFactory;

    protected CompositionLocalKey(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    Object defaultValue() {
        return ((Function0) defaultFactory).invoke();
    }

    /** This local bound to value, for a provider group. */
    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }
}
