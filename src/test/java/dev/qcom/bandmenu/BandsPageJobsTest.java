/*
 * Drives one SIM's Bands page through touch sequences against a SimulatedModem and checks three
 * things: which labels are drawn, whether a tile looks selected (judged from one pixel beside it),
 * and which commands the modem received. Tests set the modem's band sets before launch and clear
 * its command log just before the action under test. They then compare the log, as summarised by
 * sent (for example select_sim, lte_set [1,7,20], query), and the modem's stored sets. Swiping the
 * SIM title sideways switches pages; a long downward drag pulls to refresh.
 */
package dev.qcom.bandmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.SimulatedModem;
import unnamed.HostView;
import unnamed.LayoutNode;
import unnamed.SemanticsProperties;

/** Jobs 6-14: the Bands page of a SIM, from the start against the stand-in modem. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1800dp")
public class BandsPageJobsTest {

    /** The first (or last) node whose text or description is exactly {@code text}. */
    private static LayoutNode node(AppDriver app, String text, boolean last) {
        // Walks every node in order. With last the loop keeps overwriting found, so the final
        // match wins; otherwise it stops at the first.
        LayoutNode found = null;
        for (LayoutNode n : app.host.allNodes()) {
            Object t = HostView.semanticsOf(n).get(SemanticsProperties.text);
            Object d = HostView.semanticsOf(n).get(SemanticsProperties.contentDescription);
            // Either the text or the content description may match; String.valueOf turns a null
            // into "null" instead of throwing.
            if (text.equals(String.valueOf(t)) || text.equals(String.valueOf(d))) {
                found = n;
                if (!last) {
                    break;
                }
            }
        }
        if (found == null) {
            // The failure lists every drawn text, to show what was on screen.
            throw new AssertionError("no node " + text + " in " + String.join("|", texts(app)));
        }
        return found;
    }

    private static LayoutNode node(AppDriver app, String text) {
        return node(app, text, false);
    }

    private static void touch(AppDriver app, float x, float y, float dx, float dy) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        app.host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves spread the offset evenly, so dx -220 moves 22 px per step; dx and dy of 0 make
        // a plain tap held for 250 ms.
        for (int i = 1; i <= 10; i++) {
            app.host.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10,
                    y + dy * i / 10, 0));
        }
        app.host.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Thirty looper steps of 100 ms give page swipes and replies time to settle before the
        // next check.
        AppDriver.runLooper(30);
    }

    private static void tap(AppDriver app, String text) throws InterruptedException {
        tap(app, text, false);
    }

    /** Taps a section header (the last "LTE"; the first is the RAT card's). */
    private static void tap(AppDriver app, String text, boolean last) throws InterruptedException {
        LayoutNode n = node(app, text, last);
        touch(app, n.getRootX() + n.getWidth() / 2f, n.getRootY() + n.getHeight() / 2f, 0, 0);
    }

    /** Whether a band/option tile is drawn as selected (the accent fill left of its text). */
    private static boolean on(AppDriver app, String text) {
        LayoutNode n = node(app, text);
        Bitmap bitmap = Bitmap.createBitmap(app.root.getWidth(), app.root.getHeight(), Bitmap.Config.ARGB_8888);
        app.root.draw(new Canvas(bitmap));
        // Samples the pixel 8 px left of the label at its vertical middle, where a selected tile's
        // fill is drawn.
        int pixel = bitmap.getPixel((int) n.getRootX() - 8, (int) (n.getRootY() + n.getHeight() / 2f));
        // A pixel counts as the accent fill when blue (the low byte) exceeds red (bits 16 to 23)
        // by more than 60. For example, 0xFF3050C0 gives 192 - 48 = 144, which is on.
        return (pixel & 0xff) - ((pixel >> 16) & 0xff) > 60;
    }

    private static List<String> texts(AppDriver app) {
        try {
            return app.texts();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void assertShown(AppDriver app, String text) {
        // All texts are joined, so the check is a substring search; a label inside a longer drawn
        // text still matches.
        String shown = String.join(" ", texts(app));
        assertTrue(text + " not in " + shown, shown.contains(text));
    }

    private static TreeSet<Integer> set(Integer... bands) {
        return new TreeSet<>(Arrays.asList(bands));
    }

    /** The control commands sent since the last call (the names with the bands they carry, or the whole requests with {@code whole}). */
    private static List<String> sent(SimulatedModem modem, boolean whole) {
        List<String> out = new ArrayList<>();
        for (String request : modem.commands) {
            // Captures the bands field either as a list like [1,7,20] or as the word none, quoted
            // or not.
            Matcher bands = Pattern.compile("\"bands\":\"?(\\[[0-9,]*]|none)").matcher(request);
            // Without whole, each request shrinks to its cmd name plus any bands, for example
            // lte_set [1,7,20]; a request with no cmd field stays whole.
            out.add(whole ? request : request.replaceAll(".*\"cmd\":\"([a-z_]+)\".*", "$1") + (bands.find() ? " " + bands.group(1) : ""));
        }
        // Clearing the log means each call returns only the commands sent since the previous one.
        modem.commands.clear();
        return out;
    }

    @Test
    public void job6_showsTheSimsBandConfiguration() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        // SIM 1 has B3 on and B20 off and SIM 2 the reverse, so the same two tiles show which page
        // is displayed.
        modem.sim1.lte = set(1, 3, 7);
        modem.sim2.lte = set(20);
        try (AppDriver app = AppDriver.bands(modem)) {
            for (String text : new String[]{"Automatic (all RATs)", "NR-SA", "NR-NSA", "LTE", "WCDMA", "GSM", "n78", "B20", "B1"}) {
                assertShown(app, text);
            }
            assertTrue(on(app, "B3"));
            assertFalse(on(app, "B20"));
            LayoutNode title = node(app, "SIM 1");
            // Starts 250 px right of the title and drags 220 px left to reach the SIM 2 page.
            touch(app, title.getRootX() + 250, title.getRootY(), -220, 0);
            assertShown(app, "SIM 2");
            assertTrue(on(app, "B20"));
            assertFalse(on(app, "B3"));
        }
    }

    @Test
    public void job7_pullToRefreshReadsTheSimBack() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        try (AppDriver app = AppDriver.bands(modem)) {
            assertTrue(on(app, "B20"));
            // Holds the modem's monitor while changing its set, so the change does not interleave
            // with code synchronized on the modem.
            synchronized (modem) {
                modem.sim1.lte = set(1, 3);
            }
            modem.commands.clear();
            LayoutNode title = node(app, "SIM 1");
            float x = title.getRootX() + 100, y = title.getRootY();
            long t = SystemClock.uptimeMillis();
            List<String> seen = new ArrayList<>();
            app.host.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // Fourteen moves of 50 px drag 700 px down. Texts are sampled after each move, so both
            // the pull and release prompts are caught while they are showing.
            for (int i = 1; i <= 14; i++) {
                app.host.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + 50 * i, 0));
                AppDriver.runLooper(1);
                seen.addAll(texts(app));
            }
            app.host.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + 700, 0));
            // Polls up to 30 more steps and stops as soon as Refreshed is seen.
            for (int i = 0; i < 30 && !seen.contains("Refreshed"); i++) {
                AppDriver.runLooper(1);
                seen.addAll(texts(app));
            }
            assertTrue(seen.toString(), seen.containsAll(Arrays.asList("Pull to refresh", "Release to refresh", "Refreshed")));
            // A refresh only selects the SIM and queries it; no set command is sent.
            assertEquals(Arrays.asList("select_sim", "query"), sent(modem, false));
            assertFalse(on(app, "B20"));
            assertTrue(on(app, "B3"));
        }
    }

    @Test
    public void job8_togglesSingleBandsUntilApply() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        modem.sim1.lte = set(1, 3, 7);
        try (AppDriver app = AppDriver.bands(modem)) {
            // Taps change only the tiles: B20 goes on and B3 off, while the modem keeps {1,3,7}
            // until Apply.
            tap(app, "B20");
            tap(app, "B3");
            assertTrue(on(app, "B20"));
            assertFalse(on(app, "B3"));
            assertEquals(set(1, 3, 7), modem.sim1.lte);
            modem.commands.clear();
            tap(app, "Apply bands");
            // Apply sends the whole new LTE set ({1,3,7} minus 3 plus 20 gives [1,7,20]) between
            // selecting the SIM and querying it back.
            assertEquals(Arrays.asList("select_sim", "lte_set [1,7,20]", "query"), sent(modem, false));
            assertEquals(set(1, 7, 20), modem.sim1.lte);
            assertShown(app, "Bands applied to SIM 1");
            assertFalse(on(app, "B3"));
        }
    }

    @Test
    public void job9_selectsAndDeselectsARatSection() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        modem.sim1.lte = set(3);
        try (AppDriver app = AppDriver.bands(modem)) {
            // The first tap on the section header selects all of LTE (B20 turns on) and the second
            // clears it (B3 turns off), so Apply sends none for the empty set.
            tap(app, "LTE", true);
            assertTrue(on(app, "B20"));
            tap(app, "LTE", true);
            assertFalse(on(app, "B3"));
            modem.commands.clear();
            tap(app, "Apply bands");
            assertEquals(Arrays.asList("select_sim", "lte_set none", "query"), sent(modem, false));
            assertEquals(set(), modem.sim1.lte);
        }
    }

    @Test
    public void job10_quickSelectsAPreset() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        // An empty WCDMA set makes B5 start off, so the preset's effect is visible.
        modem.sim1.wcdma = set();
        try (AppDriver app = AppDriver.bands(modem)) {
            assertFalse(on(app, "B5"));
            tap(app, "All WCDMA");
            assertTrue(on(app, "B5"));
            tap(app, "Apply bands");
            // After Apply, the modem's WCDMA set equals everything it supports.
            assertEquals(modem.sim1.supportedWcdma, modem.sim1.wcdma);
        }
    }

    @Test
    public void job11_automaticRatCardSendsTheChosenRats() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        try (AppDriver app = AppDriver.bands(modem)) {
            // Starting from automatic, unchecking GSM leaves the other RATs as an explicit list;
            // tapping GSM again after Apply returns the card to automatic.
            tap(app, "GSM");
            assertShown(app, "WCDMA, LTE, NR");
            tap(app, "Apply bands");
            assertEquals(Arrays.asList("wcdma", "lte", "nr"), modem.sim1.rats);
            tap(app, "GSM");
            assertShown(app, "Automatic (all RATs)");
        }
    }

    @Test
    public void job12_nrModeSelector() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        try (AppDriver app = AppDriver.bands(modem)) {
            // SA/NSA is selected at start; choosing SA and applying sets the modem's mode to sa.
            assertTrue(on(app, "SA/NSA"));
            tap(app, "SA");
            assertTrue(on(app, "SA"));
            tap(app, "Apply bands");
            assertEquals("sa", modem.sim1.mode);
        }
    }

    @Test
    public void job13_usageSetting() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        try (AppDriver app = AppDriver.bands(modem)) {
            tap(app, "Voice centric");
            assertTrue(on(app, "Voice centric"));
            tap(app, "Apply bands");
            assertEquals("voice", modem.sim1.usage);
        }
    }

    @Test
    public void job14_applySendsOnlyTheChangeAndReadsBack() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        // Turning B7 on and B1 off changes {1,3} into [3,7].
        modem.sim1.lte = set(1, 3);
        try (AppDriver app = AppDriver.bands(modem)) {
            tap(app, "B7");
            tap(app, "B1");
            modem.commands.clear();
            tap(app, "Apply bands");
            assertEquals(Arrays.asList("select_sim", "lte_set [3,7]", "query"), sent(modem, false));
            assertEquals(set(3, 7), modem.sim1.lte);
            assertShown(app, "Bands applied to SIM 1");
            assertTrue(on(app, "B7"));
            assertFalse(on(app, "B1"));
        }
    }

    /** The SIM 2 page offers Apply only once it has an edit, and applies to SIM 2. */
    @Test
    public void sim2PageOffersApplyOnceEdited() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        modem.sim2.lte = set(20);
        try (AppDriver app = AppDriver.bands(modem)) {
            LayoutNode title = node(app, "SIM 1");
            // The same swipe as in job6 reaches the SIM 2 page.
            touch(app, title.getRootX() + 250, title.getRootY(), -220, 0);
            // Apply bands is not drawn until the page has an unapplied edit, and it disappears
            // again once the edit is applied.
            assertFalse(texts(app).contains("Apply bands"));
            tap(app, "B3");
            modem.commands.clear();
            tap(app, "Apply bands");
            // SIM 2's {20} plus B3 gives [3,20].
            assertEquals(Arrays.asList("select_sim", "lte_set [3,20]", "query"), sent(modem, false));
            assertEquals(set(3, 20), modem.sim2.lte);
            assertShown(app, "Bands applied to SIM 2");
            assertFalse(texts(app).contains("Apply bands"));
        }
    }

    /** A RAT change sends every part in the fixed order; an empty set goes out as "none"; mode and usage only when changed. */
    @Test
    public void applyOrderAfterARatChangeWithNoneForEmptySets() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        // With no GSM bands supported or set, gsm_set carries none.
        modem.sim1.supportedGsm.clear();
        modem.sim1.gsm.clear();
        try (AppDriver app = AppDriver.bands(modem)) {
            // Unchecking WCDMA on the automatic card leaves gsm, lte and nr as the RAT list, which
            // is sent right after select_sim.
            tap(app, "WCDMA");
            tap(app, "NSA");
            tap(app, "Voice centric");
            modem.commands.clear();
            tap(app, "Apply bands");
            List<String> sent = sent(modem, true);
            List<String> names = new ArrayList<>();
            for (String request : sent) {
                names.add(request.replaceAll(".*\"cmd\":\"([a-z_]+)\".*", "$1"));
            }
            assertEquals(Arrays.asList("select_sim", "rat_set", "gsm_set", "wcdma_set", "lte_set", "nr_nsa_set", "nr_sa_set",
                    "mode_set", "usage_pref_set", "query"), names);
            // sent.get(1) is rat_set, whose RAT list is one quoted, comma-joined string;
            // sent.get(2) is gsm_set carrying none.
            assertTrue(sent.get(1), sent.get(1).contains("\"gsm,lte,nr\""));
            assertTrue(sent.get(2), sent.get(2).contains("\"none\""));
            assertEquals(Arrays.asList("gsm", "lte", "nr"), modem.sim1.rats);
            assertEquals("nsa", modem.sim1.mode);
            // A second Apply with nothing changed sends only the select and the query.
            tap(app, "Apply bands");
            assertEquals(Arrays.asList("select_sim", "query"), sent(modem, false));
        }
    }

    /** Refused mode_set: its own message and a read-only NR mode; rejected bands and a failed SIM select: their errors. */
    @Test
    public void applyErrorsAndRefusals() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        modem.refuseModeSet = true;
        modem.sim1.lte = set(1, 3);
        try (AppDriver app = AppDriver.bands(modem)) {
            synchronized (modem) {
                // Removing 20 from the supported set after launch makes the modem reject a band
                // the app still offers.
                modem.sim1.supportedLte.remove(20);
            }
            tap(app, "B20");
            tap(app, "Apply bands");
            assertShown(app, "Bands not supported by the modem (rejected: [20])");
            // A rejected set leaves the modem's LTE bands as they were.
            assertEquals(set(1, 3), modem.sim1.lte);

            synchronized (modem) {
                modem.sim1.supportedLte.add(20);
            }
            // With refuseModeSet, mode_set fails while the bands still apply, so the mode stays
            // both.
            tap(app, "SA");
            tap(app, "Apply bands");
            assertShown(app, "Bands applied; the modem refused the NR bands");
            assertEquals("both", modem.sim1.mode);
            tap(app, "NSA");
            // NSA stays unselected after the tap because the NR mode selector has become
            // read-only.
            assertFalse(on(app, "NSA"));

            // With the card disabled, Apply stops after select_sim and sends nothing else.
            modem.setCard(1, "disabled");
            modem.commands.clear();
            tap(app, "Apply bands");
            assertShown(app, "SIM 1 is not available (disabled)");
            assertEquals(Arrays.asList("select_sim"), sent(modem, false));
        }
    }
}
