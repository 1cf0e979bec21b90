/*
 * Holds an OffsetPair whose state object is created lazily on the first getFirst or getSecond
 * call. That call invokes initialProvider if set and falls back to OffsetPair.DEFAULT when the
 * provider is absent or returns null. It then stores the new state and clears the provider.
 * isRunning is a separate boolean state that starts as false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class OffsetState implements ValueHolder {

    public final MutableBoolState isRunning = ComposeUtils.createState(Boolean.FALSE);
    public Function0<Object> initialProvider;
    /**
     * Null until the first read. Once set, every read uses it and initialProvider is ignored.
     */
    public MutableBoolState offsetState;

    public final long getSecond() {
        MutableBoolState state = this.offsetState;
        if (state == null) {
            Function0<Object> provider = this.initialProvider;
            OffsetPair initialValue = OffsetPair.DEFAULT;
            if (provider != null) {
                OffsetPair value = (OffsetPair) provider.invoke();
                if (value != null) {
                    initialValue = value;
                }
            }

            MutableBoolState created = ComposeUtils.createState(initialValue);
            this.offsetState = created;
            state = created;

            // Once offsetState exists, assigning initialProvider again has no effect on either
            // getter.
            this.initialProvider = null;
        }

        return ((OffsetPair) state.getValue()).second;
    }

    public final long getFirst() {
        MutableBoolState state = this.offsetState;
        if (state == null) {
            Function0<Object> provider = this.initialProvider;
            OffsetPair initialValue = OffsetPair.DEFAULT;
            if (provider != null) {
                OffsetPair value = (OffsetPair) provider.invoke();
                if (value != null) {
                    initialValue = value;
                }
            }

            MutableBoolState created = ComposeUtils.createState(initialValue);
            this.offsetState = created;
            state = created;

            this.initialProvider = null;
        }

        // Same lazy setup as getSecond, so whichever getter runs first creates the shared state.
        return ((OffsetPair) state.getValue()).first;
    }
}
