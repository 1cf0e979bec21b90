package unnamed;

public final class im0 extends PixelRect {
    public im0(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
