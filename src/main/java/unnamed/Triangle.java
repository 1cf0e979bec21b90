package unnamed;

/** A triangle: three packed points, the box centre (cx, cy) and its size. */
public final class Triangle {
    public final long p1;
    public final long p2;
    public final long p3;
    public final float cx;
    public final float cy;
    public final float size;

    public Triangle(long p1, long p2, long p3, float cx, float cy, float size) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.cx = cx;
        this.cy = cy;
        this.size = size;
    }
}
