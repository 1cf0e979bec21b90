/*
 * Builds a suspend block that applies a band configuration to one SIM slot while holding the
 * mutex, so two applies never overlap. The apply runs on the IO dispatcher and reports back
 * through Ref holders, which are read only after withContext returns. The block then stores the
 * read-back configuration in the shared selections, bumps that slot's revision counter, and sets
 * the error flag, the NR-refused notice and the status message. Logging happens last.
 */
package unnamed

import android.util.Log
import dev.qcom.bandmenu.MainActivity
import dev.qcom.bandmenu.staging.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Applies [config] to SIM slot [sim] while holding [mutex], then publishes the read-back
 * configuration, the per-SIM apply counter, the error flag and the status message.
 */
fun applyBandsInternal(
    mutex: Mutex,
    sim: Int,
    activity: MainActivity,
    config: BandConfig,
    selections: MutableState<BandSelections?>,
    nrMode: MutableState<*>,
    nrModeWritable: MutableState<Boolean>,
    sim1Revision: MutableIntState,
    sim2Revision: MutableIntState,
    hasError: MutableState<Boolean>,
    nrRefusedNotice: MutableState<Boolean>,
    statusMessage: MutableState<String>,
): suspend CoroutineScope.() -> Unit = {
    mutex.withLock {
        // sim is a zero-based slot index, and simNumber is the one-based form used in messages;
        // sim 0 gives "SIM 1".
        val simNumber = sim + 1
        // These holders are handed to ApplySimCoroutine and are read only after withContext
        // returns.
        val failure = Ref.ObjectRef<ApplyFailure?>()
        val readBack = Ref.ObjectRef<BandConfig?>()
        val error = Ref.ObjectRef<String?>()
        val nrRefused = Ref.BooleanRef()

        withContext(
            Dispatchers.IO,
            ApplySimCoroutine(
                config, activity, simNumber, error, nrRefused, failure, readBack, selections, nrMode, nrModeWritable
            )
        )

        val read = readBack.element
        if (read != null) {
            // Only this SIM's slot is replaced and the other slot keeps its value; if no
            // selections exist yet, a fresh BandSelections is built around the read-back.
            val updated = if (sim == 0) {
                selections.value?.copy(sim1 = read) ?: BandSelections(sim1 = read)
            } else {
                selections.value?.copy(sim2 = read) ?: BandSelections(sim2 = read)
            }
            selections.value = updated
        }
        // The revision counter increments on every apply, failed or not.
        if (sim == 0) sim1Revision.intValue += 1
        else sim2Revision.intValue += 1

        if (nrRefused.element) {
            // After a refusal, the NR mode is treated as non-writable from then on.
            nrModeWritable.value = false
            val message = "Apply SIM $simNumber: NR mode change rejected, NR mode read-only"
            // Logcat truncates long lines, so split into chunks.
            if (message.length > 3800) {
                // The loop splits long text into 3800-character chunks; 9000 characters would log
                // as 3800, 3800 and 1400.
                var start = 0
                while (start < message.length) {
                    val end = minOf(start + 3800, message.length)
                    Log.i("QcomBand", message.substring(start, end))
                    start = end
                }
            } else {
                Log.i("QcomBand", message)
            }
        }
        MainActivity.writeBoolean(hasError, error.element != null || failure.element != null)
        // The notice shows only when hasError, written just above, is false.
        nrRefusedNotice.value = !hasError.value && nrRefused.element

        val errorText = error.element
        // The status message is chosen in order: error text, then the failure message with any
        // rejected list, then the NR-refused string, else the plain success string.
        statusMessage.value = if (errorText != null) {
            errorText
        } else {
            val failed = failure.element
            if (failed != null) {
                val rejected = failed.rejected
                if (rejected != null && rejected.isNotEmpty()) {
                    "${failed.message} (rejected: $rejected)"
                } else {
                    failed.message
                }
            } else if (nrRefused.element) {
                activity.getString(R.string.bands_applied_nr_refused)
            } else {
                activity.getString(R.string.bands_applied_sim, simNumber)
            }
        }

        // Success is logged when there was neither an error nor a failure, even if the NR change
        // was refused.
        if (error.element == null && failure.element == null) {
            val message = "Apply SIM $simNumber: success"
            if (message.length > 3800) {
                var start = 0
                while (start < message.length) {
                    val end = minOf(start + 3800, message.length)
                    Log.i("QcomBand", message.substring(start, end))
                    start = end
                }
            } else {
                Log.i("QcomBand", message)
            }
        }
    }
}
