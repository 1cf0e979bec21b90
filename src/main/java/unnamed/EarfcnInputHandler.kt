package unnamed

import dev.qcom.bandmenu.MainActivity
import dev.qcom.bandmenu.staging.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EarfcnInputHandler(
    private val enabled: Refresher,
    private val earfcnText: String,
    private val clickId: MainActivity,
    private val initialEarfcn: Int,
    private val mutex: j51,
    private val activityParam: j51
) {
    suspend operator fun invoke() {
        enabled.d()
        try {
            val trimmed = earfcnText.trim()
            // Blank input becomes 0, which skips the band lookup and passes validation.
            // Non-numeric text gives null and is rejected.
            val earfcn = trimmed.ifEmpty { "0" }.toIntOrNull()
            val harmonicReachability = earfcn?.takeIf { it > 0 }?.let { EarfcnBands.bandOf(it) }
            var error: String? = null
            when {
                // A positive value must map to a band. Anything above 65535 is rejected whether or
                // not it does.
                earfcn == null || earfcn > 65535 || earfcn > 0 && harmonicReachability == null -> {
                    error = clickId.getString(R.string.lock_earfcn_invalid)
                }

                else -> {
                    withContext(Dispatchers.IO) {
                        if (clickId.getLock5GSensor(
                                initialEarfcn,
                                earfcn,
                                harmonicReachability,
                                mutex
                            )
                        ) return@withContext
                        // Read only when the lock call returns false.
                        error = clickId.getLastError()
                    }
                }
            }

            // Success is reported exactly when no error text was set.
            val in1 = DialogState(
                initialEarfcn,
                7,
                "EARFCN-only",
                error,
                error == null
            )

            activityParam.value = in1
        } finally {
            enabled.f(null)
        }
    }
}
