package unnamed;

/** The one EMPTY slot value: what a never-filled slot returns, under every holder's name. */
public final class EmptySlotValue implements SlotMarker, EmptySlot, EmptyMarker, Marker {
    public static final EmptySlotValue EMPTY = new EmptySlotValue();
    /** The selection adjustment of a cursor drag (none). */
    public static final SelectionAdjustment g = SelectionAdjustment.NONE;
    /** The window-metrics calculator below API 30. */
    public static final WindowMetricsCalculator t = WindowMetricsCalculator.f;

    private EmptySlotValue() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
