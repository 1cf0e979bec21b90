/*
 * A final BitmapImage that adds nothing; it only passes the bitmap on.
 */
package unnamed;

public final class BitmapWrapper extends BitmapImage {
    public BitmapWrapper(android.graphics.Bitmap bitmap) {
        super(bitmap);
    }
}
