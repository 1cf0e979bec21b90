package unnamed;

/** A solid colour brush under its short name. */
public final class w22 implements PaintBrush {
    private final SolidFill fill;

    public w22(long color) {
        this.fill = new SolidFill(color);
    }

    @Override
    public void applyTo(long size, android.graphics.Paint paint, float alpha) {
        fill.applyTo(size, paint, alpha);
    }
}
