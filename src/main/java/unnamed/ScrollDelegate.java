/*
 * Declares nested-scroll callbacks whose defaults consume nothing: the delta methods return packed
 * zero, and the fling methods return a zero velocity immediately.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ScrollDelegate {
    default long getScrollDelta(int source, long available) {
        return 0L;
    }

    default Object performFling(long available, Continuation $completion) {
        return new PackedVelocity(0L);
    }

    default long getNestedScrollDelta(long consumed, long available, int source) {
        return 0L;
    }

    default Object performNestedFling(long consumed, long available, Continuation $completion) {
        return new PackedVelocity(0L);
    }
}
