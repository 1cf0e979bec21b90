package unnamed;

/** The typography local (see CompositionLocals). */
public final class TypographyLocals {
    public static final ColorToken LOCAL_TYPOGRAPHY = CompositionLocals.typography;
}
