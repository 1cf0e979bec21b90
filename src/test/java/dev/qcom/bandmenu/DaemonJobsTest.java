/*
 * Robolectric tests of the app's start-up against a SimulatedModem: whether the daemon connection
 * comes up or its launch failure is shown, how the initial query fills the SimState for both SIM
 * slots, and how card checks and the SIM 2 guard react to card states changed on the modem. Each
 * test launches through AppDriver, polls the UiState with await until the expected value appears,
 * and checks the Settings or slot page text through the layout nodes.
 */
package dev.qcom.bandmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import stubs.SimulatedModem;
import unnamed.SimCardStatus;
import unnamed.SimState;
import unnamed.UiState;

/** Jobs 1-5 (start-up, SIM and session) from the app's start against the stand-in modem. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DaemonJobsTest {

    private static SimState state(AppDriver app) {
        // Holds the init's SimState once the SIMs are read; it stays null while the init runs or
        // after it failed.
        return (SimState) app.activity().getUiState().flightMode.getValue();
    }

    /** Lets the looper run until {@code done} holds (at most 10 s of app time). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Returns quietly when the condition never holds, so every caller asserts the outcome
        // itself.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppDriver.runLooper(1);
        }
    }

    /** Lets the looper run until the init has published a SimState. */
    private static SimState awaitState(AppDriver app) throws InterruptedException {
        await(() -> state(app) != null);
        return state(app);
    }

    /** Whether a node shows text containing {@code text}, scrolled into view or not. */
    private static boolean shows(AppDriver app, String text) {
        return !app.host.findNodesWithText(text).isEmpty();
    }

    @Test
    public void job1_daemonStartsAndConnects() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            UiState ui = app.activity().getUiState();
            await(() -> Boolean.TRUE.equals(ui.daemon.ready.getValue()));
            assertEquals(Boolean.TRUE, ui.daemon.ready.getValue());
            // The daemon relays a version request to the modem and returns the modem's version
            // string unchanged.
            assertEquals(SimulatedModem.VERSION, ui.daemon.send(new org.json.JSONObject().put("cmd", "version")).getString("version"));
            app.tap("Settings");
            assertTrue(shows(app, "Daemon connected"));
        }
    }

    @Test
    public void job1_launchFailureIsShown() throws Exception {
        try (AppDriver app = new AppDriver(new SimulatedModem())) {
            // Closing the server before launch leaves the daemon nothing to connect to, which
            // makes the launch fail.
            app.server.close();
            app.launch();
            await(() -> app.activity().getUiState().daemon.error.getValue() != null);
            // The extra steps let the error reach the Settings page before it is opened.
            AppDriver.runLooper(10);
            app.tap("Settings");
            assertTrue(shows(app, "Daemon launch failed: "));
            // After a failed launch, ready is set to FALSE, not left null.
            assertEquals(Boolean.FALSE, app.activity().getUiState().daemon.ready.getValue());
        }
    }

    @Test
    public void job2_initialQueryFillsBothSlots() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        // SIM 2 gets its own band set, so that the test can tell the two slots apart in the
        // SimState.
        modem.sim2.lte = new TreeSet<>(Arrays.asList(3, 20));
        try (AppDriver app = new AppDriver(modem).launch()) {
            SimState state = awaitState(app);
            assertTrue(state.sim2Available);
            assertEquals(modem.sim1.lte, state.sim1.lteBands);
            assertEquals(modem.sim2.lte, state.sim2.lteBands);
            assertEquals(SimCardStatus.ACTIVE, state.secondSimStatus);
            assertEquals(Boolean.TRUE, state.nrIndependentSupported);
            // After reading both slots, the init leaves SIM 1 selected on the modem.
            assertEquals(1, modem.selected);
            app.tap("Settings");
            assertTrue(shows(app, "SIM 2: active"));
        }
    }

    /** Error paths of the init: a modem without SIM 2 downgrades to SIM 1; a failed SIM 1 fails the init. */
    @Test
    public void job2_initialQueryFailures() throws Exception {
        ShadowLog.clear();
        SimulatedModem single = new SimulatedModem();
        // A missing SIM 2 card is not fatal: the init logs it and goes on with SIM 1.
        single.setCard(2, "none");
        try (AppDriver app = new AppDriver(single).launch()) {
            SimState state = awaitState(app);
            assertFalse(state.sim2Available);
            assertEquals(SimCardStatus.UNKNOWN, state.secondSimStatus);
            assertTrue(ShadowLog.getLogsForTag("QcomBand").stream().anyMatch(l -> l.msg.equals(
                    "Init: SIM 2 unavailable (SIM 2 is not available (none)), continuing with SIM 1")));
        }
        SimulatedModem off = new SimulatedModem();
        // A disabled SIM 1 stops the init, so no SimState is published and the select error is
        // shown instead.
        off.setCard(1, "disabled");
        try (AppDriver app = new AppDriver(off).launch()) {
            app.tap("Settings");
            await(() -> shows(app, "Could not select SIM 1"));
            assertEquals(null, state(app));
            assertTrue(shows(app, "Could not select SIM 1: SIM 1 is not available (disabled)"));
        }
    }

    @Test
    public void job3_cardPollFollowsSim2() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            assertTrue(awaitState(app).sim2Available);
            // Each "Check SIM cards" tap reads the cards again; SIM 2 becoming no_sim must clear
            // sim2Available.
            app.server.modem.setCard(2, "no_sim");
            app.tap("Check SIM cards");
            await(() -> state(app) != null && state(app).secondSimStatus == SimCardStatus.NO_SIM);
            assertFalse(state(app).sim2Available);
            app.server.modem.setCard(2, "active");
            app.tap("Check SIM cards");
            await(() -> state(app) != null && state(app).sim2Available);
            assertEquals(SimCardStatus.ACTIVE, state(app).secondSimStatus);
        }
    }

    @Test
    public void job4_sim2GuardGivesTheError() throws Exception {
        SimulatedModem modem = new SimulatedModem();
        modem.setCard(2, "no_sim");
        try (AppDriver app = new AppDriver(modem).launch()) {
            awaitState(app);
            app.tap("SIM 2");
            assertTrue(shows(app, "SIM 2 is not available (single-SIM mode or DSDS off)"));
            // The guard refuses before selecting anything, so the modem's selected SIM stays 1.
            assertEquals(1, modem.selected);
        }
    }

    @Test
    public void job5_slotPageShowsTheSim1Card() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            awaitState(app);
            // The slot page follows SIM 1's card state after each check, with a separate message
            // for a disabled card and for an empty slot.
            app.server.modem.setCard(1, "disabled");
            app.tap("Check SIM cards");
            await(() -> shows(app, "SIM 1 is off"));
            assertTrue(shows(app, "SIM 1 is off"));
            app.server.modem.setCard(1, "no_sim");
            app.tap("Check SIM cards");
            await(() -> shows(app, "No SIM in slot 1"));
            assertTrue(shows(app, "No SIM in slot 1"));
        }
    }
}
