/*
 * Draws a horizontal progress bar on a DrawingScope. A rounded track in trackColor runs from the
 * left edge past the progress point, then a thumb of radius thumbRadius in thumbColor is drawn
 * centred on that point. The thumb centre always stays at least half the height away from either
 * end.
 */
package unnamed;

public final class BorderDrawer implements ActionFunction {
    public final int total;
    public final int progress;
    public final long trackColor;
    public final long thumbColor;

    public BorderDrawer(int total, int progress, long trackColor, long thumbColor) {
        this.total = total;
        this.progress = progress;
        this.trackColor = trackColor;
        this.thumbColor = thumbColor;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DrawingScope drawingScope = (DrawingScope) scopeArg;
        drawingScope.getClass();
        // Sizes and offsets are two floats packed into a long: x in the high bits, y in the low bits.
        float halfHeight = Float.intBitsToFloat((int) (drawingScope.getSize() & 0xffffffffL)) / 2.0F;
        float thumbRadius = halfHeight - drawingScope.toPx(4.0F);
        int total = this.total;
        // A total of zero or less draws the bar as full and avoids dividing by zero.
        float fraction = total > 0 ? (float) this.progress / total : 1.0F;
        // Example: a 200 by 40 scope with progress 3 of 4 gives halfHeight 20 and thumbX (200 -
        // 40) * 0.75 + 20 = 140.
        float thumbX = (Float.intBitsToFloat((int) (drawingScope.getSize() >> 32)) - 2.0F * halfHeight) * fraction + halfHeight;
        float height = Float.intBitsToFloat((int) (drawingScope.getSize() & 0xffffffffL));
        // Track width is thumbX plus halfHeight, 160 in that example, so its rounded end reaches
        // halfHeight past the thumb centre.
        long trackSize = (long) Float.floatToRawIntBits(thumbX + halfHeight) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        long cornerRadius = (long) Float.floatToRawIntBits(halfHeight) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL;
        DrawingScope.drawRectDefaults(drawingScope, this.trackColor, 0L, trackSize, cornerRadius, 242);
        long thumbXBits = Float.floatToRawIntBits(thumbX);
        long thumbCenter = Float.floatToRawIntBits(halfHeight) & 0xffffffffL | thumbXBits << 32;
        DrawingScope.drawRoundRectDefaults(drawingScope, this.thumbColor, thumbRadius, thumbCenter, null, 120);
        return UnitValue.INSTANCE;
    }
}
