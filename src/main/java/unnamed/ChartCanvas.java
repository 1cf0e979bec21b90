/*
 * Emits the chart area inside one replace group. The modifier, or an empty one, is stretched to
 * full width and 200dp height. It is made clickable only when interactive and onTap are both set.
 * It then gets the baseline draw block and the chart paddings. Content is then laid out in a
 * top-start box.
 */
package unnamed;

/**
 * The chart area: a 200dp-high, full-width box padded by the chart paddings, with a baseline in
 * lineColor, the series content inside, and taps going to onTap while interactive.
 */
public final class ChartCanvas {
    private ChartCanvas() {
    }

    public static void draw(Object onTap, UiModifier modifier, boolean interactive, Boolean selected, long lineColor, float topPadding,
            float bottomPadding, float sidePadding, Object content, Composer composer, int changed, int mask) {
        composer.startReplaceGroup(-2041470355);
        UiModifier base = modifier != null ? modifier : EmptyModifier.INSTANCE;
        UiModifier area = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1f), 200f);
        if (interactive && onTap != null) {
            // onTap may be a Function0 or a Function1; a Function1 is adapted by calling it with
            // null, so clickable always gets a no-argument action.
            Object click = onTap instanceof kotlin.jvm.functions.Function0 ? onTap : (kotlin.jvm.functions.Function0<Object>) () -> {
                ((kotlin.jvm.functions.Function1) onTap).invoke(null);
                return UnitValue.INSTANCE;
            };
            area = ModifierUtils.clickable(area, null, null, true, null, click, 0);
        }
        // An unspecified lineColor falls back to the shared ColorValue.lineColor.
        long baseline = ColorValue.isSpecified(lineColor) ? lineColor : ColorValue.lineColor;
        ActionFunction frame = new ActionFunction() {
            @Override
            public Object invoke(Object drawScope) {
                DrawContext scope = (DrawContext) drawScope;
                long size = scope.getSize();
                // The baseline sits bottomPadding above the bottom edge, starts at sidePadding and
                // spans the width minus both side paddings, with a stroke of at least 1px. It is
                // drawn at 60% alpha when selected is true, and at 30% when selected is false or
                // null.
                float y = PackedFloats.unpackSecond(size) - scope.toPx(bottomPadding);
                float stroke = Math.max(1f, scope.toPx(1f));
                scope.drawLine(ColorValue.withAlpha(baseline, Boolean.TRUE.equals(selected) ? 0.6f : 0.3f),
                        PackedFloats.pack(scope.toPx(sidePadding), y), PackedFloats.pack(PackedFloats.unpackFirst(size) - 2 * scope.toPx(sidePadding), stroke),
                        1f, FillStyle.INSTANCE, 3);
                return UnitValue.INSTANCE;
            }
        };
        LayoutPrimitives.startNode(composer, BoxLayout.boxMeasurePolicy(BoxLayout.TOP_START, false),
                Modifiers.padding(LayoutShortcuts.q(area, frame), sidePadding, topPadding, sidePadding, bottomPadding));
        LayoutPrimitives.invokeContent(content, BoxLayout.INSTANCE, composer, 0);
        LayoutPrimitives.endNode(composer);
        composer.endReplaceGroup();
    }
}
