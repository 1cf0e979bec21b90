/*
 * Turns the log's detail rows, metrics and carrier groups into org.json arrays and objects.
 * Optional strings and numbers pass through putOptional and putOptionalNumber, which skip nulls.
 * Double metric values go through CellReportJson.putFinite. coerceIn clamps a float to a range.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON shapes of the log's round records, and small shared helpers. */
public abstract class SharedUtils {

    /** Detail rows as [[label, value], ...]. */
    public static JSONArray toJsonArray(List rows) {
        JSONArray array = new JSONArray();
        for (Object item : rows) {
            DetailRow row = (DetailRow) item;
            // A null value is stored as JSONObject.NULL, so every pair keeps two elements and the
            // value position stays explicit.
            array.put(new JSONArray().put(row.label).put(row.value != null ? row.value : JSONObject.NULL));
        }
        return array;
    }

    /** Metrics as [{"k": kind, "l": label, "v": value, "u": unit, "x": text}, ...], absent parts left out. */
    public static JSONArray measurementsToJson(List metrics) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object item : metrics) {
            Metric metric = (Metric) item;
            JSONObject object = new JSONObject();
            // The enum constant's name is written, so renaming a constant changes the JSON.
            object.put("k", metric.kind.name());
            object.put("l", metric.label);
            CellReportJson.putFinite(object, "v", metric.value);
            putOptional(object, "u", metric.unit);
            putOptional(object, "x", metric.text);
            array.put(object);
        }
        return array;
    }

    /** A carrier group: title, note, whether it carries measured data, and its rows. */
    public static JSONObject groupToJson(CellRecordGroup group) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("title", group.title);
        putOptional(object, "note", group.note);
        // Unlike note, active is always written, false included.
        object.put("active", group.active);
        JSONArray rows = new JSONArray();
        for (Object item : group.rows) {
            CellRecord row = (CellRecord) item;
            JSONObject rowObject = new JSONObject();
            rowObject.put("label", row.label);
            putOptional(rowObject, "band", row.band);
            putOptional(rowObject, "ch", row.arfcn);
            putOptionalNumber(rowObject, "bw", row.bandwidth);
            putOptional(rowObject, "state", row.state);
            putOptionalNumber(rowObject, "pci", row.pci);
            putOptionalNumber(rowObject, "rsrp", row.rsrp);
            putOptionalNumber(rowObject, "rsrq", row.rsrq);
            putOptionalNumber(rowObject, "sinr", row.sinr);
            rows.put(rowObject);
        }
        object.put("rows", rows);
        return object;
    }

    public static void putOptional(JSONObject object, String key, String value) throws JSONException {
        if (value != null) {
            object.put(key, value);
        }
    }

    /** Puts a number when present and finite. */
    public static void putOptionalNumber(JSONObject object, String key, Number value) throws JSONException {
        if (value == null) {
            return;
        }
        // Only Double and Float take the finite path. Every other Number goes through longValue,
        // so a fractional BigDecimal such as 1.5 would be written as 1.
        if (value instanceof Double || value instanceof Float) {
            CellReportJson.putFinite(object, key, value.doubleValue());
        } else {
            object.put(key, value.longValue());
        }
    }

    public static float coerceIn(float value, float min, float max) {
        // Values below min give min, all others give Math.min(value, max). For example coerceIn(5,
        // 0, 3) is 3 and coerceIn(-1, 0, 3) is 0.
        return value < min ? min : Math.min(value, max);
    }
}
