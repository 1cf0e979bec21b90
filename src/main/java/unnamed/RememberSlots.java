package unnamed;

/** Holder of the EMPTY slot value. */
public final class RememberSlots {
    public static final mv1 empty = mv1.EMPTY;
}
