package unnamed;

public final class im0 extends PixelRect {
    public final int a = left, b = top, c = right, d = bottom;

    public im0(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
