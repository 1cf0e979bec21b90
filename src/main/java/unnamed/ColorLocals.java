package unnamed;

/** The colour-scheme local (see CompositionLocals). */
public final class ColorLocals {
    public static final ColorToken LOCAL_COLORS = CompositionLocals.colors;
    public static final StaticLocal defaultToken = LocalProviders.staticLocalProvider;
}
