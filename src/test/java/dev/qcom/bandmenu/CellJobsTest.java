/*
 * Robolectric tests that launch the app against a SimulatedModem and drive its page through
 * AppDriver, covering the per-SIM cell monitor, cell and EARFCN locks, gNB bits and copying cell
 * text. The helpers read every node's text, scroll a node into the window and send raw touch
 * events. Each UI test changes the modem's per-SIM fields inside synchronized(modem), then waits
 * for a later poll or reply to show the change. The last three tests call the frame decoding,
 * signal grading and gNB-bit parsing directly, without the UI.
 */
package dev.qcom.bandmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubs.SimulatedModem;
import unnamed.CellDetailsBuilder;
import unnamed.CellFormat;
import unnamed.CellularStatus;
import unnamed.GnbBitsPanel;
import unnamed.LayoutNode;
import unnamed.RadioType;
import unnamed.ScopeActiveKt;
import unnamed.SignalComposables;
import unnamed.SignalMetric;
import unnamed.SignalThresholds;
import unnamed.Stats;

/** Jobs 22 to 28: the cell monitor per SIM, the cell and EARFCN locks, gNB bits and copying cell text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CellJobsTest {

    /** Every text on the page, scrolled out of the window or not. */
    private static String joined(AppDriver app) {
        StringBuilder all = new StringBuilder();
        // Each found node's text is appended with a '|' after it, so adjacent table cells join as
        // "|MCG|S1|SCG|" and a test can check a row's order with one contains call.
        for (LayoutNode node : app.host.findNodesWithText("")) {
            Object text = unnamed.HostView.semanticsOf(node).get(unnamed.SemanticsProperties.text);
            // Nodes that carry no text property are skipped, so they add no empty separators.
            if (text != null) {
                all.append(text).append('|');
            }
        }
        return all.toString();
    }

    /** Taps the first cell's "Lock" button (not "Lock EARFCN"). */
    private static void lockFirstCell(AppDriver app) throws InterruptedException {
        // Revealing the heading first brings the cell list into the window before the button
        // positions are read; a zero hold still runs one looper step.
        touch(app, reveal(app, "Cells to lock to"), 0);
        List<LayoutNode> buttons = new ArrayList<>(app.host.findNodesWithText("Lock"));
        // A search for "Lock" also returns the "Lock EARFCN" buttons, so they are removed and
        // index 0 is the first listed cell's own button.
        buttons.removeAll(app.host.findNodesWithText("Lock EARFCN"));
        touch(app, buttons.get(0), 50);
    }

    /** Whether {@code text} shows within a few seconds. */
    private static boolean shows(AppDriver app, String text) throws InterruptedException {
        return shows(app, text, true);
    }

    /** Whether {@code text} shows ({@code shown}) or has gone (not {@code shown}) within a few seconds. */
    private static boolean shows(AppDriver app, String text, boolean shown) throws InterruptedException {
        // Up to 30 rounds of three looper steps; the loop stops as soon as the text's presence
        // matches shown.
        for (int i = 0; i < 30 && joined(app).contains(text) != shown; i++) {
            AppDriver.runLooper(3);
        }
        // Checked once more after the loop, so the result is false when the time ran out without
        // the expected state.
        return joined(app).contains(text) == shown;
    }

    /** Starts the app on {@code modem} and waits until the SIMs are read and the cells polled. */
    private static AppDriver ready(SimulatedModem modem) throws Exception {
        AppDriver app = new AppDriver(modem).launch();
        // The init publishes a value to flightMode only after the SIMs are read, so null means
        // start-up is still running.
        for (int i = 0; i < 30 && app.activity().getUiState().flightMode.getValue() == null; i++) {
            AppDriver.runLooper(3);
        }
        // The result is ignored here; a missing heading fails later in the test's own assertions.
        shows(app, "Cells to lock to");
        return app;
    }

    /** Scrolls the page until the node showing {@code text} is inside the window. */
    private static LayoutNode reveal(AppDriver app, String text) throws InterruptedException {
        float h = app.host.getHeight();
        for (int i = 0; i < 12; i++) {
            LayoutNode node = app.host.findNodesWithText(text).get(0);
            float y = node.getRootY() + node.getHeight();
            // A node counts as revealed when its top is at least 15% down the window and its
            // bottom at most 90% down.
            if (node.getRootY() >= 0.15f * h && y <= 0.9f * h) {
                return node;
            }
            // The drag moves the node's bottom toward mid-window, clamped to half a window per
            // step: with h = 1000 and a bottom at 1600, 500 - 1600 = -1100 clamps to -500, an
            // upward drag from 500 to 0.
            float dy = Math.max(-0.5f * h, Math.min(0.5f * h, 0.5f * h - y));
            AppDriver.drag(app.host, 10, 0.5f * h, 10, 0.5f * h + dy, 10);
        }
        // After 12 drags the node is returned wherever it lies, so callers may still touch a node
        // outside the preferred band.
        return app.host.findNodesWithText(text).get(0);
    }

    /** The 96 dp above the throughput row hold the chart: lines at the right (the newest seconds), nothing at the left. */
    private static void assertThroughputChartDrawn(AppDriver app) throws InterruptedException {
        float h = app.host.getHeight(), d = app.host.getResources().getDisplayMetrics().density;
        float y = reveal(app, "Download").getRootY();
        // Drags by 0.8h - y so that the top of "Download" lands near 80% of the window, leaving
        // room above it for the chart band.
        AppDriver.drag(app.host, 10, 0.5f * h, 10, 0.5f * h + 0.8f * h - y, 10);
        // Read again, because the drag moved the node.
        y = app.host.findNodesWithText("Download").get(0).getRootY();
        Bitmap bitmap = Bitmap.createBitmap(app.root.getWidth(), app.root.getHeight(), Bitmap.Config.ARGB_8888);
        app.root.draw(new Canvas(bitmap));
        // The background colour is sampled at x = 1 on the row 4 dp above the label, and that row
        // is the scan's end.
        int bottom = (int) (y - 4 * d), background = bitmap.getPixel(1, bottom), left = 0, right = 0;
        // Scans from 99 dp to 4 dp above the label (with density 2, rows y - 198 up to y - 8),
        // counting every pixel that differs from the background, split into the left quarter and
        // the rest.
        for (int row = (int) (y - 99 * d); row < bottom; row++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, row) != background) {
                    if (x < bitmap.getWidth() / 4) left++; else right++;
                }
            }
        }
        assertEquals(0, left);
        assertTrue(right > 0);
    }

    private static void touch(AppDriver app, LayoutNode node, long holdMillis) throws InterruptedException {
        touch(app, node, holdMillis, null);
    }

    /** Presses the middle of {@code node} for {@code holdMillis}; while it is held, waits until {@code shown} shows. */
    private static void touch(AppDriver app, LayoutNode node, long holdMillis, String shown) throws InterruptedException {
        float x = node.getRootX() + node.getWidth() / 2f;
        float y = node.getRootY() + node.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        app.host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The hold becomes one looper step per 100 ms, at least one: 800 ms gives 8 steps and 0 ms
        // gives 1.
        AppDriver.runLooper(Math.max(1, (int) (holdMillis / 100)));
        // The wait runs before the release, while the finger is still down, so a test can let the
        // held text change and then check what the release acts on.
        assertTrue(shown == null || shows(app, shown));
        // The release's event time is the down time plus holdMillis, so the gesture's length comes
        // from holdMillis and not from how long the looper steps took.
        app.host.dispatchTouchEvent(MotionEvent.obtain(now, now + holdMillis, MotionEvent.ACTION_UP, x, y, 0));
        // Ten more steps let the effects of the release, such as a click or a copy, settle before
        // the caller checks them.
        AppDriver.runLooper(10);
    }

    /**
     * Types into the text field showing {@code hint}, then taps {@code button}. The caller waits for the outcome: a
     * status line stays 5 s of app time, and looper steps run longer than 100 ms (each frame the app's animations
     * ask for moves the clock 15 ms), so a fixed count of steps here could outlast it.
     */
    private static void enter(AppDriver app, String hint, String text, String button) throws Exception {
        // When the hint is no longer found, for example once the field holds text, no tap is made
        // and the typing goes to the field focused earlier.
        if (!app.host.findNodesWithText(hint).isEmpty()) {
            touch(app, reveal(app, hint), 50);
        }
        AppDriver.type(app.host, text);
        touch(app, reveal(app, button), 50);
    }

    private static CellularStatus decode(SimulatedModem modem, int sim) throws Exception {
        // Sends a stats request for one SIM straight to the modem, without the daemon or the page,
        // and parses its reply.
        Stats stats = ScopeActiveKt.parseStats(modem.handle(new JSONObject().put("cmd", "stats").put("sim", sim)));
        // The parsed raw tags and cell info go to CellDetailsBuilder, with an empty set as its
        // second argument.
        return new CellDetailsBuilder(stats.rawTags, Collections.emptySet(), stats.cellInfo, false).buildDetails(sim, 0, 1000L);
    }

    @Test
    public void job22_monitorShowsTheCellsAndFollowsTheModem() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        try (AppDriver app = ready(modem)) {
            // Extra looper steps before the screen is read once, so that every asserted value has
            // had time to appear.
            AppDriver.runLooper(20);
            String screen = joined(app);
            for (String shown : new String[]{"LTE MCG", "NR SCG", "PCI: 101", "EARFCN: 1300", "ENDC", "MCG", "SCG", "B3",
                    "n78", "636666", "RSRP", "dBm", "Neighbours", "Download"}) {
                assertTrue(shown + " in " + screen, screen.contains(shown));
            }
            // The '|' separators require each header and value to sit in adjacent cells in exactly
            // this order, not just somewhere on the page.
            assertTrue(screen, screen.contains("|MCG|S1|SCG|Band|B3|B1|n78|")
                    && screen.contains("|ARFCN|1300|300|636666|PCI|101|104|500|"));
            assertThroughputChartDrawn(app);
            synchronized (modem) {
                modem.sim1.tac = 4242;
            }
            // The new TAC reaches the screen only through a later poll, which these steps and the
            // following wait allow for.
            AppDriver.runLooper(25);
            assertTrue(shows(app, "TAC: 4242"));
            // Switching to SIM 2 replaces the tables with that SIM's LTE-only carriers: columns P
            // and S1 with bands B20 and B7.
            touch(app, reveal(app, "SIM 2"), 50);
            assertTrue(shows(app, "|P|S1|Band|B20|B7|"));
            assertTrue(joined(app).contains("|EARFCN|6300|3350|PCI|202|205|"));
        }
    }

    @Test
    public void job23_locksToAListedCellAndShowsARefusal() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        try (AppDriver app = ready(modem)) {
            AppDriver.runLooper(20);
            lockFirstCell(app);
            AppDriver.runLooper(10);
            synchronized (modem) {
                // The lock request is recorded by the modem as one LTE lock holding the first
                // cell's PCI and EARFCN.
                assertEquals(1, modem.sim1.lteLocks.size());
                assertEquals(101, modem.sim1.lteLocks.get(0).getInt("pci"));
                assertEquals(1300, modem.sim1.lteLocks.get(0).getInt("earfcn"));
                modem.sim1.lteLocks.clear();
                // Band 3 is removed from SIM 1's LTE bands after the recorded lock is cleared, so
                // the same request on cell 1300 is expected to be refused and record nothing.
                modem.sim1.lte.remove(3);
            }
            AppDriver.runLooper(15);
            lockFirstCell(app);
            AppDriver.runLooper(10);
            assertTrue(shows(app, "The modem rejected the lock"));
            synchronized (modem) {
                assertTrue(modem.sim1.lteLocks.isEmpty());
            }
        }
    }

    @Test
    public void job24_clearsAllLocks() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        synchronized (modem) {
            // Locks are placed on the modem before launch, so only a read-back can show them.
            modem.sim1.lteLocks.add(new JSONObject().put("pci", 7).put("earfcn", 1300));
            modem.sim1.nrLocks.add(new JSONObject().put("pci", 500).put("arfcn", 636666).put("band", 78).put("scs", 30));
        }
        try (AppDriver app = ready(modem)) {
            touch(app, reveal(app, "Read locks"), 50);
            AppDriver.runLooper(10);
            assertTrue(shows(app, "LTE PCI 7 EARFCN 1300"));
            touch(app, reveal(app, "Clear all locks"), 50);
            // The heading and "None" must be adjacent cells, so this matches only when the lock
            // list is empty.
            assertTrue(shows(app, "Cell locks, SIM 1|None"));
            synchronized (modem) {
                assertTrue(modem.sim1.lteLocks.isEmpty());
                assertTrue(modem.sim1.nrLocks.isEmpty());
            }
        }
    }

    @Test
    public void job25_locksToAnEarfcnAndRefusesInvalidOnes() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        try (AppDriver app = ready(modem)) {
            enter(app, "EARFCN (empty unlocks)", "1850", "Lock EARFCN");
            assertTrue(shows(app, "EARFCN-only lock set"));
            assertTrue(shows(app, "Locked: EARFCN 1850"));
            synchronized (modem) {
                assertEquals(1850, modem.sim1.earfcnLock);
                // The modem stores band 3 alongside the EARFCN 1850 lock.
                assertEquals(3, modem.sim1.earfcnLockBand);
            }
            for (String invalid : new String[]{"12a", "70000", "30000"}) {
                touch(app, reveal(app, "Unlock"), 50);
                assertTrue(shows(app, "EARFCN \u2717", false));
                enter(app, "EARFCN (empty unlocks)", invalid, "Lock EARFCN");
                assertTrue(invalid, shows(app, "Invalid EARFCN \u2717"));
            }
            synchronized (modem) {
                // Zero means that the unlock took effect and that none of the invalid values
                // reached the modem.
                assertEquals(0, modem.sim1.earfcnLock);
            }
        }
    }

    @Test
    public void job26_readsTheLocksBack() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        synchronized (modem) {
            // An existing EARFCN lock on band 20 plus an NR lock are set before launch, and both
            // are expected back from "Read locks".
            modem.sim1.earfcnLock = 6300;
            modem.sim1.earfcnLockBand = 20;
            modem.sim1.nrLocks.add(new JSONObject().put("pci", 500).put("arfcn", 636666).put("band", 78).put("scs", 30));
        }
        try (AppDriver app = ready(modem)) {
            touch(app, reveal(app, "Read locks"), 50);
            AppDriver.runLooper(10);
            assertTrue(shows(app, "Locked: EARFCN 6300"));
            assertTrue(shows(app, "NR PCI 500 NR-ARFCN 636666 n78 30 kHz"));
        }
    }

    @Test
    public void job27_gnbBitsChangeTheShownSplit() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        synchronized (modem) {
            modem.sim1.mode = "sa";
        }
        // The NR cell identity is the modem's ECI shifted left by 4 bits plus 1, so the gNB/cell
        // split it shows changes with the bit count.
        long nci = modem.sim1.eci * 16 + 1;
        try (AppDriver app = ready(modem)) {
            AppDriver.runLooper(15);
            // Before any setting, the split shown is the one for 22 ID bits.
            assertTrue(shows(app, "gNB / Cell: " + CellFormat.formatGnbCell(22, nci)));
            enter(app, "id_bits gnb...", "20 5", "Set gNB bits");
            assertTrue(shows(app, "ID bits must be 22-32"));
            touch(app, reveal(app, "20 5"), 50);
            // Deletes up to 10 characters before the cursor, removing the refused "20 5" entry so
            // that the new value does not join it.
            app.host.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).deleteSurroundingText(10, 0);
            AppDriver.type(app.host, "26 5");
            touch(app, reveal(app, "Set gNB bits"), 50);
            AppDriver.runLooper(15);
            assertTrue(shows(app, "gNB / Cell: " + CellFormat.formatGnbCell(26, nci)));
            assertTrue(shows(app, "gNB ID bits, SIM 1: 26"));
        }
    }

    @Test
    public void job28_copiesCellTextToTheClipboard() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        try (AppDriver app = ready(modem)) {
            AppDriver.runLooper(10);
            // An 800 ms hold (8 looper steps) is what copies the line; the node's text becomes the
            // clip.
            touch(app, app.host.findNodesWithText("TAC: 4711").get(0), 800);
            ClipboardManager clipboard = (ClipboardManager) app.activity().getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("TAC: 4711", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // A poll changes the line while it is held: the release copies it as it then reads.
            synchronized (modem) {
                modem.sim1.tac = 4242;
            }
            // The node is looked up while it still shows 4711; the release then copies it as it
            // reads after the poll.
            touch(app, app.host.findNodesWithText("TAC: 4711").get(0), 800, "TAC: 4242");
            assertEquals("TAC: 4242", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void decodesTheModemFramesIntoCellsAndLockTargets() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        // SIM 1's default frames decode as NR NSA, with the LTE anchor cell, the NR cell and
        // neighbour PCI 108.
        CellularStatus nsa = decode(modem, 1);
        assertEquals("262-01", String.valueOf(nsa.plmn));
        assertTrue(nsa.label, nsa.label.startsWith("NR NSA"));
        String cells = String.valueOf(nsa.cells);
        assertTrue(cells, cells.contains("DetailRow(PCI, 101)") && cells.contains("DetailRow(EARFCN, 1300)")
                && cells.contains("n78") && cells.contains("636666"));
        String lockable = String.valueOf(nsa.lockable);
        assertTrue(lockable, lockable.contains("101") && lockable.contains("636666"));
        assertTrue(String.valueOf(nsa.neighbors), String.valueOf(nsa.neighbors).contains("108"));
        CellularStatus lte = decode(modem, 2);
        assertEquals("LTE", lte.label.substring(0, 3));
        // SIM 2 is LTE-only, so its status has no ENDC part at all.
        assertNull(lte.endc);
        synchronized (modem) {
            // Switching SIM 1 to SA mode changes the decoded label and adds an NR primary cell.
            modem.sim1.mode = "sa";
        }
        CellularStatus sa = decode(modem, 1);
        assertTrue(sa.label, sa.label.startsWith("NR SA"));
        assertTrue(String.valueOf(sa.cells), String.valueOf(sa.cells).contains("NR primary cell"));
    }

    @Test
    public void gradesSignalsIntoFiveLevels() {
        SignalThresholds rsrp = SignalComposables.thresholdsFor(SignalMetric.RSRP, RadioType.LTE);
        // Level 0 is the best grade and 4 the worst: -80 dBm gives 0, -85.5 gives 1 and -130 gives
        // 4.
        assertEquals(0, rsrp.level(-80));
        assertEquals(1, rsrp.level(-85.5));
        assertEquals(4, rsrp.level(-130));
        assertEquals(0f, rsrp.fraction(-150), 0f);
        assertEquals(1f, rsrp.fraction(-50), 0f);
        // The fraction is held at 0 and 1 at the ends, and the asserted points fit a linear map
        // from -150 to -50, since (-100 + 150) / 100 = 0.5.
        assertEquals(0.5f, rsrp.fraction(-100), 0.001f);
        SignalThresholds tx = SignalComposables.thresholdsFor(SignalMetric.TX_POWER, RadioType.LTE);
        // TX power grades the other way round: a low power is graded best and a high one worst,
        // and its fraction falls as the power rises.
        assertEquals(0, tx.level(-5));
        assertEquals(4, tx.level(25));
        assertTrue(tx.fraction(-20) > tx.fraction(20));
        SignalThresholds gsm = SignalComposables.thresholdsFor(SignalMetric.RSSI, RadioType.GSM);
        SignalThresholds lteRssi = SignalComposables.thresholdsFor(SignalMetric.RSSI, RadioType.LTE);
        // GSM and LTE use different RSSI thresholds: -85 gives level 2 for GSM, while -86 gives
        // level 3 for LTE.
        assertEquals(2, gsm.level(-85));
        assertEquals(3, lteRssi.level(-86));
    }

    @Test
    public void validatesGnbBitsAndIds() {
        AtomicReference<Object> applied = new AtomicReference<>();
        unnamed.Action onBits = new unnamed.Action() {
            @Override
            public Object invoke(Object value) {
                applied.set(value);
                return null;
            }
        };
        // Bits of 21 or 33, a non-number and an empty text all fail the bits check first.
        for (String text : new String[]{"21 5", "33 5", "x 5", ""}) {
            assertEquals(text, "ID bits must be 22-32", GnbBitsPanel.apply(1, text, onBits));
        }
        assertEquals("Need: id_bits gnb...", GnbBitsPanel.apply(1, "24", onBits));
        // With 22 bits the largest gNB ID is 2^22 - 1 = 4194303, so 4194304 is refused; at 32 bits
        // the range becomes 0 to 2^32 - 1.
        assertEquals("gNB ID must be 0-4194303", GnbBitsPanel.apply(1, "22 4194304", onBits));
        assertEquals("gNB ID must be 0-4294967295", GnbBitsPanel.apply(2, "32 5 -1", onBits));
        // None of the refused inputs called the callback.
        assertNull(applied.get());
        // Surrounding and repeated spaces are accepted; on success apply returns null and passes
        // the SIM and the bit count, as a pair, to the callback.
        assertNull(GnbBitsPanel.apply(2, " 32  4294967295 ", onBits));
        assertEquals(new kotlin.Pair<>(2, 32), applied.get());
    }
}
