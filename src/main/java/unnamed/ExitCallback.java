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
    public final j51 message;
    public final j51 connected;
    public final j51 simState;
    public final j51 title;
    public final int kind;

    public ExitCallback(MainActivity activity, j51 message, j51 connected, j51 simState, j51 title, int kind) {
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
