package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The pointer handler's view of its input: awaits pointer events (batches of changes) in a pass. */
typealias Sampler = PointerScope

/** The pass a pointer event is awaited in. */
typealias SamplingMode = EventPass

/** The pointer a gesture follows: its id (-1 when none) and last position (packed floats). */
class BandTracker {
    var selectedId: Long = -1L
    var selectedTime: Long = 0L
}

/** Receives whether a gesture is in progress. */
fun interface StatusSink {
    fun update(active: Boolean)
}

/** The next pointer event in [mode]. */
suspend fun Sampler.sampleBatch(mode: SamplingMode = SamplingMode.Main): PointerEventData =
    suspendCoroutineUninterceptedOrReturn { awaitEvent(mode, it) }

val PointerEventData.samples: List<PointerChange> get() = changes
val PointerChange.valid: Boolean get() = pressed
val PointerChange.time: Long get() = position
fun PointerChange.markUsed() = consume()

fun matchesId(a: Long, b: Long): Boolean = a == b

/** True when no pointer of the event is down any more. */
fun isStable(event: PointerEventData): Boolean = event.changes.all { !it.pressed }

/** awaitFirstDown with its Kotlin default mask: bit 0 set leaves requireUnconsumed at true, else false. */
suspend fun awaitFirst(session: Sampler, defaults: Int): PointerChange =
    suspendCoroutineUninterceptedOrReturn { FirstDown.await(session, (defaults and 1) != 0, EventPass.Main, it) }

/** awaitFirstDown(): the first down that no other handler consumed. */
suspend fun firstFilteredSample(session: Sampler): PointerChange = awaitFirst(session, 1)

/**
 * waitForUpOrCancellation(mode): the change that lifted every pointer, or null when the gesture was
 * consumed elsewhere or left the node's bounds.
 */
suspend fun awaitWithMode(session: Sampler, mode: SamplingMode): PointerChange? {
    while (true) {
        val event = session.sampleBatch(mode)
        if (event.changes.isNotEmpty() && event.changes.all { !it.pressed }) {
            return event.changes[0]
        }
        val size = session.getSize()
        val w = (size ushr 32).toInt()
        val h = size.toInt()
        for (c in event.changes) {
            val x = TimeSpanMath.x(c.position)
            val y = TimeSpanMath.y(c.position)
            if (c.isConsumed() || x < 0 || y < 0 || x > w || y > h) return null
        }
    }
}
