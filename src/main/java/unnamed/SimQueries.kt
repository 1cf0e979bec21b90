package unnamed

import dev.qcom.bandmenu.MainActivity
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Reads one SIM's band configuration back (pull to refresh): selects the SIM, then "query".
 * Blocking; run it on the IO dispatcher. The configuration goes to info, a failure's text to error,
 * and ok tells whether both commands succeeded.
 */
class SimQueryCoroutine(
    private val activity: MainActivity,
    private val slot: Int,
    private val error: Ref.ObjectRef<String?>,
    private val info: Ref.ObjectRef<ModemInfo?>,
    private val ok: Ref.BooleanRef,
) {
    fun invoke() {
        val client = activity.uiState.daemon
        try {
            val select = parseResponse(client.selectSim(slot))
            if (!select.ok) {
                error.element = select.error?.message
                ok.element = false
                return
            }
            val query = parseResponse(client.send(JSONObject().put("cmd", "query")))
            info.element = query.modemInfo
            error.element = query.error?.message
            ok.element = query.ok
        } catch (e: Exception) {
            error.element = e.message ?: e.toString()
            ok.element = false
        }
    }
}

/**
 * Reads one SIM's lock state (kind 1): selects the SIM and queries it; the NR cell locks go to
 * networks, the LTE lock configuration to config, and a failure's text to message. Blocking; run it
 * on the IO dispatcher.
 */
fun loadStepAction(
    kind: Int,
    activity: MainActivity,
    slot: Int,
    networks: ValueHolder<NetworkList?>,
    config: ValueHolder<SimConfig?>,
    message: ValueHolder<String?>,
) {
    val client = activity.uiState.daemon
    try {
        val select = parseResponse(client.selectSim(slot))
        if (!select.ok) {
            message.value = select.error?.message ?: "SIM $slot could not be selected"
            return
        }
        val query = parseResponse(client.send(JSONObject().put("cmd", "query")))
        if (!query.ok) {
            message.value = query.error?.message ?: "Query failed"
            return
        }
        networks.value = query.networkInfo?.let { NetworkList(it.lockedCells) }
        config.value = query.simConfig
    } catch (e: Exception) {
        message.value = e.message ?: e.toString()
    }
}
