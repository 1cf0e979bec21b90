package unnamed;

public final class mo1 extends Bounds {
    public mo1(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
