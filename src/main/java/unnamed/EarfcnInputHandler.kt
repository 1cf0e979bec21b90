/*
 * Parses the typed EARFCN, checks it against the band table, asks activity to lock it on slot on
 * the IO dispatcher, and publishes a DialogState to outcome. The d() and finally f(null) calls on
 * lock surround the whole run.
 */
package unnamed

import dev.qcom.bandmenu.MainActivity
import dev.qcom.bandmenu.staging.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EarfcnInputHandler(
    private val lock: Refresher,
    private val earfcnText: String,
    private val activity: MainActivity,
    private val slot: Int,
    private val dialogState: MutableState<Any?>,
    private val outcome: MutableState<Any?>
) {
    suspend operator fun invoke() {
        lock.d()
        try {
            val trimmed = earfcnText.trim()
            // Blank or whitespace-only text becomes 0. Non-numeric text gives null.
            val earfcn = trimmed.ifEmpty { "0" }.toIntOrNull()
            // A band is looked up only for positive values, so 0 and negatives keep a null band.
            val band = earfcn?.takeIf { it > 0 }?.let { EarfcnBands.bandOf(it) }
            var error: String? = null
            when {
                // Rejects non-numbers, values above 65535, and positive values with no known band.
                // 0 and negative values pass and reach lockEarfcn with a null band.
                earfcn == null || earfcn > 65535 || earfcn > 0 && band == null -> {
                    error = activity.getString(R.string.lock_earfcn_invalid)
                }

                else -> {
                    withContext(Dispatchers.IO) {
                        if (activity.lockEarfcn(
                                slot,
                                earfcn,
                                band,
                                dialogState
                            )
                        ) return@withContext
                        // Reached only when lockEarfcn returns false. On success, error stays
                        // null.
                        error = activity.getLastError()
                    }
                }
            }

            // The success flag comes from error being null, so invalid input and a failed lock
            // both report failure.
            outcome.value = DialogState(
                slot,
                7,
                "EARFCN-only",
                error,
                error == null
            )
        } finally {
            lock.f(null)
        }
    }
}
