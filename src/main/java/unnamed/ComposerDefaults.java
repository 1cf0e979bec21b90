package unnamed;

/** Holder of the EMPTY slot value. */
public final class ComposerDefaults {
    public static final EmptySlotValue EMPTY = EmptySlotValue.EMPTY;
}
