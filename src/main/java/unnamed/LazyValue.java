/*
 * Wraps a kotlin Lazy made by LazyKt.lazy and forwards getValue, isInitialized and toString to it,
 * so the initializer runs under the chosen thread-safety mode; the one-argument constructor picks
 * SYNCHRONIZED.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** A value computed by its initializer on first read (kotlin's lazy). */
public final class LazyValue implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<Object> lazy;

    public LazyValue(kotlin.jvm.functions.Function0<?> initializer) {
        this(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    /**
     * The cast narrows Function0<?> to Function0<Object> so it matches what LazyKt.lazy takes; the
     * value is only read back as Object.
     */
    @SuppressWarnings("unchecked")
    public LazyValue(LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0<?> initializer) {
        this.lazy = LazyKt.lazy(mode, (kotlin.jvm.functions.Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
