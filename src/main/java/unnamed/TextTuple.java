package unnamed;

/**
 * The log settings as the main screen gets them: GPS and raw data on or off, the action that starts
 * a logging session, and the two switches' change actions (each called with the new Boolean).
 */
public final class TextTuple {
    public final boolean gps;
    public final boolean raw;
    public final Action onStart;
    public final Action onGpsChange;
    public final Action onRawChange;

    public TextTuple(boolean gps, boolean raw, Action onStart, Action onGpsChange, Action onRawChange) {
        this.gps = gps;
        this.raw = raw;
        this.onStart = onStart;
        this.onGpsChange = onGpsChange;
        this.onRawChange = onRawChange;
    }
}
