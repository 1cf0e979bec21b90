package unnamed;

/** The local of the host view (see CompositionLocals). */
public final class AndroidLocals {
    public static final CompositionLocalKey f = CompositionLocals.view;
    public static final CompositionLocalKey localView = CompositionLocals.view;
}
