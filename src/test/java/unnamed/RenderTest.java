package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import dev.qcom.bandmenu.AppDriver;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** First-commit composables render in a ComposeHostView at their measured sizes, with their texts, colours and shapes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderTest {

    private static Bitmap shot(ComposeHostView host, String name, List<String> texts) throws Exception {
        File png = new File("target/" + name + ".png");
        texts.addAll(AppDriver.screenshot(host, png));
        Bitmap b = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new android.graphics.Canvas(b));
        return b;
    }

    private static int countColor(Bitmap b, LayoutNode n, int argb) {
        int count = 0;
        for (int y = n.getRootY(); y < n.getRootY() + n.getHeight(); y++) {
            for (int x = n.getRootX(); x < n.getRootX() + n.getWidth(); x++) {
                int p = b.getPixel(x, y);
                if (Math.abs(((p >> 16) & 255) - ((argb >> 16) & 255)) < 8 && Math.abs(((p >> 8) & 255) - ((argb >> 8) & 255)) < 8
                        && Math.abs((p & 255) - (argb & 255)) < 8) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void signalMeterShowsLabelValueAndBarInItsLevelColour() throws Exception {
        Metric metric = new Metric("RSRP", SignalMetric.RSRP, RadioType.LTE, -85.25, "dBm", null);
        ComposeHostView host = AppDriver.compose((c, f) -> {
            SignalComposables.renderSignalMeter(metric, d31.a, 64f, 92f, 10f, (Composer) c, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
        List<String> texts = new java.util.ArrayList<>();
        Bitmap shot = shot(host, "render_signal", texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("RSRP", "-85.3 dBm")));
        LayoutNode row = host.findNodesWithText("RSRP -85.3 dBm").get(0);
        assertEquals(host.getWidth(), row.getWidth());
        float density = row.getDensity();
        LayoutNode label = host.findNodesWithText("RSRP").get(host.findNodesWithText("RSRP").size() - 1);
        assertEquals(Math.round(64 * density), label.getWidth());
        int level = SignalComposables.thresholdsFor(SignalMetric.RSRP, RadioType.LTE).level(-85.25);
        int colour = ColorValue.toArgb(((ColorValue) SignalComposables.signalColors.get(level)).value);
        assertTrue("bar in level colour", countColor(shot, row, colour) > 20 * density);
    }

    @Test
    public void logScreenShowsItsControlsAndOneRowPerLog() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "render_logs");
        dir.mkdirs();
        File a = new File(dir, "cells-2026-12-01.ndjson");
        File b = new File(dir, "cells-2026-12-02.ndjson");
        java.nio.file.Files.write(a.toPath(), new byte[2048]);
        java.nio.file.Files.write(b.toPath(), new byte[10]);
        yd0 none = new yd0() {
            @Override
            public Object a() {
                return kotlin.Unit.INSTANCE;
            }
        };
        LogConfig config = new LogConfig(true, false, null, null, none, none);
        LogScreen screen = new LogScreen(config, (j51) ComposeUtils.stateOf(Arrays.asList(new LogEntry(a), new LogEntry(b))),
                null, (j51) ComposeUtils.stateOf(null), null, new LogCallbacks(new SessionLogger(context)), context,
                new Counter(0), null, null, (j51) ComposeUtils.stateOf(null), (j51) ComposeUtils.stateOf(null), none);
        ComposeHostView host = AppDriver.compose(screen);
        List<String> texts = new java.util.ArrayList<>();
        shot(host, "render_log", texts);
        String close = context.getString(dev.qcom.bandmenu.staging.R.string.log_close);
        String start = context.getString(dev.qcom.bandmenu.staging.R.string.log_start);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(a.getName(), b.getName(), close, start)));
        LayoutNode rowA = host.findNodesWithText(a.getName()).get(0);
        LayoutNode rowB = host.findNodesWithText(b.getName()).get(0);
        assertTrue(rowB.getRootY() >= rowA.getRootY() + rowA.getHeight());
        LayoutNode closeButton = host.findNodesWithText(close).get(0);
        assertTrue(closeButton.getRootY() > rowB.getRootY());
        assertTrue(closeButton.getWidth() > 0 && closeButton.getWidth() < host.getWidth() / 2);
    }

    @Test
    public void cellInfoPanelDrawsACarrierTable() throws Exception {
        List<CellEntry> cells = Arrays.asList(
                new CellEntry("PCC", "4", "256QAM", "150.2", "20.1", "B3", "20 MHz", "1300", "101", "2T4R", "TM4",
                        95.0, 27.0, 0.5, -88.0, -10.0, 18.0, java.util.Collections.emptyList()),
                new CellEntry("SCC1", "2", "64QAM", "75.0", "0", "B7", "15 MHz", "3100", "202", "1T2R", "TM3",
                        60.0, 20.0, 1.5, -101.0, -13.0, 5.0, java.util.Collections.emptyList()));
        Function2<Object, Object, Object> content = (c, f) -> {
            float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
            new CellInfoPanel(cells, true, false, true, true, true).f(
                    new pk(Constraints.of(0, Math.round(400 * density), 0, Constraints.INFINITY), density), c, 0);
            return kotlin.Unit.INSTANCE;
        };
        ComposeHostView host = AppDriver.compose(content);
        List<String> texts = new java.util.ArrayList<>();
        shot(host, "render_cells", texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("PCC", "SCC1", "B3", "B7", "256QAM", "1300")));
        LayoutNode pcc = host.findNodesWithText("PCC").get(0);
        LayoutNode scc = host.findNodesWithText("SCC1").get(0);
        assertEquals(pcc.getRootY(), scc.getRootY());
        assertTrue(scc.getRootX() > pcc.getRootX() + pcc.getWidth() - 1);
        LayoutNode b3 = host.findNodesWithText("B3").get(0);
        assertTrue(b3.getRootY() > pcc.getRootY());
    }
}
