package dev.qcom.bandmenu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import unnamed.HostView;
import unnamed.LayoutNode;
import stubs.ModemServer;
import stubs.SimulatedModem;

/**
 * The start: the stand-in modem runs, MainActivity is built through Robolectric's activity controller,
 * the looper runs, the window is saved as target/start.png and the texts on screen are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private ModemServer server;

    @Before
    public void startModem() throws Exception {
        server = ModemServer.start(new SimulatedModem());
    }

    @After
    public void stopModem() throws Exception {
        server.close();
    }

    /** A canvas that keeps the texts drawn on it. */
    static final class TextRecorder extends Canvas {
        final List<String> texts = new ArrayList<>();

        TextRecorder(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
            texts.add(new String(text, index, count));
            super.drawText(text, index, count, x, y, paint);
        }

        @Override
        public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
            texts.add(text.subSequence(start, end).toString());
            super.drawText(text, start, end, x, y, paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }

        @Override
        public void drawText(String text, int start, int end, float x, float y, Paint paint) {
            texts.add(text.substring(start, end));
            super.drawText(text, start, end, x, y, paint);
        }

        @Override
        public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x,
                float y, boolean isRtl, Paint paint) {
            texts.add(text.subSequence(start, end).toString());
            super.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
        }

        @Override
        public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x,
                float y, boolean isRtl, Paint paint) {
            texts.add(new String(text, index, count));
            super.drawTextRun(text, index, count, contextIndex, contextCount, x, y, isRtl, paint);
        }
    }

    static List<String> screenshot(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        TextRecorder canvas = new TextRecorder(bitmap);
        root.draw(canvas);
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return canvas.texts;
    }

    static void runLooper(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static HostView findHost(View view) {
        if (view instanceof HostView) {
            return (HostView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                HostView found = findHost(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the middle of the first node whose text is {@code text}, as a finger would. */
    static void tap(HostView host, String text) throws InterruptedException {
        LayoutNode node = host.findNodesWithText(text).get(0);
        float x = node.getRootX() + node.getWidth() / 2f;
        float y = node.getRootY() + node.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        runLooper(10);
    }

    static List<String> texts(View root) throws Exception {
        return screenshot(root, new File("target/screen.png"));
    }

    @Test
    public void movesBetweenTheDestinations() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        runLooper(30);
        View root = controller.get().getWindow().getDecorView();
        HostView host = findHost(root);
        String networkOnly = "Stay on SIM 1";
        List<String> network = texts(root);
        assertTrue(String.join("|", network), network.contains(networkOnly));
        tap(host, "Bands");
        assertTrue(!texts(root).contains(networkOnly));
        tap(host, "Settings");
        List<String> settings = texts(root);
        assertTrue(String.join("|", settings), !settings.contains(networkOnly));
        tap(host, "Network");
        assertTrue(texts(root).contains(networkOnly));
        controller.pause().stop().destroy();
    }

    @Test
    public void startsAndShowsTheBandsScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        runLooper(50);
        View root = controller.get().getWindow().getDecorView();
        List<String> texts = screenshot(root, new File("target/start.png"));
        System.out.println("Texts on screen:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertTrue(String.join("|", texts), texts.contains("Bands"));
        controller.pause().stop().destroy();
    }
}
