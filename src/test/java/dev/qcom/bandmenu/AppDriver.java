package dev.qcom.bandmenu;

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
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import unnamed.HostView;
import unnamed.LayoutNode;
import stubs.ModemServer;
import stubs.SimulatedModem;

/**
 * Drives the app from its start for the tests: the stand-in modem, the activity, the looper, the texts drawn on
 * screen and taps on the nodes that show a text.
 */
public final class AppDriver implements AutoCloseable {
    public final ModemServer server;
    public ActivityController<MainActivity> controller;
    public View root;
    public HostView host;

    public AppDriver(SimulatedModem modem) throws Exception {
        server = ModemServer.start(modem);
    }

    /** Starts the stand-in modem and the app, and lets the looper run. */
    public static AppDriver start() throws Exception {
        return new AppDriver(new SimulatedModem()).launch();
    }

    public AppDriver launch() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        runLooper(30);
        root = controller.get().getWindow().getDecorView();
        host = findHost(root);
        return this;
    }

    /** Starts the app on {@code modem} and opens the Bands screen. */
    public static AppDriver bands(SimulatedModem modem) throws Exception {
        AppDriver app = new AppDriver(modem).launch();
        app.tap("Bands");
        runLooper(10);
        return app;
    }

    public MainActivity activity() {
        return controller.get();
    }

    /** The window as drawn now. */
    public Bitmap window() {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    public List<String> texts() throws Exception {
        return texts(root);
    }

    public void tap(String text) throws InterruptedException {
        tap(host, text);
    }

    @Override
    public void close() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.close();
    }

    /** A canvas that keeps the texts drawn on it. */
    public static final class TextRecorder extends Canvas {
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

    public static List<String> screenshot(View root, File png) throws Exception {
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

    public static void runLooper(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    public static HostView findHost(View view) {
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
    public static void tap(HostView host, String text) throws InterruptedException {
        tap(host, host.findNodesWithText(text).get(0));
    }

    /** Taps the middle of {@code node}, as a finger would. */
    public static void tap(HostView host, LayoutNode node) throws InterruptedException {
        float x = node.getRootX() + node.getWidth() / 2f;
        float y = node.getRootY() + node.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        runLooper(10);
    }

    /** Composes {@code content} (a Function2 of composer and flags) in the app's theme, in a column on the theme's
     *  surface, in a ComposeHostView that fills a plain activity, and lets the looper run. */
    public static unnamed.ComposeHostView compose(kotlin.jvm.functions.Function2<Object, Object, Object> content)
            throws InterruptedException {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        unnamed.ComposeHostView view = new unnamed.ComposeHostView(activity);
        kotlin.jvm.functions.Function2<Object, Object, Object> surface = (c, f) -> {
            unnamed.ComposerBase composer = (unnamed.ComposerBase) c;
            unnamed.ScreenKit.column(composer, unnamed.Modifiers.background(unnamed.Sizes.FILL_MAX_SIZE,
                    unnamed.ScreenKit.colors(composer).surface(), unnamed.RectangleShape.INSTANCE));
            content.invoke(c, 0);
            unnamed.ScreenKit.end(composer);
            return kotlin.Unit.INSTANCE;
        };
        view.setContent((kotlin.jvm.functions.Function2<Object, Object, Object>) (c, f) -> {
            unnamed.ThemeComposables.b(unnamed.ColorPalette.light(), null, unnamed.RuntimeHelpers.d0(1, surface, (unnamed.ComposerBase) c), (unnamed.Composer) c, 0);
            return kotlin.Unit.INSTANCE;
        });
        activity.setContentView(view);
        runLooper(5);
        return view;
    }

    /** Drags a finger from (x0, y0) to (x1, y1) in host pixels, in {@code steps} moves 20 ms apart. */
    public static void drag(HostView host, float x0, float y0, float x1, float y1, int steps)
            throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= steps; i++) {
            float x = x0 + (x1 - x0) * i / steps;
            float y = y0 + (y1 - y0) * i / steps;
            shadowOf(Looper.getMainLooper()).idle();
            host.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        host.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * steps + 10, MotionEvent.ACTION_UP, x1, y1, 0));
        runLooper(10);
    }

    /** Presses the middle of the first node showing {@code text} for a second, then lets go. */
    public static void longPress(HostView host, String text) throws InterruptedException {
        LayoutNode node = host.findNodesWithText(text).get(0);
        float x = node.getRootX() + node.getWidth() / 2f;
        float y = node.getRootY() + node.getHeight() / 2f;
        drag(host, x, y, x, y, 50);
    }

    /** Types {@code text} into the focused text field of {@code host} through its input connection, as the soft keyboard does. */
    public static void type(HostView host, String text) throws InterruptedException {
        android.view.inputmethod.InputConnection ic =
                host.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        ic.commitText(text, 1);
        runLooper(5);
    }

    public static List<String> texts(View root) throws Exception {
        return screenshot(root, new File("target/screen.png"));
    }

}
