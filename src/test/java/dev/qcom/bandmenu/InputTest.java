package dev.qcom.bandmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function4;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ActionFunction;
import unnamed.BandSets;
import unnamed.BandComposables_5Kt;
import unnamed.ComposeHostView;
import unnamed.Composer;
import unnamed.CompositionCoroutineScope;
import unnamed.Counter;
import unnamed.FocusManager;
import unnamed.LayoutNode;
import unnamed.LogCallbacks;
import unnamed.LogConfig;
import unnamed.LogEntry;
import unnamed.LogScreen;
import unnamed.Metric;
import unnamed.MutableValue;
import unnamed.PageState;
import unnamed.Pagers;
import unnamed.RadioType;
import unnamed.SessionLogger;
import unnamed.SignalComposables;
import unnamed.SignalMetric;
import unnamed.Sizes;
import unnamed.d31;
import unnamed.je0;
import unnamed.yd0;

/** Taps, swipes, drags, pulls, typing and text selection reach the first-commit controls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputTest {

    private static final yd0 NONE = new yd0() {
        @Override
        public Object a() {
            return kotlin.Unit.INSTANCE;
        }
    };

    /** LogScreen over {@code count} recorded logs, its GPS switch reporting to {@code gps}. */
    private static ComposeHostView logScreen(int count, List<Object> gps) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "input_logs");
        dir.mkdirs();
        List<LogEntry> logs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = new File(dir, "log" + i + ".ndjson");
            java.nio.file.Files.write(f.toPath(), new byte[100]);
            logs.add(new LogEntry(f));
        }
        je0 onGps = new je0() {
            @Override
            public Object k(Object on) {
                gps.add(on);
                return kotlin.Unit.INSTANCE;
            }
        };
        return AppDriver.compose(new LogScreen(new LogConfig(false, false, onGps, null, NONE, NONE),
                new MutableValue(logs), null, new MutableValue(null), new CompositionCoroutineScope(),
                new LogCallbacks(new SessionLogger(context)), context, new Counter(0), null, null,
                new MutableValue(null), new MutableValue(null), NONE));
    }

    @Test
    public void aTapOnASwitchRowFlipsIt() throws Exception {
        List<Object> gps = new ArrayList<>();
        ComposeHostView host = logScreen(1, gps);
        AppDriver.tap(host, RuntimeEnvironment.getApplication().getString(dev.qcom.bandmenu.staging.R.string.log_gps));
        assertEquals(Arrays.asList(Boolean.TRUE), gps);
    }

    @Test
    public void tapsOnABandTileAndOnItsSectionCheckboxToggleThem() throws Exception {
        List<BandSets> chosen = new ArrayList<>();
        ActionFunction onToggle = new ActionFunction() {
            @Override
            public Object invoke(Object sets) {
                chosen.add((BandSets) sets);
                return kotlin.Unit.INSTANCE;
            }
        };
        java.util.Set<Integer> lte = new java.util.HashSet<>(Arrays.asList(1, 3, 7));
        BandSets offered = new BandSets(new java.util.HashSet<>(), new java.util.HashSet<>(), lte, new java.util.HashSet<>(),
                new java.util.HashSet<>());
        BandSets active = new BandSets(new java.util.HashSet<>(), new java.util.HashSet<>(),
                new java.util.HashSet<>(Arrays.asList(3)), new java.util.HashSet<>(), new java.util.HashSet<>());
        ComposeHostView host = AppDriver.compose((c, f) -> {
            FocusManager focus = (FocusManager) ((Composer) c).consume(unnamed.LocalProviders.localFocusProvider);
            BandComposables_5Kt.NetworkSections(offered, active, false, focus, onToggle, (Composer) c, 0);
            return kotlin.Unit.INSTANCE;
        });
        AppDriver.screenshot(host, new File("target/input_bands.png"));
        AppDriver.tap(host, "B1");
        assertEquals(new java.util.HashSet<>(Arrays.asList(1, 3)), chosen.get(0).getLte());
        AppDriver.tap(host, "LTE");
        assertEquals(lte, chosen.get(1).getLte());
    }

    @Test
    public void aSwipeMovesThePagerToTheNextPage() throws Exception {
        Metric[] sims = {new Metric("SIM 1 RSRP", SignalMetric.RSRP, RadioType.LTE, -90.0, "dBm", null),
                new Metric("SIM 2 RSRP", SignalMetric.RSRP, RadioType.LTE, -100.0, "dBm", null)};
        PageState[] pager = new PageState[1];
        ComposeHostView host = AppDriver.compose((c, f) -> {
            pager[0] = Pagers.rememberPagerState(0, (kotlin.jvm.functions.Function0<Object>) () -> 2, c, 0, 3);
            Pagers.horizontalPager(pager[0], Sizes.FILL_MAX_SIZE, (Function4<Object, Object, Object, Object, Object>)
                    (scope, page, c2, f2) -> {
                        SignalComposables.renderSignalMeter(sims[(Integer) page], d31.a, 64f, 92f, 10f, (Composer) c2, 0, 0);
                        return kotlin.Unit.INSTANCE;
                    }, c, 0);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(1, host.findNodesWithText("SIM 1 RSRP").size());
        float y = host.getHeight() / 2f;
        AppDriver.drag(host, host.getWidth() * 0.8f, y, host.getWidth() * 0.1f, y, 10);
        assertEquals(1, pager[0].currentPage());
        assertEquals(0, host.findNodesWithText("SIM 1 RSRP").size());
        assertEquals(1, host.findNodesWithText("SIM 2 RSRP").size());
    }

    @Test
    public void aDragOnTheLogListScrollsIt() throws Exception {
        ComposeHostView host = logScreen(8, new ArrayList<>());
        LayoutNode first = host.findNodesWithText("log0.ndjson").get(0);
        int top = first.getRootY();
        float x = host.getWidth() / 2f;
        AppDriver.drag(host, x, host.getHeight() * 0.8f, x, host.getHeight() * 0.3f, 10);
        int moved = top - host.findNodesWithText("log0.ndjson").get(0).getRootY();
        assertTrue("moved " + moved, moved > host.getHeight() * 0.3f);
    }

    @Test
    public void textTypedIntoTheGnbBitsFieldReachesItsHandler() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.tap("SIM 1");
            scrollTo(app, "id_bits gnb...");
            app.tap("id_bits gnb...");
            AppDriver.type(app.host, "24 107187");
            app.tap("Set gNB bits");
            AppDriver.runLooper(10);
            assertEquals(1, app.host.findNodesWithText("gNB ID bits, SIM 1: 24").size());
        }
    }

    @Test
    public void aLongPressOnCellTextCopiesItToTheClipboard() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            AppDriver.longPress(app.host, "PCI: 101");
            ClipboardManager clipboard = (ClipboardManager) app.activity().getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("PCI: 101", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        }
    }

    /** Drags the page up until the node showing {@code text} is inside the window. */
    private static void scrollTo(AppDriver app, String text) throws Exception {
        float x = app.host.getWidth() / 2f;
        for (int i = 0; i < 20; i++) {
            LayoutNode n = app.host.findNodesWithText(text).get(0);
            if (n.getRootY() + n.getHeight() < app.host.getHeight() * 0.8f) {
                return;
            }
            AppDriver.drag(app.host, x, app.host.getHeight() * 0.8f, x, app.host.getHeight() * 0.3f, 10);
        }
    }
}
