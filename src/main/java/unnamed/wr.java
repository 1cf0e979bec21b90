package unnamed;

/** The colour-scheme local (see CompositionLocals); a() is the default scheme, the light theme's colours. */
public final class wr {
    public static final CompositionLocalKey a = CompositionLocals.colors;

    public static ColorScheme a() {
        return ColorPalette.light();
    }
}
