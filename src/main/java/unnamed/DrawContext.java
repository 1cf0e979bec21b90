/*
 * Declares a drawing surface that draws lines, paths, rects, circles, images and painters using
 * packed long values, plus static helpers that fill in default arguments before delegating to
 * those methods. Each helper reads a bitmask in which a set bit means the caller omitted that
 * argument. It then substitutes a fallback such as a zero offset, full alpha, the fill style, or a
 * size measured from the offset to the surface's far corner. Surface size and center come from
 * getDrawContext().
 */
package unnamed;

public interface DrawContext extends Density {

   public static void drawPainterRectDefaults(DrawContext drawScope, ImageData painter, long dstOffsetIp, long dstSizeIp, float alpha, ColorTint colorFilter, int filterQuality, int $changed) {
      // Bit 16 means dstSize was omitted, and it then takes dstOffset's packed value.
      if ((16 & $changed) != 0) {
         dstSizeIp = dstOffsetIp;
      }

      if ((32 & $changed) != 0) {
         alpha = 1.0F;
      }

      // The source offset is always passed as zero, and bit 512 forces filter quality 1.
      drawScope.drawPainterWithLayer(painter, 0L, dstOffsetIp, dstSizeIp, alpha, colorFilter, (512 & $changed) != 0 ? 1 : filterQuality);
   }

   public static void drawPainterDefaults(DrawContext drawScope, ImageData painter, long dstOffsetIp, float alpha, ColorTint colorFilter, int $changed) {
      long dstOffset = (2 & $changed) != 0 ? 0L : dstOffsetIp;
      float a = (4 & $changed) != 0 ? 1.0F : alpha;
      // Filter quality is fixed at 3 for this helper.
      drawScope.drawPainter(painter, dstOffset, a, colorFilter, 3);
   }

   public static void drawImageDefaults(DrawContext drawScope, Clock image, long topLeftIp, float alpha, PaintStyle colorFilter, int $changed) {
      float a = (4 & $changed) != 0 ? 1.0F : alpha;
      drawScope.drawBitmap(image, topLeftIp, a, colorFilter);
   }

   public static void drawCircleDefaults(DrawContext drawScope, long colorIp, long centerIp, long radius, float style, int $changed) {
       // The last argument to drawCircle is 0 when bit 16 is set and 1 otherwise.
       int s = (16 & $changed) != 0 ? 0 : 1;
       drawScope.drawCircle(colorIp, centerIp, radius, style, s);
   }

   static void drawLineDefaults(DrawContext drawScope, long color, long start, long end, float alpha, int mask) {
      long startOffset = (mask & 2) != 0 ? 0L : start;
      if ((mask & 4) != 0) {
         // With bit 4 set, end becomes the surface size minus the start, so a start of (10, 10) on
         // a 100 x 50 surface gives (90, 40).
         end = subtractPacked(drawScope.getSize(), startOffset);
      }
      float a = (mask & 8) != 0 ? 1.0f : alpha;
      // The style is always fill, and bit 64 selects blend mode 3, otherwise 0.
      drawScope.drawLine(color, startOffset, end, a, FillStyle.INSTANCE, (mask & 64) != 0 ? 3 : 0);
   }

   static void drawPathDefaults(DrawContext drawScope, PaintBrush brush, long topLeft, long size, float alpha, PaintStyle style, int blendMode, int $changedp) {
       long offset;
      if ((2 & $changedp) != 0) {
         offset = 0L;
      }else {
            offset = topLeft;
         }

       long srcSize;
      if ((4 & $changedp) != 0) {
         // This uses the same default as drawLineDefaults: the size reaches from the offset to the
         // surface's far edge.
         srcSize = subtractPacked(drawScope.getSize(), offset);
      } else {
         srcSize = size;
      }

       float a = (8 & $changedp) != 0 ? 1.0F : alpha;
       PaintStyle paintStyle = (16 & $changedp) != 0 ? FillStyle.INSTANCE : style;
       // Unlike drawLineDefaults, an unset bit 64 keeps the caller's blend mode instead of forcing
       // 0.
       int mode = (64 & $changedp) != 0 ? 3 : blendMode;
       drawScope.drawPath(brush, offset, srcSize, a, paintStyle, mode);
   }

   // Subtracts two packed float pairs component by component.
   static long subtractPacked(long j, long j2) {
      // The high 32 bits of each long hold the first float and the low 32 bits hold the second.
      // Raw bits are turned into floats, subtracted, and repacked, and the low half is masked so
      // its sign bits do not spill into the high half. Example: (100, 50) minus (10, 5) gives (90,
      // 45).
      return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32)))) << 32 | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) - Float.intBitsToFloat((int) (j2 & 4294967295L)))) & 4294967295L);
   }

   static void drawRectDefaults(DrawContext drawScope, long color, long topLeft, long size, long cornerRadius, int $changedp) {
       long offset;
      if ((2 & $changedp) != 0) {
         offset = 0L;
      } else {
         offset = topLeft;
      }

       long rectSize;
      if ((4 & $changedp) != 0) {
         // An omitted size fills the rest of the surface from the offset, and the rect is always
         // drawn with the fill style.
         rectSize = subtractPacked(drawScope.getSize(), offset);
      } else {
         rectSize = size;
      }

      drawScope.drawRect(color, offset, rectSize, cornerRadius, FillStyle.INSTANCE);
   }

   static void drawRoundRectDefaults(DrawContext drawScope, long color, float radius, long center, ShapeStyle style, int $changedp) {
       // An omitted radius is half the smaller surface dimension, for example 40 on an 80 x 120
       // surface, and an omitted center is the surface center.
       float circleRadius = (2 & $changedp) != 0 ? SizeMath.minDimension(drawScope.getSize()) / 2.0F : radius;
       long circleCenter = (4 & $changedp) != 0 ? drawScope.getCenterOffset() : center;
       drawScope.drawRoundRect(color, circleRadius, circleCenter, (16 & $changedp) != 0 ? FillStyle.INSTANCE : style);
   }

   static void drawImageRectDefaults(DrawContext drawScope, Clock path, PaintBrush brush, float alpha, ShapeStyle style, int $changed) {
       float a = (4 & $changed) != 0 ? 1.0F : alpha;
       PaintStyle paintStyle = (8 & $changed) != 0 ? FillStyle.INSTANCE : style;
       // Bit 32 selects blend mode 3, otherwise 0, and bit 8 swaps the caller's style for fill.
       drawScope.drawImageRect(path, brush, a, paintStyle, (32 & $changed) != 0 ? 3 : 0);
   }

   void drawLine(long color, long topLeft, long size, float alpha, PaintStyle style, int blendMode);

    default void drawLayer(GraphicsRecordLayer layer, long size, Action block) {
        DrawContext receiver = this;
        // Wraps block together with this context into one action, which the layer records at the
        // given size with this context's layout direction.
        PopupLambda4 action = new PopupLambda4(6, this, block);
        layer.record(receiver, this.getLayoutDirection(), size, action);
    }

   void drawPath(PaintBrush brush, long topLeft, long size, float alpha, PaintStyle style, int blendMode);

   void drawImageRect(Clock path, PaintBrush brush, float alpha, PaintStyle style, int blendMode);

   void drawRoundRect(long color, float radius, long center, PaintStyle style);

    default long getSize() {
        // The size comes from the canvas holder, and getCenterOffset derives the center from that
        // same size.
        return getDrawContext().getSize();
    }

   void drawPainter(ImageData painter, long dstOffset, float alpha, ColorTint colorFilter, int filterQuality);

   void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, ShapeStyle style);

   void drawRect(long color, long topLeft, long size, long cornerRadius, PaintStyle style);

   LayoutDirection getLayoutDirection();

   void drawCircle(long color, long start, long end, float strokeWidth, int cap);

    default long getCenterOffset() {
        return SaveableKt.centerOf(getDrawContext().getSize());
    }

   void drawPainterWithLayer(ImageData painter, long srcOffset, long dstOffset, long dstSize, float alpha, ColorTint colorFilter, int filterQuality);

   void drawBitmap(Clock path, long color, float alpha, PaintStyle style);

   CanvasHolder getDrawContext();
}
