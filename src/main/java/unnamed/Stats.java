package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * A decoded "stats" reply of the DIAG helper. rawTags maps each QMI response key ("004d",
 * "005a:01010008", ...) to a TlvItem, or to the error text when the helper reported an error for it
 * or its frame did not parse. cellInfo is the DIAG cell set (null without "diag"), throughput the
 * DL/UL rates in Mbit/s (null without "thput"), raw the reply as received.
 */
public final class Stats {
    public final int sim;
    public final String version;
    public final LinkedHashMap<String, Object> rawTags;
    public final CellInfoSet cellInfo;
    public final ThroughputStats throughput;
    public final JSONObject raw;

    public Stats(int sim, String version, LinkedHashMap<String, Object> rawTags, CellInfoSet cellInfo,
            ThroughputStats throughput, JSONObject raw) {
        this.sim = sim;
        this.version = version;
        this.rawTags = rawTags;
        this.cellInfo = cellInfo;
        this.throughput = throughput;
        this.raw = raw;
    }

    public static Stats parse(JSONObject reply) {
        LinkedHashMap<String, Object> tags = new LinkedHashMap<>();
        JSONObject qmi = reply.optJSONObject("qmi");
        if (qmi != null) {
            for (Iterator<String> keys = qmi.keys(); keys.hasNext();) {
                String key = keys.next();
                Object value = qmi.opt(key);
                if (value instanceof String) {
                    try {
                        tags.put(key, new TlvItem(new TlvBuffer(CellInfoUtils.parseResponseFrame((String) value))));
                    } catch (FrameParseException e) {
                        tags.put(key, "bad frame: " + e.getMessage());
                    }
                } else if (value instanceof JSONObject) {
                    tags.put(key, ((JSONObject) value).optString("error", "error"));
                }
            }
        }
        JSONObject thput = reply.optJSONObject("thput");
        ThroughputStats throughput = thput == null ? null : new ThroughputStats(optDouble(thput, "dl"), optDouble(thput, "ul"));
        return new Stats(reply.optInt("sim"), reply.optString("version"), tags,
                CellInfoSet.parse(reply.optJSONObject("diag")), throughput, reply);
    }

    static Integer optInt(JSONObject object, String key) {
        return object.has(key) && !object.isNull(key) ? object.optInt(key) : null;
    }

    static Long optLong(JSONObject object, String key) {
        return object.has(key) && !object.isNull(key) ? object.optLong(key) : null;
    }

    static Double optDouble(JSONObject object, String key) {
        return object.has(key) && !object.isNull(key) ? object.optDouble(key) : null;
    }

    static String optString(JSONObject object, String key) {
        return object.has(key) && !object.isNull(key) ? object.optString(key) : null;
    }
}
