/*
 * Works on the session files of one directory. list picks names starting with qbm- and ending with
 * .ndjson, in reverse name order. delete removes one plain file. exportTo copies its bytes to a
 * content URI. exportGeoJson reads a file line by line and turns each round record with a fix into
 * a point through toFeature. It writes a FeatureCollection only when at least one point was found.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The recorded session files: list, delete, and export as they are or as GeoJSON. */
public final class LogSource {
    public final File directory;

    public LogSource(File directory) {
        this.directory = directory;
    }

    /** The session files, newest first. */
    public final List<LogEntry> list() {
        // listFiles gives null when the directory is missing or unreadable; that case yields an
        // empty list.
        File[] files = directory.listFiles((dir, name) -> name.startsWith("qbm-") && name.endsWith(".ndjson"));
        List<LogEntry> entries = new ArrayList<>();
        if (files == null) {
            return entries;
        }
        // Descending name order, so qbm-b.ndjson comes before qbm-a.ndjson. This is newest first
        // only as far as the names sort by time.
        Arrays.sort(files, (a, b) -> b.getName().compareTo(a.getName()));
        for (File file : files) {
            entries.add(new LogEntry(file));
        }
        return entries;
    }

    public final File file(String name) {
        return new File(directory, name);
    }

    /** Deletes a session file; false when it is missing or could not be deleted. */
    public final boolean delete(String name) {
        File file = file(name);
        // The isFile check keeps directories from being deleted and makes a missing file return
        // false.
        return file.isFile() && file.delete();
    }

    /** Copies a session file as it is to uri; false on failure. */
    public final boolean exportTo(String name, Context context, Uri uri) {
        try (InputStream in = new FileInputStream(file(name));
             OutputStream out = context.getContentResolver().openOutputStream(uri, "w")) {
            // The resolver may return no stream; that counts as failure.
            if (out == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the file, which ends the copy.
            while ((read = in.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Log.w("LogSource", "export failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Writes the located rounds of a session file to uri as a GeoJSON FeatureCollection of points
     * with the round's time, SIM, mode, operator and serving signal. Returns the number of points,
     * 0 when no round had a fix (nothing is written then), or null on failure.
     */
    public final Integer exportGeoJson(String name, Context context, Uri uri) {
        JSONArray features = new JSONArray();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file(name)), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line is parsed on its own. Malformed lines and records that are not rounds
                // with a fix give null and are skipped.
                JSONObject feature = toFeature(line);
                if (feature != null) {
                    features.put(feature);
                }
            }
        } catch (IOException e) {
            Log.w("LogSource", "GeoJSON read failed: " + e.getMessage());
            // A read failure returns before the output is opened, so the target URI is not
            // touched.
            return null;
        }
        // With no points, nothing is written and the caller gets 0 rather than null.
        if (features.length() == 0) {
            return 0;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri, "w")) {
            if (out == null) {
                return null;
            }
            Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
            writer.write(new JSONObject().put("type", "FeatureCollection").put("features", features).toString());
            // The writer is not closed on its own; flushing pushes its buffered text into out
            // before the try closes out.
            writer.flush();
            return features.length();
        } catch (IOException | JSONException | RuntimeException e) {
            Log.w("LogSource", "GeoJSON export failed: " + e.getMessage());
            return null;
        }
    }

    /** The point of one round record with a fix, or null for any other line. */
    static JSONObject toFeature(String line) {
        try {
            JSONObject record = new JSONObject(line);
            JSONObject gps = record.optJSONObject("gps");
            if (!"round".equals(record.optString("type")) || gps == null || !gps.has("lat") || !gps.has("lon")) {
                return null;
            }
            // GeoJSON order is longitude first, then latitude, and altitude third when present.
            JSONArray coordinates = new JSONArray().put(gps.getDouble("lon")).put(gps.getDouble("lat"));
            if (gps.has("alt")) {
                coordinates.put(gps.getDouble("alt"));
            }
            // A missing t or sim gives null from opt, and org.json's put with null leaves the key
            // out.
            JSONObject properties = new JSONObject().put("t", record.opt("t")).put("sim", record.opt("sim"));
            if (record.has("op")) {
                properties.put("op", record.get("op"));
            }
            if (gps.has("acc")) {
                properties.put("acc", gps.get("acc"));
            }
            JSONObject status = record.optJSONObject("s");
            if (status != null) {
                properties.put("mode", status.opt("mode")).put("label", status.opt("label"));
                JSONArray cells = status.optJSONArray("cells");
                // The first cell of the status is taken as the serving cell; an empty or missing
                // list adds no radio properties.
                JSONObject serving = cells != null && cells.length() > 0 ? cells.optJSONObject(0) : null;
                if (serving != null) {
                    properties.put("rat", serving.opt("rat"));
                    JSONArray metrics = serving.optJSONArray("m");
                    for (int i = 0; metrics != null && i < metrics.length(); i++) {
                        JSONObject metric = metrics.optJSONObject(i);
                        if (metric != null && metric.has("v")) {
                            // Each metric's label becomes a property name. For example,
                            // {"l":"RSRP","v":-95} adds RSRP: -95. A later metric with the same
                            // label overwrites an earlier one, and a missing label gives an empty
                            // key.
                            properties.put(metric.optString("l"), metric.get("v"));
                        }
                    }
                }
            }
            return new JSONObject().put("type", "Feature")
                    .put("geometry", new JSONObject().put("type", "Point").put("coordinates", coordinates))
                    .put("properties", properties);
        } catch (JSONException e) {
            return null;
        }
    }
}
