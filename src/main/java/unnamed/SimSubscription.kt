package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The live cell monitor of one SIM: polls the DIAG helper's stats, decodes them into a
 * CellularStatus (statusFlow), keeps the throughput history (timeline) and hands every poll to the
 * session logger, which writes it while a session records. detail holds the last poll error.
 */
class SimSubscription(
    @JvmField val slot: Int,
    private val helper: DiagHelperClient,
    private val logger: SessionLogger,
) {
    @JvmField
    val statusFlow = MutableStateFlow<CellularStatus?>(null)

    @JvmField
    @Volatile
    var detail: String? = null

    @JvmField
    val timeline = TimelineData(HISTORY_MILLIS)

    /** NR bands to prefer where an NR-ARFCN fits several bands (the modem's NR bands). */
    @Volatile
    var preferredNrBands: Set<Int> = emptySet()

    /** Show unknown NR bands as a dash rather than a guess. */
    @Volatile
    var unknownAsDash: Boolean = false

    /** Polls every intervalMillis until the calling coroutine is cancelled. */
    suspend fun run(intervalMillis: Long = 1000L) {
        logger.setActive(true)
        try {
            while (true) {
                withContext(Dispatchers.IO) { poll() }
                delay(intervalMillis)
            }
        } finally {
            logger.setActive(false)
        }
    }

    /** One poll; returns the new status, or null when the poll failed. */
    fun poll(): CellularStatus? {
        val started = System.currentTimeMillis()
        return try {
            val stats = helper.getStats(slot)
            val now = System.currentTimeMillis()
            val builder = CellDetailsBuilder(stats.rawTags, preferredNrBands, stats.cellInfo, unknownAsDash)
            val status = builder.buildDetails(slot, (now - started).toInt(), now)
            val throughput = stats.throughput
            if (throughput != null) {
                timeline.add(ThroughputSample(now, throughput.downlink ?: 0.0, throughput.uplink ?: 0.0))
            }
            statusFlow.value = status
            detail = null
            logger.recordPoll(slot, status, status.plmn?.toString(), throughput, stats.raw.toString(), timeline.snapshot())
            status
        } catch (e: Exception) {
            val message = e.message ?: e.toString()
            detail = message
            logger.recordFailure(slot, message)
            null
        }
    }

    companion object {
        /** The chart shows 120 s; a little more is kept for its edges. */
        const val HISTORY_MILLIS = 125_000L
    }
}
