package unnamed;

import android.graphics.Matrix;

/** A canvas wrapper that carries a context (the surface it draws on) and pivoted scaling. */
public final class Canvas {
    public final android.graphics.Canvas target;
    public Object context;

    public Canvas(android.graphics.Canvas target, Object context) {
        this.target = target;
        this.context = context;
    }

    /** Scales about a packed pivot. */
    public void scale(float sx, float sy, long pivot) {
        target.scale(sx, sy, PackedFloats.unpackFirst(pivot), PackedFloats.unpackSecond(pivot));
    }

    /** Concatenates a 4x4 matrix. */
    public void concat(float[] matrix) {
        Matrix m = new Matrix();
        MatrixUtils.setFromValues(m, matrix);
        target.concat(m);
    }
}
