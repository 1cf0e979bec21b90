package unnamed;

import org.json.JSONObject;

/** The class of every {@link DaemonResponse}. */
public final class ny extends DaemonResponse {
    public ny(JSONObject reply) {
        super(reply);
    }
}
