package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A float that animates toward targets (Animatable(Float)): the project's [OffsetAnimation]. */
typealias FloatAnimatable = OffsetAnimation

/** Makes the float animatables the screens remember. */
object AnimatableFactory {
    /** Animatable(initial, visibilityThreshold). */
    @JvmStatic
    fun create(initial: Float, visibilityThreshold: Float): FloatAnimatable = OffsetAnimation(initial, visibilityThreshold)
}

/** Key of a pointer handler that never restarts (the BandPanel sheet). */
class InputKey private constructor() {
    companion object {
        @JvmField
        val INSTANCE = InputKey()
    }
}

/** The Unit key of a pointer handler that never restarts. */
class UnitKey private constructor() {
    companion object {
        @JvmField
        val INSTANCE = UnitKey()
    }
}

/** awaitPointerEvent(pass) in suspend form. */
suspend fun PointerScope.awaitPointerEvent(pass: EventPass = EventPass.Main): PointerEventData =
    suspendCoroutineUninterceptedOrReturn<PointerEventData> { cont -> awaitEvent(pass, cont) }

/** awaitFirstDown(requireUnconsumed) in suspend form. */
suspend fun PointerScope.awaitFirstDown(requireUnconsumed: Boolean = true, pass: EventPass = EventPass.Main): PointerChange =
    suspendCoroutineUninterceptedOrReturn<PointerChange> { cont -> FirstDown.await(this, requireUnconsumed, pass, cont) }

/** Waits until every pointer is up; true when the gesture ended with a release rather than a consumed change. */
suspend fun PointerScope.waitForUpOrCancellation(pass: EventPass = EventPass.Main): Boolean {
    while (true) {
        val event = awaitPointerEvent(pass)
        if (event.changes.all { !it.pressed }) return true
        if (event.changes.any { it.isConsumed() && it.pressed }) return false
    }
}

/**
 * A pointer handler given as a suspend function of its scope; subclasses write [handle].
 * The compiled form invoke(scope, continuation) runs it.
 */
abstract class SuspendPointerHandler : PointerInputEventHandler {
    abstract suspend fun handle(scope: PointerScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend (PointerScope) -> Unit = { handle(it) }
        return (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
    }
}

/**
 * Shrinks a button while it is pressed (kind 0: to 0.95 of its size) and springs it back on
 * release, animating [scale] in [scope].
 */
class PressAnimation(val kind: Int, val scope: Any?, val scale: Any?) : SuspendPointerHandler() {
    override suspend fun handle(scope: PointerScope) {
        val animatable = scale as OffsetAnimation
        val coroutines = this.scope as CoroutineScope
        while (true) {
            scope.awaitFirstDown(false)
            coroutines.launch { animatable.animateTo(0.95f) }
            scope.waitForUpOrCancellation()
            coroutines.launch { animatable.animateTo(1f) }
        }
    }
}

/** Pointer handlers shared by several screens. */
object PointerHandlers {
    /** Takes every pointer change over its node, so touches on a panel never reach what lies under it. */
    @JvmField
    val sharedHandler: Any = object : SuspendPointerHandler() {
        override suspend fun handle(scope: PointerScope) {
            while (true) {
                val event = scope.awaitPointerEvent(EventPass.Main)
                event.changes.forEach { if (!it.isConsumed()) it.consume() }
            }
        }
    }
}
