package unnamed;

/** The draw scope draw blocks receive. The statics repeat DrawContext's, which interfaces don't inherit. */
public interface DrawingScope extends DrawContext {
    static void drawRectDefaults(DrawContext scope, long color, long topLeft, long size, long cornerRadius, int mask) {
        DrawContext.drawRectDefaults(scope, color, topLeft, size, cornerRadius, mask);
    }

    static void drawRoundRectDefaults(DrawContext scope, long color, float radius, long center, ShapeStyle style, int mask) {
        DrawContext.drawRoundRectDefaults(scope, color, radius, center, style, mask);
    }

    /** Fills the whole area with a colour at an alpha. */
    static void drawRectAlpha(DrawContext scope, long color, float alpha) {
        scope.drawLine(color, 0L, scope.getSize(), alpha, FillStyle.INSTANCE, 3);
    }
}
