package unnamed;

/** The stroke draw style: A width (px), B miter limit, C cap, D join. */
public abstract class StrokeStyleBase extends OutlineUtils {
    public final float A;
    public final float B;
    public final int C;
    public final int D;

    protected StrokeStyleBase(float width, float miter, int cap, int join) {
        this.A = width;
        this.B = miter;
        this.C = cap;
        this.D = join;
    }
}
