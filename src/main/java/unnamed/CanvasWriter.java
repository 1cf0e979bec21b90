package unnamed;

/** A canvas as draw scopes and layers write to it. */
public interface CanvasWriter extends CanvasOps {
    /** Clips to a rectangle (intersect). */
    static void clipToRect(CanvasWriter canvas, BoundsRect rect) {
        canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }
}
