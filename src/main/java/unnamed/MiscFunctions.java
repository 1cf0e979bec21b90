package unnamed;

import org.json.JSONObject;

/** Daemon reply parsing, under the name CellLockController calls it by. */
public final class MiscFunctions {
    private MiscFunctions() {
    }

    public static DaemonResponse parseResult(JSONObject reply) {
        return DaemonResponse.parse(reply);
    }
}
