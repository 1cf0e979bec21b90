/*
 * Keeps one Picture that record fills by running a draw block and that drawInto replays onto any
 * canvas.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.graphics.Canvas;
import android.graphics.Picture;

/** Records drawing once and replays it: a Picture filled by a draw block. */
public final class GraphicsRecordLayer {
    private final Picture picture = new Picture();
    private final LayerDrawScope scope = new LayerDrawScope();
    private long size;

    public void record(Density density, LayoutDirection direction, long size, Function1<Object, Object> block) {
        this.size = size;
        // The packed float size is rounded up and held to at least 1 pixel, so 0 x 10.2 records at
        // 1 x 11.
        int w = Math.max(1, (int) Math.ceil(PackedFloats.unpackFirst(size)));
        int h = Math.max(1, (int) Math.ceil(PackedFloats.unpackSecond(size)));
        Canvas canvas = picture.beginRecording(w, h);
        try {
            scope.draw(canvas, size, density, direction, block);
        } finally {
            picture.endRecording();
        }
    }

    public long getSize() {
        return size;
    }

    public void drawInto(Canvas canvas) {
        canvas.drawPicture(picture);
    }
}
