package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The cursor-drag handler of a text field (a coroutine body on the field's pointer scope): each
 * press is reported to the observer, its first move starts a drag, every move is passed on and
 * consumed, and the release ends the drag (a lost pointer cancels it).
 */
class CursorDragHandler(private val scope: PointerScope, private val observer: TextDragObserver, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { detect() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun detect() {
        val pointerScope = scope as PointerScope
        val onStart = ResultForwarder(observer, 0)
        val onDrag = ResultForwarder(observer, 1)
        while (true) {
            val down = awaitFirst(pointerScope, 1)
            observer.d()
            var dragging = false
            while (true) {
                val change = pointerScope.sampleBatch(EventPass.Main).changes.firstOrNull { it.id == down.id }
                if (change == null) {
                    if (dragging) observer.c()
                    break
                }
                if (!change.pressed) {
                    if (dragging) observer.b()
                    observer.c()
                    break
                }
                if (change.positionChange() != 0L && !change.isConsumed()) {
                    if (!dragging) {
                        dragging = true
                        onStart.invoke(TimeSpan(down.position))
                    }
                    onDrag.invoke(change)
                }
            }
        }
    }
}
