package unnamed;

/** A colour-matrix filter: the platform filter and the 4x5 matrix it was built from. */
public final class MatrixFilter extends ColorFilter {
    public final android.graphics.ColorFilter colorFilter;
    public float[] matrix;

    public MatrixFilter(android.graphics.ColorFilter filter) {
        super(filter);
        this.colorFilter = filter;
    }
}
