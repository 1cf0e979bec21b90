/*
 * Draws one signal bar from the scope's packed size, using only the colours, value, fill and
 * thresholds captured at construction. It returns UnitValue.INSTANCE as its result.
 */
package unnamed;

/**
 * Draws a signal bar: the rounded track, the filled part (fill of the width) in the level colour,
 * and a thin tick at each level boundary. Without a value only the track and ticks show.
 */
public final class SignalBarDrawLambda implements ActionFunction {
    public final long trackColor;
    public final SignalThresholds thresholds;
    public final Double value;
    public final float fill;
    public final long color;
    public final long tickColor;

    public SignalBarDrawLambda(long trackColor, SignalThresholds thresholds, Double value, float fill, long color, long tickColor) {
        this.trackColor = trackColor;
        this.thresholds = thresholds;
        this.value = value;
        this.fill = fill;
        this.color = color;
        this.tickColor = tickColor;
    }

    @Override
    public Object invoke(Object drawScope) {
        DrawContext scope = (DrawContext) drawScope;
        long size = scope.getSize();
        float width = PackedFloats.unpackFirst(size);
        float height = PackedFloats.unpackSecond(size);
        // Both radii are half the height, so the track and fill have fully round ends.
        long radius = PackedFloats.pack(height / 2f, height / 2f);
        scope.drawRect(trackColor, 0L, size, radius, FillStyle.INSTANCE);
        // Fill is clamped to 0..1 before scaling: on a 200 px bar, 1.4 gives 200 and -0.2 gives 0.
        float filled = Math.max(0f, Math.min(1f, fill)) * width;
        if (value != null && filled > 0f && ColorValue.isSpecified(color)) {
            // The fill is at least as wide as it is tall, so its round ends never overlap. Fill
            // 0.02 on a 200 px by 8 px bar is 4 px, but it is drawn 8 px wide.
            scope.drawRect(color, 0L, PackedFloats.pack(Math.max(filled, height), height), radius, FillStyle.INSTANCE);
        }
        // Equal min and max would divide by zero below, so ticks are skipped then.
        if (thresholds != null && thresholds.max != thresholds.min) {
            float tick = Math.max(1f, scope.toPx(1f));
            for (Object level : thresholds.levels) {
                double bound = ((Number) level).doubleValue();
                // With min -140, max -44 and a cut point at -100, at is 40 / 96 ≈ 0.417 of the
                // width.
                float at = (float) ((bound - thresholds.min) / (thresholds.max - thresholds.min));
                if (thresholds.inverted) {
                    at = 1f - at;
                }
                // Cut points at or beyond either end of the bar get no tick.
                if (at > 0f && at < 1f) {
                    // The tick is centred on the boundary by shifting it back half its width.
                    float x = at * width - tick / 2f;
                    scope.drawLine(tickColor, PackedFloats.pack(x, 0f), PackedFloats.pack(tick, height), 1f, FillStyle.INSTANCE, 3);
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
