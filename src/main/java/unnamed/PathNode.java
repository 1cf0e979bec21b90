package unnamed;

/** One command of vector path data, applied to a platform path. */
public abstract class PathNode {
    public abstract void applyTo(android.graphics.Path path, float[] current);
}
