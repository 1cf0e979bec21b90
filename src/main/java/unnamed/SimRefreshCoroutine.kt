/*
 * Refreshes the modem info of one SIM slot. The slot is first added to the shared refreshing set
 * and the refresher lock is taken. SimQueryCoroutine then runs on the IO dispatcher and fills the
 * reference holders passed to it. The code then either publishes an error text or merges the
 * result into the shared SimState and bumps that slot's counter. Nested finally blocks release the
 * lock and then clear the refreshing mark, even when the query throws.
 */
package unnamed

import android.util.Log
import dev.qcom.bandmenu.MainActivity
import dev.qcom.bandmenu.staging.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SimRefreshCoroutine(
    private val slot: Int,
    private val refresher: Refresher,
    private val refreshingSlots: MutableState<Set<Int>>,
    private val appActivity: MainActivity,
    private val simStatusSource: MutableState<SimState?>,
    private val primaryCounterSource: Counter,
    private val secondaryCounterSource: Counter,
    private val primaryStatusSource: MutableState<Boolean>,
    private val secondaryStatusSource: MutableState<String>
) {
    public final suspend fun invoke() {

        // The set is rebuilt and reassigned so observers of the state see a new value; adding a
        // slot that is already present leaves the set unchanged.
        refreshingSlots.value = refreshingSlots.value + slot

        // Slots are zero-based here, but the query and log messages use one-based numbers, so slot
        // 0 becomes SIM 1.
        val displaySlot = slot + 1

        try {
            // Held for the whole query and state update so refreshes are serialized; it is
            // released in the finally block below.
            refresher.lock()

            try {
                val modemInfo = Ref.ObjectRef<ModemInfo?>()
                val queryError = Ref.ObjectRef<String?>()
                val success = Ref.BooleanRef()

                withContext(Dispatchers.IO) {
                    SimQueryCoroutine(
                        appActivity,
                        displaySlot,
                        queryError,
                        modemInfo,
                        success
                    ).invoke()
                }

                // A missing result counts as failure even when the success flag was set.
                if (!success.element || modemInfo.element == null) {

                    MainActivity.writeBoolean(primaryStatusSource, true)

                    // The query's own error text wins; the resource string is used only when the
                    // query left none.
                    val errorText = queryError.element
                        ?: appActivity.getString(R.string.msg_refresh_failed)

                    secondaryStatusSource.value = errorText

                    val message = "Refresh SIM $displaySlot: failed"

                    // Long messages are logged in chunks of 3800 characters.
                    if (message.length <= 3800) {
                        Log.i("QcomBand", message)
                    } else {
                        var index = 0
                        while (index < message.length) {
                            // For example, an 8000-character message is logged as pieces of 3800,
                            // 3800 and 400 characters.
                            val end = minOf(index + 3800, message.length)
                            Log.i("QcomBand", message.substring(index, end))
                            index = end
                        }
                    }

                } else {

                    val current = simStatusSource.value

                    // Slot 0 fills sim1 and any other slot fills sim2; copy keeps the other slot's
                    // data, while a fresh SimState starts with only this slot set.
                    val newState = if (slot != 0) {
                        if (current != null) {
                            current.copy(sim2 = modemInfo.element)
                        } else {
                            SimState(sim2 = modemInfo.element)
                        }
                    } else {
                        if (current != null) {
                            current.copy(sim1 = modemInfo.element)
                        } else {
                            SimState(sim1 = modemInfo.element)
                        }
                    }

                    simStatusSource.value = newState

                    // Counters advance only on success, so they count completed refreshes per
                    // slot.
                    if (slot == 0) {
                        primaryCounterSource.value = primaryCounterSource.value + 1
                    } else {
                        secondaryCounterSource.value = secondaryCounterSource.value + 1
                    }

                    val message = "Refresh SIM $displaySlot: success"

                    if (message.length > 3800) {
                        var index = 0
                        while (index < message.length) {
                            val end = minOf(index + 3800, message.length)
                            Log.i("QcomBand", message.substring(index, end))
                            index = end
                        }
                    } else {
                        Log.i("QcomBand", message)
                    }
                }

            } finally {
                refresher.unlock(null)
            }

        } finally {
            // Runs after the lock is released, so the slot stops showing as refreshing only once
            // it can be refreshed again.
            refreshingSlots.value = refreshingSlots.value - slot
        }
    }
}
