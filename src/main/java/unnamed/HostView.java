package unnamed;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Android view that hosts a tree of layout nodes: the root node is measured in onMeasure,
 * placed in onLayout, drawn on the view's canvas in dispatchDraw, and receives the view's touch
 * events. Composition-side work (setContent, locals) is in {@link ComposeHostView}.
 */
public class HostView extends FrameLayout {
    public final LayoutNode root = new LayoutNode();
    final PointerDispatcher pointers = new PointerDispatcher(this);
    private final HashMap<LayoutNode, HashMap<Object, LayoutNode>> slots = new HashMap<>();
    private FocusManagerImpl focusOwner;
    private boolean laidOut;

    public HostView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClipChildren(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
        root.attach(this);
    }

    // ---- what nodes ask of their host ----

    /** Density of a node: LocalDensity where the node sits, else the display's. */
    float nodeDensity(LayoutNode node) {
        Object d = localDensity(node);
        return d instanceof Density ? ((Density) d).getDensity() : getResources().getDisplayMetrics().density;
    }

    float nodeFontScale(LayoutNode node) {
        Object d = localDensity(node);
        return d instanceof Density ? ((Density) d).getFontScale() : getResources().getConfiguration().fontScale;
    }

    private static Object localDensity(LayoutNode node) {
        for (LayoutNode n = node; n != null; n = n.parent) {
            if (n.locals instanceof LocalMap) {
                LocalMap map = (LocalMap) n.locals;
                return map.contains(CompositionLocals.density) ? map.get(CompositionLocals.density) : null;
            }
        }
        return null;
    }

    public LayoutDirection getLayoutDirectionValue() {
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
    }

    void onRequestLayout() {
        if (!isInLayout()) {
            requestLayout();
        }
        invalidate();
    }

    void onInvalidateDraw() {
        invalidate();
    }

    void onNodeDetached(LayoutNode node) {
        pointers.onNodeDetached(node);
        HashMap<Object, LayoutNode> owned = slots.remove(node);
        if (owned != null) {
            for (LayoutNode slot : owned.values()) {
                Object c = slot.tag;
                if (c instanceof CompositionHandle) {
                    ((CompositionHandle) c).dispose();
                }
            }
        }
    }

    /** The node holding {@code content} composed for {@code slotId} under {@code parent} (a subcompose layout). */
    LayoutNode subcomposeSlot(LayoutNode parent, Object slotId, Function2<Object, Object, Object> content) {
        HashMap<Object, LayoutNode> owned = slots.get(parent);
        if (owned == null) {
            owned = new HashMap<>();
            slots.put(parent, owned);
        }
        LayoutNode slot = owned.get(slotId);
        LocalMap locals = parent.locals instanceof LocalMap ? (LocalMap) parent.locals : LocalMap.EMPTY;
        if (slot == null) {
            slot = new LayoutNode();
            slot.slotId = slotId;
            parent.insertAt(parent.children.size, slot);
            CompositionHandle composition = new CompositionHandle(new ParentContext(locals), slot, NodeApplier.forHost(this));
            slot.tag = composition;
            owned.put(slotId, slot);
        }
        ((CompositionHandle) slot.tag).setContent(content);
        return slot;
    }

    // ---- measure, layout, draw ----

    private static int specMax(int spec) {
        int mode = MeasureSpec.getMode(spec);
        return mode == MeasureSpec.UNSPECIFIED ? Constraints.INFINITY : MeasureSpec.getSize(spec);
    }

    private static int specMin(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(spec) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long c = Constraints.of(specMin(widthMeasureSpec), specMax(widthMeasureSpec), specMin(heightMeasureSpec), specMax(heightMeasureSpec));
        Dimensions d = root.measureOuter(c);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
        setMeasuredDimension(d.width, d.height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        root.measureAndLayoutAsRoot(Constraints.fixed(w, h));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
        laidOut = true;
    }

    /** Measures and places the tree again now if anything asked for it (no-op before the first layout). */
    public void measureAndLayout() {
        if (laidOut && root.dirty) {
            root.measureAndLayoutAsRoot(Constraints.fixed(getWidth(), getHeight()));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (root.dirty && laidOut) {
            measureAndLayout();
        }
        root.draw(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (root.dirty && laidOut) {
            measureAndLayout();
        }
        boolean handled = pointers.dispatch(event);
        return super.dispatchTouchEvent(event) || handled;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return TextEntry.isEditing(this);
    }

    @Override
    public android.view.inputmethod.InputConnection onCreateInputConnection(android.view.inputmethod.EditorInfo outAttrs) {
        return TextEntry.connect(this, outAttrs);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        root.attach(this);
        root.requestRemeasure();
    }

    // ---- focus and embedding (keys and bring-into-view) ----

    public FocusManagerImpl getFocusOwner() {
        if (focusOwner == null) {
            focusOwner = new FocusManagerImpl(this);
        }
        return focusOwner;
    }

    /** The focused area of an embedded view inside this one, or null. */
    public Rect getEmbeddedViewFocusRect() {
        View focused = findFocus();
        if (focused == null || focused == this) {
            return null;
        }
        Rect r = new Rect();
        focused.getFocusedRect(r);
        offsetDescendantRectToMyCoords(focused, r);
        return r;
    }

    public View getView() {
        return this;
    }

    /** Layout nodes of the tree, depth first (for tests and lookups). */
    public List<LayoutNode> allNodes() {
        ArrayList<LayoutNode> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The semantics properties the modifier nodes of {@code node} set. */
    public static SemanticsConfig semanticsOf(LayoutNode node) {
        SemanticsConfig config = new SemanticsConfig();
        for (ModifierNodeBase m : node.getModifierNodes()) {
            if (m instanceof SemanticsNode) {
                ((SemanticsNode) m).applySemantics(config);
            }
        }
        return config;
    }

    /** Nodes whose semantics text or content description contains {@code text}. */
    public List<LayoutNode> findNodesWithText(String text) {
        ArrayList<LayoutNode> out = new ArrayList<>();
        for (LayoutNode n : allNodes()) {
            SemanticsConfig c = semanticsOf(n);
            Object t = c.get(SemanticsProperties.text);
            Object d = c.get(SemanticsProperties.contentDescription);
            if ((t != null && String.valueOf(t).contains(text)) || (d != null && String.valueOf(d).contains(text))) {
                out.add(n);
            }
        }
        return out;
    }

    private static void collect(LayoutNode n, List<LayoutNode> out) {
        out.add(n);
        for (int i = 0; i < n.children.size; i++) {
            collect((LayoutNode) n.children.items[i], out);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
