/*
 * Checks that settings persist across several paths. A switch flipped on the Settings screen must
 * reach the window flags and the preferences file, and must survive an activity rebuild. Theme,
 * scale and language preferences stored before launch must be applied at start. The preferences
 * file must round-trip ints and band filters, and parsing a truncated file must fail. Window state
 * is read from the activity's layout flags, and file contents come from the app's files dir. The
 * store is written through WindowHelper.IDENTITY_POLICY inside runBlocking.
 */
package dev.qcom.bandmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.WindowManager;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.BandFilter;
import unnamed.ByteSource;
import unnamed.DataCorruptionException;
import unnamed.FlagStores;
import unnamed.PrefStore;
import unnamed.SettingsState;
import unnamed.SettingsStore;
import unnamed.LayoutNode;
import unnamed.MutablePrefs;
import unnamed.ThemePrefs;
import unnamed.WindowHelper;

/** Issue 7: the settings store read back through its flows and across a restart; the stored theme, scale and language at the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStateTest {

    /** The Keep-screen-on switch: stored through WindowHelper, mirrored by the watching flow into the window. */
    @Test
    public void settingIsReadBackByItsFlowAndSurvivesARestart() throws Exception {
        // The flag must start off so that the later true proves the tap changed it.
        try (AppDriver app = AppDriver.start()) {
            assertFalse(keepsScreenOn(app));
            app.tap("Settings");
            flip(app, "Keep screen on");
            assertTrue(keepsScreenOn(app));

            // Reads the file the store writes, which shows the value reached disk and is not only
            // held in memory.
            File file = new File(app.activity().getFilesDir(), "datastore/settings.preferences_pb");
            try (FileInputStream in = new FileInputStream(file)) {
                MutablePrefs stored = WindowHelper.readPreferences(new ByteSource(in));
                assertEquals(Boolean.TRUE, stored.get(WindowHelper.keepScreenOnKey));
            }

            // Destroys the activity and launches a new one on the same driver; the modem server
            // and the files stay, so the flag can only come back from storage.
            app.controller.pause().stop().destroy();
            app.launch();
            assertTrue(keepsScreenOn(app));
            app.tap("Settings");
            // Flipping again turns it off, which shows the switch starts from the restored value.
            flip(app, "Keep screen on");
            assertFalse(keepsScreenOn(app));
        }
    }

    @Test
    public void startUsesTheStoredThemeScaleAndLanguage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Committed before start so the activity finds them while it builds; commit writes
        // synchronously.
        context.getSharedPreferences("app_theme", 0).edit().putBoolean("light", true).commit();
        context.getSharedPreferences("display_scale", 0).edit().putString("value", "LARGE").commit();
        context.getSharedPreferences("app_language", 0).edit().putString("tag", "de").commit();
        try (AppDriver app = AppDriver.start()) {
            assertTrue(ThemePrefs.isLight());
            assertEquals("de", app.activity().getResources().getConfiguration().getLocales().get(0).getLanguage());
            app.tap("Settings");
            List<String> texts = app.texts();
            // The chosen scale and language are marked by a trailing check mark on their rows.
            assertTrue(String.join("|", texts), texts.contains("Large ✓") && texts.contains("Deutsch ✓"));
        }
    }

    /** The file format: ints and string sets come back as written through WindowHelper; a damaged file is refused. */
    @Test
    public void storeFileKeepsEachKindOfValueAndRefusesADamagedOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefStore store = FlagStores.of(context);
        // Only the third and fifth sets of the first BandFilter are non-empty, so a mix-up between
        // slots fails the equality below.
        SettingsState filter = new SettingsState(true, new BandFilter(java.util.Set.of(), java.util.Set.of(),
                java.util.Set.of(3, 20), java.util.Set.of(), java.util.Set.of(78)), new BandFilter(), false);
        // Saving 26 for SIM 2 puts it under the SIM 2 key only; the asserts below expect the SIM 1
        // key to stay absent.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> WindowHelper.IDENTITY_POLICY.saveGnbBits(store, 2, 26, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> WindowHelper.IDENTITY_POLICY.saveStoredValue(store, filter, c));
        File file = new File(context.getFilesDir(), "datastore/settings.preferences_pb");
        MutablePrefs stored;
        try (FileInputStream in = new FileInputStream(file)) {
            stored = WindowHelper.readPreferences(new ByteSource(in));
        }
        // Integer.valueOf keeps the comparison boxed, so a value stored as a Long 26 would not
        // equal it.
        assertEquals(Integer.valueOf(26), stored.get(WindowHelper.gnbBitsSim2Key));
        assertEquals(null, stored.get(WindowHelper.gnbBitsSim1Key));
        assertEquals(filter, SettingsStore.filterSettings(stored));

        // Truncates the file to its first 7 bytes; the parse must then fail with
        // DataCorruptionException in particular, not just any exception.
        byte[] damaged = java.util.Arrays.copyOf(java.nio.file.Files.readAllBytes(file.toPath()), 7);
        try {
            WindowHelper.readPreferences(new ByteSource(new java.io.ByteArrayInputStream(damaged)));
            throw new AssertionError("damaged file read");
        } catch (Exception expected) {
            assertTrue(expected.toString(), expected instanceof DataCorruptionException);
        }
    }

    /**
     * FLAG_KEEP_SCREEN_ON is a single bit in the window's layout flags, so masking tests it alone.
     */
    private static boolean keepsScreenOn(AppDriver app) {
        return (app.activity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /** Taps the switch at the end of the row labelled {@code label}. */
    private static void flip(AppDriver app, String label) throws InterruptedException {
        LayoutNode node = app.host.findNodesWithText(label).get(0);
        // The switch is not the labelled node, so the tap lands 24 dp past the label's right edge,
        // converted to pixels by the density (48 px at density 2).
        float x = node.getRootX() + node.getWidth() + 24 * app.host.getResources().getDisplayMetrics().density;
        float y = node.getRootY() + node.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Actions 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP, sent 50 ms apart.
        app.host.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, 0, x, y, 0));
        app.host.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, 1, x, y, 0));
        AppDriver.runLooper(10);
    }
}
