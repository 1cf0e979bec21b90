package unnamed;

/** A type of the EMPTY slot value (EmptySlotValue). */
public interface EmptyMarker {
}
