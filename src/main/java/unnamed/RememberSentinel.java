package unnamed;

/** Holder of the EMPTY slot value. */
public final class RememberSentinel {
    public static final EmptySlotValue EMPTY = EmptySlotValue.EMPTY;
}
