/*
 * Re-exports the three coroutine channel BufferOverflow strategies as interface constants.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public interface OverflowPolicy {
    BufferOverflow SUSPEND = BufferOverflow.SUSPEND;
    BufferOverflow DROP_OLDEST = BufferOverflow.DROP_OLDEST;
    BufferOverflow DROP_LATEST = BufferOverflow.DROP_LATEST;
}
