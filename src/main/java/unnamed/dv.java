package unnamed;

/** Locals: h density, u view configuration, l haptic feedback (see CompositionLocals). */
public final class dv {
    public static final u60 h = CompositionLocals.density;
    public static final u60 u = CompositionLocals.viewConfiguration;
    public static final u60 l = CompositionLocals.haptics;
}
