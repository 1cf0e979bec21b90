package unnamed;

import android.util.Log;

import dev.qcom.bandmenu.MainActivity;
import dev.qcom.bandmenu.staging.R;

/**
 * Runs on the main thread when the daemon's connection ends (kind 6, the only kind): title and
 * message report it, connected becomes FALSE, and the SIM state is cleared, so the screen waits
 * for a new start and initialisation.
 */
public final class ExitCallback {
    public final MainActivity activity;
    public final MutableState message;
    public final MutableState connected;
    public final MutableState simState;
    public final MutableState title;
    public final int kind;

    public ExitCallback(MainActivity activity, MutableState message, MutableState connected, MutableState simState, MutableState title, int kind) {
        this.activity = activity;
        this.message = message;
        this.connected = connected;
        this.simState = simState;
        this.title = title;
        this.kind = kind;
    }

    public void onExit(String reason) {
        Log.w("QcomBand", "daemon exit: " + reason);
        title.setValue(activity.getString(R.string.msg_init_failed));
        message.setValue(reason);
        connected.setValue(Boolean.FALSE);
        simState.setValue(null);
    }
}
