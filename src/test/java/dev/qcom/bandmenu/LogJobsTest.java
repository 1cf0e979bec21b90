/*
 * Exercises the logging feature end to end on a Robolectric activity. It covers starting and
 * stopping sessions, the NDJSON records they write, GPS fixes, the log list rows, export to a
 * picked document, GeoJSON export, sharing, deletion and the foreground service. The helpers build
 * on each other. node finds an exact text match, tap hits it or a point beside it, openLogs
 * scrolls Settings to the Logs button, and record starts a session while refusing any permission
 * request. pick and pickFile answer the create-document request with a chosen Uri. Log files are
 * read back from SessionLogger's log directory as one JSON object per line, and the last tests
 * build a row or a LogSource directly from files in temporary directories.
 */
package dev.qcom.bandmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import unnamed.ComposeHostView;
import unnamed.ComposeUtils;
import unnamed.Counter;
import unnamed.HostView;
import unnamed.LayoutNode;
import unnamed.LogCallbacks;
import unnamed.LogEntry;
import unnamed.LogEntryRow;
import unnamed.LogSource;
import unnamed.SemanticsProperties;
import unnamed.SessionLogger;

/** Jobs 29-36: logging sessions, the log list, export, GeoJSON, share, delete and the foreground service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogJobsTest {

    /**
     * listFiles gives null when the directory is absent or cannot be listed. Returning an empty
     * array instead lets callers count and index without a null check.
     */
    private static File[] logFiles() {
        File[] files = SessionLogger.logDirectory(RuntimeEnvironment.getApplication()).listFiles();
        return files == null ? new File[0] : files;
    }

    private static List<JSONObject> records(File file) throws Exception {
        List<JSONObject> records = new ArrayList<>();
        // Each line is parsed as its own JSON object, so any line that is not a JSON object makes
        // the test throw.
        for (String line : Files.readAllLines(file.toPath())) records.add(new JSONObject(line));
        return records;
    }

    /** The node that shows exactly {@code text} (findNodesWithText also finds longer texts). */
    private static LayoutNode node(AppDriver app, String text) {
        for (LayoutNode n : app.host.findNodesWithText(text)) {
            Object t = HostView.semanticsOf(n).get(SemanticsProperties.text);
            // The semantics text is turned into a string that may carry list brackets, such as
            // "[Export GeoJSON]". Stripping one leading "[" and one trailing "]" leaves "Export
            // GeoJSON" for the exact comparison.
            if (String.valueOf(t).replaceAll("^\\[|\\]$", "").equals(text)) return n;
        }
        throw new AssertionError("no " + text);
    }

    private static void tap(AppDriver app, String text, float dx) throws Exception {
        LayoutNode n = node(app, text);
        // With dx > 0 the touch lands dx pixels past the node's right edge, where a row's switch
        // sits: a node at x 100 with width 80 and dx 12 gives x = 192. Otherwise the touch lands
        // at the node's centre.
        float x = n.getRootX() + (dx > 0 ? n.getWidth() + dx : n.getWidth() / 2f);
        float y = n.getRootY() + n.getHeight() / 2f;
        // Down and up at the same point, with the up event 50 ms later and both sharing the down
        // time, form a tap rather than a long press.
        long now = SystemClock.uptimeMillis();
        app.host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        app.host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.runLooper(10);
    }

    private static void tap(AppDriver app, String text) throws Exception {
        // Taps the exact-match node, so a longer text that also contains the words is not hit by
        // mistake.
        AppDriver.tap(app.host, node(app, text));
    }

    /** Opens the log dialog from the settings' Logs button, scrolling down to it. */
    private static void openLogs(AppDriver app) throws Exception {
        tap(app, "Settings");
        int w = app.host.getWidth(), h = app.host.getHeight();
        // Makes at most 12 drags, each moving content up by 40% of the height, while the Logs
        // button's top is within 60 px of the window's bottom.
        for (int i = 0; i < 12 && node(app, "Logs").getRootY() > h - 60; i++) {
            AppDriver.drag(app.host, w / 2f, h * 0.8f, w / 2f, h * 0.4f, 20);
        }
        tap(app, "Logs");
    }

    /** Starts a session in the open dialog (refusing the location request GPS makes) and lets polls run. */
    private static File record(AppDriver app) throws Exception {
        tap(app, "Start logging");
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity()).getLastRequestedPermission();
        // If starting asked for permissions, every one requested is answered as denied, so the
        // session runs without GPS. With no request, nothing is answered.
        if (request != null) {
            int[] denied = new int[request.requestedPermissions.length];
            Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            app.activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        }
        // The assertion fails when the directory already holds another log, so callers must start
        // with no logs.
        AppDriver.runLooper(30);
        File[] files = logFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    /** Location permitted, and location (with its gps provider) on or off. */
    private static void allowLocation(boolean on) {
        Application context = RuntimeEnvironment.getApplication();
        // Grants fine location, then turns location and its gps provider on or off together.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager shadow = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        shadow.setLocationEnabled(on);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** Starts a session with GPS, lets a fix arrive and the app poll, and stops it. */
    private static File recordWithFix(AppDriver app) throws Exception {
        allowLocation(true);
        openLogs(app);
        tap(app, "Start logging");
        // A fix at latitude 52.5, longitude 13.4 with 5 m accuracy and the current time is fed in
        // only after the session starts, so the app's location listener receives it.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.5);
        location.setLongitude(13.4);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.activity().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        AppDriver.runLooper(30);
        tap(app, "Stop logging");
        // Takes the first listed file, which is the only one in the tests that call this.
        return logFiles()[0];
    }

    /** Answers the system's "create document" request that the last tap started with {@code uri}. */
    private static void pick(AppDriver app, String expectedTitle, Uri uri) throws Exception {
        ShadowActivity shadow = shadowOf(app.activity());
        // The next activity started for a result must be a create-document request whose title is
        // the expected file name. It is then answered with RESULT_OK and the Uri as data.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        assertEquals(expectedTitle, request.getStringExtra(Intent.EXTRA_TITLE));
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        AppDriver.runLooper(10);
    }

    /** Answers that request with a content Uri, and returns what is written to it. */
    private static ByteArrayOutputStream pickFile(AppDriver app, String expectedTitle) throws Exception {
        Uri uri = Uri.parse("content://picked.documents/doc/1");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Registering the stream makes whatever the app writes to this content Uri through the
        // resolver land in memory.
        shadowOf(app.activity().getContentResolver()).registerOutputStream(uri, out);
        pick(app, expectedTitle, uri);
        return out;
    }

    @Test
    public void job29StartsAndStopsASession() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            openLogs(app);
            assertTrue(app.texts().contains("No logs yet"));
            File file = record(app);
            // The name must be "qbm-" followed by 8 digits, a dash, 6 digits and ".ndjson", for
            // example qbm-20250102-030405.ndjson.
            assertTrue(file.getName(), file.getName().matches("qbm-\\d{8}-\\d{6}\\.ndjson"));
            tap(app, "Stop logging");
            assertTrue(app.texts().contains("Start logging"));
            List<JSONObject> records = records(file);
            // The first record is the session header and the second is a round. With location
            // refused, the header's gps is false and the round's gps is null, while raw frames are
            // present by default.
            JSONObject header = records.get(0), round = records.get(1);
            assertEquals("session", header.getString("type"));
            assertEquals("v0.3", header.getString("app"));
            assertFalse(header.getBoolean("gps"));
            assertEquals("round", round.getString("type"));
            assertTrue(round.getJSONObject("s").length() > 0);
            assertTrue(round.isNull("gps"));
            assertFalse(round.isNull("raw"));
            // After the stop, further looper rounds must not append records.
            AppDriver.runLooper(20);
            assertEquals(records.size(), records(file).size());
        }
    }

    @Test
    public void job30LogsTheGpsFixWhenPermitted() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            File first = recordWithFix(app);
            List<JSONObject> records = records(first);
            assertTrue(records.get(0).getBoolean("gps"));
            // The last record carries the simulated fix, and its provider is written as "gps".
            JSONObject gps = records.get(records.size() - 1).getJSONObject("gps");
            assertEquals(52.5, gps.getDouble("lat"), 1e-9);
            assertEquals("gps", gps.getString("prov"));
            // The tap lands 12 px past the GPS label, on its switch, turning GPS off for the next
            // session.
            tap(app, "GPS", 12);
            tap(app, "Start logging");
            tap(app, "Stop logging");
            // The second session's file is whichever listed file is not the first.
            File second = Arrays.stream(logFiles()).filter(f -> !f.equals(first)).findFirst().get();
            assertFalse(records(second).get(0).getBoolean("gps"));
        }
    }

    @Test
    public void locationOffIsReported() throws Exception {
        allowLocation(false);
        try (AppDriver app = AppDriver.start()) {
            openLogs(app);
            tap(app, "Start logging");
            AppDriver.runLooper(20);
            // The joined texts serve as the failure message, so a failure shows what the dialog
            // did display.
            assertTrue(String.join("|", app.texts()), app.texts().contains("Location is off"));
            tap(app, "Stop logging");
            // With location off, the first round still has a null gps.
            JSONObject round = records(logFiles()[0]).get(1);
            assertTrue(round.isNull("gps"));
        }
    }

    @Test
    public void job31RawFramesCanBeLeftOut() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            openLogs(app);
            // Turns raw frames off before recording, so the header's raw is false and the round's
            // raw is null.
            tap(app, "Raw frames", 12);
            File file = record(app);
            tap(app, "Stop logging");
            List<JSONObject> records = records(file);
            assertFalse(records.get(0).getBoolean("raw"));
            assertTrue(records.get(1).isNull("raw"));
        }
    }

    @Test
    public void job32ListsTheLogsWithDateSizeAndRecordingMark() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            openLogs(app);
            File file = record(app);
            String n = file.getName();
            // Builds the shown date from the name's digits: qbm-20250102-030405 gives "2025-01-02
            // 03:04:05", using offsets 4–8 for the year, 8–10 and 10–12 for month and day, and
            // 13–19 for the time.
            String date = n.substring(4, 8) + "-" + n.substring(8, 10) + "-" + n.substring(10, 12) + " "
                    + n.substring(13, 15) + ":" + n.substring(15, 17) + ":" + n.substring(17, 19);
            List<String> texts = app.texts();
            assertTrue(String.join("|", texts), texts.contains(date));
            // While recording, the size text reads like "512 B · Recording". After the stop, no
            // text contains Recording.
            assertTrue(texts.stream().anyMatch(t -> t.matches("\\d+ (B|kB) · Recording")));
            tap(app, "Stop logging");
            assertFalse(app.texts().stream().anyMatch(t -> t.contains("Recording")));
        }
    }

    /** Records a log, stops it and taps its Export; returns the log. */
    private static File recordAndExport(AppDriver app) throws Exception {
        openLogs(app);
        File file = record(app);
        tap(app, "Stop logging");
        tap(app, "Export");
        return file;
    }

    @Test
    public void job33ExportsALogToThePickedFile() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            File file = recordAndExport(app);
            // The dialog title must be the log's file name, and the bytes written to the picked
            // document must equal the file byte for byte.
            ByteArrayOutputStream out = pickFile(app, file.getName());
            assertArrayEquals(Files.readAllBytes(file.toPath()), out.toByteArray());
            assertEquals("Log exported", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void job33ExportsALogToAFileUri() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            File file = recordAndExport(app);
            // A file Uri in a fresh temporary directory must work as the destination just as a
            // content Uri does.
            File picked = new File(Files.createTempDirectory("picked").toFile(), "copy.ndjson");
            pick(app, file.getName(), Uri.fromFile(picked));
            assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(picked.toPath()));
            assertEquals("Log exported", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void job34ExportsTheFixesAsGeoJson() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            File file = recordWithFix(app);
            // Counts the rounds that carry a gps object. The number of features and the toast's
            // count must both equal it.
            long fixes = records(file).stream().filter(r -> r.optJSONObject("gps") != null).count();
            tap(app, "Export GeoJSON");
            // The suggested title swaps ".ndjson" for ".geojson".
            ByteArrayOutputStream out = pickFile(app, file.getName().replace(".ndjson", ".geojson"));
            JSONObject geo = new JSONObject(out.toString("UTF-8"));
            assertEquals(fixes, geo.getJSONArray("features").length());
            // GeoJSON puts longitude first, so coordinate 0 is the fix's 13.4.
            assertEquals(13.4, geo.getJSONArray("features").getJSONObject(0).getJSONObject("geometry")
                    .getJSONArray("coordinates").getDouble(0), 1e-9);
            assertEquals("GeoJSON saved (" + fixes + " points)", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Whether the node showing {@code text} draws it whole: no ink in its last 4 px, where a too narrow button cuts it. */
    private static boolean whole(AppDriver app, String text) {
        LayoutNode n = node(app, text);
        Bitmap bitmap = app.window();
        int right = n.getRootX() + n.getWidth();
        // The pixel at the node's top-right corner is taken as the background. Any differing pixel
        // in the last 4 columns, from right − 4 to right − 1 on every row, counts as ink and makes
        // the text count as cut.
        for (int y = n.getRootY(); y < n.getRootY() + n.getHeight(); y++) {
            for (int x = right - 4; x < right; x++) {
                if (bitmap.getPixel(x, y) != bitmap.getPixel(right - 1, n.getRootY())) return false;
            }
        }
        return true;
    }

    /** On a 320 dp screen, at the Normal and the Larger scale, with two logs, a log row's Export GeoJSON and, past
     *  the logs, Start logging show whole and take a tap. */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    public void logDialogChoicesShowWholeOnA320dpScreen() throws Exception {
        // Grants location but keeps it off, so starting a session below needs no location answer.
        allowLocation(false);
        File dir = SessionLogger.logDirectory(RuntimeEnvironment.getApplication());
        dir.mkdirs();
        // Writes two identical logs, each with a header and one round carrying a fix, under two
        // names one day apart.
        String log = "{\"type\":\"session\"}\n{\"type\":\"round\",\"gps\":{\"lat\":1.5,\"lon\":2.5},\"s\":{}}\n";
        Files.write(new File(dir, "qbm-20990102-030405.ndjson").toPath(), log.getBytes());
        Files.write(new File(dir, "qbm-20990103-030405.ndjson").toPath(), log.getBytes());
        for (String scale : new String[]{"NORMAL", "LARGER"}) {
            // The scale is stored and committed before each start so that the launch reads it.
            // Each pass opens a fresh activity.
            RuntimeEnvironment.getApplication().getSharedPreferences("display_scale", 0).edit().putString("value", scale).commit();
            try (AppDriver app = AppDriver.start()) {
                openLogs(app);
                assertTrue(scale, whole(app, "Export GeoJSON"));
                tap(app, "Export GeoJSON");
                // The expected title shows that the first Export GeoJSON found belongs to the log
                // named for the later date.
                pickFile(app, "qbm-20990103-030405.geojson");
                // The single fix in that log gives "1 points".
                assertEquals("GeoJSON saved (1 points)", ShadowToast.getTextOfLatestToast());
                // Logs are counted before Start logging, and the NORMAL pass's new session is
                // included in the LARGER pass's count.
                int w = app.host.getWidth(), h = app.host.getHeight(), logs = logFiles().length;
                // Four upward drags, each half the height, move past both log rows to reach Start
                // logging.
                for (int i = 0; i < 4; i++) AppDriver.drag(app.host, w / 2f, h * 0.7f, w / 2f, h * 0.2f, 20);
                assertTrue(scale, whole(app, "Start logging"));
                tap(app, "Start logging");
                assertEquals(scale, logs + 1, logFiles().length);
                tap(app, "Stop logging");
            }
        }
    }

    @Test
    public void job35SharesAndDeletesALog() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            openLogs(app);
            File file = record(app);
            // While recording, Delete must not ask for confirmation.
            tap(app, "Delete");
            assertFalse(app.texts().contains("Delete this log?"));
            tap(app, "Stop logging");
            tap(app, "Share");
            // The started activity wraps the send intent in EXTRA_INTENT, and its stream extra
            // names the shared log.
            Intent send = shadowOf(app.activity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // Querying the stream Uri must report the log's file name and exact byte length.
            try (Cursor cursor = app.activity().getContentResolver().query(stream, null, null, null, null)) {
                assertTrue(cursor.moveToFirst());
                assertEquals(file.getName(), cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                assertEquals(file.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
            }
            // After the stop, Delete asks first, and the second Delete tap confirms. The file is
            // then gone and the list is empty.
            tap(app, "Delete");
            assertTrue(app.texts().contains("Delete this log?"));
            tap(app, "Delete");
            assertFalse(file.exists());
            assertTrue(app.texts().contains("No logs yet"));
        }
    }

    @Test
    public void job36RunsTheServiceWhileRecording() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        try (AppDriver app = AppDriver.start()) {
            openLogs(app);
            record(app);
            // Starting a session starts ReplayService with the logging extra set to true.
            Intent intent = shadowOf(context).getNextStartedService();
            assertEquals(ReplayService.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getBooleanExtra("logging", false));
            // The service is created and started from that same intent, so its foreground
            // notification and state can be read.
            ReplayService service = Robolectric.buildService(ReplayService.class, intent).create().startCommand(0, 1).get();
            Notification shown = shadowOf(service).getLastForegroundNotification();
            assertEquals("Logging session running", shown.extras.getString(Notification.EXTRA_TITLE));
            assertFalse(shadowOf(service).isForegroundStopped());
            // Finishing the activity and then closing the driver must stop the service.
            app.activity().finish();
        }
        Intent stopped = shadowOf(context).getNextStoppedService();
        assertEquals(ReplayService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void entryRowParsesTheNameAndSizesTheFile() throws Exception {
        File dir = Files.createTempDirectory("logs").toFile();
        // Each case gives a name, a size in bytes, a recording flag, the expected date text and
        // the expected size text. A size of 1536 shows as "2 kB", and 1572864 (1.5 × 1048576)
        // shows as "1.5 MB". A "-3" suffix becomes " (3)", and a name outside the pattern is shown
        // unchanged.
        Object[][] cases = {
            {"qbm-20250102-030405-3.ndjson", 1536L, false, "2025-01-02 03:04:05 (3)", "2 kB"},
            {"qbm-20250102-030405.ndjson", 1572864L, true, "2025-01-02 03:04:05", "1.5 MB · Recording"},
            {"qbm-2025-notes.ndjson", 1023L, false, "qbm-2025-notes.ndjson", "1023 B"},
        };
        SessionLogger logger = new SessionLogger(RuntimeEnvironment.getApplication());
        for (Object[] c : cases) {
            File file = new File(dir, (String) c[0]);
            // setLength gives the file an exact size without writing any content.
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) { raf.setLength((Long) c[1]); }
            // The row is built directly, with states holding null and a zero counter, so only the
            // entry and the recording flag vary between cases.
            LogEntryRow row = new LogEntryRow(new LogEntry(file), (Boolean) c[2], ComposeUtils.stateOf(null), null,
                    new LogCallbacks(logger), RuntimeEnvironment.getApplication(), new Counter(0), null, null,
                    ComposeUtils.stateOf(null), ComposeUtils.stateOf(null));
            // Renders the row on its own so that its texts can be read.
            ComposeHostView view = AppDriver.compose((composer, changed) -> row.invoke(null, composer, 0));
            List<String> texts = AppDriver.texts(view);
            assertTrue(String.join("|", texts), texts.contains(c[3]) && texts.contains(c[4]));
        }
    }

    @Test
    public void geoJsonHasOnePointPerFixAndNoneWithoutFixes() throws Exception {
        File dir = Files.createTempDirectory("logs").toFile();
        LogSource source = new LogSource(dir);
        String header = "{\"type\":\"session\",\"v\":1}\n";
        String noFix = "{\"type\":\"round\",\"sim\":1,\"gps\":null,\"s\":{\"mode\":\"LTE\"}}\n";
        String fix = "{\"type\":\"round\",\"sim\":1,\"gps\":{\"lat\":1.5,\"lon\":2.5,\"alt\":30},\"s\":{}}\n";
        // a.ndjson holds four rounds with two fixes, and b.ndjson holds one round without a fix.
        Files.write(new File(dir, "a.ndjson").toPath(), (header + noFix + fix + noFix + fix).getBytes());
        Files.write(new File(dir, "b.ndjson").toPath(), (header + noFix).getBytes());
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://picked.documents/geo");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(context.getContentResolver()).registerOutputStream(uri, out);
        // The export returns the number of points written, here 2.
        assertEquals(Integer.valueOf(2), source.exportGeoJson("a.ndjson", context, uri));
        JSONObject point = new JSONObject(out.toString("UTF-8")).getJSONArray("features").getJSONObject(1);
        // Each point's coordinates are ordered longitude, latitude, altitude.
        assertEquals("[2.5,1.5,30]", point.getJSONObject("geometry").getJSONArray("coordinates").toString());
        out.reset();
        // A log without fixes returns 0 and writes nothing to the Uri.
        assertEquals(Integer.valueOf(0), source.exportGeoJson("b.ndjson", context, uri));
        assertEquals(0, out.size());
        // A name with no file in the directory returns null rather than a count.
        assertNull(source.exportGeoJson("missing.ndjson", context, uri));
    }
}
