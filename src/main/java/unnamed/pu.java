package unnamed;

/** Holder of the EMPTY slot value. */
public final class pu {
    public static final mv1 a = mv1.EMPTY;
}
