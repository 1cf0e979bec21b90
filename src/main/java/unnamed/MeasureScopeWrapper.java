/*
 * Serves as the measure scope for subcomposition. Density, unit conversion, layout and lookahead
 * queries go to an inner measure scope taken from the SubcomposeState. subcompose works on that
 * same shared state: it finds the node already tied to a slot id, records the slot id in the
 * approach list, then precomposes a new node or moves an existing one into the reusable map. It
 * returns the node's measurables. The state's maps, counters and indices are mutated in place, so
 * the order of subcompose calls across slots matters.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

public final class MeasureScopeWrapper implements SubcomposeMeasureScope, LayoutScope {

    public final SubcomposeState subcomposeState;
    public final InnerMeasureScope measureScope;

    public MeasureScopeWrapper(SubcomposeState subcomposeState) {
        this.subcomposeState = subcomposeState;
        // Read once at construction into a final field; a later reassignment of state.scope is not
        // seen by this wrapper.
        measureScope = subcomposeState.scope;
    }

    @Override
    public final long dpToSp(float dp) {
        return measureScope.dpToSp(dp);
    }

    @Override
    public final long dpSizeToSize(long value) {
        return measureScope.dpSizeToSize(value);
    }

    @Override
    public final float spToPx(long value) {
        return measureScope.spToPx(value);
    }

    @Override
    public final float dpToPx(float dp) {
        // Computed here from the density: 4 dp at density 2.5 gives 10 px.
        return measureScope.getDensity() * dp;
    }

    @Override
    public final PlacementResult layout(int width, int height, Map alignmentLines, ActionFunction placementBlock) {
        // The four-argument form passes null for rulers to the five-argument layout.
        return measureScope.layout(width, height, alignmentLines, null, placementBlock);
    }

    @Override
    public final long floatToSp(float sp) {
        return measureScope.floatToSp(sp);
    }

    @Override
    public final float intToDp(int sp) {
        return measureScope.intToDp(sp);
    }

    @Override
    public final float floatToDp(float sp) {
        // Inverse of dpToPx: 10 at density 2.5 gives 4.
        return sp / measureScope.getDensity();
    }

    @Override
    public final List subcompose(Function2<Object, Object, Object> content, Object slotId) {
        SubcomposeState state = subcomposeState;
        UiNode root = state.root;
        KeyedStore slotIds = state.slotIdToNode;
        UiNode existing = (UiNode) slotIds.get(slotId);
        // A node whose index among root's children is below currentIndex was already composed in
        // this pass. Its measurables are returned directly and no approach bookkeeping is done.
        if (existing != null && ((ItemArray) ((WrappedList) root.getChildren()).backing).indexOf(existing) < state.currentIndex) {
            return existing.getMeasurables();
        }

        KeyedStore pending = state.pendingHandles;
        KeyedStore reusable = state.reusableNodes;
        ItemArray approachNodes = state.approachComposedSlotIds;
        // Precondition: currentApproachIndex may equal the list size but never exceed it.
        if (approachNodes.size < state.currentApproachIndex) {
            Checks.fail("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }

        UiNode previous = (UiNode) slotIds.get(slotId);
        // With size 3 and index 3 the slot id is appended; with index 1 it overwrites items[1].
        // The index then advances in either case.
        if (approachNodes.size == state.currentApproachIndex) {
            approachNodes.add(slotId);
        } else {
            Object[] nodes = approachNodes.items;
            nodes[state.currentApproachIndex] = slotId;
        }
        state.currentApproachIndex = state.currentApproachIndex + 1;

        boolean alreadyReused = reusable.containsKey(slotId);
        // A slot with no node in either map is precomposed fresh and given a pending handle.
        if (!alreadyReused && previous == null) {
            state.precompose(slotId, content, false);
            pending.put(slotId, state.createHandle(slotId));
        } else {
            if (!alreadyReused && previous != null) {
                // A known node that is not yet reusable is moved to the end of root's children and
                // counted in reusableCount. It is transferred from slotIdToNode to reusableNodes
                // and gets a handle. Remeasure is requested only while root is attached.
                state.moveNodes(((ItemArray) ((WrappedList) root.getChildren()).backing).indexOf(previous), ((ItemArray) ((WrappedList) root.getChildren()).backing).size);
                state.reusableCount++;
                slotIds.remove(slotId);
                reusable.put(slotId, previous);
                pending.put(slotId, state.createHandle(slotId));

                if (root.isAttached()) {
                    state.remeasure();
                }
            }

            UiNode approachedNode = (UiNode) reusable.get(slotId);
            NodeState nodeState = null;
            if (approachedNode != null) {
                nodeState = (NodeState) state.nodeStates.get(approachedNode);
            }

            // A forced recompose composes the content into the node before its state is applied.
            if (nodeState != null && nodeState.forceRecompose) {
                state.composeNode(approachedNode, slotId, false, content);
            }

            // applyState runs only when the node state holds a composition.
            if ((nodeState != null ? nodeState.composition : null) != null) {
                state.applyState(nodeState, true);
            }
        }

        UiNode approachedNode = (UiNode) reusable.get(slotId);
        if (approachedNode != null) {
            // Each child of the node's lookahead list is marked dirty before the list is returned.
            List list = approachedNode.delegate.lookahead.getChildList();
            WrappedList nodes = (WrappedList) list;
            int size = ((ItemArray) nodes.backing).size;
            for (int i = 0; i < size; i++) {
                ((MeasurableChild) nodes.get(i)).state.dirty = true;
            }
            return list;
        }

        // When reusableNodes holds no node for slotId, the shared empty list is returned.
        return EmptyItems.VALUE;
    }

    @Override
    public final float getDensity() {
        return measureScope.density;
    }

    @Override
    public final float spToDp(long sp) {
        return measureScope.spToDp(sp);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return measureScope.layoutDirection;
    }

    @Override
    public final PlacementResult layout(int width, int height, Map alignmentLines, ActionFunction rulers, ActionFunction placementBlock) {
        return measureScope.layout(width, height, alignmentLines, rulers, placementBlock);
    }

    @Override
    public final int roundToPx(float dp) {
        return measureScope.roundToPx(dp);
    }

    @Override
    public final float getFontScale() {
        return measureScope.fontScale;
    }

    @Override
    public final long sizeToDpSize(long dp) {
        return measureScope.sizeToDpSize(dp);
    }

    @Override
    public final boolean isLookingAhead() {
        return measureScope.isLookingAhead();
    }
}
