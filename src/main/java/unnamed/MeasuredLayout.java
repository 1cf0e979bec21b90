package unnamed;

import java.util.Map;

/** What a measure step returns: the size and the block that places the children. */
public interface MeasuredLayout {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    void placeChildren(PlacementScope scope);

    /** The alignment lines (compiled name). */
    default Map b() {
        return getAlignmentLines();
    }
}
