package unnamed;

import android.graphics.Matrix;

/** 4x4 column-major matrices as float[16]. */
public final class MatrixUtils {
    public static final float[] NONE = create();

    private MatrixUtils() {
    }

    public static float[] create() {
        return new float[]{1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f};
    }

    /** Sets an android 3x3 matrix from the 2D part of a 4x4 one. */
    public static void setFromValues(Matrix matrix, float[] values) {
        matrix.setValues(new float[]{
                values[0], values[4], values[12],
                values[1], values[5], values[13],
                values[3], values[7], values[15]});
    }
}
