package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

/** The measure scope of one layout node: its density, font scale and layout direction. */
public class InnerMeasureScope implements MeasureScope {
    public float density = 1f;
    public float fontScale = 1f;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    final LayoutNode node;

    public InnerMeasureScope(LayoutNode node) {
        this.node = node;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public boolean isLookingAhead() {
        return false;
    }

    @Override
    public int roundToPx(float dp) {
        float px = dp * density;
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    @Override
    public float dpToPx(float dp) {
        return dp * density;
    }

    @Override
    public float intToDp(int px) {
        return px / density;
    }

    @Override
    public float floatToDp(float px) {
        return px / density;
    }

    @Override
    public long dpToSp(float dp) {
        return Units.sp(dp / fontScale);
    }

    @Override
    public float spToPx(long sp) {
        return Units.unitValue(sp) * fontScale * density;
    }

    @Override
    public float spToDp(long sp) {
        return Units.unitValue(sp) * fontScale;
    }

    @Override
    public long floatToSp(float px) {
        return Units.sp(px / (fontScale * density));
    }

    @Override
    public long dpSizeToSize(long dpSize) {
        return Units.packFloats(Units.first(dpSize) * density, Units.second(dpSize) * density);
    }

    @Override
    public long sizeToDpSize(long size) {
        return Units.packFloats(Units.first(size) / density, Units.second(size) / density);
    }

    @Override
    public PlacementResult layout(int width, int height, Map alignmentLines, ActionFunction placementBlock) {
        return new NodeLayout(width, height, alignmentLines, null, placementBlock);
    }

    @Override
    public PlacementResult layout(int width, int height, Map alignmentLines, ActionFunction rulers, ActionFunction placementBlock) {
        return new NodeLayout(width, height, alignmentLines, rulers, placementBlock);
    }

    /** Composes {@code content} for {@code slotId} under this node and returns its measurables. */
    @Override
    public List subcompose(Function2<Object, Object, Object> content, Object slotId) {
        return node.subcompose(slotId, content);
    }
}
