/*
 * Drives the app through AppDriver to the speed test on Settings, starts a download or an upload
 * against a SpeedTestServer, and samples the on-screen texts while the job runs. runTest polls
 * SpeedTestPanel.current() for the running flag. It parses each running line to collect the
 * distinct seconds-left values and the best rate, then checks the finished screen after at least
 * ten seconds. The error test closes its server before tapping, so the panel's error text must
 * appear on screen. Each test calls openSpeedTest before tapping, which scrolls until the Stop
 * button lies wholly inside the host.
 */
package dev.qcom.bandmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubs.SpeedTestServer;
import unnamed.LayoutNode;

/** Job 37: the speed test on the Settings screen against the local stand-in server (its URL typed or stored as the setting). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpeedTestJobTest {
    /**
     * Matches only the running line: group 1 is the direction, group 2 the rate with exactly one
     * decimal, group 3 the whole seconds left; e.g. "Download 12.5 Mbps · 7 s" gives Download,
     * 12.5 and 7. The finished line has no seconds part, so it does not match.
     */
    private static final Pattern RUNNING = Pattern.compile("(Download|Upload) (\\d+\\.\\d) Mbps · (\\d+) s");

    @Test
    public void downloadShowsMbpsEachSecondAndEndsAtTheDeadline() throws Exception {
        // The flag picks where the server URL comes from and which of the server's byte counters
        // must grow.
        runTest("Download", false);
    }

    @Test
    public void uploadShowsMbpsEachSecondAndEndsAtTheDeadline() throws Exception {
        runTest("Upload", true);
    }

    @Test
    public void absentServerShowsTheError() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            SpeedTestServer gone = SpeedTestServer.start(app.activity());
            // Closed straight after starting, so the speed test's request has no server left to
            // reach.
            gone.close();
            openSpeedTest(app);
            tapButton(app, "Download");
            // Polls at most 40 times, five looper runs each, until the panel reports an error; if
            // none comes, the assertNotNull below fails.
            for (int i = 0; i < 40 && unnamed.SpeedTestPanel.current().getError() == null; i++) {
                AppDriver.runLooper(5);
            }
            String error = unnamed.SpeedTestPanel.current().getError();
            assertNotNull(error);
            // The error must be shown on screen, not only held in the panel's state; the message
            // lists every text found.
            assertTrue(error + " in " + app.texts(), app.texts().contains(error));
            // Stop is tapped to end the job before the driver closes.
            tapButton(app, "Stop");
        }
    }

    private void runTest(String button, boolean upload) throws Exception {
        try (AppDriver app = AppDriver.start(); SpeedTestServer server = SpeedTestServer.start(app.activity())) {
            if (!upload) {
                // The download's server is typed into the field; the upload's is the stored setting.
                unnamed.SpeedTestConfig.storeUrl(app.activity(), "");
            }
            openSpeedTest(app);
            if (!upload) {
                // Taps the last node labelled Server URL, then types the server's URL into it.
                AppDriver.tap(app.host, last(app, "Server URL"));
                AppDriver.type(app.host, server.url());
            }
            // Taken just before the tap; both the 30-second limit and the 10-second minimum are
            // measured from here.
            long started = System.nanoTime();
            tapButton(app, button);
            List<Integer> seconds = new ArrayList<>();
            double best = 0;
            // The seconds.isEmpty() test keeps the loop going until a running line has been seen
            // at least once, even if the running flag is not yet set when the loop starts.
            while (unnamed.SpeedTestPanel.current().getRunning() || seconds.isEmpty()) {
                assertTrue("still running after 30 s", System.nanoTime() - started < 30_000_000_000L);
                AppDriver.runLooper(5);
                for (String text : app.texts()) {
                    Matcher m = RUNNING.matcher(text);
                    if (m.matches()) {
                        assertEquals(button, m.group(1));
                        best = Math.max(best, Double.parseDouble(m.group(2)));
                        int left = Integer.parseInt(m.group(3));
                        // Records a value only when it differs from the last one recorded, so
                        // repeated samples within one second add nothing; e.g. samples 9, 9, 8, 8,
                        // 7 give [9, 8, 7].
                        if (seconds.isEmpty() || seconds.get(seconds.size() - 1) != left) {
                            seconds.add(left);
                        }
                    }
                }
            }
            // The rate and the seconds left change each second (samples may skip some on a busy machine).
            assertTrue("seconds shown " + seconds, seconds.size() >= 3 && seconds.get(0) > seconds.get(seconds.size() - 1));
            assertTrue("best " + best, best > 0);
            // An upload must have reached the server's received count, a download its sent count.
            assertTrue((upload ? server.bytesReceived : server.bytesSent).get() > 0);
            // The job must have lasted at least ten seconds from the tap.
            assertTrue(System.nanoTime() - started >= 10_000_000_000L);
            // Two more looper runs let the final texts settle before they are read.
            AppDriver.runLooper(2);
            // After the deadline: the last rate stays, without seconds left, and the test can run again.
            List<String> end = app.texts();
            assertFalse(String.join("|", end), end.stream().anyMatch(t -> RUNNING.matcher(t).matches()));
            // The whole text must match, e.g. "Upload 42.0 Mbps", so a line still carrying seconds
            // left fails here.
            assertTrue(String.join("|", end), end.stream().anyMatch(t -> t.matches(button + " \\d+\\.\\d Mbps")));
        }
    }

    /** Opens Settings and scrolls until the speed test's buttons show. */
    private static void openSpeedTest(AppDriver app) throws Exception {
        app.tap("Settings");
        for (int i = 0; i < 20; i++) {
            LayoutNode stop = last(app, "Stop");
            // Stops once the bottom edge of the last Stop node lies above the host's bottom edge,
            // so the button is fully on screen.
            if (stop != null && stop.getRootY() + stop.getHeight() < app.host.getHeight()) {
                return;
            }
            float x = app.host.getWidth() / 2f;
            // Drags down the middle from 80% to 20% of the height, moving the content up; after 20
            // drags the search gives up.
            AppDriver.drag(app.host, x, app.host.getHeight() * 0.8f, x, app.host.getHeight() * 0.2f, 10);
        }
        throw new AssertionError("speed test not reached: " + app.texts());
    }

    private static LayoutNode last(AppDriver app, String text) {
        List<LayoutNode> nodes = app.host.findNodesWithText(text);
        // Returns null when no node has the text.
        return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
    }

    /** Taps the button: the last node with the text (the rate line above also starts with "Download"/"Upload"). */
    private static void tapButton(AppDriver app, String text) throws InterruptedException {
        AppDriver.tap(app.host, last(app, text));
    }
}
