package unnamed

import android.util.Log
import dev.qcom.bandmenu.MainActivity
import dev.qcom.bandmenu.staging.R
import unnamed.BandComposables.mergeConfigs
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject

/**
 * Errors never propagate from here: a select failure or exception goes to applyError, a failed
 * command to errorSink, and the final state to queryResult.
 */
suspend fun applySimCoroutine(
    config: ModemInfo,
    activity: MainActivity,
    simSlot: Int,
    applyError: ValueHolder<String?>,
    modeAccepted: BooleanHolder,
    errorSink: ValueHolder<ErrorInfo?>,
    queryResult: ValueHolder<ModemInfo?>,
    serviceState: MutableState<SimInfo?>,
    nsaEnabled: MutableState<Boolean?>,
    modeSwitchEnabled: MutableState<Boolean>
) {
    try {
        // Keep of the requested config only the bands the device supports (the selection)
        val selInfo = serviceState.value?.selection
        val mergedConfig = if (selInfo != null) {
            mergeConfigs(config, selInfo)
        } else config

        // Step 1: Select the SIM
        val selectResult = parseResponse(activity.uiState.daemon.selectSim(simSlot))
        var simInfo = selectResult.modemInfo

        // Nothing is sent when selecting the SIM fails, and the fallback message names the slot.
        if (!selectResult.ok) {
            applyError.value = selectResult.error?.message
                ?: activity.getString(R.string.msg_select_sim_failed, simSlot)
            return
        }

        // Step 2: Build commands
        val useSA = nsaEnabled.value == true
        // Mode-switch only when: (a) the selection exists and has allowed bands,
        // (b) the mode-switch toggle is on, and (c) the selected mode is known and differs from the current one
        val selectionValid = selInfo != null && !selInfo.allowedBands.isEmpty()
        // UNKNOWN is excluded here, so the UNKNOWN branch below is never reached.
        val modeCmd = if (selectionValid && selInfo != null && modeSwitchEnabled.value && mergedConfig.mode != NrMode.UNKNOWN && mergedConfig.mode != simInfo?.mode) {
            org.json.JSONObject().apply {
                put("cmd", "mode_set")
                put("mode", when (mergedConfig.mode) {
                    NrMode.NSA -> "nsa"
                    NrMode.SA -> "sa"
                    NrMode.AUTO, NrMode.NSA_SA -> "both"
                    NrMode.UNKNOWN -> throw NoWhenBranchMatchedException()
                })
            }
        } else null

        // Without known RATs the current state is not used for comparison
        if (simInfo != null && simInfo.rats.isEmpty()) simInfo = null
        val currentRats = simInfo?.rats
        // Bands are sent sorted ascending, so {41, 3} becomes [3,41]. An empty set is sent as
        // "none", not as an empty array.
        fun JSONObject.cmd(cmd: String, bands: Set<Int>): JSONObject = put("cmd", cmd).put("bands", if (bands.isEmpty()) "none" else JSONArray().apply { bands.sorted().forEach { put(it) } })
        // With no usable current state currentRats is null, so a RAT command is always built. RAT
        // names go out lowercased, in ordinal order, joined by commas, and AllRats is sent as
        // "auto".
        val ratCmd = if (mergedConfig.rats != currentRats) org.json.JSONObject().apply { put("cmd", "rat_set"); put("rat", if (mergedConfig.rats == AllRats) "auto" else mergedConfig.rats.sortedWith(compareBy { it.ordinal }).joinToString(",") { it.name.lowercase() }) } else null
        // A RAT change or an unknown current state sends every band set
        val fullApply = simInfo == null || ratCmd != null
        // simInfo is non-null whenever fullApply is false, so these !! never throw.
        val gsmCmd = if (fullApply || mergedConfig.gsmBands != simInfo!!.gsmBands) org.json.JSONObject().cmd("gsm_set", mergedConfig.gsmBands) else null
        val wcdmaCmd = if (fullApply || mergedConfig.wcdmaBands != simInfo!!.wcdmaBands) org.json.JSONObject().cmd("wcdma_set", mergedConfig.wcdmaBands) else null
        val lteCmd = if (fullApply || mergedConfig.lteBands != simInfo!!.lteBands) org.json.JSONObject().cmd("lte_set", mergedConfig.lteBands) else null
        // Without SA the NSA bands are sent as "nr_set" and no SA command is built.
        val nrNsaCmd = if (fullApply || mergedConfig.nrNsaBands != simInfo!!.nrNsaBands) org.json.JSONObject().cmd(if (useSA) "nr_nsa_set" else "nr_set", mergedConfig.nrNsaBands) else null
        val nrSaCmd = if (useSA && (fullApply || mergedConfig.nrSaBands != simInfo!!.nrSaBands)) org.json.JSONObject().cmd("nr_sa_set", mergedConfig.nrSaBands) else null
        // An UNKNOWN usage is never sent, so its branch below is unreachable.
        val usageCmd = if (mergedConfig.usage != ServiceType.UNKNOWN && (simInfo == null || mergedConfig.usage != simInfo.usage)) {
            org.json.JSONObject().apply {
                put("cmd", "usage_pref_set")
                put("mode", when (mergedConfig.usage) {
                    ServiceType.VOICE, ServiceType.VOICE_CENTRIC -> "voice"
                    ServiceType.DATA -> "data"
                    ServiceType.UNKNOWN -> throw NoWhenBranchMatchedException()
                })
            }
        } else null
        // The send order is fixed: RAT, GSM, WCDMA, LTE, NR NSA, NR SA, mode, then usage.
        val cmds = buildList {
            if (ratCmd != null) add(ratCmd)
            if (gsmCmd != null) add(gsmCmd)
            if (wcdmaCmd != null) add(wcdmaCmd)
            if (lteCmd != null) add(lteCmd)
            // NR bands and the mode switch are only sent when the selection is valid
            if (selectionValid) {
                if (nrNsaCmd != null) add(nrNsaCmd)
                if (nrSaCmd != null) add(nrSaCmd)
                if (modeCmd != null) add(modeCmd)
            }
            if (usageCmd != null) add(usageCmd)
        }
        var lastResult = selectResult
        // A failed command does not stop the remaining ones.
        for (cmd in cmds) {
            val result = parseResponse(activity.uiState.daemon.send(cmd))
            lastResult = result
            if (!result.ok) {
                // A failed mode switch is only flagged; other failures keep the first error
                if (cmd === modeCmd) {
                    modeAccepted.value = true
                } else if (errorSink.value == null) {
                    errorSink.value = result.error
                }
            }
        }

        // Step 3: Brief delay then verify via query
        delay(200L)
        val queryResp = parseResponse(activity.uiState.daemon.send(JSONObject().put("cmd", "query")))
        // If the query carries no info, the last command's info is used, or the select result's
        // when nothing was sent.
        queryResult.value = queryResp.modemInfo ?: lastResult.modemInfo

    } catch (e: Exception) {
        applyError.value = activity.getString(R.string.msg_apply_failed, e.message)
        Log.e("QcomBand", "Apply SIM $simSlot: error", e)
    }
}
