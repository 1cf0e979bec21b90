package unnamed;

/** The colour-scheme local (see CompositionLocals); a() is the default scheme, the light theme's colours. */
public final class wr {
    public static final u60 a = CompositionLocals.colors;

    public static vr a() {
        return ColorPalette.light();
    }
}
