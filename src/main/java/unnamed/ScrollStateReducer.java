/*
 * A one-argument function whose kind selects its behaviour. Kind 0 takes an EffectScope and
 * returns an IndexedAction built from 5, the owner and the key. Other kinds take the Coordinates
 * of the item registered under key and record its vertical top and bottom, relative to the owner's
 * coordinates, in owner.positions. That branch then chooses among dispatching a scroll delta
 * toward the item, only refreshing reference values, or requesting another scroll. The owner's
 * ScrollTracker fields carry state between calls: lastOffset, lastPosition, lastLimit,
 * targetOffset, needsScroll and extraSpace.
 */
package unnamed;

import java.util.HashMap;

public final class ScrollStateReducer implements ActionFunction {

    public final int kind;
    public final ScrollTracker owner;
    public final String key;

    public ScrollStateReducer(ScrollTracker owner, String key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke(Object a) {
        int kind = this.kind;
        String key = this.key;
        ScrollTracker owner = this.owner;
        switch (kind) {
            case 0:
                ((EffectScope) a).getClass();
                return new IndexedAction(5, owner, key);
            default:
                Coordinates coordinates = (Coordinates) a;
                coordinates.getClass();
                Coordinates ownerCoordinates = owner.coordinates;
                MutableFloat extraSpace = owner.extraSpace;
                // When the owner's coordinates are null or detached, nothing is recorded and Unit
                // is returned.
                if (ownerCoordinates != null && ownerCoordinates.isAttached()) {
                    // The low 32 bits of positionOf's packed long are read as float bits for the y
                    // offset. The low 32 bits of getSize are read as the int height.
                    int bitsPointer = (int) (ownerCoordinates.positionOf(coordinates, 0L) & 4294967295L);
                    float pointerOffsetY = Float.intBitsToFloat(bitsPointer);
                    float height = (int) (coordinates.getSize() & 4294967295L);
                    // Bottom is top plus height: top 120 and height 40 give 160.
                    float lastPointerPosY = pointerOffsetY + height;
                    HashMap positions = owner.positions;
                    // The previous record is read before the put, so null means this key is seen
                    // for the first time.
                    KeyValuePair prevPointerRecord = (KeyValuePair) positions.get(key);

                    positions.put(key, new KeyValuePair(Float.valueOf(pointerOffsetY), Float.valueOf(lastPointerPosY)));

                    ScrollState scrollState = owner.scrollState;
                    boolean scrollIsRunning = scrollState.interaction.inProgress();
                    AnimatedValue scrollTarget = scrollState.limit;
                    AnimatedValue scrollOffset = scrollState.position;

                    // A scroll is in progress
                    if (scrollIsRunning) {
                        // While scrolling, extraSpace shrinks by the gap between limit and
                        // position, never below 0. With extraSpace 50, limit 300 and position 280,
                        // it becomes 30; a gap of 80 would make it 0.
                        owner.targetOffset = null;
                        float clampedAnimatableOffsetY = scrollTarget.current() - scrollOffset.current();
                        float remainingDeltaY = extraSpace.get() - clampedAnimatableOffsetY;
                        float clampedOffsetY = remainingDeltaY < 0.0f ? 0.0f : remainingDeltaY;
                        extraSpace.set(clampedOffsetY);
                        owner.needsScroll = true;
                        owner.lastOffset = pointerOffsetY;
                        owner.requestScroll();
                        return UnitValue.INSTANCE;
                    }
                    else if (prevPointerRecord == null && !(pointerOffsetY <= owner.lastOffset)) {
                        owner.lastOffset = pointerOffsetY;
                    } else {
                        owner.needsScroll = false;
                    }

                    // Only the active key that was seen before is followed
                    if (!key.equals(owner.activeKey) || prevPointerRecord == null) {
                        String currentEventId = owner.activeKey;
                        if (currentEventId != null && positions.containsKey(currentEventId)) {
                            if (owner.needsScroll) {
                                owner.requestScroll();
                            }
                            return UnitValue.INSTANCE;
                        }

                        owner.needsScroll = true;
                        owner.lastOffset = pointerOffsetY;
                        if (owner.needsScroll) {
                            owner.requestScroll();
                        }
                        return UnitValue.INSTANCE;
                    }

                    // Movement since the last call, measured against the previously stored top.
                    float deltaY = pointerOffsetY - ((Number) prevPointerRecord.first).floatValue();

                    // True only when limit is below lastLimit, position equals limit, and position
                    // is below lastPosition.
                    boolean isOverScrolling = !(scrollTarget.current() >= owner.lastLimit || scrollOffset.current() != scrollTarget.current() || scrollOffset.current() >= owner.lastPosition);
                    // Moves toward the item only when not paused and it moved at least 0.5 px, is
                    // overscrolling, or a target is still pending.
                    if (!owner.paused && (
                            (Math.abs(deltaY) >= 0.5f || isOverScrolling)
                                    || owner.targetOffset != null
                    )
                    ) {
                        // Target is the top minus offsetPadding, floored at 0: top 30 with padding
                        // 48 gives 0.
                        float clampedRealPointerY = pointerOffsetY - owner.offsetPadding;
                        if (clampedRealPointerY < 0.0f) {
                            clampedRealPointerY = 0.0f;
                        }

                        // Downward movement uses up extraSpace by deltaY, stopping at 0.
                        if (deltaY > 0.0f && extraSpace.get() > 0.0f) {
                            float remain = extraSpace.get() - deltaY;
                            if (remain < 0.0f) {
                                remain = 0.0f;
                            }

                            extraSpace.set(remain);
                        }

                        // Scroll toward the target offset
                        float anchorOffset = clampedRealPointerY - scrollOffset.current();
                        // Dispatches only when at least 0.5 px away. The residual is recomputed
                        // afterwards because the dispatch may change the position.
                        if (Math.abs(anchorOffset) >= 0.5f) {
                            scrollState.dispatchDelta(anchorOffset);
                        }
                        float resOffset = clampedRealPointerY - scrollOffset.current();
                        if (Math.abs(resOffset) < 0.5f) {
                            owner.targetOffset = null;
                        } else {
                            owner.targetOffset = clampedRealPointerY;
                            // When moving up or overscrolling past the limit, extraSpace grows by
                            // the excess: a target of 500 with limit 450 adds 50.
                            if ((deltaY < 0.0f || isOverScrolling) && clampedRealPointerY > scrollTarget.current()) {
                                float remain = extraSpace.get();
                                float newDelta = clampedRealPointerY - scrollTarget.current();
                                extraSpace.set(newDelta + remain);
                            }
                        }

                        // Saved for the next call's overscroll test.
                        owner.lastPosition = scrollOffset.current();
                        owner.lastLimit = scrollTarget.current();

                    } else if (!(Math.abs(deltaY) < 0.5f && scrollOffset.current() != owner.lastPosition)) { // update reference point without scrolling
                        owner.lastPosition = scrollOffset.current();
                        owner.lastLimit = scrollTarget.current();

                    } else { // request another scroll
                        owner.requestScroll();
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
