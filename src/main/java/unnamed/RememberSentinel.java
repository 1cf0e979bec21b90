package unnamed;

/** Holder of the EMPTY slot value. */
public final class RememberSentinel {
    public static final mv1 EMPTY = mv1.EMPTY;
}
