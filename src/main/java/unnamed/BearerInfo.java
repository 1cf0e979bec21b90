package unnamed;

import org.json.JSONObject;

/** A default bearer: APN, QCI (5QI for NR) and AMBR uplink and downlink (kbit/s). Null where unknown. */
public final class BearerInfo extends DataRecord {
    public final String apn;
    public final Integer qci;
    public final Long ambrUplink;
    public final Long ambrDownlink;

    public BearerInfo(String apn, Integer qci, Long ambrUplink, Long ambrDownlink) {
        this.apn = apn;
        this.qci = qci;
        this.ambrUplink = ambrUplink;
        this.ambrDownlink = ambrDownlink;
    }

    /** From a stats reply object with keys named like the fields; null when absent. */
    public static BearerInfo parse(JSONObject bearer) {
        if (bearer == null) {
            return null;
        }
        return new BearerInfo(bearer.isNull("apn") ? null : bearer.optString("apn"), Stats.optInt(bearer, "qci"),
                Stats.optLong(bearer, "ambrUplink"), Stats.optLong(bearer, "ambrDownlink"));
    }

    @Override
    protected Object[] values() {
        return new Object[]{apn, qci, ambrUplink, ambrDownlink};
    }
}
