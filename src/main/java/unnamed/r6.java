package unnamed;

import android.graphics.Bitmap;

/** An image over android.graphics.Bitmap (field a). */
public class r6 implements ImageData {
    public final Bitmap a;

    public r6(Bitmap bitmap) {
        this.a = bitmap;
    }

    @Override
    public Bitmap asBitmap() {
        return a;
    }
}
