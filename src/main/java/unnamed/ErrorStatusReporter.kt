/*
 * Acts as a suspend lambda over a CoroutineScope whose behaviour depends on which constructor
 * built it. The first constructor (variant 0) takes a dialog result. When that result carries the
 * next expected sequence, it publishes a coloured status message for the result's code into the
 * shared map held by statusFlow, clears error or loading state on certain failures, and replaces
 * any job already running for that code. The second constructor (variant 1) claims the guard with
 * a token, runs block under the guard's mutex, and then releases the token. Fields that belong to
 * the other variant stay unset.
 */
package unnamed

import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ErrorStatusReporter : suspend (CoroutineScope) -> Any? {

    /**
     * Set by the constructor: 0 for the status-reporting form and 1 for the guarded-block form;
     * invoke dispatches on it.
     */
    val variant: Int

    var mode: DialogState? = null
    var sequence: Int = 0
    lateinit var format: String
    lateinit var fallbackText: String
    lateinit var notifier: Supplier
    lateinit var statusByCode: MutableMap<Int, Job?>
    lateinit var scope: CoroutineScope
    lateinit var errorState: ValueHolder<Any?>
    lateinit var loadingState: ValueHolder<Any?>
    lateinit var statusFlow: ValueHolder<Any?>

    lateinit var priority: DoubleTransform
    lateinit var guard: MutationGuard
    lateinit var block: suspend (Any?) -> Any?
    var receiver: Any? = null

    constructor(
        mode: DialogState?,
        sequence: Int,
        format: String,
        fallbackText: String,
        notifier: Supplier,
        statusByCode: MutableMap<Int, Job?>,
        scope: CoroutineScope,
        errorState: ValueHolder<Any?>,
        loadingState: ValueHolder<Any?>,
        statusFlow: ValueHolder<Any?>
    ) {
        variant = 0
        this.mode = mode
        this.sequence = sequence
        this.format = format
        this.fallbackText = fallbackText
        this.notifier = notifier
        this.statusByCode = statusByCode
        this.scope = scope
        this.errorState = errorState
        this.loadingState = loadingState
        this.statusFlow = statusFlow
    }

    constructor(
        priority: DoubleTransform,
        guard: MutationGuard,
        block: suspend (Any?) -> Any?,
        receiver: Any?
    ) {
        variant = 1
        this.priority = priority
        this.guard = guard
        this.block = block
        this.receiver = receiver
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: CoroutineScope): Any? {
        when (variant) {
            0 -> {
                val dialog = mode
                if (dialog != null) {
                    val succeeded = dialog.succeeded
                    // Only a dialog whose sequence is exactly one past the stored one is reported;
                    // for example, a stored 5 accepts 6 and ignores 5 or 7.
                    if (dialog.sequence == sequence + 1) {
                        val code = dialog.code
                        val latest = if (succeeded) {
                            StatusMessage(UnitValue.successColor, String.format(format, dialog.detail))
                        } else {
                            StatusMessage(UnitValue.failureColor, (dialog.errorMessage ?: fallbackText) + " \u2717")
                        }
                        notifier.get()
                        // A failure for code 0 or 1 resets errorState, and a failure for code 4 or
                        // 6 resets loadingState; a success leaves both alone.
                        if ((code == 0 || code == 1) && !succeeded) {
                            errorState.value = null
                        }
                        if ((code == 4 || code == 6) && !succeeded) {
                            loadingState.value = null
                        }
                        // The map is copied rather than changed in place, so statusFlow gets a new
                        // value; an existing entry for the same code is overwritten and insertion
                        // order is kept.
                        val map = statusFlow.value as Map<Int, StatusMessage>
                        val newMap: Map<Int, StatusMessage> = if (map.isEmpty()) {
                            Collections.singletonMap(code, latest)
                        } else {
                            val mutable = LinkedHashMap(map)
                            mutable.put(code, latest)
                            mutable
                        }
                        statusFlow.value = newMap
                        // Each code keeps at most one job, so the previous one is cancelled before
                        // the new one is stored.
                        val previous = statusByCode[code]
                        if (previous != null) {
                            previous.cancel(null)
                        }
                        statusByCode[code] = scope.launch(
                            block = ErrorStatusReporterBlock(code, statusByCode, statusFlow, null, 0)
                        )
                    }
                }
                return Unit
            }
            else -> {
                // The calling context must contain a Job; without one the non-null assertion
                // throws.
                val token = MutationToken(priority, value.coroutineContext[Job]!!)
                guard.claim(token)
                val mutex = guard.mutex
                mutex.lock()
                try {
                    try {
                        return block(receiver)
                    } finally {
                        // Clear the current holder only while it is still this token
                        val current = guard.current
                        while (!current.compareAndSet(token, null) && current.get() == token) {
                        }
                    }
                } finally {
                    mutex.unlock(null)
                }
            }
        }
    }
}
