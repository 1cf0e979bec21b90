package unnamed;

public final class BitmapWrapper extends r6 {
    public BitmapWrapper(android.graphics.Bitmap bitmap) {
        super(bitmap);
    }
}
