/*
 * Launches the app against a SimulatedModem through AppDriver and checks what gets drawn. One test
 * taps between the destinations and the other saves a screenshot and prints its texts.
 */
package dev.qcom.bandmenu;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the stand-in modem runs, MainActivity is built through Robolectric's activity controller,
 * the looper runs, the window is saved as target/start.png and the texts on screen are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void movesBetweenTheDestinations() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            // This text is drawn only on the Network destination, so its presence or absence tells
            // which screen is showing.
            String networkOnly = "Stay on SIM 1";
            List<String> network = app.texts();
            assertTrue(String.join("|", network), network.contains(networkOnly));
            app.tap("Bands");
            assertTrue(!app.texts().contains(networkOnly));
            app.tap("Settings");
            List<String> settings = app.texts();
            assertTrue(String.join("|", settings), !settings.contains(networkOnly));
            app.tap("Network");
            assertTrue(app.texts().contains(networkOnly));
        }
    }

    @Test
    public void startsAndShowsTheBandsScreen() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            // Extra looper time on top of what start already ran, so startup work settles before
            // the capture.
            AppDriver.runLooper(20);
            List<String> texts = AppDriver.screenshot(app.root, new File("target/start.png"));
            System.out.println("Texts on screen:");
            for (String text : texts) {
                System.out.println("  " + text);
            }
            // The joined texts are the failure message, so a miss shows everything that was drawn.
            assertTrue(String.join("|", texts), texts.contains("Bands"));
        }
    }
}
