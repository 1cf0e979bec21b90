package unnamed;

import android.graphics.Canvas;

/** A CanvasWriter over an android.graphics.Canvas (field a); the commands run through CanvasCommands. */
public final class AndroidCanvasWriter implements CanvasWriter {
    public Canvas a;
    private final CanvasCommands commands = new CanvasCommands();

    public AndroidCanvasWriter(Canvas canvas) {
        this.a = canvas;
    }

    private CanvasCommands on() {
        commands.canvas = a;
        return commands;
    }

    @Override public void a(float x, float y) { on().a(x, y); }
    @Override public void b(float radius, long center, DrawParams params) { on().b(radius, center, params); }
    @Override public void c(BitmapImage image, long srcOffset, long srcSize, long dstSize, DrawParams params) { on().c(image, srcOffset, srcSize, dstSize, params); }
    @Override public void d(float left, float top, float right, float bottom, int clipOp) { on().d(left, top, right, bottom, clipOp); }
    @Override public void e(float dx, float dy) { on().e(dx, dy); }
    @Override public void f(BitmapImage image, long topLeft, DrawParams params) { on().f(image, topLeft, params); }
    @Override public void g(Clock path, DrawParams params) { on().g(path, params); }
    @Override public void h() { on().h(); }
    @Override public void i() { on().i(); }
    @Override public void j(float left, float top, float right, float bottom, float rx, float ry, DrawParams params) { on().j(left, top, right, bottom, rx, ry, params); }
    @Override public void l() { on().l(); }
    @Override public void m(long from, long to, DrawParams params) { on().m(from, to, params); }
    @Override public void n() { on().n(); }
    @Override public void o(BoundsRect bounds, DrawParams params) { on().o(bounds, params); }
    @Override public void p(float left, float top, float right, float bottom, DrawParams params) { on().p(left, top, right, bottom, params); }
    @Override public void q(float[] matrix) { on().q(matrix); }
    @Override public void r() { on().r(); }
    @Override public void s(Clock path) { on().s(path); }
    @Override public void t(float left, float top, float right, float bottom, float start, float sweep, DrawParams params) { on().t(left, top, right, bottom, start, sweep, params); }
}
