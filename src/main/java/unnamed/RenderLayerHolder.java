package unnamed;

import kotlin.jvm.functions.Function1;

import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

/**
 * A graphics layer backed by a RenderNode: a its properties, b/c the density and direction its
 * content is drawn with, t/u its position and size (packed ints), w clip to outline, s released.
 * The content block draws through a LayerDrawScope (o); p and m are the reused paint and path.
 */
public final class RenderLayerHolder {
    public final LayerProperties a;
    public Density b = new DensityValue(1f, 1f);
    public LayoutDirection c = LayoutDirection.Ltr;
    public PathHandle m;
    public LayerDrawScope o;
    public PaintHolder p;
    public int q;
    public final LayerDependencyTracker r = new LayerDependencyTracker();
    public boolean s;
    public long t;
    public long u;
    public boolean w;
    public LayerOutline outline;
    public Function1<Object, Object> content;

    public RenderLayerHolder(RenderNode node) {
        this.a = new LayerProperties(node);
    }

    /** Brings the node's position and size up to date. */
    public void a() {
        int left = (int) (t >> 32);
        int top = (int) t;
        a.c.setPosition(left, top, left + (int) (u >> 32), top + (int) u);
    }

    /** Draws the content with the given scope. */
    public void c(LayerDrawScope scope) {
        if (content != null) {
            content.invoke(scope);
        }
    }

    /** The outline to clip to: the set one, or the layer's rectangle. */
    public LayerOutline d() {
        if (outline != null) {
            return outline;
        }
        return new RectOutline(new BoundsRect(0f, 0f, (int) (u >> 32), (int) u));
    }

    /** Records the content into the node's display list. */
    public void f() {
        RenderNode node = a.c;
        RecordingCanvas canvas = node.beginRecording();
        try {
            LayerDrawScope scope = o != null ? o : new LayerDrawScope();
            o = scope;
            if (content != null) {
                scope.draw(canvas, LayerOutline.Z(u), b, c, content);
            }
        } finally {
            node.endRecording();
        }
    }
}
