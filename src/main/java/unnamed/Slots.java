package unnamed;

/** Holder of the EMPTY slot value. */
public final class Slots {
    public static final mv1 empty = mv1.EMPTY;
}
