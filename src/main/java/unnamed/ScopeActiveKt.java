package unnamed;

import org.json.JSONObject;

/**
 * Equality and comparison helpers, and the decoder of the DIAG helper's "stats" reply.
 */
public final class ScopeActiveKt {
    private ScopeActiveKt() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static Stats parseStats(JSONObject reply) {
        return Stats.parse(reply);
    }
}
