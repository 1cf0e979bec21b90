package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** A kotlinx mutex; [d] and [f] are the short names of lock and unlock. */
class Refresher(private val mutex: Mutex = Mutex()) : Mutex by mutex {
    suspend fun d() = mutex.lock(null)

    fun f(owner: Any?) = mutex.unlock(owner)
}

/** A mutex for callers that pass their continuation explicitly. */
class AsyncMutex(@JvmField val mutex: Mutex = Mutex()) {
    fun lock(continuation: Any?): Any? = callSuspending(continuation) { mutex.lock(null) }

    fun unlock(owner: Any?) = mutex.unlock(owner)
}

/** A claim of [MutationGuard] by the coroutine of [job]. */
class MutationToken(@JvmField val priority: Any?, @JvmField val job: Job) {
    fun canInterrupt(other: MutationToken): Boolean {
        val mine = priority
        val theirs = other.priority
        return when {
            mine is Enum<*> && theirs is Enum<*> -> mine.ordinal >= theirs.ordinal
            mine is Number && theirs is Number -> mine.toDouble() >= theirs.toDouble()
            else -> true
        }
    }

    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}

/** Lets one mutation run at a time; a new claim cancels the current one unless that has a higher priority. */
class MutationGuard {
    @JvmField val current = AtomicReference<MutationToken?>(null)
    @JvmField val mutex = Mutex()

    fun claim(token: MutationToken) {
        while (true) {
            val old = current.get()
            if (old == null || token.canInterrupt(old)) {
                if (current.compareAndSet(old, token)) {
                    old?.cancel()
                    return
                }
            } else {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
    }
}
