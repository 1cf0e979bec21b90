package unnamed;

/** A type of the EMPTY slot value (mv1). */
public interface SlotMarker {
}
