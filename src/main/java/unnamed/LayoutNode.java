package unnamed;

import kotlin.jvm.functions.Function2;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the UI tree: children, a measure policy, a modifier chain turned into modifier nodes,
 * and the measured size and placed position of each of its layers ({@link Coordinator}s: one per
 * layout modifier, then the node's own content). The composer creates nodes through
 * {@link #CONSTRUCTOR}, sets their properties through the setter constants, and hands each node
 * its children with {@link #setChildren(List)} (or insertAt/removeAt/move).
 */
public class LayoutNode extends UiNode {
    public static final NodeFactoryImpl CONSTRUCTOR = NodeFactoryImpl.INSTANCE;
    public static final NodeProperty SET_MEASURE_POLICY = NodeProperty.MEASURE_POLICY;
    public static final NodeProperty SET_LOCALS = NodeProperty.LOCALS;
    public static final NodeProperty SET_KEY_HASH = NodeProperty.KEY_HASH;
    public static final NodeProperty SET_MODIFIER = NodeProperty.MODIFIER;
    public static final NodeCallback APPLY_KEY_HASH = NodeCallback.INSERTED;

    /** A policy for nodes that set none: children stacked at the top-left, size of the largest. */
    public static final MeasureRule DEFAULT_POLICY = BoxMeasurePolicy.TOP_START;

    final ItemArray children = new ItemArray();
    private final WrappedList childList = new WrappedList(children);
    private final ArrayList<Measurable> childMeasurables = new ArrayList<>();
    public final MeasurableChild measurable = new MeasurableChild(this);
    public final InnerMeasureScope scope = new InnerMeasureScope(this);

    public LayoutNode parent;
    public HostView owner;
    public MeasureRule measurePolicy = DEFAULT_POLICY;
    public Object locals;
    public int keyHash;
    public UiModifier modifier = ModifierCompanion.a;
    final ArrayList<ModifierNodeElement> elements = new ArrayList<>();
    final ArrayList<ModifierNodeBase> nodes = new ArrayList<>();
    final Coordinator inner = new Coordinator(this, null);
    Coordinator outer = inner;

    /** Set when the node must be measured again. */
    public boolean dirty = true;
    boolean measuredOnce;
    long lastConstraints;
    public boolean placed;
    /** Order in which the parent placed this node in the last layout. */
    public int placeOrder;
    int nextPlaceOrder;
    /** Data that view-based content (interop) or a subcomposition keeps on the node. */
    public Object tag;
    /** Set on the nodes a subcompose layout made for its slots; composed children lists leave them in place. */
    public Object slotId;

    public LayoutNode() {
        delegate = new LayoutDelegate(this);
    }

    // ---- tree ----

    @Override
    public boolean isAttached() {
        return owner != null;
    }

    @Override
    public List getChildren() {
        return childList;
    }

    @Override
    public List getMeasurables() {
        return childMeasurables();
    }

    List<Measurable> childMeasurables() {
        childMeasurables.clear();
        for (int i = 0; i < children.size; i++) {
            childMeasurables.add(((LayoutNode) children.items[i]).measurable);
        }
        return childMeasurables;
    }

    public void insertAt(int index, LayoutNode child) {
        if (child.parent != null) {
            throw new IllegalStateException("Node already has a parent");
        }
        children.add(index, child);
        child.parent = this;
        if (owner != null) {
            child.attach(owner);
        }
        requestRemeasure();
    }

    public void removeAt(int index, int count) {
        for (int i = 0; i < count; i++) {
            LayoutNode child = (LayoutNode) children.removeAt(index);
            if (child.owner != null) {
                child.detach();
            }
            child.parent = null;
        }
        requestRemeasure();
    }

    public void move(int from, int to, int count) {
        if (from == to) {
            return;
        }
        ArrayList<Object> moved = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            moved.add(children.removeAt(from));
        }
        int target = from > to ? to : to - count;
        for (int i = 0; i < moved.size(); i++) {
            children.add(target + i, moved.get(i));
        }
        requestRemeasure();
    }

    public void removeAll() {
        removeAt(0, children.size);
    }

    /** Makes {@code list} the children, keeping nodes that stay, attaching new ones and detaching removed ones. */
    public void setChildren(List list) {
        if (hasSlots()) {
            java.util.ArrayList<Object> withSlots = new java.util.ArrayList<>(list);
            for (int i = 0; i < children.size; i++) {
                LayoutNode c = (LayoutNode) children.items[i];
                if (c.slotId != null && !withSlots.contains(c)) {
                    withSlots.add(c);
                }
            }
            list = withSlots;
        }
        boolean same = list.size() == children.size;
        for (int i = 0; same && i < children.size; i++) {
            same = children.items[i] == list.get(i);
        }
        if (same) {
            return;
        }
        for (int i = children.size - 1; i >= 0; i--) {
            LayoutNode child = (LayoutNode) children.items[i];
            if (!list.contains(child)) {
                children.removeAt(i);
                if (child.owner != null) {
                    child.detach();
                }
                child.parent = null;
            }
        }
        ItemArray old = new ItemArray();
        for (int i = 0; i < children.size; i++) {
            old.add(children.items[i]);
        }
        children.clear();
        for (Object o : list) {
            LayoutNode child = (LayoutNode) o;
            children.add(child);
            if (old.indexOf(child) < 0) {
                if (child.parent != null && child.parent != this) {
                    child.parent.children.removeAt(child.parent.children.indexOf(child));
                }
                child.parent = this;
                if (owner != null && child.owner == null) {
                    child.attach(owner);
                }
            }
        }
        requestRemeasure();
    }

    private boolean hasSlots() {
        for (int i = 0; i < children.size; i++) {
            if (((LayoutNode) children.items[i]).slotId != null) {
                return true;
            }
        }
        return false;
    }

    void attach(HostView host) {
        owner = host;
        scope.density = host.nodeDensity(this);
        scope.fontScale = host.nodeFontScale(this);
        scope.layoutDirection = host.getLayoutDirectionValue();
        for (ModifierNodeBase n : nodes) {
            if (!n.attached) {
                n.attach(this);
            }
        }
        for (int i = 0; i < children.size; i++) {
            ((LayoutNode) children.items[i]).attach(host);
        }
        dirty = true;
    }

    void detach() {
        for (int i = 0; i < children.size; i++) {
            ((LayoutNode) children.items[i]).detach();
        }
        for (ModifierNodeBase n : nodes) {
            if (n.attached) {
                n.detach();
            }
        }
        if (owner != null) {
            owner.onNodeDetached(this);
        }
        owner = null;
        placed = false;
    }

    // ---- properties set by the composer ----

    public void setMeasurePolicy(Object policy) {
        MeasureRule rule = policy instanceof MeasureRule ? (MeasureRule) policy : DEFAULT_POLICY;
        if (!rule.equals(measurePolicy)) {
            measurePolicy = rule;
            requestRemeasure();
        }
    }

    public void setLocals(Object locals) {
        this.locals = locals;
        if (owner != null) {
            scope.density = owner.nodeDensity(this);
            scope.fontScale = owner.nodeFontScale(this);
        }
        requestRemeasure();
    }

    public void setKeyHash(int hash) {
        keyHash = hash;
    }

    /** Turns the chain into modifier nodes: an element of the same class as the old one at that
     *  position updates the old node (when not equal), others get new nodes. */
    public void setModifier(UiModifier m) {
        if (m == null) {
            m = ModifierCompanion.a;
        }
        if (m.equals(modifier)) {
            modifier = m;
            return;
        }
        modifier = m;
        ArrayList<ModifierNodeElement> newElements = new ArrayList<>();
        m.collectElements(newElements);
        ArrayList<ModifierNodeBase> newNodes = new ArrayList<>(newElements.size());
        boolean[] reused = new boolean[nodes.size()];
        for (int i = 0; i < newElements.size(); i++) {
            ModifierNodeElement element = newElements.get(i);
            ModifierNodeBase node = null;
            if (i < elements.size() && elements.get(i).getClass() == element.getClass()) {
                node = nodes.get(i);
                reused[i] = true;
                if (!elements.get(i).equals(element)) {
                    element.g(node);
                }
            }
            if (node == null) {
                node = element.f();
            }
            newNodes.add(node);
        }
        for (int i = 0; i < nodes.size(); i++) {
            if (!reused[i] && nodes.get(i).attached) {
                nodes.get(i).detach();
            }
        }
        elements.clear();
        elements.addAll(newElements);
        nodes.clear();
        nodes.addAll(newNodes);
        if (owner != null) {
            for (ModifierNodeBase n : nodes) {
                if (!n.attached) {
                    n.attach(this);
                }
            }
        }
        rebuildCoordinators();
        requestRemeasure();
    }

    /** One coordinator per layout-modifier node, outermost first; other nodes join the coordinator after them. */
    private void rebuildCoordinators() {
        int below = 0;
        for (int i = nodes.size() - 1; i >= 0; i--) {
            ModifierNodeBase n = nodes.get(i);
            n.child = i + 1 < nodes.size() ? nodes.get(i + 1) : null;
            n.kindSet = ModifierNodeBase.kindsOf(n);
            below |= n.kindSet;
            n.childKindSet = below;
        }
        ArrayList<Coordinator> chain = new ArrayList<>();
        ArrayList<ModifierNodeBase> pending = new ArrayList<>();
        for (ModifierNodeBase n : nodes) {
            pending.add(n);
            if (n instanceof LayoutNodeModifier) {
                Coordinator c = new Coordinator(this, (LayoutNodeModifier) n);
                c.attached.addAll(pending);
                for (ModifierNodeBase p : pending) {
                    p.coordinator = c;
                }
                pending.clear();
                chain.add(c);
            }
        }
        inner.attached.clear();
        inner.attached.addAll(pending);
        for (ModifierNodeBase p : pending) {
            p.coordinator = inner;
        }
        chain.add(inner);
        for (int i = 0; i < chain.size() - 1; i++) {
            chain.get(i).wrapped = chain.get(i + 1);
            chain.get(i + 1).wrappedBy = chain.get(i);
        }
        chain.get(0).wrappedBy = null;
        outer = chain.get(0);
    }

    public List<ModifierNodeBase> getModifierNodes() {
        return nodes;
    }

    public MeasureRule getMeasurePolicy() {
        return measurePolicy;
    }

    public float getDensity() {
        return scope.density;
    }

    public float getFontScale() {
        return scope.fontScale;
    }

    public LayoutDirection getLayoutDirection() {
        return scope.layoutDirection;
    }

    // ---- measure, place, draw ----

    Coordinator outer() {
        return outer;
    }

    Object parentData() {
        Object data = null;
        for (int i = nodes.size() - 1; i >= 0; i--) {
            ModifierNodeBase n = nodes.get(i);
            if (n instanceof ParentDataNode) {
                data = ((ParentDataNode) n).modifyParentData(data);
            }
        }
        return data;
    }

    Dimensions measureOuter(long constraints) {
        if (!dirty && measuredOnce && constraints == lastConstraints) {
            return outer;
        }
        lastConstraints = constraints;
        measuredOnce = true;
        dirty = false;
        outer.doMeasure(constraints);
        return outer;
    }

    /** Marks this node and its ancestors for a new measure and asks the host for a layout pass. */
    public void requestRemeasure() {
        LayoutNode n = this;
        while (n != null && !n.dirty) {
            n.dirty = true;
            n = n.parent;
        }
        if (owner != null) {
            owner.onRequestLayout();
        }
    }

    public void invalidateDraw() {
        if (owner != null) {
            owner.onInvalidateDraw();
        }
    }

    public int getWidth() {
        return outer.width;
    }

    public int getHeight() {
        return outer.height;
    }

    /** Left edge of this node in root (host view) pixels. */
    public int getRootX() {
        return (int) Units.first(outer.localToRoot(0L)) - outer.contentX();
    }

    public int getRootY() {
        return (int) Units.second(outer.localToRoot(0L)) - outer.contentY();
    }

    public Coordinates getCoordinates() {
        return inner;
    }

    /** Measures and places this node as the root, at (0, 0). */
    public void measureAndLayoutAsRoot(long constraints) {
        measureOuter(constraints);
        placed = true;
        outer.placeAt(0, 0);
    }

    public void draw(Canvas canvas) {
        outer.draw(canvas);
    }

    void drawChildren(Canvas canvas) {
        for (int i = 0; i < children.size; i++) {
            LayoutNode child = (LayoutNode) children.items[i];
            if (child.placed) {
                child.outer.draw(canvas);
            }
        }
    }

    /** Adds to {@code out} the modifier nodes of type {@code type} under the point (x, y), given in
     *  this node's parent-layer coordinates, outermost first, stopping at the topmost child that has one. */
    public <T> void hitTest(float x, float y, Class<T> type, List<T> out) {
        outer.hitTest(x, y, type, out);
    }

    /** Children are tried from the topmost (last placed) down. */
    <T> void hitTestChildren(float x, float y, Class<T> type, List<T> out) {
        for (int i = children.size - 1; i >= 0; i--) {
            LayoutNode child = (LayoutNode) children.items[i];
            if (!child.placed) {
                continue;
            }
            int before = out.size();
            child.outer.hitTest(x, y, type, out);
            if (out.size() > before) {
                return;
            }
        }
    }

    /** Slot content composed for a subcompose policy; the host view composes it into a child node per slot. */
    List subcompose(Object slotId, Function2<Object, Object, Object> content) {
        if (owner == null) {
            return EmptyItems.VALUE;
        }
        LayoutNode slot = owner.subcomposeSlot(this, slotId, content);
        return java.util.Collections.singletonList(slot.measurable);
    }

    @Override
    public String toString() {
        return "LayoutNode@" + Integer.toHexString(hashCode()) + "(" + outer.width + "x" + outer.height + ", children=" + children.size + ")";
    }
}
