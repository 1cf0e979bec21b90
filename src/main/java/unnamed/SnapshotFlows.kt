/*
 * Turns a state-reading block into a Flow. Each run of the block registers a StateObject reader
 * that signals a conflated channel, then suspends until a read state changes and runs the block
 * again. A value equal to the previous emission is skipped. The private NONE marker lets the first
 * value be emitted even when it is null.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** snapshotFlow: emits the value of block (a Function0) now and whenever a state it read changes it. */
object SnapshotFlows {
    private val NONE = Any()

    @JvmStatic
    fun snapshotFlow(block: Any?): Flow<Any?> = flow {
        @Suppress("UNCHECKED_CAST")
        val calculation = block as Function0<Any?>
        val changed = Channel<Unit>(Channel.CONFLATED)
        val reader = StateObject.Reader { changed.trySend(Unit) }
        var last: Any? = NONE
        while (true) {
            StateObject.pushReader(reader)
            val value = try {
                calculation()
            } finally {
                StateObject.popReader()
            }
            if (value != last) {
                last = value
                emit(value)
            }
            changed.receive()
        }
    }
}
