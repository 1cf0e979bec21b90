package unnamed;

/**
 * The log dialog's settings and actions: the GPS and raw toggles with their change handlers
 * (called with the new Boolean), and the start and stop actions.
 */
public final class LogConfig extends DataRecord {
    public final boolean gps;
    public final boolean raw;
    public final je0 onGpsChange;
    public final je0 onRawChange;
    public final yd0 onStart;
    public final yd0 onStop;

    public LogConfig(boolean gps, boolean raw, je0 onGpsChange, je0 onRawChange, yd0 onStart, yd0 onStop) {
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
