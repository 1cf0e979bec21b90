package unnamed;

/** The typography local (see CompositionLocals). */
public final class ra2 {
    public static final u60 a = CompositionLocals.typography;
}
