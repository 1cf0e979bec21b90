package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The colour side of a colour animation: a colour (a ColorValue box or a packed Long) becomes its
 * four sRGB components {alpha, red, green, blue} in 0..1, the vector an animation interpolates.
 */
public final class ColorVectorConverter implements Function1<Object, Object> {
    public static final ColorVectorConverter TO_VECTOR = new ColorVectorConverter();

    private ColorVectorConverter() {
    }

    @Override
    public Object invoke(Object color) {
        long packed = color instanceof ColorValue ? ((ColorValue) color).value : ((Number) color).longValue();
        int argb = ColorValue.toArgb(packed);
        return new float[]{((argb >>> 24) & 0xFF) / 255f, ((argb >> 16) & 0xFF) / 255f, ((argb >> 8) & 0xFF) / 255f, (argb & 0xFF) / 255f};
    }
}
