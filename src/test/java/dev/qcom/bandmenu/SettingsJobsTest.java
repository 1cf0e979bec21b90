/*
 * Checks that each setting on the Settings destination takes effect in the running activity and
 * survives a restart. Each test changes settings through taps and then starts a fresh AppDriver.
 * Values are read back from named SharedPreferences files (app_language, app_theme, display_scale)
 * or, for the on/off rows, from SettingsStore through stored. show scrolls a row into the middle
 * band of the window, and flip taps just past a row's label, where its switch sits. Pixel helpers
 * read the rendered window to compare colours and the tab row before and after scrolling.
 */
package dev.qcom.bandmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.SimulatedModem;
import unnamed.LayoutNode;
import unnamed.PrefKey;
import unnamed.SettingsStore;

/** Jobs 38-41: language, theme, display scale and the on/off settings, from the Settings destination. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    private static SharedPreferences prefs(String file) {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    /** The value stored under {@code key} in the settings file, as the next start reads it. */
    private static Object stored(String key) {
        // A key that was never stored yields null, which the on/off test relies on to tell
        // untouched rows apart.
        return SettingsStore.of(RuntimeEnvironment.getApplication()).a().readData().get(new PrefKey<>(key));
    }

    /** Scrolls the settings until the row labelled {@code label} is on screen and returns its node. */
    private static LayoutNode show(AppDriver app, String label) throws Exception {
        int w = app.host.getWidth(), h = app.host.getHeight();
        for (int i = 0; i < 12; i++) {
            // A row counts as on screen when its top lies between 150 px and 150 px above the
            // bottom. Below that band the helper drags up, and above it the helper drags down.
            // After 12 drags it returns the node wherever it is.
            int y = app.host.findNodesWithText(label).get(0).getRootY();
            if (y > h - 150) {
                AppDriver.drag(app.host, w / 2f, h * 0.8f, w / 2f, h * 0.4f, 8);
            } else if (y < 150) {
                AppDriver.drag(app.host, w / 2f, h * 0.4f, w / 2f, h * 0.8f, 8);
            } else {
                break;
            }
        }
        return app.host.findNodesWithText(label).get(0);
    }

    /** Taps the switch at the end of the row labelled {@code label}. */
    private static void flip(AppDriver app, String label) throws Exception {
        LayoutNode node = show(app, label);
        // 12 px past the label's right edge is where the row's switch receives the tap.
        float x = node.getRootX() + node.getWidth() + 12;
        float y = node.getRootY() + node.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        app.host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        app.host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.runLooper(10);
    }

    /** The colour drawn at the bottom left of the window. */
    private static int background(AppDriver app) {
        // The sample is taken 2 px in from the left and bottom edges of the root view.
        return app.window().getPixel(2, app.root.getHeight() - 2);
    }

    /** The pixels drawn in the window's top {@code rows} rows. */
    private static int[] top(AppDriver app, int rows) {
        int[] pixels = new int[app.root.getWidth() * rows];
        // Using the width as the stride fills the array row by row, so it holds width × rows
        // pixels.
        app.window().getPixels(pixels, 0, app.root.getWidth(), 0, 0, app.root.getWidth(), rows);
        return pixels;
    }

    private static boolean lightBars(AppDriver app) {
        int appearance = app.activity().getWindow().getInsetsController().getSystemBarsAppearance();
        // The light-status-bars flag asks for dark icons, which suit a light background.
        return (appearance & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }

    @Test
    public void job38_languageIsStoredAndTheActivityRunsInIt() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            MainActivity first = app.activity();
            app.tap("Settings");
            show(app, "Deutsch");
            app.tap("Deutsch");
            AppDriver.runLooper(20);
            // The tag is stored and the first activity is destroyed. app.activity() then returns
            // its replacement, which runs in German.
            assertEquals("de", prefs("app_language").getString("tag", ""));
            assertTrue(first.isDestroyed());
            assertEquals("de", app.activity().getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
        // A fresh start must come up in German from the stored tag alone.
        try (AppDriver app = AppDriver.start()) {
            assertEquals("de", app.activity().getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
    }

    @Test
    public void job39_lightThemeChangesColoursAndBarsAndStays() throws Exception {
        int light;
        try (AppDriver app = AppDriver.start()) {
            app.tap("Settings");
            // The colour and the bar flag are captured before flipping, while the default theme is
            // active.
            int dark = background(app);
            boolean darkBars = lightBars(app);
            flip(app, "Light theme");
            assertTrue(prefs("app_theme").getBoolean("light", false));
            light = background(app);
            assertNotEquals(dark, light);
            // The light theme's default colours are light, matching its dark bar icons.
            assertTrue(Integer.toHexString(light), (light & 0xff) > 0xc0 && ((light >> 8) & 0xff) > 0xc0);
            assertTrue(!darkBars && lightBars(app));
        }
        try (AppDriver app = AppDriver.start()) {
            app.tap("Settings");
            // After a restart, the same light colour and light bars must come back from the stored
            // flag.
            assertEquals(light, background(app));
            assertTrue(lightBars(app));
        }
    }

    @Test
    public void job40_displayScaleResizesTheContentAndStays() throws Exception {
        float large;
        try (AppDriver app = AppDriver.start()) {
            app.tap("Settings");
            float normal = app.host.findNodesWithText("Light theme").get(0).getHeight();
            app.tap("Large");
            assertEquals("LARGE", prefs("display_scale").getString("value", ""));
            large = app.host.findNodesWithText("Light theme").get(0).getHeight();
            // The row's height at Large must exceed its Normal height by more than 10%, and must
            // match within 1 px after a restart.
            assertTrue(large > normal * 1.1f);
        }
        try (AppDriver app = AppDriver.start()) {
            app.tap("Settings");
            assertEquals(large, app.host.findNodesWithText("Light theme").get(0).getHeight(), 1f);
        }
    }

    /** Scrolled rows are clipped to the scroll area: the tab row above it is drawn the same. */
    @Test
    public void scrolledSettingsStayUnderTheTabRow() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.tap("Settings");
            LayoutNode tab = app.host.findNodesWithText("Network").get(0);
            // Captures every pixel from the top of the window down to the bottom of the Network
            // tab.
            int[] tabs = top(app, tab.getRootY() + tab.getHeight());
            int y = app.host.findNodesWithText("Light theme").get(0).getRootY();
            // A 200 px upward drag must move the row by more than 150 px. The captured band must
            // then be unchanged, so scrolled rows draw nothing over the tab row.
            AppDriver.drag(app.host, 100, 400, 100, 200, 8);
            assertTrue(app.host.findNodesWithText("Light theme").get(0).getRootY() < y - 150);
            assertArrayEquals(tabs, top(app, tab.getRootY() + tab.getHeight()));
        }
    }

    /** At the Larger scale on a 320 dp screen the last language choice shows and takes a tap. */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    public void everyChoiceFitsA320dpScreenAtTheLargerScale() throws Exception {
        // The scale is committed before the start so that the first layout already uses Larger.
        prefs("display_scale").edit().putString("value", "LARGER").commit();
        try (AppDriver app = AppDriver.start()) {
            app.tap("Settings");
            app.tap("Français");
            AppDriver.runLooper(20);
            // A stored "fr" shows that the tap reached the last language choice.
            assertEquals("fr", prefs("app_language").getString("tag", ""));
        }
    }

    @Test
    public void job41_windowDaemonAndServiceSettingsTakeEffectAndStay() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            // Serving cells are shown before anything is changed, so the later false result comes
            // from the setting.
            assertTrue(servingCellsShown(app));
            app.tap("Settings");
            assertTrue(navigationBarShown(app));
            flip(app, "Hide serving cells");
            flip(app, "Keep screen on");
            flip(app, "Hide navigation bar");
            flip(app, "Debug logging");
            flip(app, "Monitor in background");
            // All five flipped keys must be stored as true.
            for (String key : new String[] {"serving_hidden", "keep_screen_on", "navbar_hidden", "debug_logging",
                    "replay_enabled"}) {
                assertEquals(key, true, stored(key));
            }
            assertWindowDaemonAndService(app);
            app.tap("Network");
            assertFalse(servingCellsShown(app));
        }
        // The restart uses a fresh SimulatedModem, so the daemon's verbose flag can only come from
        // the stored setting.
        try (AppDriver app = new AppDriver(new SimulatedModem()).launch()) {
            assertWindowDaemonAndService(app);
            assertFalse(servingCellsShown(app));
        }
    }

    /** Whether the Network page shows the serving LTE cell's card. */
    private static boolean servingCellsShown(AppDriver app) throws Exception {
        AppDriver.runLooper(20);
        // Runs queued work first, then looks for "LTE MCG", which appears in the serving LTE
        // cell's card.
        return String.join("|", app.texts()).contains("LTE MCG");
    }

    private static boolean navigationBarShown(AppDriver app) {
        return app.root.getRootWindowInsets().isVisible(WindowInsets.Type.navigationBars());
    }

    /** The screen is kept on, the navigation bar hidden, the daemon logs verbosely and the service runs. */
    private static void assertWindowDaemonAndService(AppDriver app) {
        assertTrue((app.activity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertFalse(navigationBarShown(app));
        assertTrue(app.server.modem.verbose);
        // Reads the next started service recorded by the application, which must be ReplayService.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ReplayService.class.getName(), started.getComponent().getClassName());
    }

    /** Each row stores its own key (and no other), and after a restart its switch reads that key back. */
    @Test
    public void everyOnOffRowStoresItsOwnKeyAndReadsItBack() throws Exception {
        // Pairs each row's label with the key it must store.
        String[][] rows = {
            {"Keep screen on", "keep_screen_on"}, {"Hide navigation bar", "navbar_hidden"},
            {"Hide serving cells", "serving_hidden"}, {"Hide throughput", "thput_hidden"},
            {"Hide uplink", "uplink_hidden"}, {"Show ENDC separately", "endc_separate"},
            {"Hide quick select", "quick_select_hidden"}, {"Hide NR mode", "nr_mode_hidden"},
            {"Hide usage setting", "usage_setting_hidden"}, {"Combine NR SA and NSA", "nr_combined"},
            {"DIAG cell details", "diag_enabled"}, {"Debug logging", "debug_logging"},
            {"Monitor in background", "replay_enabled"},
        };
        try (AppDriver app = AppDriver.start()) {
            app.tap("Settings");
            for (int i = 0; i < rows.length; i++) {
                flip(app, rows[i][0]);
                // The DIAG helper is on until switched off; the others are off until switched on.
                assertEquals(rows[i][0], !rows[i][1].equals("diag_enabled"), stored(rows[i][1]));
                // Rows not yet flipped must still have no stored value, so each flip writes only
                // its own key.
                for (int j = i + 1; j < rows.length; j++) {
                    assertEquals(rows[j][0], null, stored(rows[j][1]));
                }
            }
        }
        try (AppDriver app = AppDriver.start()) {
            app.tap("Settings");
            for (String[] row : rows) {
                // Flipping again after a restart inverts the value read back: diag_enabled becomes
                // true, and every other key becomes false. This shows each switch started from its
                // stored state.
                flip(app, row[0]);
                assertEquals(row[0], row[1].equals("diag_enabled"), stored(row[1]));
            }
            // The NR SA capability the daemon reported at the start is stored and read back.
            assertEquals(true, stored("nr_independent_supported"));
            // The capability line is found next to the DIAG row once that row is scrolled into
            // view.
            show(app, "DIAG cell details");
            assertTrue(String.join("|", app.texts()).contains("NR SA: yes"));
        }
    }
}
