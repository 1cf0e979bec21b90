/*
 * Exercises the Bands screen's overflow menu against a SimulatedModem. The tests set its per-SIM
 * state before launch and read it after each action. Each test opens the app on Bands, picks a
 * menu item through menu, then asserts on either the modem's fields or the drawn texts. restart
 * rebuilds only the activity on the same driver, which shows which choices the app stored.
 * filterRules calls the filter parsing and merging helpers directly, without the UI.
 */
package dev.qcom.bandmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.SimulatedModem;
import unnamed.BandFilter;
import unnamed.BandSelection;
import unnamed.LayoutNode;
import unnamed.ScanResultCollector;
import unnamed.SettingsState;
import unnamed.WindowHelper;

/** Jobs 15-21: the Bands screen's overflow menu, from the start against the stand-in modem. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class BandsMenuJobsTest {

    /** Opens the overflow menu and chooses an item. */
    private static void menu(AppDriver app, String item) throws Exception {
        // Each tap runs the looper itself, so the menu is open before its item is looked up; the
        // extra 20 steps let the chosen command finish.
        app.tap("More");
        app.tap(item);
        AppDriver.runLooper(20);
    }

    /** Taps the last node showing text (a dialog's own, over the page). */
    private static void tapLast(AppDriver app, String text) throws InterruptedException {
        // Throws if nothing shows the text, because get fails on an empty list.
        List<LayoutNode> nodes = app.host.findNodesWithText(text);
        AppDriver.tap(app.host, nodes.get(nodes.size() - 1));
    }

    /**
     * The modem and its server keep their state, so any difference after this comes from what the
     * app stored.
     */
    private static void restart(AppDriver app) throws Exception {
        app.controller.pause().stop().destroy();
        app.launch();
        app.tap("Bands");
        AppDriver.runLooper(10);
    }

    private static Set<Integer> set(Integer... bands) {
        return new TreeSet<>(Arrays.asList(bands));
    }

    @Test
    public void resetToDefaultsEnablesEveryBandAndRat() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        // Narrows LTE to band 3 and the RATs to LTE only, so reset has something to undo.
        modem.sim1.lte = new TreeSet<>(set(3));
        modem.sim1.rats = Collections.singletonList("lte");
        try (AppDriver app = AppDriver.bands(modem)) {
            menu(app, "Reset to defaults");
            assertEquals(modem.sim1.supportedLte, modem.sim1.lte);
            // After reset the modem holds no RAT list at all, not an empty one.
            assertNull(modem.sim1.rats);
        }
    }

    @Test
    public void detachLeavesTheNetwork() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        try (AppDriver app = AppDriver.bands(modem)) {
            menu(app, "Detach");
            assertFalse(modem.sim1.attached);
        }
    }

    @Test
    public void attachJoinsTheNetwork() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        modem.sim1.attached = false;
        try (AppDriver app = AppDriver.bands(modem)) {
            menu(app, "Attach");
            assertTrue(modem.sim1.attached);
        }
    }

    @Test
    public void reattachFallsBackToAttachWhenLeftDetached() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        // Makes the modem's re-attach end detached. The test passes only if the app still ends
        // attached and does not show its failure message.
        modem.reattachLeavesDetached = true;
        try (AppDriver app = AppDriver.bands(modem)) {
            menu(app, "Re-attach");
            assertTrue(modem.sim1.attached);
            assertFalse(String.join("|", app.texts()), app.texts().contains("Re-attach failed; the modem was left detached"));
        }
    }

    @Test
    public void networkCommandsShowTheDaemonsRefusal() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        try (AppDriver app = AppDriver.bands(modem)) {
            // The card state changes after launch, so the earlier reads succeed and only the menu
            // command meets the refusal; the message carries the card state in parentheses.
            modem.setCard(1, "disabled");
            menu(app, "Detach");
            assertTrue(String.join("|", app.texts()), app.texts().contains("SIM 1 is not available (disabled)"));
            modem.setCard(1, "no_sim");
            menu(app, "Re-attach");
            assertTrue(String.join("|", app.texts()), app.texts().contains("SIM 1 is not available (no_sim)"));
        }
    }

    @Test
    public void filterLimitsTheShownBandsUntilCleared() throws Exception {
        try (AppDriver app = AppDriver.bands(new SimulatedModem())) {
            // B20 is shown before filtering, so its later absence comes from the filter.
            assertTrue(String.join("|", app.texts()), app.texts().contains("B20"));
            menu(app, "Shown bands");
            // LTE also appears on the page, so the dialog's entry is the last match.
            tapLast(app, "LTE");
            tapLast(app, "OK");
            assertFalse(String.join("|", app.texts()), app.texts().contains("B20"));
            restart(app);
            assertFalse(app.texts().contains("B20"));
            menu(app, "Clear filter");
            assertTrue(app.texts().contains("B20"));
            app.tap("More");
            // With no filter stored, the menu no longer offers Clear filter.
            assertFalse(app.texts().contains("Clear filter"));
        }
    }

    @Test
    public void hideItemsHideTheirPartsAcrossARestart() throws Exception {
        // Each pair holds a menu item and a text drawn by the part it hides; quick select is
        // recognised by its All bands button.
        String[][] items = {{"Hide NR mode", "NR mode"}, {"Hide usage setting", "Usage setting"}, {"Hide quick select", "All bands"}};
        try (AppDriver app = AppDriver.bands(new SimulatedModem())) {
            for (String[] item : items) {
                assertTrue(item[1], app.texts().contains(item[1]));
                menu(app, item[0]);
                assertFalse(item[1], app.texts().contains(item[1]));
            }
            restart(app);
            for (String[] item : items) {
                assertFalse(item[1], app.texts().contains(item[1]));
            }
            // Choosing a hide item again shows its part, so the items toggle.
            menu(app, "Hide usage setting");
            assertTrue(app.texts().contains("Usage setting"));
        }
    }

    @Test
    public void combineNrShowsOneNrSectionAcrossARestart() throws Exception {
        try (AppDriver app = AppDriver.bands(new SimulatedModem())) {
            assertTrue(String.join("|", app.texts()), app.texts().contains("NR-SA"));
            // After combining, the separate NR-SA header is gone and a single NR header is drawn.
            menu(app, "Combine NR SA and NSA");
            assertFalse(app.texts().contains("NR-SA"));
            assertTrue(app.texts().contains("NR"));
            restart(app);
            assertFalse(app.texts().contains("NR-SA"));
        }
    }

    @Test
    public void filterRules() {
        // The non-numeric "x" is dropped and the null set becomes empty, giving {3, 8}, {}, {20},
        // {}, {78}.
        BandFilter parsed = WindowHelper.makeBandFilter(new HashSet<>(Arrays.asList("3", "x", "8")), null,
                new HashSet<>(Arrays.asList("20")), new HashSet<>(), new HashSet<>(Arrays.asList("78")));
        assertEquals(new BandFilter(set(3, 8), set(), set(20), set(), set(78)), parsed);

        // Gives device support per RAT. When every filter set is empty and the first SettingsState
        // flag is set, mergeIfEmpty fills the filter from the device, with 78 in both of the last
        // two slots.
        BandSelection device = new BandSelection(set(2), set(1), set(3, 20), set(78));
        BandFilter all = new BandFilter(set(2), set(1), set(3, 20), set(78), set(78));
        assertEquals(all, ScanResultCollector.Companion.mergeIfEmpty(new SettingsState(true, new BandFilter(),
                new BandFilter(), false), device, new BandFilter()));
        BandFilter lteOnly = new BandFilter(set(), set(), set(20), set(), set());
        // A non-empty filter comes back unchanged, here with a default SettingsState.
        assertEquals(lteOnly, ScanResultCollector.Companion.mergeIfEmpty(new SettingsState(), device, lteOnly));
        // With the last SettingsState flag true, the empty filter stays empty even though the
        // first flag is set.
        assertEquals(new BandFilter(), ScanResultCollector.Companion.mergeIfEmpty(new SettingsState(true, new BandFilter(),
                new BandFilter(), true), device, new BandFilter()));
    }
}
