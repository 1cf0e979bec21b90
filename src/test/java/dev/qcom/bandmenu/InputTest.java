/*
 * Drives the app's composed screens through Robolectric with synthesized touches and typed text,
 * and checks that each gesture reaches the right handler or changes what is shown. Some tests
 * compose one screen or section alone with AppDriver.compose and record the callback arguments in
 * lists. Others start the whole activity, either with AppDriver.start or with a SimulatedModem,
 * and check the visible texts, the modem's commands or the clipboard. Touch points are computed
 * from layout nodes' root coordinates, so taps land on nodes rather than on fixed pixels. The
 * scrollTo helper repeats upward drags until a node sits in the upper part of the window.
 */
package dev.qcom.bandmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stubs.SimulatedModem;
import unnamed.ActionFunction;
import unnamed.BandSets;
import unnamed.BandSelectionComposablesKt;
import unnamed.ComposeHostView;
import unnamed.Composer;
import unnamed.FocusManager;
import unnamed.LayoutNode;
import unnamed.MutableValue;
import unnamed.RenderTest;
import kotlin.jvm.functions.Function1;

/** Taps, swipes, drags, pulls, typing and text selection reach the first-commit controls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputTest {

    @Test
    public void aTapOnASwitchRowFlipsIt() throws Exception {
        // Collects every value the GPS switch handler receives, so the assertion checks both how
        // many calls there were and what they carried.
        List<Object> gps = new ArrayList<>();
        Function1<Object, Object> onGps = new Function1<Object, Object>() {
            @Override
            public Object invoke(Object on) {
                gps.add(on);
                return kotlin.Unit.INSTANCE;
            }
        };
        // The log screen is composed alone with one log entry, and onGps is the only callback the
        // test observes.
        ComposeHostView host = AppDriver.compose(RenderTest.logScreen(new MutableValue(RenderTest.logs(1)), new MutableValue(null), onGps));
        LayoutNode label = host.findNodesWithText(
                RuntimeEnvironment.getApplication().getString(dev.qcom.bandmenu.staging.R.string.log_gps)).get(0);
        // The switch is taken to be the last child of the label's parent row, so this depends on
        // the toggle following the label in that row.
        List<?> row = label.parent.getChildren();
        LayoutNode toggle = (LayoutNode) row.get(row.size() - 1);
        // Aims at the toggle's centre: a toggle at root x 300 with width 40 gives x = 320.
        float x = toggle.getRootX() + toggle.getWidth() / 2f;
        float y = toggle.getRootY() + toggle.getHeight() / 2f;
        // A drag that starts and ends at the same point serves as a tap.
        AppDriver.drag(host, x, y, x, y, 1);
        // A single TRUE means the switch went from off to on and the handler fired exactly once.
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
        // Only LTE bands 1, 3 and 7 are offered, with band 3 active. The third set is the one
        // getLte reads back, and the other sets stay empty.
        Set<Integer> lte = Set.of(1, 3, 7);
        BandSets offered = new BandSets(Set.of(), Set.of(), lte, Set.of(), Set.of());
        BandSets active = new BandSets(Set.of(), Set.of(), Set.of(3), Set.of(), Set.of());
        ComposeHostView host = AppDriver.compose((c, f) -> {
            // The focus manager is read from the composition's local provider and handed on,
            // because NetworkSections takes it as a parameter.
            FocusManager focus = (FocusManager) ((Composer) c).consume(unnamed.LocalProviders.localFocusProvider);
            BandSelectionComposablesKt.NetworkSections(offered, active, false, focus, onToggle, (Composer) c, 0);
            return kotlin.Unit.INSTANCE;
        });
        // Tapping tile B1 adds band 1 to the active {3}, so the callback receives the whole new
        // set {1, 3} rather than just the change.
        AppDriver.tap(host, "B1");
        assertEquals(Set.of(1, 3), chosen.get(0).getLte());
        // The callback only records, so active stays {3}. The section's LTE checkbox then selects
        // every offered LTE band, {1, 3, 7}.
        AppDriver.tap(host, "LTE");
        assertEquals(lte, chosen.get(1).getLte());
    }

    @Test
    public void aTapOnAnOverflowMenuItemRunsIt() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            // "NR mode" is shown on the Bands destination until the overflow item hides it.
            app.tap("Bands");
            assertTrue(app.texts().contains("NR mode"));
            app.tap("More");
            app.tap("Hide NR mode");
            // Lets queued work run so the screen recomposes before the texts are read again.
            AppDriver.runLooper(10);
            assertTrue(!app.texts().contains("NR mode"));
        }
    }

    @Test
    public void aSwipeMovesThePerSimPagerToTheNextPage() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.tap("Bands");
            assertTrue(app.texts().contains("SIM 1"));
            // The swipe runs at mid-height from 80% to 10% of the width in 10 steps, which must
            // carry the pager fully onto SIM 2 so that SIM 1 is no longer shown.
            float y = app.host.getHeight() / 2f;
            AppDriver.drag(app.host, app.host.getWidth() * 0.8f, y, app.host.getWidth() * 0.1f, y, 10);
            List<String> texts = app.texts();
            assertTrue(texts.contains("SIM 2") && !texts.contains("SIM 1"));
        }
    }

    @Test
    public void aPullOnTheBandsPageQueriesTheModemAgain() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        try (AppDriver app = new AppDriver(modem).launch()) {
            app.tap("Bands");
            // After the first load, a further idle period must issue no query. That way, any query
            // seen after the drag can only come from the pull.
            AppDriver.runLooper(10);
            int before = modem.commands.size();
            AppDriver.runLooper(10);
            // The recorded commands are compared as one string, and a query shows up as the quoted
            // word query.
            assertTrue(!String.valueOf(modem.commands.subList(before, modem.commands.size())).contains("\"query\""));
            float x = app.host.getWidth() / 2f;
            // Dragging down from 20% to 70% of the height at mid-width is the pull gesture.
            AppDriver.drag(app.host, x, app.host.getHeight() * 0.2f, x, app.host.getHeight() * 0.7f, 10);
            assertTrue(String.valueOf(modem.commands.subList(before, modem.commands.size())).contains("\"query\""));
        }
    }

    @Test
    public void aDragOnTheLogListScrollsIt() throws Exception {
        // Eight entries make the list taller than the window. No handler is passed because no
        // switch is tapped.
        ComposeHostView host = AppDriver.compose(RenderTest.logScreen(new MutableValue(RenderTest.logs(8)), new MutableValue(null), null));
        int top = host.findNodesWithText("log0.ndjson").get(0).getRootY();
        float x = host.getWidth() / 2f;
        AppDriver.drag(host, x, host.getHeight() * 0.8f, x, host.getHeight() * 0.3f, 10);
        // A positive value means the first entry moved up. The drag covers 50% of the height, and
        // the test needs more than 30%.
        int moved = top - host.findNodesWithText("log0.ndjson").get(0).getRootY();
        assertTrue("moved " + moved, moved > host.getHeight() * 0.3f);
    }

    @Test
    public void textTypedIntoTheGnbBitsFieldReachesItsHandler() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            // The field may start below the visible area, so it is scrolled up before the tap that
            // focuses it.
            scrollTo(app, "id_bits gnb...");
            app.tap("id_bits gnb...");
            AppDriver.type(app.host, "24 107187");
            app.tap("Set gNB bits");
            AppDriver.runLooper(10);
            // Exactly one confirmation text must show 24 bits for SIM 1, taken from the first
            // value typed.
            assertEquals(1, app.host.findNodesWithText("gNB ID bits, SIM 1: 24").size());
        }
    }

    @Test
    public void aLongPressOnCellTextCopiesItToTheClipboard() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            // A long press on the cell text must put that exact text into the first item of the
            // primary clip.
            AppDriver.longPress(app.host, "PCI: 101");
            ClipboardManager clipboard = (ClipboardManager) app.activity().getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("PCI: 101", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        }
    }

    /** Drags the page up until the node showing {@code text} is inside the window. */
    private static void scrollTo(AppDriver app, String text) throws Exception {
        // Each drag moves content up by half the window height, for at most 20 drags. If the node
        // never arrives, the helper returns anyway and the caller's tap fails. An empty search
        // result throws from get(0).
        float x = app.host.getWidth() / 2f;
        for (int i = 0; i < 20; i++) {
            LayoutNode n = app.host.findNodesWithText(text).get(0);
            // Stops once the node's bottom edge is above 80% of the window height, which is where
            // the drags start.
            if (n.getRootY() + n.getHeight() < app.host.getHeight() * 0.8f) {
                return;
            }
            AppDriver.drag(app.host, x, app.host.getHeight() * 0.8f, x, app.host.getHeight() * 0.3f, 10);
        }
    }
}
