/*
 * Checks the composition runtime by composing app screens and watching state reads, node identity,
 * density and subscriptions. The first test counts reads of the log entries state. It shows that a
 * pendingDelete write reruns only the row that reads it, and that an entries write reruns the
 * screen while reusing its existing nodes. The other tests check that the stored LARGER display
 * scale multiplies the density seen inside the app, and that the settings flow loses every
 * subscriber once the app closes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import dev.qcom.bandmenu.AppDriver;
import dev.qcom.bandmenu.staging.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The composition runtime through first-commit composables: remembering, recomposing readers, locals, effects. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RuntimeTest {

    /** A state that counts its reads. */
    static final class CountingValue extends MutableValue {
        /**
         * Incremented on every getValue call; compared before and after each write.
         */
        int reads;

        CountingValue(Object value) {
            super(value);
        }

        @Override
        public Object getValue() {
            reads++;
            return super.getValue();
        }
    }

    @Test
    public void aStateWriteRecomposesOnlyItsReadersAndKeepsWhatWasRemembered() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<LogEntry> logs = RenderTest.logs(3);
        CountingValue entries = new CountingValue(logs.subList(0, 2));
        MutableValue pendingDelete = new MutableValue(null);
        ComposeHostView host = AppDriver.compose(RenderTest.logScreen(entries, pendingDelete, null));
        LayoutNode row0 = host.findNodesWithText("log0.ndjson").get(0);
        // Baseline after the first composition; later reads are counted against it.
        int reads = entries.reads;

        // Only the row that reads pendingDelete runs again: the screen does not read the entries again.
        pendingDelete.setValue("log0.ndjson");
        AppDriver.runLooper(2);
        // Naming log0.ndjson as pending deletion brings up exactly one Cancel control.
        assertEquals(1, host.findNodesWithText(context.getString(R.string.common_cancel)).size());
        assertEquals(reads, entries.reads);

        // The screen reads the entries: it runs again, adds the new row and keeps the nodes it had.
        entries.setValue(logs);
        AppDriver.runLooper(2);
        assertTrue(entries.reads > reads);
        assertEquals(1, host.findNodesWithText("log2.ndjson").size());
        // assertSame proves the existing row node was kept, not rebuilt.
        assertSame(row0, host.findNodesWithText("log0.ndjson").get(0));
        assertEquals(1, host.findNodesWithText(context.getString(R.string.common_cancel)).size());
    }

    @Test
    public void theScaledDensityReachesTheScreensInside() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The scale is stored before the app starts so the app reads it on start; commit writes
        // synchronously.
        context.getSharedPreferences("display_scale", 0).edit().putString("value", "LARGER").commit();
        try (AppDriver app = AppDriver.start()) {
            float base = context.getResources().getDisplayMetrics().density;
            LayoutNode tab = app.host.findNodesWithText("Bands").get(0);
            // LARGER must give 1.3 times the display density, e.g. 2.6 at density 2.
            assertEquals(base * 1.3f, tab.getDensity(), 0.001f);
        }
    }

    @Test
    public void launchedEffectsRunWhileTheScreenIsUpAndAreCancelledWhenItGoes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        kotlinx.coroutines.flow.StateFlow<Integer> subscribers =
                SettingsStore.of(context).getState().getFlow().getSubscriptionCount();
        // Started and closed without try-with-resources so the subscriber count can be read while
        // the app is up.
        AppDriver app = AppDriver.start();
        assertTrue(subscribers.getValue() > 0);
        app.close();
        // Runs the looper so cancellation completes before the count is read.
        AppDriver.runLooper(5);
        assertEquals(0, (int) subscribers.getValue());
    }
}
