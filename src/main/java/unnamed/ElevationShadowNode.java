package unnamed;

import android.graphics.Paint;

/** The node of {@code ShapeWithElevation}: a shadow of elevation t (dp) in shape s behind the content. */
public final class ElevationShadowNode extends ModifierNodeBase implements DrawModifierNode {
    public Shape s;
    public float t;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(NodeDrawScope scope) {
        float elevation = t * scope.getDensity();
        if (elevation > 0 && s != null) {
            paint.setColor(0x01000000);
            paint.setShadowLayer(elevation, 0f, elevation / 2f, 0x40000000);
            s.createOutline(scope.getSize(), scope.getLayoutDirection(), new DensityValue(scope.getDensity(), scope.getFontScale())).draw(scope.canvas, paint);
        }
        scope.drawContent();
    }
}
