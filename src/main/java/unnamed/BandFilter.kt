package unnamed

/** Bands shown for one SIM, per RAT: GSM, WCDMA, LTE, NR NSA, NR SA (from band_filter_*_simN). */
data class BandFilter(
    @JvmField val gw: Set<Int> = emptySet(),
    @JvmField val lte: Set<Int> = emptySet(),
    @JvmField val tds: Set<Int> = emptySet(),
    @JvmField val nsa: Set<Int> = emptySet(),
    @JvmField val sa: Set<Int> = emptySet(),
)
