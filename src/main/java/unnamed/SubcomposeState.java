package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The slots of a subcompose layout: each slot id has a child node of {@link #root} holding the
 * slot content in its own composition (made from the root's locals).
 */
public final class SubcomposeState {
    public final LayoutNode root;
    public final InnerMeasureScope scope;
    public final KeyedStore slotIdToNode = new KeyedStore();
    public final KeyedStore pendingHandles = new KeyedStore();
    public final KeyedStore reusableNodes = new KeyedStore();
    public final KeyedStore nodeStates = new KeyedStore();
    public final ItemArray approachComposedSlotIds = new ItemArray();
    public int currentApproachIndex;
    public int currentIndex;
    public int reusableCount;

    public SubcomposeState(LayoutNode root) {
        this.root = root;
        this.scope = root.scope;
    }

    /** Composes {@code content} for {@code slotId} ahead of measuring, into a new slot node. */
    public void precompose(Object slotId, Function2<Object, Object, Object> content, boolean force) {
        LayoutNode node = new LayoutNode();
        node.slotId = slotId;
        root.insertAt(root.children.size, node);
        nodeStates.put(node, new NodeState());
        reusableNodes.put(slotId, node);
        composeNode(node, slotId, force, content);
    }

    /** The handle of a precomposed slot (its id; disposing it is done by the layout). */
    public Object createHandle(Object slotId) {
        return slotId;
    }

    public void moveNodes(int from, int to) {
        root.move(from, to, 1);
    }

    public void remeasure() {
        root.requestRemeasure();
    }

    public void composeNode(UiNode node, Object slotId, boolean force, Function2<Object, Object, Object> content) {
        NodeState state = (NodeState) nodeStates.get(node);
        if (state == null) {
            state = new NodeState();
            nodeStates.put(node, state);
        }
        if (state.composition == null && root.owner != null) {
            LocalMap locals = root.locals instanceof LocalMap ? (LocalMap) root.locals : LocalMap.EMPTY;
            state.composition = new CompositionHandle(new ParentContext(locals), node, NodeApplier.forHost(root.owner));
        }
        state.content = content;
        state.forceRecompose = false;
        if (state.composition != null) {
            state.composition.setContent(content);
        }
    }

    public void applyState(NodeState state, boolean force) {
        if (state.composition != null && (force || state.forceRecompose)) {
            state.composition.composeNow();
            state.forceRecompose = false;
        }
    }
}
