package unnamed;

/** Kind 1: maps a point from a node's local coordinates to the root's. */
public final class CoordinatesLambda implements TransformCallback, ActionFunction {
    public final int kind;
    public final NodeCoordinates coordinates;

    public CoordinatesLambda(int kind, NodeCoordinates coordinates) {
        this.kind = kind;
        this.coordinates = coordinates;
    }

    @Override
    public Object invoke(Object point) {
        return coordinates.localToRoot((Long) point);
    }
}
