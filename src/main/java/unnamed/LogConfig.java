package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/**
 * The log dialog's settings and actions: the GPS and raw toggles with their change handlers
 * (called with the new Boolean), and the start and stop actions.
 */
public final class LogConfig extends DataRecord {
    public final boolean gps;
    public final boolean raw;
    public final Function1<Object, Object> onGpsChange;
    public final Function1<Object, Object> onRawChange;
    public final Function0<Object> onStart;
    public final Function0<Object> onStop;

    public LogConfig(boolean gps, boolean raw, Function1<Object, Object> onGpsChange, Function1<Object, Object> onRawChange, Function0<Object> onStart, Function0<Object> onStop) {
        this.gps = gps;
        this.raw = raw;
        this.onGpsChange = onGpsChange;
        this.onRawChange = onRawChange;
        this.onStart = onStart;
        this.onStop = onStop;
    }

    @Override
    protected Object[] values() {
        return new Object[]{gps, raw, onGpsChange, onRawChange, onStart, onStop};
    }
}
