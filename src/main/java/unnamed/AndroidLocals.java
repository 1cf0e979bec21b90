package unnamed;

/** The local of the host view (see CompositionLocals). */
public final class AndroidLocals {
    public static final u60 f = CompositionLocals.view;
    public static final u60 localView = CompositionLocals.view;
}
