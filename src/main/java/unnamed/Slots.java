package unnamed;

/** Holder of the EMPTY slot value. */
public final class Slots {
    public static final EmptySlotValue empty = EmptySlotValue.EMPTY;
}
