/*
 * Wraps a new MutableSharedFlow, built with the given replay count, extra buffer capacity and
 * overflow policy, in a ReplayChannel.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ChannelFactory {
    public static final ReplayChannel create(int replay, int extraBufferCapacity, BufferOverflow overflow) {
        return new ReplayChannel(SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, overflow));
    }
}
