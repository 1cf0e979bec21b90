/*
 * Implements several draw modifiers in one element class whose kind field selects the behaviour in
 * Node.draw. The element creates a Node (f); on update (g) the node takes the new element and
 * requests a redraw. Node.draw reads the element's colour, value (a dp width, an elevation or an
 * alpha), shape and block, and builds the shape's outline at the node's size and density.
 * Depending on kind, it calls drawContent before, after or inside its own drawing. Each node
 * resets and reuses a single Paint across draws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Objects;

/**
 * Modifiers that draw around their content, told apart by kind:
 * 0 background(color, shape), 1 clip(shape), 2 border(width dp, color, shape),
 * 3 drawBehind(block), 4 shadow(color, elevation dp, shape): a shadowed surface,
 * 5 alpha(value), 6 graphics layer (block run on a {@link GraphicsLayerScope}), 7 drawWithContent (block drawn over the content).
 */
public class DrawElement extends ModifierNodeElement {
    public final int kind;
    public final long color;
    public final float value;
    public final Shape shape;
    public final Object block;

    public DrawElement(int kind, long color, float value, Shape shape, Object block) {
        this.kind = kind;
        this.color = color;
        this.value = value;
        this.shape = shape;
        this.block = block;
    }

    @Override
    public ModifierNodeBase f() {
        return new Node(this);
    }

    @Override
    public void g(ModifierNodeBase node) {
        ((Node) node).element = this;
        node.invalidateDraw();
    }

    @Override
    public boolean equals(Object o) {
        // Requires exactly the same class, so a subclass instance never equals a base instance.
        if (!(o instanceof DrawElement) || o.getClass() != getClass()) {
            return false;
        }
        DrawElement e = (DrawElement) o;
        return e.kind == kind && e.color == color && Float.compare(e.value, value) == 0 && Objects.equals(e.shape, shape) && Objects.equals(e.block, block);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, color, value, shape, block);
    }

    static final class Node extends ModifierNodeBase implements DrawModifierNode {
        DrawElement element;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Node(DrawElement element) {
            this.element = element;
        }

        private LayerOutline outline(NodeDrawScope s) {
            // A missing shape is drawn as a rectangle.
            Shape shape = element.shape != null ? element.shape : RectangleShape.INSTANCE;
            return shape.createOutline(Units.packFloats(s.getWidth(), s.getHeight()), s.getLayoutDirection(), new DensityValue(s.getDensity(), s.getFontScale()));
        }

        @Override
        public void draw(NodeDrawScope s) {
            Canvas canvas = s.canvas;
            DrawElement e = element;
            switch (e.kind) {
                case 0: {
                    // An unspecified colour skips the fill, but the content is still drawn.
                    if (ColorValue.isSpecified(e.color)) {
                        paint.reset();
                        paint.setAntiAlias(true);
                        paint.setColor(ColorValue.toArgb(e.color));
                        outline(s).draw(canvas, paint);
                    }
                    s.drawContent();
                    return;
                }
                case 1: {
                    // Save and restore keep the clip confined to this content.
                    int save = canvas.save();
                    outline(s).clip(canvas);
                    s.drawContent();
                    canvas.restoreToCount(save);
                    return;
                }
                case 2: {
                    // The border is drawn over the content; its width is dp times density, so 2 dp
                    // at density 3 gives 6 px.
                    s.drawContent();
                    float width = e.value * s.getDensity();
                    if (width > 0 && ColorValue.isSpecified(e.color)) {
                        paint.reset();
                        paint.setAntiAlias(true);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(width);
                        paint.setColor(ColorValue.toArgb(e.color));
                        int save = canvas.save();
                        // Clipping to the outline before stroking keeps the visible stroke inside
                        // the shape.
                        outline(s).clip(canvas);
                        outline(s).draw(canvas, paint);
                        canvas.restoreToCount(save);
                    }
                    return;
                }
                case 3: {
                    // The block draws first on the same canvas, so it appears behind the content.
                    new LayerDrawScope().draw(canvas, s.getSize(), new DensityValue(s.getDensity(), s.getFontScale()), s.getLayoutDirection(), (Function1<Object, Object>) e.block);
                    s.drawContent();
                    return;
                }
                case 4: {
                    float elevation = e.value * s.getDensity();
                    paint.reset();
                    paint.setAntiAlias(true);
                    // An unspecified colour draws a white surface.
                    paint.setColor(ColorValue.isSpecified(e.color) ? ColorValue.toArgb(e.color) : Color.WHITE);
                    if (elevation > 0) {
                        // The blur radius equals the elevation and the downward offset is half of
                        // it, in a fixed shadow colour; 4 dp at density 2 gives radius 8 and
                        // offset 4.
                        paint.setShadowLayer(elevation, 0f, elevation / 2f, 0x40000000);
                    }
                    outline(s).draw(canvas, paint);
                    s.drawContent();
                    return;
                }
                case 5: {
                    // Alpha is clamped to 0..1; at 1 the content is drawn directly, without an
                    // offscreen layer.
                    float alpha = Math.max(0f, Math.min(1f, e.value));
                    if (alpha >= 1f) {
                        s.drawContent();
                        return;
                    }
                    // Otherwise the content goes through a layer of the node's size; alpha 0.5
                    // gives a layer alpha of 128.
                    int save = canvas.saveLayerAlpha(0, 0, s.getWidth(), s.getHeight(), Math.round(alpha * 255));
                    s.drawContent();
                    canvas.restoreToCount(save);
                    return;
                }
                case 7: {
                    s.drawContent();
                    new LayerDrawScope().draw(canvas, s.getSize(), new DensityValue(s.getDensity(), s.getFontScale()), s.getLayoutDirection(), (Function1<Object, Object>) e.block);
                    return;
                }
                // Kind 6, and any unknown kind, runs the block on a fresh GraphicsLayerScope and
                // draws the content through it.
                default: {
                    GraphicsLayerScope layer = new GraphicsLayerScope();
                    ((kotlin.jvm.functions.Function1) e.block).invoke(layer);
                    layer.drawWith(s);
                }
            }
        }
    }
}
