package unnamed

import org.json.JSONObject

/** ApplySimCoroutine's name for the daemon reply parser. */
fun parseResponse(reply: JSONObject): DaemonResponse = DaemonResponse.parse(reply)

/** ApplySimCoroutine's name for [DaemonError]. */
typealias ErrorInfo = DaemonError

/** ApplyBandsCoroutine's name for [DaemonError]. */
typealias ApplyFailure = DaemonError

/** ApplyBandsCoroutine's name for [ModemInfo]. */
typealias BandConfig = ModemInfo

/** CellLockCoroutine's name for [SimCardStatus]. */
typealias CardStatus = SimCardStatus
