package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Text that can be copied: pressing it for the long-press time selects all of it and copies it to the clipboard. */
object Selectables {
    @JvmStatic
    fun copyable(modifier: UiModifier, text: () -> String): UiModifier = PointerInputs.pointerInput(modifier, Unit, CopyHandler(text))
}

/**
 * The pointer handler of copyable text: a press held at least the long-press timeout without
 * leaving the touch slop is a selection of the whole text; on its release the selection goes to
 * the clipboard (the copy action of [actionCoroutine]) as [text] reads then, and the release is consumed.
 */
class CopyHandler(private val text: () -> String) : PointerInputEventHandler {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { detect(scope as PointerScope) }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }

    private suspend fun detect(scope: PointerScope) {
        while (true) {
            val down = awaitFirst(scope, 0)
            val slop = scope.settings().touchSlop()
            var moved = false
            var up: PointerChange? = null
            while (up == null) {
                val change = scope.sampleBatch(EventPass.Main).changes.firstOrNull { it.id == down.id } ?: break
                val delta = TimeSpanMath.minus(change.position, down.position)
                if (Math.hypot(TimeSpanMath.x(delta).toDouble(), TimeSpanMath.y(delta).toDouble()) > slop) moved = true
                if (!change.pressed) up = change
            }
            if (up != null && !moved && !up.isConsumed() && up.uptime - down.uptime >= scope.settings().longPressTimeout()) {
                up.consume()
                copy(scope)
            }
        }
    }

    private suspend fun copy(scope: PointerScope) {
        val view = FlowKt.currentValueOf(scope.owner, CompositionLocals.view) as View
        val text = text()
        val manager = SelectionManager(TextValue(text, TextSpan.of(0, text.length), null), Consumer { })
        manager.clipboard = SystemClipboard(view.context)
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        actionCoroutine(16, manager, true)
    }
}
