/*
 * Runs one of three jobs chosen by variant. Variant 0 collects event bus events. Variant 1 does
 * one prepare-and-fetch pass. Any other value waits for startup and then collects repository
 * updates.
 */
package unnamed

import kotlinx.coroutines.flow.conflate

internal class StatusPollCoroutine(
    private val variant: Int,
    private val owner: RefreshController
) {

    public final suspend fun invoke(): Any? {
        return when (variant) {
            0 -> owner.eventBus.events.collect(EventCollector.INSTANCE)

            1 -> {
                val state = owner.state

                // An existing exception result is returned as is, so prepare and fetch are
                // skipped.
                if (state.current() is ExceptionResult) {
                    return state.current()
                }

                try {
                    owner.prepare()
                } catch (t: Throwable) {
                    return FailureResult(t, -1)
                }

                owner.fetch(false)
            }

            else -> {
                (owner.startup.task as StartupTask).awaitReady()

                // Conflating means a slow collector gets only the latest update and skips the ones
                // in between.
                val updates = owner.repository().updates.conflate()

                updates.collect(
                    UpdateCollector(2, owner)
                )

                Unit
            }
        }
    }
}
