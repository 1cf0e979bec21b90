package unnamed

import dev.qcom.bandmenu.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadStateCoroutine (
    lock: Refresher,
    isLoading: MutableState<Boolean>,
    i: Int,
    activity: MainActivity,
    sideEffect: Int,
    simInfo: MutableState<SimInfo?>,
    numRequest: Counter,
    dialogShown: MutableState<Boolean>,
    dialogue: MutableState<String?>
) {
    // Set before the lock is taken, so callers waiting on the lock already show loading.
    isLoading.value = true
    lock.lock()
    try {
        val networkList = ValueHolder<NetworkList?>()
        val simState = ValueHolder<SimConfig?>()
        val stringPair = ValueHolder<String?>()

        // The step fills the holders on the IO dispatcher
        withContext(Dispatchers.IO) {
            loadStepAction(
                1,
                activity,
                sideEffect,
                networkList,
                simState,
                stringPair
            )
        }

        networkList.value?.let { storageCard ->
            simInfo.value = if (i == 0) {
                simInfo.value?.copy(primaryNetworks = storageCard)
            } else {
                simInfo.value?.copy(secondaryNetworks = storageCard)
            }
            // Counts every delivered network list, even when simInfo was null and nothing was
            // stored.
            numRequest.set(
                numRequest.get() + 1
            )
        }

        simState.value?.let {
            simInfo.value = if (i == 0) {
                simInfo.value?.copy(primaryState = it)
            } else {
                simInfo.value?.copy(secondaryState = it)
            }
        }

        stringPair.value?.let {
            dialogShown.value = true
            dialogue.value = it
        }
    } finally {
        isLoading.value = false
        lock.unlock(null)
    }
}
