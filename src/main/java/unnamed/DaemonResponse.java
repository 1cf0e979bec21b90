/*
 * Turns one daemon JSON reply into typed fields in a single constructor pass. Each section is
 * looked up with optJSONObject and handed to its own static parser, which returns null when the
 * section is missing, so a caller tests a field for null to learn whether the reply carried that
 * section. The bands and cells helpers are shared by the section parsers, and parse only wraps the
 * constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A daemon reply, parsed. ok (also c) and error (also d) always; the sections the reply carries
 * for the selected SIM: "config" (modemInfo, also info), "supported" (bandSelection), "lte_lock"
 * (simConfig, also defaultValue), "nr_lock" (networkInfo, also altValue), "nr_capability"; sim
 * (simSlot, 0 when absent) and the reply itself as payload.
 */
public final class DaemonResponse {
    public final boolean ok;
    public final DaemonError error;
    public final ModemInfo modemInfo;
    public final BandSelection bandSelection;
    public final SimConfig simConfig;
    public final SimNetworkInfo networkInfo;
    public final NrCapability nrCapability;
    public final int simSlot;
    public final JSONObject payload;

    public DaemonResponse(JSONObject reply) {
        payload = reply;
        // A missing "ok" key reads as false.
        ok = reply.optBoolean("ok", false);
        // The error is parsed from the "error" key whatever ok says, and a reply without that key
        // leaves this field null.
        error = parseError(reply, ok);
        modemInfo = parseModemInfo(reply.optJSONObject("config"));
        bandSelection = parseBandSelection(reply.optJSONObject("supported"));
        simConfig = parseSimConfig(reply.optJSONObject("lte_lock"));
        networkInfo = parseNetworkInfo(reply.optJSONObject("nr_lock"));
        nrCapability = parseNrCapability(reply.optJSONObject("nr_capability"));
        simSlot = reply.optInt("sim", 0);
    }

    public static DaemonResponse parse(JSONObject reply) {
        return new DaemonResponse(reply);
    }

    /** A string error, or an object with "message" and "rejected"; null without one (callers fall back to their own text). */
    static DaemonError parseError(JSONObject reply, boolean ok) {
        // opt gives null for a missing key, which passes neither instanceof test and reaches the
        // final null return.
        Object value = reply.opt("error");
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            List<Object> rejected = new ArrayList<>();
            JSONArray array = object.optJSONArray("rejected");
            // A missing or non-array "rejected" leaves the list empty; elements are kept as the
            // raw JSON values, not converted.
            for (int i = 0; array != null && i < array.length(); i++) {
                rejected.add(array.opt(i));
            }
            return new DaemonError(object.optString("message", "unknown error"), rejected);
        }
        if (value instanceof String) {
            // The null rejected list becomes an empty list in DaemonError's constructor.
            return new DaemonError((String) value, null);
        }
        return null;
    }

    static ModemInfo parseModemInfo(JSONObject config) {
        if (config == null) {
            return null;
        }
        Set<Rat> rats;
        Object ratValue = config.opt("rats");
        // Only the exact string "auto" selects every Rat constant; any other value, or no key,
        // goes to the array branch, where a non-array gives an empty set.
        if ("auto".equals(ratValue)) {
            rats = EnumSet.allOf(Rat.class);
        } else {
            rats = EnumSet.noneOf(Rat.class);
            JSONArray array = config.optJSONArray("rats");
            for (int i = 0; array != null && i < array.length(); i++) {
                for (Rat rat : Rat.values()) {
                    // Names are matched case-insensitively against the enum constant names, and a
                    // name that matches none is dropped.
                    if (rat.name().equalsIgnoreCase(array.optString(i))) {
                        rats.add(rat);
                    }
                }
            }
        }
        // optString yields "" for a missing key, so parseMode and parseUsage never get null and
        // fall to UNKNOWN instead.
        return new ModemInfo(Collections.unmodifiableSet(rats), bands(config, "gsm"), bands(config, "wcdma"),
                bands(config, "lte"), bands(config, "nr_nsa"), bands(config, "nr_sa"),
                parseMode(config.optString("mode")), parseUsage(config.optString("usage")));
    }

    static NrMode parseMode(String mode) {
        // The match is case-sensitive, unlike parseUsage: "SA" gives UNKNOWN here.
        switch (mode) {
            case "nsa":
                return NrMode.NSA;
            case "sa":
                return NrMode.SA;
            case "both":
                return NrMode.NSA_SA;
            default:
                return NrMode.UNKNOWN;
        }
    }

    static ServiceType parseUsage(String usage) {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "VOICE" maps to
        // VOICE everywhere.
        switch (usage.toLowerCase(Locale.ROOT)) {
            case "voice":
                return ServiceType.VOICE;
            case "data":
                return ServiceType.DATA;
            default:
                return ServiceType.UNKNOWN;
        }
    }

    static BandSelection parseBandSelection(JSONObject supported) {
        if (supported == null) {
            return null;
        }
        return new BandSelection(bands(supported, "gsm"), bands(supported, "wcdma"), bands(supported, "lte"),
                bands(supported, "nr"));
    }

    static SimConfig parseSimConfig(JSONObject lock) {
        if (lock == null) {
            return null;
        }
        // A missing, zero or negative earfcn becomes null; for example 1850 stays 1850 and 0
        // becomes null.
        Integer earfcn = lock.optInt("earfcn", 0) > 0 ? lock.optInt("earfcn") : null;
        // band is kept only alongside a valid earfcn: {"band":3} with no earfcn gives a null band.
        Integer band = earfcn != null && lock.has("band") ? lock.optInt("band") : null;
        return new SimConfig(earfcn, band, cells(lock.optJSONArray("cells"), "earfcn"));
    }

    static SimNetworkInfo parseNetworkInfo(JSONObject lock) {
        if (lock == null) {
            return null;
        }
        return new SimNetworkInfo(cells(lock.optJSONArray("cells"), "arfcn"));
    }

    static NrCapability parseNrCapability(JSONObject capability) {
        if (capability == null) {
            return null;
        }
        // A missing key or a JSON null gives reported false with a null value; a present true or
        // false gives reported true with that boolean.
        boolean reported = capability.has("sa_independent") && !capability.isNull("sa_independent");
        return new NrCapability(reported, reported ? capability.optBoolean("sa_independent") : null);
    }

    /** A sorted band set from an int array; "none" or a missing key is empty. */
    static Set<Integer> bands(JSONObject section, String key) {
        // The string "none" is not an array, so it takes the same empty path as a missing key.
        JSONArray array = section.optJSONArray(key);
        if (array == null) {
            return Collections.emptySet();
        }
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optInt turns a non-numeric element into 0.
            list.add(array.optInt(i));
        }
        // Sorting before the LinkedHashSet keeps ascending order while dropping duplicates:
        // [3,1,3] becomes {1,3}.
        Collections.sort(list);
        return Collections.unmodifiableSet(new LinkedHashSet<>(list));
    }

    /**
     * channelKey is "earfcn" for LTE-lock cells and "arfcn" for NR-lock cells; a missing pci reads
     * as 0, and band or scs is null when its key is absent.
     */
    static List<SimNetworkInfo.Cell> cells(JSONArray array, String channelKey) {
        if (array == null) {
            return Collections.emptyList();
        }
        List<SimNetworkInfo.Cell> cells = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Array elements that are not objects are skipped.
            JSONObject cell = array.optJSONObject(i);
            if (cell != null) {
                cells.add(new SimNetworkInfo.Cell(cell.optInt("pci"), cell.optLong(channelKey),
                        cell.has("band") ? cell.optInt("band") : null, cell.has("scs") ? cell.optInt("scs") : null));
            }
        }
        return Collections.unmodifiableList(cells);
    }
}
