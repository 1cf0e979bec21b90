package unnamed;

/** Holder of the EMPTY slot value. */
public final class Remembered {
    public static final EmptySlotValue EMPTY = EmptySlotValue.EMPTY;
}
