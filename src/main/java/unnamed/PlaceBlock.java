/*
 * Placement callback for one measured child. Kind 1 places it at (x, y) and respects layout
 * direction; any other kind places it at the origin with no mirroring.
 */
package unnamed;

/** A placement block that places one measured child: kind 0 at (0, 0), kind 1 at (x, y). */
public final class PlaceBlock implements ActionFunction {
    public final Dimensions placeable;
    public final int kind;
    public final int x;
    public final int y;

    public PlaceBlock(Dimensions placeable, int kind) {
        this(placeable, kind, 0, 0);
    }

    public PlaceBlock(Dimensions placeable, int kind, int x, int y) {
        this.placeable = placeable;
        this.kind = kind;
        this.x = x;
        this.y = y;
    }

    @Override
    public Object invoke(Object scope) {
        PlacementScope s = (PlacementScope) scope;
        // With kind 1 in a right-to-left layout, placeRelative mirrors x against the parent width.
        if (kind == 1) {
            s.placeRelative(placeable, x, y);
        } else {
            s.place(placeable, 0, 0);
        }
        return UnitValue.INSTANCE;
    }
}
