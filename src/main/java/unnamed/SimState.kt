package unnamed

/** Kotlin files name the whole-device snapshot also SimInfo and BandSelections. */
typealias SimInfo = SimState
typealias BandSelections = SimState

/**
 * Modem snapshot of both SIMs: band configuration read back per SIM, the device's band selection,
 * per-SIM lock/config and network parts, the NR capability and the card states.
 */
data class SimState(
    @JvmField val sim1: ModemInfo? = null,
    @JvmField val sim2: ModemInfo? = null,
    @JvmField val bandSelection: BandSelection? = null,
    @JvmField val ready: Boolean = false,
    @JvmField val sim1Config: SimConfig? = null,
    @JvmField val sim2Config: SimConfig? = null,
    @JvmField val sim1NetworkInfo: SimNetworkInfo? = null,
    @JvmField val sim2NetworkInfo: SimNetworkInfo? = null,
    @JvmField val nrIndependentSupported: Boolean? = null,
    @JvmField val secondSimActive: Boolean = false,
    @JvmField val secondSimStatus: SimCardStatus? = null,
    @JvmField val firstSimStatus: SimCardStatus? = null,
) : NrHotspotConfig(sim1, sim2, bandSelection, bandSelection?.let { ScsConfig(it.allowedBands) }) {
    @JvmField
    val sim2Available: Boolean = secondSimActive

    val selection: BandSelection?
        get() = bandSelection

    val nrConfig: SimNetworkInfo?
        get() = sim1NetworkInfo

    /**
     * The per-SIM parts under the names other files give them: the config part (primaryState,
     * earfcnInfo / secondaryState, qpConfigInfo) and the network part (primaryNetworks, pciInfo /
     * secondaryNetworks, secondPciInfo). Where both names of one part are given, the first wins.
     */
    fun copy(
        primaryState: SimConfig? = sim1Config,
        secondaryState: SimConfig? = sim2Config,
        earfcnInfo: SimConfig? = sim1Config,
        qpConfigInfo: SimConfig? = sim2Config,
        primaryNetworks: SimNetworkInfo? = sim1NetworkInfo,
        secondaryNetworks: SimNetworkInfo? = sim2NetworkInfo,
        pciInfo: SimNetworkInfo? = sim1NetworkInfo,
        secondPciInfo: SimNetworkInfo? = sim2NetworkInfo,
    ): SimState = copy(
        sim1Config = if (primaryState !== sim1Config) primaryState else earfcnInfo,
        sim2Config = if (secondaryState !== sim2Config) secondaryState else qpConfigInfo,
        sim1NetworkInfo = if (primaryNetworks !== sim1NetworkInfo) primaryNetworks else pciInfo,
        sim2NetworkInfo = if (secondaryNetworks !== sim2NetworkInfo) secondaryNetworks else secondPciInfo,
    )

    companion object {
        /**
         * Copy with the last eight fields (sim1Config .. firstSimStatus) given in order; a set
         * bit n of [mask] keeps field n (counted over all twelve) from [src].
         */
        @JvmStatic
        fun copyWith(
            src: SimState, sim1Config: Any?, sim2Config: Any?, sim1NetworkInfo: Any?, sim2NetworkInfo: Any?,
            nrIndependentSupported: Any?, secondSimActive: Any?, secondSimStatus: Any?, firstSimStatus: Any?, mask: Int,
        ): SimState {
            fun keep(n: Int) = mask and (1 shl n) != 0
            return SimState(
                src.sim1, src.sim2, src.bandSelection, src.ready,
                if (keep(4)) src.sim1Config else sim1Config as SimConfig?,
                if (keep(5)) src.sim2Config else sim2Config as SimConfig?,
                if (keep(6)) src.sim1NetworkInfo else sim1NetworkInfo as SimNetworkInfo?,
                if (keep(7)) src.sim2NetworkInfo else sim2NetworkInfo as SimNetworkInfo?,
                if (keep(8)) src.nrIndependentSupported else nrIndependentSupported as Boolean?,
                if (keep(9)) src.secondSimActive else secondSimActive as Boolean,
                if (keep(10)) src.secondSimStatus else secondSimStatus as SimCardStatus?,
                if (keep(11)) src.firstSimStatus else firstSimStatus as SimCardStatus?,
            )
        }
    }
}
