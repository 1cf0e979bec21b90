package unnamed;

/** Holder of the EMPTY slot value. */
public final class pu {
    public static final EmptySlotValue a = EmptySlotValue.EMPTY;
}
