/*
 * Loads the network list, SIM state and message for one slot on the IO dispatcher while holding
 * `lock`, then merges whatever arrived into `simInfo` and the dialog state. `isLoading` stays true
 * for the whole call.
 */
package unnamed

import dev.qcom.bandmenu.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadStateCoroutine (
    lock: Refresher,
    isLoading: MutableState<Boolean>,
    simIndex: Int,
    activity: MainActivity,
    slot: Int,
    simInfo: MutableState<SimInfo?>,
    numRequest: Counter,
    dialogShown: MutableState<Boolean>,
    dialogue: MutableState<String?>
) {
    // This is set before taking the lock, so loading shows even while this call waits for the
    // lock.
    isLoading.value = true
    lock.lock()
    try {
        val networkList = ValueHolder<NetworkList?>()
        val simState = ValueHolder<SimConfig?>()
        val message = ValueHolder<String?>()

        // The step fills the holders on the IO dispatcher
        withContext(Dispatchers.IO) {
            loadStepAction(
                1,
                activity,
                slot,
                networkList,
                simState,
                message
            )
        }

        // A null result leaves `simInfo` unchanged. `simIndex` 0 updates the primary fields and
        // any other value updates the secondary ones. A null `simInfo` stays null.
        networkList.value?.let { networks ->
            simInfo.value = if (simIndex == 0) {
                simInfo.value?.copy(primaryNetworks = networks)
            } else {
                simInfo.value?.copy(secondaryNetworks = networks)
            }
            // The counter only increases when a network list arrived.
            numRequest.set(
                numRequest.get() + 1
            )
        }

        simState.value?.let {
            simInfo.value = if (simIndex == 0) {
                simInfo.value?.copy(primaryState = it)
            } else {
                simInfo.value?.copy(secondaryState = it)
            }
        }

        message.value?.let {
            dialogShown.value = true
            dialogue.value = it
        }
    } finally {
        // The finally block clears loading and releases the lock even if the step throws.
        isLoading.value = false
        lock.unlock(null)
    }
}
