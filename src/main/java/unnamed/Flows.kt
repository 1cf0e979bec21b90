@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

typealias ValueFlow = Flow<Any?>
typealias SharedBuffer = MutableSharedFlow<Any?>
typealias SharedBufferBase = MutableSharedFlow<Any?>
typealias ShareCommand = SharingCommand
typealias OrderSignal = SharingCommand
typealias StartPolicy = SharingStarted
typealias OverflowMode = BufferOverflow

/** Collects into [collector], for a caller that passes its continuation. */
fun Flow<Any?>.collect(collector: Any?, continuation: Any?): Any? =
    callSuspending(continuation) { collect(collector as FlowCollector<Any?>) }

fun MutableSharedFlow<Any?>.resetReplay() = resetReplayCache()

fun MutableSharedFlow<Any?>.subscriberCount(): StateFlow<Int> = subscriptionCount

suspend fun <T> FlowCollector<T>.o(value: T) = emit(value)

suspend fun <T> FlowCollector<T>.b(value: T) = emit(value)

/** A suspend predicate: a Kotlin suspend lambda or a two-argument suspend block. */
suspend fun testValue(predicate: Any?, value: Any?): Boolean = runBlock(predicate, value) as Boolean

object StartPolicies {
    @JvmField val EAGER: SharingStarted = SharingStarted.Eagerly
    @JvmField val LAZY: SharingStarted = SharingStarted.Lazily
}

/** Sharing that starts with the first subscriber and stops [a] ms after the last one leaves; the replay cache expires after [b] ms. */
data class SimpleTimer(@JvmField val a: Long, @JvmField val b: Long) : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        subscriptionCount
            .transformLatest<Int, SharingCommand?> { count -> TimerRunner(this@SimpleTimer)(this, count) }
            .filterNotNull()
            .dropWhile { it != SharingCommand.START }
            .distinctUntilChanged()
}

object FlowTerminal {
    @JvmStatic
    fun awaitFirst(flow: Flow<Any?>, continuation: Any?): Any? = callSuspending(continuation) { flow.first() }
}

object FlowTerminals {
    @JvmStatic
    fun first(flow: Flow<Any?>, predicate: Any?, continuation: Any?): Any? =
        callSuspending(continuation) { flow.first { testValue(predicate, it) } }
}

object FlowOps {
    @JvmStatic
    fun distinct(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}

object FlowTools {
    @JvmStatic
    fun distinct(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}

object LatestCollector {
    @JvmStatic
    fun collectLatest(flow: Flow<Any?>, action: Any?, continuation: Any?): Any? =
        callSuspending(continuation) { flow.collectLatest { runBlock(action, it) } }
}

/** The commands of [policy] for one subscriber count, emitted into the receiver collector. */
fun CommandLambda(policy: StartPolicy, completion: Any?): suspend FlowCollector<Any?>.(Any?) -> Unit = { count ->
    if (policy is SimpleTimer) {
        TimerRunner(policy)(this as FlowCollector<SharingCommand?>, count as Int)
    } else {
        emitAll(policy.command(MutableStateFlow(count as Int)))
    }
}

/** Kind 3: true while the command is not START (commands before the first START are dropped). */
fun PredicateLambda(arity: Int, completion: Any?, kind: Int): suspend (Any?) -> Boolean = { it !== SharingCommand.START }

/** True for a positive subscriber count. */
fun PositiveCountLambda(arity: Int, completion: Any?): suspend (Any?) -> Boolean = { (it as Int) > 0 }

/** [flow] transformed by [transform], restarted for each new value. */
fun ChannelFlowWrapper(
    transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
    flow: Flow<Any?>,
    context: kotlin.coroutines.CoroutineContext,
    capacity: Int,
    overflow: BufferOverflow
): Flow<Any?> = flow.transformLatest(transform)

/** Kind 11 drops values while [predicate] holds; other kinds keep the values it accepts. */
fun TransformedFlow(kind: Int, flow: Flow<Any?>, predicate: suspend (Any?) -> Boolean): Flow<Any?> =
    if (kind == 11) flow.dropWhile(predicate) else flow.filter(predicate)

/** Thrown by a collector to stop collecting once it has what it needs; [e] is that collector. */
class AbortFlowException(@JvmField val e: Any?) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}

/** Collector of first(): keeps the first element in [holder] and aborts. */
class FirstValueCollector(@JvmField val kind: Int, @JvmField val holder: ObjectRef) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        holder.value = value
        throw AbortFlowException(this)
    }
}

/** Collector of first(predicate): keeps the first matching element in [holder] and aborts. */
class FirstMatchCollector(@JvmField val kind: Int, @JvmField val predicate: Any?, @JvmField val holder: ObjectRef) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (testValue(predicate, value)) {
            holder.value = value
            throw AbortFlowException(this)
        }
    }
}

/** Something to wait for until it is completed with a value. */
class Waiter {
    private val done = CompletableDeferred<Any?>()

    fun complete(value: Any?): Boolean = done.complete(value)

    companion object {
        @JvmStatic
        suspend fun await(waiter: Waiter): Any? = waiter.done.await()
    }
}
