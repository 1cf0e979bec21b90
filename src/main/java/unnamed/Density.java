package unnamed;

/**
 * Density: pixels per dp and the font scale. Implementors give getDensity() and getFontScale();
 * every other spelling the callers use is derived here.
 */
public interface Density {
    float getDensity();

    float getFontScale();

    default float c() {
        return getDensity();
    }

    default float q() {
        return getFontScale();
    }

    /** dp to px. */
    default float F(float dp) {
        return dp * getDensity();
    }

    default float toPx(float dp) {
        return dp * getDensity();
    }

    default int roundToPx(float dp) {
        float px = dp * getDensity();
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    /** px to dp. */
    default float toDp(int px) {
        return toDp((float) px);
    }

    default float toDp(float px) {
        return px / getDensity();
    }

    default float toDpValue(float px) {
        return px / getDensity();
    }

    /** sp (a packed TextUnit) to px; em units are taken as sp here. */
    default float spToPx(long sp) {
        return TextUnits.value(sp) * getFontScale() * getDensity();
    }

    default float getAlpha() {
        return getDensity();
    }

    default float getOffsetY() {
        return getFontScale();
    }

    /** A px size (packed floats) in dp. */
    default long E(long size) {
        return Units.packFloats(Float.intBitsToFloat((int) (size >> 32)) / c(), Float.intBitsToFloat((int) size) / c());
    }

    /** A dp size (packed floats) in px. */
    default long x0(long dpSize) {
        return Units.packFloats(F(Float.intBitsToFloat((int) (dpSize >> 32))), F(Float.intBitsToFloat((int) dpSize)));
    }
}
