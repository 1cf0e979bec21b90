package unnamed;

/** The ripple local the theme provides (see CompositionLocals). */
public final class RippleLocals {
    public static final ColorToken a = CompositionLocals.ripple;
}
