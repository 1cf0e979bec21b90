package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The card states of both SIM slots, as the modem daemon reports them ({"cmd":"card_status"}
 * answered by "cards": ["active", "no_sim"]). Blocks for the daemon's reply, so callers run it off
 * the main thread.
 */
public final class SimCards {
    public static final int SLOTS = 2;

    public final DaemonClient daemon;

    public SimCards(DaemonClient daemon) {
        this.daemon = daemon;
    }

    /**
     * One status per slot, SIM 1 first. UNKNOWN for every slot the daemon did not report,
     * including when it cannot be asked.
     */
    public List<SimCardStatus> cardStatuses() {
        List<SimCardStatus> statuses = new ArrayList<>(Arrays.asList(SimCardStatus.UNKNOWN, SimCardStatus.UNKNOWN));
        try {
            JSONObject reply = daemon.send(new JSONObject().put("cmd", "card_status"));
            JSONArray cards = reply.optBoolean("ok") ? reply.optJSONArray("cards") : null;
            for (int i = 0; cards != null && i < Math.min(SLOTS, cards.length()); i++) {
                statuses.set(i, parse(cards.optString(i)));
            }
        } catch (Exception e) {
            Log.w("QcomBand", "SIM card status: " + e.getMessage());
        }
        return statuses;
    }

    static SimCardStatus parse(String status) {
        switch (status.toLowerCase(Locale.ROOT)) {
            case "active":
                return SimCardStatus.ACTIVE;
            case "disabled":
                return SimCardStatus.DISABLED;
            case "no_sim":
            case "absent":
                return SimCardStatus.NO_SIM;
            default:
                return SimCardStatus.UNKNOWN;
        }
    }
}
