package unnamed;

import android.graphics.RectF;

/** A circular arc of radius rx (ry equal) to (x, y); sweep picks the clockwise one, the short way round. */
public final class PathArc extends PathNode {
    public final float rx;
    public final float ry;
    public final float x;
    public final float y;
    public final boolean sweep;

    public PathArc(float rx, float ry, float x, float y, boolean sweep) {
        this.rx = rx;
        this.ry = ry;
        this.x = x;
        this.y = y;
        this.sweep = sweep;
    }

    @Override
    public void applyTo(android.graphics.Path path, float[] current) {
        float x0 = current[0];
        float y0 = current[1];
        double dx = (x - x0) / 2.0;
        double dy = (y - y0) / 2.0;
        double half = Math.hypot(dx, dy);
        double r = Math.max(Math.max(rx, ry), half);
        if (half == 0) {
            return;
        }
        double h = Math.sqrt(Math.max(0, r * r - half * half));
        double mx = x0 + dx;
        double my = y0 + dy;
        // Centre on the side that makes the short arc run clockwise when sweep is set.
        double sign = sweep ? 1 : -1;
        double cx = mx - sign * h * dy / half;
        double cy = my + sign * h * dx / half;
        double start = Math.toDegrees(Math.atan2(y0 - cy, x0 - cx));
        double end = Math.toDegrees(Math.atan2(y - cy, x - cx));
        double sweepAngle = end - start;
        if (sweep && sweepAngle < 0) sweepAngle += 360;
        if (!sweep && sweepAngle > 0) sweepAngle -= 360;
        path.arcTo(new RectF((float) (cx - r), (float) (cy - r), (float) (cx + r), (float) (cy + r)), (float) start, (float) sweepAngle, false);
        current[0] = x;
        current[1] = y;
    }
}
