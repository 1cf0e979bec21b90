/*
 * Wraps an android.graphics.Bitmap as ImageData and hands back the same object from asBitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/** An image over android.graphics.Bitmap (field bitmap). */
public class BitmapImage implements ImageData {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap asBitmap() {
        return bitmap;
    }
}
