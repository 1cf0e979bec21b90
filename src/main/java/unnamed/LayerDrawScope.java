package unnamed;

import kotlin.jvm.functions.Function1;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The draw scope over an android.graphics.Canvas. f holds the state (density, direction, canvas,
 * size); draw(...) sets it for one block. The DrawContext methods, by their callers' meaning:
 * drawLine fills a rect, drawRect a rounded rect, drawRoundRect a circle, drawCircle strokes a line,
 * drawPath fills a rect with a brush, drawImageRect and drawBitmap paint a path, drawArc an arc.
 */
public class LayerDrawScope implements DrawingScope, DrawScopeHost {
    public final DrawParams f = new DrawParams();
    private final CanvasHolder holder = new CanvasHolder(f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /** Runs block with this scope drawing on canvas at the given size. */
    public void draw(Canvas canvas, long size, Density density, LayoutDirection direction, Function1<Object, Object> block) {
        CanvasWriter previousCanvas = f.h();
        long previousSize = f.x();
        Density previousDensity = f.k();
        LayoutDirection previousDirection = f.s();
        f.E(new AndroidCanvasWriter(canvas));
        f.H(size);
        f.F(density);
        f.G(direction);
        try {
            block.invoke(this);
        } finally {
            f.E(previousCanvas);
            f.H(previousSize);
            f.F(previousDensity);
            f.G(previousDirection);
        }
    }

    public Canvas getCanvas() {
        return CanvasAdapter.androidCanvas(f.h());
    }

    @Override
    public DrawParams T() {
        return f;
    }

    @Override
    public CanvasHolder getDrawContext() {
        return holder;
    }

    @Override
    public float getDensity() {
        return f.k().getDensity();
    }

    @Override
    public float getFontScale() {
        return f.k().getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return f.s();
    }

    private Paint colorPaint(long color, float alpha, PaintStyle style) {
        paint.reset();
        paint.setAntiAlias(true);
        (style == null ? FillStyle.INSTANCE : style).applyTo(paint);
        long c = alpha < 1f ? ColorValue.withAlpha(color, ColorValue.alpha(color) * alpha) : color;
        paint.setColor(ColorValue.toArgb(c));
        return paint;
    }

    private Paint brushPaint(PaintBrush brush, long size, float alpha, PaintStyle style) {
        paint.reset();
        paint.setAntiAlias(true);
        (style == null ? FillStyle.INSTANCE : style).applyTo(paint);
        if (brush != null) {
            brush.applyTo(size, paint, alpha);
        }
        return paint;
    }

    private void setRect(long topLeft, long size) {
        float x = PackedFloats.unpackFirst(topLeft);
        float y = PackedFloats.unpackSecond(topLeft);
        rect.set(x, y, x + PackedFloats.unpackFirst(size), y + PackedFloats.unpackSecond(size));
    }

    /** Fills (or strokes) the rect at topLeft of size with a colour. */
    @Override
    public void drawLine(long color, long topLeft, long size, float alpha, PaintStyle style, int blendMode) {
        setRect(topLeft, size);
        getCanvas().drawRect(rect, colorPaint(color, alpha, style));
    }

    /** Fills the rect at topLeft of size with a brush. */
    @Override
    public void drawPath(PaintBrush brush, long topLeft, long size, float alpha, PaintStyle style, int blendMode) {
        setRect(topLeft, size);
        getCanvas().drawRect(rect, brushPaint(brush, size, alpha, style));
    }

    /** Paints a path with a brush. */
    @Override
    public void drawImageRect(Clock path, PaintBrush brush, float alpha, PaintStyle style, int blendMode) {
        getCanvas().drawPath(path.asAndroidPath(), brushPaint(brush, getSize(), alpha, style));
    }

    /** A circle of radius around center. */
    @Override
    public void drawRoundRect(long color, float radius, long center, PaintStyle style) {
        getCanvas().drawCircle(PackedFloats.unpackFirst(center), PackedFloats.unpackSecond(center), radius,
                colorPaint(color, 1f, style));
    }

    /** An image at a packed offset. */
    @Override
    public void drawPainter(ImageData image, long topLeft, float alpha, ColorTint tint, int blendMode) {
        Paint p = colorPaint(0xFF000000L << 32, alpha, FillStyle.INSTANCE);
        p.setColorFilter(tint == null ? null : tint.filter);
        getCanvas().drawBitmap(image.asBitmap(), PackedFloats.unpackFirst(topLeft), PackedFloats.unpackSecond(topLeft), p);
    }

    /** An arc inside the oval at topLeft of size; a Fill style fills the sector. */
    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, ShapeStyle style) {
        setRect(topLeft, size);
        getCanvas().drawArc(rect, startAngle, sweepAngle, !(style instanceof StrokeStyle), colorPaint(color, 1f, style));
    }

    /** A rounded rect at topLeft of size with packed corner radii (x, y). */
    @Override
    public void drawRect(long color, long topLeft, long size, long cornerRadius, PaintStyle style) {
        setRect(topLeft, size);
        getCanvas().drawRoundRect(rect, PackedFloats.unpackFirst(cornerRadius), PackedFloats.unpackSecond(cornerRadius),
                colorPaint(color, 1f, style));
    }

    /** A line from start to end of a stroke width; cap 1 is round, 2 square. */
    @Override
    public void drawCircle(long color, long start, long end, float strokeWidth, int cap) {
        Paint p = colorPaint(color, 1f, new StrokeStyle(strokeWidth, 4f, cap, 0));
        getCanvas().drawLine(PackedFloats.unpackFirst(start), PackedFloats.unpackSecond(start),
                PackedFloats.unpackFirst(end), PackedFloats.unpackSecond(end), p);
    }

    /** An image part (srcOffset, srcSize as packed ints) into the rect at dstOffset of dstSize. */
    @Override
    public void drawPainterWithLayer(ImageData image, long srcOffset, long dstOffset, long dstSize, float alpha, ColorTint tint, int filterQuality) {
        Paint p = colorPaint(0xFF000000L << 32, alpha, FillStyle.INSTANCE);
        p.setColorFilter(tint == null ? null : tint.filter);
        p.setFilterBitmap(filterQuality != 0);
        android.graphics.Bitmap bitmap = image.asBitmap();
        int sx = (int) (srcOffset >> 32);
        int sy = (int) srcOffset;
        android.graphics.Rect src = new android.graphics.Rect(sx, sy, bitmap.getWidth(), bitmap.getHeight());
        android.graphics.Rect dst = new android.graphics.Rect((int) (dstOffset >> 32), (int) dstOffset,
                (int) (dstOffset >> 32) + (int) (dstSize >> 32), (int) dstOffset + (int) dstSize);
        getCanvas().drawBitmap(bitmap, src, dst, p);
    }

    /** Paints a path with a colour. */
    @Override
    public void drawBitmap(Clock path, long color, float alpha, PaintStyle style) {
        getCanvas().drawPath(path.asAndroidPath(), colorPaint(color, alpha, style));
    }
}
