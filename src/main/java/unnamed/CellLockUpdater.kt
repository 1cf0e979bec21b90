/*
 * Fetches EARFCN and PCI info for slot targetPda on the IO dispatcher and writes them into the
 * SimState held in id. Slot 0 fills earfcnInfo and pciInfo; any other slot fills qpConfigInfo and
 * secondPciInfo. The enabled.d() call and the enabled.f(null) in finally bracket the work, so
 * f(null) runs even if a fetch throws.
 */
package unnamed

import dev.qcom.bandmenu.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CellLockUpdater(
    private val enabled: Refresher,
    private val targetPda: Int,
    private val clickId: MainActivity,
    private val id: MutableState<SimState?>
) {
    suspend operator fun invoke() {
        enabled.d()
        try {
            var earfcn: EarfcnInfo? = null
            var pci: PciInfo? = null
            // The modem side counts slots from 1
            withContext(Dispatchers.IO) {
                earfcn = clickId.getEarfcnInfo(targetPda + 1)
                pci = clickId.getPciInfo(targetPda + 1)
            }
            // A null result leaves that field unchanged. If id.value is itself null, copy gives
            // null and the state stays null.
            if (earfcn != null) {
                id.value = if (targetPda != 0) {
                    id.value?.copy(qpConfigInfo = earfcn)
                } else {
                    id.value?.copy(earfcnInfo = earfcn)
                }
            }
            if (pci != null) {
                id.value = if (targetPda != 0) {
                    id.value?.copy(secondPciInfo = pci)
                } else {
                    id.value?.copy(pciInfo = pci)
                }
            }
        } finally {
            enabled.f(null)
        }
    }
}
