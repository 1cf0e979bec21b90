package unnamed

/** The Bands page names the usage setting so. */
typealias UsageSetting = ServiceType

/** Every RAT: a RAT set equal to this is sent as "auto". */
object AllRats : AbstractSet<Rat>() {
    private val all: Set<Rat> = java.util.EnumSet.allOf(Rat::class.java)
    override val size: Int get() = all.size
    override fun iterator(): Iterator<Rat> = all.iterator()
}

/**
 * The bands the device supports, as the daemon reports them, in the order GSM, WCDMA, LTE, NR.
 * Files name the four sets by position: gw/nr5g (GSM), lte (the second set, WCDMA), tds/lteca
 * (LTE), nr/nrModes/nrBands/allowedBands (NR).
 */
data class BandSelection(
    val gw: Set<Int> = emptySet(),
    val lte: Set<Int> = emptySet(),
    val tds: Set<Int> = emptySet(),
    val nr: Set<Int> = emptySet(),
) {
    val gsmBands: Set<Int> get() = gw
    val wcdmaBands: Set<Int> get() = lte
    val lteBands: Set<Int> get() = tds
    val nr5g: Set<Int> get() = gw
    val lteca: Set<Int> get() = tds
    val nrModes: Set<Int> get() = nr
    val nrBands: Set<Int> get() = nr
    val allowedBands: Set<Int> get() = nr
}

/** The device's band sets as the Bands page reads them. */
data class DeviceBands(
    val gsm: Set<Int> = emptySet(),
    val wcdma: Set<Int> = emptySet(),
    val lte: Set<Int> = emptySet(),
    val nr: Set<Int> = emptySet(),
) {
    companion object {
        @JvmStatic
        fun of(selection: BandSelection): DeviceBands =
            DeviceBands(selection.gsmBands, selection.wcdmaBands, selection.lteBands, selection.nrBands)
    }
}

/** The bands a SIM's modem configuration has enabled, as the Bands page reads them. */
data class ModemBands(
    val gsm: Set<Int> = emptySet(),
    val wcdma: Set<Int> = emptySet(),
    val lte: Set<Int> = emptySet(),
    val nrNsa: Set<Int> = emptySet(),
    val nrSa: Set<Int> = emptySet(),
) {
    companion object {
        @JvmStatic
        fun of(info: ModemInfo): ModemBands =
            ModemBands(info.gsmBands, info.wcdmaBands, info.lteBands, info.nrNsaBands, info.nrSaBands)
    }
}

/** Where a Bands page's configuration comes from: the SIM slot and its configuration as read back. */
data class BandSource(val slot: Int, val info: ModemInfo?)

/**
 * The pending (not yet applied) configuration of one SIM's Bands page. Band sets are reached by
 * kind: NR_NSA, NR (both NR sets at once), LTE, WCDMA, GSM, NR_SA. Writes recompose the page.
 */
open class BandScreenState(initial: ModemInfo = ModemInfo()) {
    /** The pending configuration; its mode and usage are kept in nrMode and usageSetting. */
    val value = MutableValue(initial)

    /** The NR mode as loaded; an UNKNOWN one is shown (and kept unless changed) as SA/NSA. */
    private var loadedMode: NrMode = initial.mode
    val nrMode = MutableValue(shown(initial.mode))
    val usageSetting = MutableValue(initial.usage)

    private fun shown(mode: NrMode): NrMode = if (mode == NrMode.UNKNOWN) NrMode.NSA_SA else mode

    val config: ModemInfo get() = value.value as ModemInfo

    /** Whether each RAT is enabled for automatic selection. */
    val autoRats: Map<Rat, Boolean> get() = Rat.entries.associateWith { it in config.rats }

    /** The source last loaded. */
    var source: BandSource? = null
        private set

    /**
     * Loads the source's configuration when it differs from the one last loaded, or always when
     * [force] (the page follows the modem); a source without configuration changes nothing.
     */
    fun loadFrom(source: BandSource, force: Boolean) {
        val info = source.info ?: return
        if (force || source != this.source) {
            this.source = source
            load(info)
        }
    }

    /** Starts over from a configuration read from the modem. */
    fun load(info: ModemInfo) {
        value.value = info
        loadedMode = info.mode
        nrMode.value = shown(info.mode)
        usageSetting.value = info.usage
    }

    /** The configuration to apply: the pending bands and RATs with the chosen NR mode and usage. */
    fun result(): ModemInfo {
        val c = config
        val mode = nrMode.value as NrMode
        return ModemInfo(c.rats, c.gsmBands, c.wcdmaBands, c.lteBands, c.nrNsaBands, c.nrSaBands,
            if (mode == shown(loadedMode)) loadedMode else mode, usageSetting.value as ServiceType)
    }

    /** Whether the pending configuration differs from the one last loaded. */
    val changed: Boolean get() = source?.let { result() != it.info } ?: false

    fun bands(kind: Int): Set<Int> {
        val c = config
        return when (kind) {
            NR_NSA -> c.nrNsaBands
            NR -> c.nrNsaBands + c.nrSaBands
            LTE -> c.lteBands
            WCDMA -> c.wcdmaBands
            GSM -> c.gsmBands
            NR_SA -> c.nrSaBands
            else -> throw IllegalArgumentException("band kind $kind")
        }
    }

    /** Replaces the bands of one kind (NR sets both NR sets). */
    fun setBands(kind: Int, bands: Set<Int>) {
        val c = config
        value.value = when (kind) {
            NR_NSA -> ModemInfo(c.rats, c.gsmBands, c.wcdmaBands, c.lteBands, bands, c.nrSaBands, c.mode, c.usage)
            NR -> ModemInfo(c.rats, c.gsmBands, c.wcdmaBands, c.lteBands, bands, bands, c.mode, c.usage)
            LTE -> ModemInfo(c.rats, c.gsmBands, c.wcdmaBands, bands, c.nrNsaBands, c.nrSaBands, c.mode, c.usage)
            WCDMA -> ModemInfo(c.rats, c.gsmBands, bands, c.lteBands, c.nrNsaBands, c.nrSaBands, c.mode, c.usage)
            GSM -> ModemInfo(c.rats, bands, c.wcdmaBands, c.lteBands, c.nrNsaBands, c.nrSaBands, c.mode, c.usage)
            NR_SA -> ModemInfo(c.rats, c.gsmBands, c.wcdmaBands, c.lteBands, c.nrNsaBands, bands, c.mode, c.usage)
            else -> throw IllegalArgumentException("band kind $kind")
        }
    }

    /** Turns one band of a kind on or off. */
    fun toggleBand(kind: Int, band: Int) {
        val current = bands(kind)
        setBands(kind, if (band in current) current - band else current + band)
    }

    /** Turns all of [shown] on for a kind, or off when they are all on already. */
    fun toggleAll(kind: Int, shown: Set<Int>) {
        val current = bands(kind)
        setBands(kind, if (current.containsAll(shown)) current - shown else current + shown)
    }

    /**
     * A quick-select preset: selects (or, with [select] false, deselects) all shown bands of its
     * group: 0 every group, 1 all NR, 2 NR SA, 3 NR NSA, 4 LTE, 5 WCDMA, 6 GSM. Without [splitNr]
     * NR bands go into both NR sets.
     */
    fun applyPreset(
        id: Int, select: Boolean, gsm: Set<Int>, wcdma: Set<Int>, lte: Set<Int>, nsa: Set<Int>, sa: Set<Int>,
        splitNr: Boolean,
    ) {
        fun apply(kind: Int, shown: Set<Int>) {
            val current = bands(kind)
            setBands(kind, if (select) current + shown else current - shown)
        }
        fun applyNr(nsaToo: Boolean, saToo: Boolean) {
            if (!splitNr) {
                apply(NR, nsa + sa)
            } else {
                if (nsaToo) apply(NR_NSA, nsa)
                if (saToo) apply(NR_SA, sa)
            }
        }
        when (id) {
            0 -> {
                apply(GSM, gsm)
                apply(WCDMA, wcdma)
                apply(LTE, lte)
                applyNr(nsaToo = true, saToo = true)
            }
            1 -> applyNr(nsaToo = true, saToo = true)
            2 -> applyNr(nsaToo = false, saToo = true)
            3 -> applyNr(nsaToo = true, saToo = false)
            4 -> apply(LTE, lte)
            5 -> apply(WCDMA, wcdma)
            6 -> apply(GSM, gsm)
        }
    }

    fun setRat(rat: Rat, enabled: Boolean) {
        val c = config
        val rats = if (enabled) c.rats + rat else c.rats - rat
        value.value = ModemInfo(rats, c.gsmBands, c.wcdmaBands, c.lteBands, c.nrNsaBands, c.nrSaBands, c.mode, c.usage)
    }

    companion object {
        const val NR_NSA = 0
        const val NR = 1
        const val LTE = 2
        const val WCDMA = 3
        const val GSM = 4
        const val NR_SA = 5
    }
}
