package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

typealias Resumable = Continuation<Any?>
typealias ContinuationRef = Continuation<Any?>
typealias TwoArgFunction = Function2<Any?, Any?, Any?>

/**
 * Base of the Kotlin suspend-lambda classes: a continuation whose state machine is
 * [invokeSuspend] (result in raw form: the value, or a failure that [CoroutineUtils.throwOnFailure]
 * rethrows) and whose copies for a new completion come from [create].
 */
abstract class SuspendBlock(val arity: Int, val completion: Continuation<Any?>?) : Continuation<Any?> {
    val storedContext: CoroutineContext? = completion?.context

    override val context: CoroutineContext
        get() = storedContext ?: EmptyCoroutineContext

    fun getCoroutineContext(): CoroutineContext = context

    open fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        var current: SuspendBlock = this
        var param: Result<Any?> = result
        while (true) {
            val next = current.completion
            val outcome: Result<Any?> = try {
                val raw = param.fold({ it }, { CoroutineUtils.failureOf(it) })
                val value = current.invokeSuspend(raw)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (next is SuspendBlock) {
                current = next
                param = outcome
            } else {
                next?.resumeWith(outcome)
                return
            }
        }
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}

/** A suspend block restricted to its own scope (sequence-like builders): no outer context. */
abstract class RestrictedCoroutineBlock(completion: Continuation<Any?>?) : SuspendBlock(2, completion) {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
