/*
 * Thin wrapper over an android.graphics.Path. Its drawing methods forward one-to-one to the
 * wrapped path, which is also exposed directly as field a.
 */
package unnamed;

import android.graphics.Path;

/** A path over android.graphics.Path (field a). */
public class PlatformPath implements Clock {
    public final Path a;

    public PlatformPath() {
        this(new Path());
    }

    public PlatformPath(Path path) {
        this.a = path;
    }

    @Override
    public Path asAndroidPath() {
        return a;
    }

    public void moveTo(float x, float y) {
        a.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        a.lineTo(x, y);
    }

    public void quadraticTo(float x1, float y1, float x2, float y2) {
        a.quadTo(x1, y1, x2, y2);
    }

    public void close() {
        a.close();
    }

    public void reset() {
        a.reset();
    }

    /**
     * Unlike reset, rewind keeps the path's internal storage for faster reuse; both leave the path
     * with no contours.
     */
    public void rewind() {
        a.rewind();
    }
}
