package unnamed;

/** A type of the EMPTY slot value (EmptySlotValue). */
public interface Marker {
    /** The default snap position of a pager: pages snap to its start. */
    Marker defaultMarker = new Marker() {
        @Override
        public String toString() {
            return "SnapPosition.Start";
        }
    };
}
