/*
 * Close node: ends the subpath and moves the pen back to the subpath start kept in current[2..3].
 */
package unnamed;

public final class PathClose extends PathNode {
    public static final PathClose INSTANCE = new PathClose();

    private PathClose() {
    }

    @Override
    public void applyTo(android.graphics.Path path, float[] current) {
        path.close();
        current[0] = current[2];
        current[1] = current[3];
    }
}
