/*
 * Renders single composables into a ComposeHostView through AppDriver.compose and checks the
 * resulting layout nodes and pixels. shot saves a PNG under target/, collects the texts the
 * screenshot reports, and redraws the host into a bitmap for pixel checks. logs and logScreen are
 * public helpers that RuntimeTest also uses: logs writes files of 100 zero bytes in the app's
 * files directory, and logScreen assembles a LogScreen with no session running. The tests cover
 * the signal meter's bar colour, the log screen's row order and buttons, and the carrier table's
 * column layout.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import dev.qcom.bandmenu.AppDriver;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** First-commit composables render in a ComposeHostView at their measured sizes, with their texts, colours and shapes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderTest {
    /**
     * A no-argument callback that does nothing and returns Unit, passed for callbacks whose effect
     * these tests do not check.
     */
    public static final Function0<Object> NONE = new Function0<Object>() {
        @Override
        public Object invoke() {
            return kotlin.Unit.INSTANCE;
        }
    };

    /** Log files log0.ndjson.. of 100 bytes each. */
    public static List<LogEntry> logs(int count) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "test_logs");
        dir.mkdirs();
        List<LogEntry> logs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = new File(dir, "log" + i + ".ndjson");
            // Files.write creates or truncates, so repeated calls rewrite the same names
            // log0.ndjson up to log(count-1).ndjson, each holding exactly 100 bytes.
            java.nio.file.Files.write(f.toPath(), new byte[100]);
            logs.add(new LogEntry(f));
        }
        return logs;
    }

    /** LogScreen as LogDialogHost builds it, with no session running. */
    public static LogScreen logScreen(MutableState entries, MutableState pendingDelete, Function1<Object, Object> onGps) {
        Context context = RuntimeEnvironment.getApplication();
        // onGps goes into LogConfig as given, so callers may pass null; both LogConfig flags are
        // false.
        return new LogScreen(new LogConfig(false, false, onGps, null, NONE, NONE), entries, null, pendingDelete,
                new CompositionCoroutineScope(), new LogCallbacks(new SessionLogger(context)), context, new Counter(0),
                null, null, new MutableValue(null), new MutableValue(null), NONE);
    }

    private static Bitmap shot(ComposeHostView host, String name, List<String> texts) throws Exception {
        // The screenshot writes the PNG and returns the texts it found, which are appended to the
        // caller's list.
        texts.addAll(AppDriver.screenshot(host, new File("target/" + name + ".png")));
        // A separate ARGB_8888 bitmap of the host's size is drawn from the host so single pixels
        // can be read with getPixel.
        Bitmap b = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new android.graphics.Canvas(b));
        return b;
    }

    @Test
    public void signalMeterShowsLabelValueAndBarInItsLevelColour() throws Exception {
        // The value -85.25 is shown rounded to one decimal, as the asserted "-85.3 dBm".
        Metric metric = new Metric("RSRP", SignalMetric.RSRP, RadioType.LTE, -85.25, "dBm", null);
        ComposeHostView host = AppDriver.compose((c, f) -> {
            SignalComposables.renderSignalMeter(metric, ModifierCompanion.a, 64f, 92f, 10f, (Composer) c, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
        List<String> texts = new ArrayList<>();
        Bitmap shot = shot(host, "render_signal", texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("RSRP", "-85.3 dBm")));
        LayoutNode row = host.findNodesWithText("RSRP -85.3 dBm").get(0);
        assertEquals(host.getWidth(), row.getWidth());
        List<LayoutNode> label = host.findNodesWithText("RSRP");
        // 64 dp converted to pixels with the node's density and rounded, e.g. 128 px at density 2.
        assertEquals(Math.round(64 * row.getDensity()), label.get(label.size() - 1).getWidth());
        int level = SignalComposables.thresholdsFor(SignalMetric.RSRP, RadioType.LTE).level(-85.25);
        // The level's colour comes from signalColors with its alpha byte masked off, since only
        // RGB is compared.
        int colour = ColorValue.toArgb(((ColorValue) SignalComposables.signalColors.get(level)).value) & 0xffffff;
        int count = 0;
        // Counts pixels along the row's vertical middle that have exactly that RGB; more than 40
        // dp worth must match, so a real bar, not a thin mark, carries the colour.
        for (int x = 0; x < shot.getWidth(); x++) {
            count += (shot.getPixel(x, row.getRootY() + row.getHeight() / 2) & 0xffffff) == colour ? 1 : 0;
        }
        assertTrue("bar in its level colour: " + count, count > 40 * row.getDensity());
    }

    @Test
    @Config(qualifiers = "h640dp") // taller than the screen's 520 dp, which the default 470 dp cuts
    public void logScreenShowsItsControlsAndOneRowPerLog() throws Exception {
        // Two log files give two rows.
        ComposeHostView host = AppDriver.compose(logScreen(new MutableValue(logs(2)), new MutableValue(null), null));
        AppDriver.drag(host, 160, 400, 160, 100, 20); // it scrolls, and ends with its Close and Start logging buttons
        List<String> texts = new ArrayList<>();
        shot(host, "render_log", texts);
        Context context = RuntimeEnvironment.getApplication();
        String close = context.getString(dev.qcom.bandmenu.staging.R.string.log_close);
        String start = context.getString(dev.qcom.bandmenu.staging.R.string.log_start);
        // Close and Start logging come from the app's string resources, and "100 B" is the size
        // shown for each 100-byte file.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("log0.ndjson", "log1.ndjson", "100 B", close, start)));
        LayoutNode row0 = host.findNodesWithText("log0.ndjson").get(0);
        LayoutNode row1 = host.findNodesWithText("log1.ndjson").get(0);
        // row1 must start at or below row0's bottom edge, so the rows stack without overlapping.
        assertTrue(row1.getRootY() >= row0.getRootY() + row0.getHeight());
        LayoutNode closeButton = host.findNodesWithText(close).get(0);
        assertTrue(closeButton.getRootY() > row1.getRootY());
        // Close must sit below the rows and take up less than half the host's width.
        assertTrue(closeButton.getWidth() > 0 && closeButton.getWidth() < host.getWidth() / 2);
    }

    @Test
    public void cellInfoPanelDrawsACarrierTable() throws Exception {
        // Two carrier entries whose names, bands, modulations and channels are looked up on screen
        // below.
        List<CellEntry> cells = Arrays.asList(
                new CellEntry("PCC", "4", "256QAM", "150.2", "20.1", "B3", "20 MHz", "1300", "101", "2T4R", "TM4",
                        95.0, 27.0, 0.5, -88.0, -10.0, 18.0, new ArrayList<>()),
                new CellEntry("SCC1", "2", "64QAM", "75.0", "0", "B7", "15 MHz", "3100", "202", "1T2R", "TM3",
                        60.0, 20.0, 1.5, -101.0, -13.0, 5.0, new ArrayList<>()));
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        ComposeHostView host = AppDriver.compose((c, f) -> {
            new CellInfoPanel(cells, true, false, true, true, true).invoke(
                    new ConstraintsBoxScope(Constraints.of(0, Math.round(400 * density), 0, Constraints.INFINITY), density), c, 0);
            return kotlin.Unit.INSTANCE;
        });
        List<String> texts = new ArrayList<>();
        shot(host, "render_cells", texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("PCC", "SCC1", "B3", "B7", "256QAM", "1300")));
        LayoutNode pcc = host.findNodesWithText("PCC").get(0);
        LayoutNode scc = host.findNodesWithText("SCC1").get(0);
        // Equal tops for PCC and SCC1, with SCC1 to the right of PCC, show the carriers as
        // columns; B3 lying lower than PCC shows each carrier's fields running down its column.
        assertEquals(pcc.getRootY(), scc.getRootY());
        assertTrue(scc.getRootX() >= pcc.getRootX() + pcc.getWidth());
        assertTrue(host.findNodesWithText("B3").get(0).getRootY() > pcc.getRootY());
    }
}
