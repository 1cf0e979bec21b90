package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Every default consumes nothing and reports zero velocity, so implementers override only the
 * phases they handle.
 */
public interface ScrollDelegate {
    default long getScrollDelta(int source, long flingDelta) {
        return 0L;
    }

    default Object performFling(long scrolledX, Continuation scrolledY) {
        return new PackedVelocity(0L);
    }

    default long getNestedScrollDelta(long startX, long startY, int target) {
        return 0L;
    }

    default Object performNestedFling(long source, long flingDelta, Continuation $completion) {
        return new PackedVelocity(0L);
    }
}
