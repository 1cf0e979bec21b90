package unnamed;

import java.time.ZoneId;

import org.json.JSONObject;

/** The session log's record formats (CellReportJson) under the names the session start uses. */
public abstract class SessionFormat {
    public static String fileStamp(long millis, ZoneId zone) {
        return CellReportJson.sessionName(millis, zone);
    }

    public static String record(String type, long millis, ZoneId zone, JSONObject body, String extra) {
        return CellReportJson.wrapRecord(type, millis, zone, body, extra);
    }
}
