package unnamed;

/** Colour spaces used for mixing. Channels are mixed in linear light. */
public final class ColorSpaces {
    public static final ColorSpaceSpec MIX_SPACE = SrgbCurves.h;
    public static final ColorSpaceSpec SRGB = SrgbCurves.e;

    private ColorSpaces() {
    }
}
