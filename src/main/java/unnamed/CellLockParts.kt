@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.view.ScrollCaptureSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel

/*
 * The small types the CellLockCoroutine kinds work with (text input session, producer, event
 * pump, animation, scroll capture and lifecycle session kinds).
 */

/** What a text input session block runs for. */
typealias LambdaReceiver = Any

/** The text input service that owns a session (kind 1). */
typealias BlockOwner = PlatformTextInput

/** The node a session belongs to (kind 1). */
typealias BlockState = UiNode

/** Takes the items a producer makes (kind 0). */
fun interface ItemSink {
    fun accept(item: Any?)
}

/** What produced items are for (kind 0). */
interface LambdaTarget

/** A Producer as a function of no arguments. */
class ProducerAdapter(@JvmField val producer: Producer) : () -> Any? {
    override fun invoke(): Any? = producer.produce()
}

/** Kind 0: produces one item with [adapter] and hands it to [sink]. */
class ScopeLambda(
    @JvmField val scope: Any?,
    @JvmField val sink: ItemSink,
    @JvmField val adapter: ProducerAdapter,
    @JvmField val target: LambdaTarget,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? {
        sink.accept(adapter.invoke())
        return UnitValue.VALUE
    }
}

/**
 * Kind 0: a text input session: runs [action] for [target] and keeps the session open until it
 * is cancelled, then stops the owner's input. Kind 7: runs the session block [block].
 */
class BlockLambda : suspend (Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val action: Any?
    @JvmField val owner: Any?
    @JvmField val state: Any?

    constructor(target: Any?, action: OneArgFunction, owner: BlockOwner, state: BlockState, completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.target = target
        this.action = action
        this.owner = owner
        this.state = state
    }

    constructor(session: Any?, block: Any?, clock: Any?, completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.target = session
        this.action = block
        this.owner = clock
        this.state = null
    }

    override suspend fun invoke(p1: Any?): Any? {
        if (kind == 7) {
            return runBlock(action, p1)
        }
        try {
            (action as OneArgFunction).invoke(target)
            awaitCancellation()
        } finally {
            (owner as BlockOwner).stopInput()
        }
    }
}

/** The body of a lifecycle-bound session: stays active until the session is cancelled. */
class SessionLambda(@JvmField val session: Any?, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = awaitCancellation()
}

/** Notified of lifecycle events while a session runs. */
interface SessionObserver : Function1<Any?, Any?>

/** What a session saw when it started. */
class SessionRecord {
    @JvmField var snapshot: List<Any?>? = null
}

/** Receives the events of an [EventPump], one at a time. */
interface EventTarget {
    suspend fun handle(event: QueuedEvent)
}

/** An event waiting in an [EventPump]. */
class QueuedEvent(@JvmField val payload: Any?)

/** Queues events for [target] and hands them over in order (kind 12 runs the loop). */
class EventPump(@JvmField val target: EventTarget?) {
    @JvmField var activeJob: Job? = null
    @JvmField val queue: Channel<Any?> = Channel(Channel.UNLIMITED)

    fun send(event: QueuedEvent): Boolean = queue.trySend(event).isSuccess

    fun dispatch(target: EventTarget?, event: QueuedEvent, continuation: Any?): Any? =
        callSuspending(continuation) {
            target?.handle(event)
            UnitValue.VALUE
        }
}

/** Captures the content of a scroll capture session within bounds (kind 3). */
interface ScrollCaptureHandler {
    /** The captured bounds, or the suspended marker; [continuation] is the caller's. */
    fun captureImage(session: ScrollCaptureSession, bounds: IntBounds, continuation: Any?): Any?
}

/** An animated value (kind 2). */
interface Animator {
    val valueState: ReadableState

    fun value(): Any?

    /** Animates to [target] with [spec]; the result or the suspended marker. */
    fun animateTo(target: Any?, spec: Any?, continuation: Any?): Any?

    companion object {
        @JvmStatic
        fun animateTo(animator: Animator, target: Any?, spec: Any?, initialVelocity: Any?, continuation: Any?, mask: Int): Any? =
            animator.animateTo(target, spec, continuation)
    }
}

/** What a frame-driven animation (kind 6) updates. */
interface AnimationTarget {
    /** One frame at [frameTimeNanos]; a [durationScale] of 0 finishes the animation at once. */
    fun onFrame(frameTimeNanos: Long, durationScale: Float)
}

/** Kind 9: the animation speed scale seen by frame loops; this runtime has no slow-down, so 1. */
class ValueReader(@JvmField val kind: Int, @JvmField val scope: Any?) : () -> Any? {
    override fun invoke(): Any? = 1.0f
}

/** True once the animation scale is positive again. */
class FramePredicate(arity: Int, completion: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(p1: Any?): Boolean = (p1 as Number).toFloat() > 0f
}
