package unnamed;

public final class FillStyle extends ShapeStyle {
    public static final FillStyle INSTANCE = new FillStyle();

    private FillStyle() {
    }

    @Override
    public void applyTo(android.graphics.Paint paint) {
        paint.setStyle(android.graphics.Paint.Style.FILL);
    }

    @Override
    public String toString() {
        return "Fill";
    }
}
