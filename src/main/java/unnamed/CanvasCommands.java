/*
 * Adapts a drawing-command interface onto whatever Android Canvas is currently stored in the
 * canvas field, so callers can swap that field between frames and reuse one instance. Points and
 * sizes arrive packed into one long, with the x or width in the high 32 bits and the y or height
 * in the low 32 bits, and each method unpacks them before calling the matching Canvas method.
 * Paint comes either straight from DrawParams.paint or through StateUtils.toPaint, depending on
 * the method. Non-platform paths are rejected with an exception rather than converted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

public final class CanvasCommands implements CanvasOps {
   public Rect srcRect;
   public Rect dstRect;
   /**
    * Starts as a shared placeholder canvas, so commands issued before a real canvas is assigned go
    * to that placeholder.
    */
   public Canvas canvas = CanvasHolder.EMPTY;

   @Override
   public final void scale(float x, float y) {
      this.canvas.scale(x, y);
   }

   @Override
   public final void drawCircle(float radius, long center, DrawParams params) {
      // For center points the high half holds the raw float bits of x and the low half those of y,
      // so Float.intBitsToFloat turns each half back into a coordinate; a center of (2.0, 3.0) is
      // packed as floatToRawIntBits(2.0) << 32 | floatToRawIntBits(3.0).
      this.canvas.drawCircle(Float.intBitsToFloat((int)(center >> 32)), Float.intBitsToFloat((int)(center & 4294967295L)), radius, params.paint);
   }

   @Override
   public final void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstSize, DrawParams params) {
      // The two Rects are allocated together on first use and then reused on every later call, so
      // both are non-null whenever srcRect is.
      if (this.srcRect == null) {
         this.srcRect = new Rect();
         this.dstRect = new Rect();
      }

      Canvas canvas = this.canvas;
      Bitmap bitmap = BandComposables.asAndroidBitmap(image);
      Rect src = this.srcRect;
      src.getClass();
      // Unlike the float-packed points, these halves are plain ints: a srcOffset of (10 << 32 |
      // 20) with srcSize (30 << 32 | 40) gives the source rectangle 10,20 to 40,60.
      src.left = (int)(srcOffset >> 32);
      src.top = (int)(srcOffset & 4294967295L);
      src.right = src.left + (int)(srcSize >> 32);
      src.bottom = src.top + (int)(srcSize & 4294967295L);
      Rect dst = this.dstRect;
      dst.getClass();
      // The destination always starts at the origin, so placing the image relies on an earlier
      // translate rather than on an offset here.
      dst.left = 0;
      dst.top = 0;
      dst.right = (int)(dstSize >> 32);
      dst.bottom = (int)(dstSize & 4294967295L);
      canvas.drawBitmap(bitmap, src, dst, params.paint);
   }

   @Override
   public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
      // Only 0 selects DIFFERENCE, which cuts the rectangle out; every other value intersects.
      this.canvas.clipRect(left, top, right, bottom, clipOp == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
   }

   @Override
   public final void translate(float dx, float dy) {
      this.canvas.translate(dx, dy);
   }

   @Override
   public final void drawImage(BitmapImage image, long topLeftOffset, DrawParams params) {
      this.canvas.drawBitmap(BandComposables.asAndroidBitmap(image), Float.intBitsToFloat((int)(topLeftOffset >> 32)), Float.intBitsToFloat((int)(topLeftOffset & 4294967295L)), params.paint);
   }

   @Override
   public final void drawPath(Clock path, DrawParams params) {
      Canvas canvas = this.canvas;
      if (path instanceof PlatformPath androidPath) {
         // Only platform-backed paths can be drawn, because their wrapped android.graphics.Path is
         // passed straight to the Canvas.
         canvas.drawPath(androidPath.a, StateUtils.toPaint(params));
      } else {
         throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
      }
   }

   @Override
   public final void rotate45() {
      this.canvas.rotate(45.0F);
   }

   @Override
   public final void restore() {
      this.canvas.restore();
   }

   @Override
   public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, DrawParams params) {
      this.canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, StateUtils.toPaint(params));
   }

   @Override
   public final void save() {
      // Each save here or saveLayer must be matched by one restore.
      this.canvas.save();
   }

   @Override
   public final void drawLine(long from, long to, DrawParams params) {
      this.canvas.drawLine(Float.intBitsToFloat((int)(from >> 32)), Float.intBitsToFloat((int)(from & 4294967295L)), Float.intBitsToFloat((int)(to >> 32)), Float.intBitsToFloat((int)(to & 4294967295L)), params.paint);
   }

   @Override
   public final void disableZ() {
      this.canvas.disableZ();
   }

   @Override
   public final void saveLayer(BoundsRect bounds, DrawParams params) {
      this.canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, params.paint, Canvas.ALL_SAVE_FLAG);
   }

   @Override
   public final void drawRect(float left, float top, float right, float bottom, DrawParams params) {
      this.canvas.drawRect(left, top, right, bottom, StateUtils.toPaint(params));
   }

   @Override
   public final void concat(float[] matrix) {
      // An identity matrix is skipped, which saves allocating and concatenating a Matrix that
      // would change nothing.
      if (!ComposeUtils.isIdentity(matrix)) {
         Matrix androidMatrix = new Matrix();
         MatrixUtils.setFromValues(androidMatrix, matrix);
         this.canvas.concat(androidMatrix);
      }
   }

   @Override
   public final void enableZ() {
      this.canvas.enableZ();
   }

   @Override
   public final void clipPath(Clock outline) {
      Canvas canvas = this.canvas;
      if (outline instanceof PlatformPath androidPath) {
         canvas.clipPath(androidPath.a, Region.Op.INTERSECT);
      } else {
         throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
      }
   }

   @Override
   public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, DrawParams params) {
      // useCenter is false, so the arc is drawn as an open curve without radii back to the oval's
      // center.
      this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, params.paint);
   }
}
