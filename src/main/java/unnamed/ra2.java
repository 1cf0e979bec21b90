package unnamed;

/** The typography local (see CompositionLocals). */
public final class ra2 {
    public static final CompositionLocalKey a = CompositionLocals.typography;
}
