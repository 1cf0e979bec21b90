package unnamed;

/** The colour-scheme local (see CompositionLocals). */
public final class Theme {
    public static final ColorToken LocalColors = CompositionLocals.colors;
}
