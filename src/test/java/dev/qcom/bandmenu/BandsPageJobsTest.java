package dev.qcom.bandmenu;

import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BandsPageJobsTest {

    @Test
    public void explore() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.tap("Bands");
            AppDriver.runLooper(20);
            List<String> texts = AppDriver.screenshot(app.root, new java.io.File("target/bands.png"));
            System.out.println("TEXTS: " + String.join("|", texts));
        }
    }
}
