package unnamed;

/** Holder of the EMPTY slot value. */
public final class RememberSlots {
    public static final EmptySlotValue empty = EmptySlotValue.EMPTY;
}
