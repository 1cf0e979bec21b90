package unnamed;

/** A modifier node told the coordinates of its content after every placement. */
public interface PositionedNode {
    void onPlaced(Coordinates coordinates);
}
