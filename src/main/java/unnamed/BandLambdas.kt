package unnamed

import android.view.HapticFeedbackConstants

/** Whether every band of [bands] is selected: kind 0 LTE, 1 WCDMA, 2 GSM. */
@Suppress("UNCHECKED_CAST")
class AllBandsSelected(shown: Set<*>, private val state: BandScreenState, private val kind: Int) : Function0<Any?> {
    private val bands = shown as Set<Int>

    override fun invoke(): Any {
        val section = when (kind) {
            0 -> BandScreenState.LTE
            1 -> BandScreenState.WCDMA
            else -> BandScreenState.GSM
        }
        return state.bands(section).containsAll(bands)
    }
}

/** Whether every NR band of [bands] is selected, in NSA or SA. */
class AllNrSelected(
    private val splitNr: Boolean,
    shown: Set<*>,
    private val state: BandScreenState,
    private val kind: Int,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val bands = shown as Set<Int>

    override fun invoke(): Any = state.bands(BandScreenState.NR).containsAll(bands)
}

/**
 * Whether every band of [bands] is selected in NSA (kind 0) or SA (kind 1); with NR combined,
 * whether all NR bands are.
 */
class NrSubsetSelected(
    private val splitNr: Boolean,
    shown: Set<*>,
    private val state: BandScreenState,
    private val allNr: ValueState,
    private val kind: Int,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val bands = shown as Set<Int>

    override fun invoke(): Any =
        if (splitNr) {
            state.bands(if (kind == 0) BandScreenState.NR_NSA else BandScreenState.NR_SA).containsAll(bands)
        } else {
            allNr.value as Boolean
        }
}

/**
 * A section header's select-all: deselects the section's bands when all are selected, else selects
 * them all. Kinds as in BandScreenState: 0 NSA, 1 NR, 2 LTE, 3 WCDMA, 4 GSM, 5 SA.
 */
class ToggleAllBands(
    shown: Set<*>,
    private val allSelected: ValueState,
    private val state: BandScreenState,
    private val kind: Int,
) : ClickAction {
    @Suppress("UNCHECKED_CAST")
    private val bands = shown as Set<Int>

    override fun invoke(): Any {
        val current = state.bands(kind)
        state.setBands(kind, if (allSelected.value == true) current - bands else current + bands)
        return Unit
    }
}

/**
 * A choice in the NR mode (kind 0: SA/NSA, SA, NSA) or usage setting (kind 1: voice, data)
 * selector; ignored while the setting can't be changed.
 */
class OptionSelectHandler(
    private val enabled: Boolean,
    private val haptics: Haptics,
    private val state: BandScreenState,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (!enabled) return
        haptics.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        if (kind == 0) {
            state.nrMode.value = when (index) {
                1 -> NrMode.SA
                2 -> NrMode.NSA
                else -> NrMode.NSA_SA
            }
        } else {
            state.usageSetting.value = if (index == 1) ServiceType.DATA else ServiceType.VOICE
        }
    }
}

/** With NR combined, both NR sets get the bands of either, so the single NR section tells the truth. */
class NrSplitEffect(
    private val splitNr: Boolean,
    private val syncEnabled: Boolean,
    private val state: BandScreenState,
    private val completion: Any?,
) : EffectBlock {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        if (!splitNr) {
            val nr = state.bands(BandScreenState.NR)
            if (state.bands(BandScreenState.NR_NSA) != nr || state.bands(BandScreenState.NR_SA) != nr) {
                state.setBands(BandScreenState.NR, nr)
            }
        }
        return Unit
    }
}

/** Loads the page's configuration from its source: a new source, or every time while synced. */
class BandSourceEffect(
    private val source: BandSource,
    private val state: BandScreenState,
    private val syncEnabled: Boolean,
    private val completion: Any?,
) : EffectBlock {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        state.loadFrom(source, syncEnabled)
        return Unit
    }
}

/** Names a RAT (kind 6: its label). */
class RatLabelLambda(private val kind: Int) : (Rat) -> CharSequence {
    override fun invoke(rat: Rat): CharSequence = rat.label
}

/**
 * A band section's grid: the section's bands ("n" before NR bands, "B" before LTE and WCDMA
 * ones), checked when selected; a tap turns one on or off. Kinds as in BandScreenState.
 */
class BandGridContent(
    private val bands: List<*>,
    private val state: BandScreenState,
    private val kind: Int,
) : TriFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val prefix = when (kind) {
            BandScreenState.LTE, BandScreenState.WCDMA -> "B"
            BandScreenState.GSM -> ""
            else -> "n"
        }
        val toggle = object : ActionFunction {
            override fun invoke(band: Any?): Any {
                state.toggleBand(kind, (band as Number).toInt())
                return Unit
            }
        }
        @Suppress("UNCHECKED_CAST")
        BandGrid(bands as List<Int>, state.bands(kind), prefix, toggle, composer as Composer, 0)
        return Unit
    }
}
