package unnamed;

/** Holder of the EMPTY slot value. */
public final class ComposerDefaults {
    public static final mv1 EMPTY = mv1.EMPTY;
}
