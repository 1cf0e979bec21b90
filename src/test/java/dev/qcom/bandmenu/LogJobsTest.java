package dev.qcom.bandmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import unnamed.HostView;
import unnamed.LayoutNode;
import unnamed.SemanticsProperties;
import unnamed.SessionLogger;

/** Jobs 29-36: logging sessions, the log list, export, GeoJSON, share, delete and the foreground service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogJobsTest {

    private static File logDir() {
        return SessionLogger.logDirectory(RuntimeEnvironment.getApplication());
    }

    private static File[] logFiles() {
        File[] files = logDir().listFiles();
        return files == null ? new File[0] : files;
    }

    private static List<JSONObject> records(File file) throws Exception {
        List<JSONObject> records = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath())) {
            records.add(new JSONObject(line));
        }
        return records;
    }

    /** The node that shows exactly {@code text} (findNodesWithText also finds longer texts). */
    private static LayoutNode node(AppDriver app, String text) {
        for (LayoutNode n : app.host.findNodesWithText(text)) {
            if (String.valueOf(HostView.semanticsOf(n).get(SemanticsProperties.text)).replaceAll("^\\[|\\]$", "").equals(text)) {
                return n;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static void tap(AppDriver app, String text, float dx) throws Exception {
        LayoutNode n = node(app, text);
        float x = n.getRootX() + (dx > 0 ? n.getWidth() + dx : n.getWidth() / 2f);
        float y = n.getRootY() + n.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        app.host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        app.host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.runLooper(10);
    }

    private static void tap(AppDriver app, String text) throws Exception {
        tap(app, text, 0);
    }

    /** Opens the log dialog from the settings' Logs button, scrolling down to it. */
    private static void openLogs(AppDriver app) throws Exception {
        tap(app, "Settings");
        int w = app.host.getWidth(), h = app.host.getHeight();
        for (int i = 0; i < 12 && node(app, "Logs").getRootY() > h - 60; i++) {
            AppDriver.drag(app.host, w / 2f, h * 0.8f, w / 2f, h * 0.4f, 20);
        }
        tap(app, "Logs");
    }

    /** Starts a session in the open log dialog and lets the app poll the stand-in for a while. */
    private static File record(AppDriver app) throws Exception {
        tap(app, "Start logging");
        AppDriver.runLooper(40);
        File[] files = logFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    private static void grantLocation(boolean on) {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(manager);
        shadow.setLocationEnabled(on);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private static void simulateFix() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.5);
        location.setLongitude(13.4);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    @Test
    public void job29StartsAndStopsASession() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            openLogs(app);
            assertTrue(app.texts().contains("No logs yet"));
            File file = record(app);
            assertTrue(file.getName(), file.getName().matches("qbm-\\d{8}-\\d{6}\\.ndjson"));
            tap(app, "Stop logging");
            assertTrue(app.texts().contains("Start logging"));
            List<JSONObject> records = records(file);
            JSONObject header = records.get(0);
            assertEquals("session", header.getString("type"));
            assertEquals("v0.3", header.getString("app"));
            assertTrue(records.size() > 2);
            JSONObject round = records.get(1);
            assertEquals("round", round.getString("type"));
            assertTrue(round.getJSONObject("s").length() > 0);
            AppDriver.runLooper(20);
            assertEquals(records.size(), records(file).size());
        }
    }

    @Test
    public void job30LogsTheGpsFixWhenPermitted() throws Exception {
        grantLocation(true);
        try (AppDriver app = AppDriver.start()) {
            openLogs(app);
            tap(app, "GPS", 12);
            tap(app, "Start logging");
            simulateFix();
            AppDriver.runLooper(30);
            tap(app, "Stop logging");
            List<JSONObject> records = records(logFiles()[0]);
            assertTrue(records.get(0).getBoolean("gps"));
            JSONObject gps = records.get(records.size() - 1).getJSONObject("gps");
            assertEquals(52.5, gps.getDouble("lat"), 1e-9);
        }
    }
}
