@file:JvmName("SelectionGestures")

package unnamed

/**
 * The selection gestures of a text (called through MiscFunctions by SampleCollector's handler):
 * a mouse press starts a selection extended by dragging; a long touch press starts a touch drag;
 * a repeated touch press (double tap) starts it at once.
 */

/** awaitDown: the next event in which every pointer went down. */
suspend fun awaitDownEvent(scope: PointerScope): PointerEventData {
    while (true) {
        val event = scope.sampleBatch(EventPass.Main)
        if (event.changes.isNotEmpty() && event.changes.all { it.changedToDown() }) return event
    }
}

suspend fun handleMouseSelection(scope: PointerScope, observer: MouseSelectionHandler, tracker: ClickTracker, down: PointerEventData) {
    val first = down.changes[0]
    if (!observer.onStart(first.position, tracker.count)) return
    first.consume()
    while (true) {
        val change = scope.sampleBatch(EventPass.Main).changes.firstOrNull { it.id == first.id } ?: break
        if (!change.pressed) {
            change.consume()
            break
        }
        if (change.positionChange() != 0L && observer.onExtend(change.position)) change.consume()
    }
    observer.onEnd()
}

/** A first touch press: a selection drag starts only once the press was held the long-press time inside the slop. */
suspend fun handleFirstTouch(scope: PointerScope, observer: TouchDragHandler, down: PointerEventData) {
    val first = down.changes[0]
    val settings = scope.settings()
    while (true) {
        val change = scope.sampleBatch(EventPass.Main).changes.firstOrNull { it.id == first.id } ?: return
        if (!change.pressed || change.isConsumed()) return
        val moved = TimeSpanMath.minus(change.position, first.position)
        if (Math.hypot(TimeSpanMath.x(moved).toDouble(), TimeSpanMath.y(moved).toDouble()) > settings.touchSlop()) return
        if (change.uptime - first.uptime >= settings.longPressTimeout()) {
            observer.onStart(change.position)
            change.consume()
            touchDrag(scope, observer, first.id)
            return
        }
    }
}

/** A repeated touch press (clicks > 1): the selection drag starts at the press. */
suspend fun handleRepeatedTouch(scope: PointerScope, observer: TouchDragHandler, down: PointerEventData, clicks: Int) {
    val first = down.changes[0]
    observer.onStart(first.position)
    first.consume()
    touchDrag(scope, observer, first.id)
}

private suspend fun touchDrag(scope: PointerScope, observer: TouchDragHandler, id: Long) {
    while (true) {
        val change = scope.sampleBatch(EventPass.Main).changes.firstOrNull { it.id == id }
        if (change == null) {
            observer.onCancel()
            return
        }
        if (!change.pressed) {
            change.consume()
            observer.onStop()
            return
        }
        val delta = change.positionChange()
        if (delta != 0L) {
            observer.onDrag(delta)
            change.consume()
        }
    }
}
