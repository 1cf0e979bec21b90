package unnamed;

/** Locals (see CompositionLocals). */
public final class UiLocals {
    public static final u60 localDensity = CompositionLocals.density;
    public static final u60 localLayoutDirection = CompositionLocals.layoutDirection;
    public static final u60 haptics = CompositionLocals.haptics;
}
