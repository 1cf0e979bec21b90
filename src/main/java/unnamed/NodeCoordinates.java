package unnamed;

public interface NodeCoordinates extends Coordinates, Measure {
    /** Bounds of {@code other} in this node's coordinates. */
    Bounds boundingBoxOf(NodeCoordinates other, boolean clipBounds);
}
