/*
 * Adapts drawing to a replaceable canvas. Every CanvasWriter call goes through on(), which first
 * points the one shared CanvasCommands at the current canvas. It then forwards the call with the
 * same arguments in the same order.
 */
package unnamed;

import android.graphics.Canvas;

/** A CanvasWriter over an android.graphics.Canvas (field a); the commands run through CanvasCommands. */
public final class AndroidCanvasWriter implements CanvasWriter {
    /**
     * Public and not final, so callers may swap the target canvas; the next forwarded call draws
     * on whichever canvas is here at that moment.
     */
    public Canvas a;
    /**
     * Created once per writer and reused for every call; its canvas field is overwritten before
     * each use.
     */
    private final CanvasCommands commands = new CanvasCommands();

    public AndroidCanvasWriter(Canvas canvas) {
        this.a = canvas;
    }

    /**
     * Copies field a into the commands before every call, so no command reaches a canvas that a
     * has since replaced.
     */
    private CanvasCommands on() {
        commands.canvas = a;
        return commands;
    }

    @Override public void scale(float x, float y) { on().scale(x, y); }
    @Override public void drawCircle(float radius, long center, DrawParams params) { on().drawCircle(radius, center, params); }
    @Override public void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstSize, DrawParams params) { on().drawImageRect(image, srcOffset, srcSize, dstSize, params); }
    @Override public void clipRect(float left, float top, float right, float bottom, int clipOp) { on().clipRect(left, top, right, bottom, clipOp); }
    @Override public void translate(float dx, float dy) { on().translate(dx, dy); }
    @Override public void drawImage(BitmapImage image, long topLeft, DrawParams params) { on().drawImage(image, topLeft, params); }
    @Override public void drawPath(Clock path, DrawParams params) { on().drawPath(path, params); }
    @Override public void rotate45() { on().rotate45(); }
    @Override public void restore() { on().restore(); }
    @Override public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, DrawParams params) { on().drawRoundRect(left, top, right, bottom, rx, ry, params); }
    @Override public void save() { on().save(); }
    @Override public void drawLine(long from, long to, DrawParams params) { on().drawLine(from, to, params); }
    @Override public void disableZ() { on().disableZ(); }
    @Override public void saveLayer(BoundsRect bounds, DrawParams params) { on().saveLayer(bounds, params); }
    @Override public void drawRect(float left, float top, float right, float bottom, DrawParams params) { on().drawRect(left, top, right, bottom, params); }
    @Override public void concat(float[] matrix) { on().concat(matrix); }
    @Override public void enableZ() { on().enableZ(); }
    @Override public void clipPath(Clock path) { on().clipPath(path); }
    @Override public void drawArc(float left, float top, float right, float bottom, float start, float sweep, DrawParams params) { on().drawArc(left, top, right, bottom, start, sweep, params); }
}
