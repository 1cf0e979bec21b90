/*
 * Holds a finished vector image and paints it onto an Android Canvas. draw opens an offscreen
 * layer and scales viewport units to the requested pixel box. It then walks the Group tree depth
 * first through drawGroup. Last, it can flood the layer with a tint using SRC_IN, so only pixels
 * the icon already painted take the colour. Each group applies its transform and clip on top of
 * its parent's canvas state, and each PathItem is filled, then stroked, with one shared Paint that
 * is reset before each use.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/** A built vector image: a default size in dp, a viewport, and a tree of groups and paths. */
public final class VectorIcon {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tint;
    /**
     * Top of the tree that draw walks; its children are Group or PathItem objects, and anything
     * else fails the PathItem cast in drawGroup.
     */
    public final Group root;

    /** A group: a transform, a clip and children (groups or paths). */
    public static final class Group {
        public final float rotation;
        public final float pivotX;
        public final float pivotY;
        public final float scaleX;
        public final float scaleY;
        public final float translationX;
        public final float translationY;
        public final List<?> clipPath;
        /**
         * Mutable so a builder can append after construction; list order is paint order, so later
         * children draw over earlier ones.
         */
        public final List<Object> children = new ArrayList<>();

        public Group(float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translationX, float translationY, List<?> clipPath) {
            this.rotation = rotation;
            this.pivotX = pivotX;
            this.pivotY = pivotY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.translationX = translationX;
            this.translationY = translationY;
            this.clipPath = clipPath;
        }
    }

    /** A path with fill and stroke brushes. */
    public static final class PathItem {
        public final List<?> nodes;
        public final int fillType;
        public final PaintBrush fill;
        public final PaintBrush stroke;
        public final float strokeWidth;
        public final int cap;
        public final int join;

        public PathItem(List<?> nodes, int fillType, PaintBrush fill, PaintBrush stroke, float strokeWidth, int cap, int join) {
            this.nodes = nodes;
            this.fillType = fillType;
            this.fill = fill;
            this.stroke = stroke;
            this.strokeWidth = strokeWidth;
            this.cap = cap;
            this.join = join;
        }
    }

    public VectorIcon(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tint, Group root) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tint = tint;
        this.root = root;
    }

    /** Draws into a width x height px box; a specified tint recolours every painted pixel. */
    public void draw(Canvas canvas, float width, float height, long tintColor) {
        // The separate layer limits the SRC_IN tint below to pixels this icon painted, not what
        // was already on the canvas; it is restored at the end.
        int save = canvas.saveLayer(0f, 0f, width, height, null);
        int scaled = canvas.save();
        // Maps viewport units to pixels, e.g. a 24x24 viewport drawn into 48x36 px scales by 2
        // horizontally and 1.5 vertically.
        canvas.scale(width / viewportWidth, height / viewportHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawGroup(canvas, root, paint);
        // Undoes only the scale, so the tint rect below is in pixel coordinates and covers the
        // full width x height box.
        canvas.restoreToCount(scaled);
        // The tint argument wins when specified and non-zero; otherwise the icon's own tint is
        // used, and if neither qualifies there is no tint pass.
        long t = ColorValue.isSpecified(tintColor) && tintColor != 0L ? tintColor : tint;
        if (ColorValue.isSpecified(t) && t != 0L) {
            Paint tintPaint = new Paint();
            tintPaint.setColor(ColorValue.toArgb(t));
            tintPaint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
            canvas.drawRect(0f, 0f, width, height, tintPaint);
        }
        canvas.restoreToCount(save);
    }

    private void drawGroup(Canvas canvas, Group group, Paint paint) {
        int save = canvas.save();
        Matrix m = new Matrix();
        // Builds the transform in this order: move the pivot to the origin, scale, rotate by
        // degrees, then move back and add the translation, so scaling and rotation happen around
        // the pivot.
        m.postTranslate(-group.pivotX, -group.pivotY);
        m.postScale(group.scaleX, group.scaleY);
        m.postRotate(group.rotation);
        m.postTranslate(group.translationX + group.pivotX, group.translationY + group.pivotY);
        // concat multiplies onto the current matrix, so nested groups compose with their parents;
        // the save above lets restoreToCount undo this for siblings.
        canvas.concat(m);
        if (group.clipPath != null && !group.clipPath.isEmpty()) {
            // Clips also intersect with any clip a parent group set, and they stay in force for
            // every child drawn below.
            canvas.clipPath(PathData.toPath(group.clipPath, PathFillType.a));
        }
        for (Object child : group.children) {
            if (child instanceof Group) {
                drawGroup(canvas, (Group) child, paint);
            } else {
                PathItem item = (PathItem) child;
                Path path = PathData.toPath(item.nodes, item.fillType);
                if (item.fill != null) {
                    // reset clears whatever the previous child left on the shared paint, including
                    // the anti-alias flag, which is why it is set again.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    item.fill.applyTo(0L, paint, 1f);
                    canvas.drawPath(path, paint);
                }
                // A stroke is drawn only with a positive width, and after the fill, so it sits on
                // top.
                if (item.stroke != null && item.strokeWidth > 0f) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    // Stroke settings come from the item's width, cap and join; the second
                    // argument is a fixed 4.
                    new StrokeStyle(item.strokeWidth, 4f, item.cap, item.join).applyTo(paint);
                    item.stroke.applyTo(0L, paint, 1f);
                    canvas.drawPath(path, paint);
                }
            }
        }
        canvas.restoreToCount(save);
    }
}
