/*
 * Each time a node is placed, its bounds in root coordinates are written into the given
 * MutableValue as a PixelRect.
 */
package unnamed;

/** onPlaced callback (kind 14): records the placed node's bounds in root coordinates into a state. */
public final class BoundsRecorder implements Callback1 {
    public final int kind;
    private final MutableValue bounds;

    public BoundsRecorder(int kind, MutableValue bounds) {
        this.kind = kind;
        this.bounds = bounds;
    }

    @Override
    public Object invoke(Object arg) {
        Coordinates coordinates = (Coordinates) arg;
        long size = coordinates.getSize();
        long origin = coordinates.localToRoot(0L);
        // origin packs float bits, with x in the high 32 bits and y in the low bits. Each is
        // rounded to whole pixels, e.g. 10.6 gives 11.
        int left = Math.round(Float.intBitsToFloat((int) (origin >> 32)));
        int top = Math.round(Float.intBitsToFloat((int) origin));
        // size packs integer width (high) and height (low), so an origin of (11, 5) and a size of
        // 40×20 give PixelRect(11, 5, 51, 25).
        bounds.setValue(new PixelRect(left, top, left + (int) (size >> 32), top + (int) size));
        return UnitType.a;
    }
}
