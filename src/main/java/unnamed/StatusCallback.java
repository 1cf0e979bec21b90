package unnamed;

import dev.qcom.bandmenu.MainActivity;

/**
 * Receives the daemon client's status on the main thread (kind 11, the only kind): the text goes
 * to status and whether a launch step is still under way to busy.
 */
public final class StatusCallback {
    public final MainActivity activity;
    public final MutableState status;
    public final MutableState busy;
    public final int kind;

    public StatusCallback(MainActivity activity, MutableState status, MutableState busy, int kind) {
        this.activity = activity;
        this.status = status;
        this.busy = busy;
        this.kind = kind;
    }

    public void onStatus(String text, boolean stillBusy) {
        status.setValue(text);
        busy.setValue(stillBusy);
    }
}
