package unnamed;

/** Locals: h density, u view configuration, l haptic feedback (see CompositionLocals). */
public final class dv {
    public static final CompositionLocalKey h = CompositionLocals.density;
    public static final CompositionLocalKey u = CompositionLocals.viewConfiguration;
    public static final CompositionLocalKey l = CompositionLocals.haptics;
}
