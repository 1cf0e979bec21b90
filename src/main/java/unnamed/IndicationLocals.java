package unnamed;

/** The indication-colours local the theme provides (see CompositionLocals). */
public final class IndicationLocals {
    public static final ColorToken a = CompositionLocals.indication;
}
