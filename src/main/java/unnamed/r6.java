package unnamed;

import android.graphics.Bitmap;

/** An image over android.graphics.Bitmap (field bitmap). */
public class r6 implements ImageData {
    public final Bitmap bitmap;

    public r6(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap asBitmap() {
        return bitmap;
    }
}
