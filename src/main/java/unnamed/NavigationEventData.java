/*
 * Holds one back-navigation gesture sample: edge, progress, touch position and frame time.
 * Instances are immutable values, compared field by field and printed with every field.
 */
package unnamed;

public final class NavigationEventData {

    public final int swipeEdge;
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    public NavigationEventData(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Requires the exact same class, not a subclass, and compares floats with ==, so 0.0
            // and -0.0 count as equal while a NaN field never equals itself.
            return other != null && NavigationEventData.class == other.getClass() && this.touchX == ((NavigationEventData)other).touchX && this.touchY == ((NavigationEventData)other).touchY && this.progress == ((NavigationEventData)other).progress && this.swipeEdge == ((NavigationEventData)other).swipeEdge && this.frameTimeMillis == ((NavigationEventData)other).frameTimeMillis;
        }
    }

    public int hashCode() {
        // The hash folds touchX, touchY, progress and swipeEdge in that order, starting from
        // Float.hashCode(touchX) * 31, and then adds Long.hashCode(frameTimeMillis) to the folded
        // value.
        return Long.hashCode(this.frameTimeMillis) + OutlinedHelpers.b(this.swipeEdge, OutlinedHelpers.a(this.progress, OutlinedHelpers.a(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NavigationEvent(touchX=");
        builder.append(this.touchX);
        builder.append(", touchY=");
        builder.append(this.touchY);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", swipeEdge=");
        builder.append(this.swipeEdge);
        builder.append(", frameTimeMillis=");
        builder.append(this.frameTimeMillis);
        builder.append(")");
        return builder.toString();
    }
}
