/*
 * Reads and builds packed 64-bit colours whose low six bits hold a colour-space id. Colours in
 * space id 0 are built by bit arithmetic on an 8-bit ARGB word in the upper 32 bits; other spaces
 * go through the platform Color methods.
 */
package unnamed;

import android.graphics.Color;

/** Channel access and conversion on packed colours. */
public final class ColorValues {
    /** Colour that surfaces are nudged towards (white). */
    public static final long MIX_TARGET = 0xFFFFFFFFL << 32;
    /**
     * Packed the same way as MIX_TARGET: an ARGB word in the upper half, with space id 0 below it.
     */
    public static final long TITLE_COLOR = 0xFF1F2937L << 32;

    private ColorValues() {
    }

    public static ColorSpaceSpec colorSpace(long color) {
        return SrgbCurves.byId((int) (color & 63L));
    }

    public static long convert(long color, ColorSpaceSpec space) {
        // A matching id means the colour is already in that space, so it is returned unchanged.
        if ((color & 63L) == space.id) {
            return color;
        }
        return Color.convert(color, space.platform);
    }

    public static float alpha(long color) {
        return ColorValue.alpha(color);
    }

    public static float red(long color) {
        // Example: a red byte of 0x80 at bits 48..55 gives 128/255, about 0.502.
        return ColorValue.isSrgb(color) ? ((color >>> 48) & 0xFF) / 255f : Color.red(color);
    }

    public static float green(long color) {
        return ColorValue.isSrgb(color) ? ((color >>> 40) & 0xFF) / 255f : Color.green(color);
    }

    public static float blue(long color) {
        return ColorValue.isSrgb(color) ? ((color >>> 32) & 0xFF) / 255f : Color.blue(color);
    }

    /** Packs components in the given space. */
    public static long pack(float red, float green, float blue, float alpha, ColorSpaceSpec space) {
        if (space.id == 0) {
            int argb = (Math.round(clamp(alpha) * 255f) << 24) | (Math.round(clamp(red) * 255f) << 16)
                    | (Math.round(clamp(green) * 255f) << 8) | Math.round(clamp(blue) * 255f);
            // The cast sign-extends an argb whose alpha byte is 0x80 or more, but the 32-bit shift
            // drops those bits and leaves the low half zero, which is id 0.
            return ((long) argb) << 32;
        }
        return Color.pack(red, green, blue, alpha, space.platform);
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
