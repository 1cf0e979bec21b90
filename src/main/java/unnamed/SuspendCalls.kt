@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/*
 * Bridges between the explicit state machines (which pass their continuation as an argument and
 * compare the result with the suspended marker) and kotlinx suspend functions.
 */

/** The kotlin continuation behind any of the project's continuation objects. */
fun continuationOf(continuation: Any?): Continuation<Any?> = when (continuation) {
    is ContinuationBase -> continuation.asContinuation()
    else -> continuation as Continuation<Any?>
}

/**
 * Runs [block] for the caller whose continuation is [continuation]: returns its value, or the
 * suspended marker after which the caller is resumed (through the caller's dispatcher).
 */
fun callSuspending(continuation: Any?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuationOf(continuation))

/** Invokes a two-argument suspend block ({@code invoke(receiver, completion)}) and awaits it. */
suspend fun runBlock(block: Any?, receiver: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { c -> (block as Function2<Any?, Any?, Any?>).invoke(receiver, ContinuationAdapter.of(c)) }

/** Runs [block] with a project scope over the current coroutine's scope. */
suspend fun runScopedBlock(block: Any?): Any? = coroutineScope { runBlock(block, ScopeAdapter.of(this)) }

fun joinJob(job: Job, continuation: Any?): Any? = callSuspending(continuation) { job.join() }

fun withContextBlock(context: CoroutineContext, block: Any?, continuation: Any?): Any? =
    callSuspending(continuation) { kotlinx.coroutines.withContext(context) { runBlock(block, ScopeAdapter.of(this)) } }

fun withTimeoutOrNullBlock(timeMillis: Long, block: Any?, continuation: Any?): Any? =
    callSuspending(continuation) { withTimeoutOrNull(timeMillis) { runBlock(block, ScopeAdapter.of(this)) } }

/** Receives the next element, for a caller that passes its continuation. */
fun <E> ReceiveChannel<E>.receive(continuation: Any?): Any? = callSuspending(continuation) { receive() }

object Dispatching {
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any?, continuation: Any?): Any? =
        withContextBlock(context, block, continuation)
}

object Launchers {
    /** Runs [block] in a child scope; the producer is already captured by the block. */
    @JvmStatic
    fun launchWith(producer: Any?, block: Any?, continuation: Any?): Any? =
        runScoped(block, continuation)
}

/** Runs [block] in a child scope, for a caller that passes its continuation. */
fun runScoped(block: Any?, continuation: Any?): Any? = callSuspending(continuation) { runScopedBlock(block) }
