package unnamed;

/** The offset of a drag in progress, as a state (a PackedOffset). */
public final class DragTracker {
    public final MutableValue dragOffset = new MutableValue(null);
}
