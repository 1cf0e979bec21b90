/*
 * Helpers that apply a per-slot EARFCN lock and report the outcomes of log deletion and GeoJSON
 * export. The lock function returns nothing: it writes its result into the shared slot map or the
 * error holder. The other two reset state or show toasts.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.widget.Toast
import dev.qcom.bandmenu.MainActivity
import dev.qcom.bandmenu.staging.R

internal suspend fun applyEarfcnOnlyLock(
    activity: MainActivity,
    slot: Int,
    earfcn: Int?,
    pci: Int?,
    error: ValueHolder<Any?>,
    perSlotLockEarfcn: MutableState<Map<Int, Int>>
) {
    try {
        val mm = activity.uiState.helper
        // A null earfcn throws at the !! and is reported through the catch block. A null pci is
        // sent as 0.
        val reply = mm.lockEarfcn(slot, earfcn!!, pci ?: 0)
        if (reply.optBoolean("ok")) {
            // Record the locked EARFCN for this slot, or clear it when unlocking.
            val current = perSlotLockEarfcn.value
            // Any value above zero is recorded, and zero or below removes the slot. For example,
            // {1:1300} with slot 2 and 6300 gives {1:1300, 2:6300}, and slot 1 with 0 gives {}.
            perSlotLockEarfcn.value = if (earfcn > 0) {
                current + (slot to earfcn)
            } else {
                current - slot
            }
        } else {
            // An empty error string falls back to the generic rejection text.
            val errMsg = reply.optString("error").takeIf { it.isNotEmpty() }
            error.value = errMsg ?: activity.getString(R.string.lock_rejected)
        }
    } catch (e: Exception) {
        val msg = activity.getString(R.string.msg_apply_failed, e.message)
        error.value = msg
        Log.e("QcomBand", "EARFCN-only lock: error", e)
    }
}

internal suspend fun <T> showDeleteResult(
    ctx: Context,
    ok: Boolean,
    pendingDelete: MutableState<T?>,
    version: MutableIntState
) {
    pendingDelete.value = null
    // The version is bumped on failure too, so anything keyed on it still sees a change.
    version.intValue = version.intValue + 1
    if (!ok) {
        Toast.makeText(ctx, R.string.log_delete_failed, Toast.LENGTH_SHORT).show()
    }
}

internal suspend fun showExportResult(res: Resources, ctx: Context, exportedCount: Int?) {
    // Null means the export failed, and 0 means no entry had a fix.
    val msg = when {
        exportedCount == null -> res.getString(R.string.log_export_failed)
        exportedCount == 0 -> res.getString(R.string.log_geojson_no_fix)
        else -> res.getString(R.string.log_geojson_saved, exportedCount.toString())
    }
    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
}
