package unnamed;

/** Holder of the EMPTY slot value. */
public final class ComposerSentinels {
    public static final EmptySlotValue EMPTY = EmptySlotValue.EMPTY;
}
