package unnamed;

/** The one EMPTY slot value: what a never-filled slot returns, under every holder's name. */
public final class mv1 implements SlotMarker, EmptySlot, EmptyMarker, Marker {
    public static final mv1 EMPTY = new mv1();
    /** The selection adjustment of a cursor drag (none). */
    public static final lv1 g = lv1.NONE;
    /** The window-metrics calculator below API 30. */
    public static final x10 t = x10.f;

    private mv1() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
