package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The Bands page's section header, automatic-RAT card and quick-select card, in the
// explicit-composer form of BandSelectionComposables.

/** Lays [cells] out in a row of equal-width tiles. */
private inline fun tileRow(composer: Composer, cells: () -> Unit) {
    val rowPolicy = RowPolicies.forArrangement(SpacedArrangement(4.0f, true, StartAlignLambda(1)), WindowAlignments.TOP, composer, 6)
    layoutNode(composer, rowPolicy, SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f)) { cells() }
}

/** A band section's title; a click (with haptic feedback) selects or deselects all its bands. */
fun bandSectionHeader(label: String, haptics: Haptics, toggle: ClickAction, composer: Composer, changed: Int) {
    composer.startReplaceGroup(-1880375912)
    val modifier = ModifierUtils.clickable(
        SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f), null, null, true, null,
        action {
            haptics.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
            toggle.invoke()
        },
        0,
    )
    layoutNode(composer, BoxLayout.boxMeasurePolicy(BoxLayout.TOP_START, false), modifier) {
        SectionTitle(label, composer, 0)
    }
    composer.endReplaceGroup()
}

/**
 * The automatic RAT selection card: the summary, then one tile per RAT the device has bands for,
 * checked when the RAT is enabled; a tap enables or disables it.
 */
class AutoRatCardContent(
    private val kind: Int,
    private val shownRats: List<Rat>,
    private val state: BandScreenState,
    private val summary: String,
    private val allAuto: Boolean,
) : TriFunction {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        composer.startReplaceGroup(1239187296)
        val colors = composer.consume(Theme.LocalColors) as AppColors
        Texts.materialText(
            summary, Paddings.padding(EmptyModifier.instance, 8.0f, 8.0f, 8.0f, 4.0f, 0),
            if (allAuto) colors.accent() else colors.primary(), TextUnits.sp(14f), FontWeight.Medium, 0L, null, 0L, 0,
            false, 0, 0, null, composer, 0, 0, 262058,
        )
        if (shownRats.isNotEmpty()) {
            composer.startReplaceGroup(1239187297)
            val autoRats = state.autoRats
            val columnPolicy = ColumnPolicies.columnPolicy(Layouts.top, Alignments.start, composer, 0)
            layoutNode(composer, columnPolicy, Paddings.padding(EmptyModifier.instance, 8.0f, 0.0f, 8.0f, 8.0f, 0)) {
                tileRow(composer) {
                    for (rat in shownRats) {
                        val on = autoRats[rat] == true
                        ListItemRow(rat.label, on, action { state.setRat(rat, !on) }, WeightModifier(1.0f, true), composer, 0)
                    }
                }
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1239187298)
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        return Unit
    }
}

/**
 * The quick-select card: one row per preset group (all bands; NR presets; LTE, WCDMA, GSM). A
 * preset is checked when all its bands are selected; a tap selects them all, or deselects them
 * when they already are, and marks the preset as just applied (pending) for a moment.
 */
class QuickSelectContent(
    private val presetRows: List<List<Pair<String, Int>>>,
    private val everythingSelected: Boolean,
    private val gsmSet: Set<*>,
    private val state: BandScreenState,
    private val wcdmaSet: Set<*>,
    private val lteSet: Set<*>,
    private val splitNr: Boolean,
    private val nrSet: Set<*>,
    private val nrAllSelected: Boolean,
    private val saAllState: ValueState,
    private val saSet: Set<*>,
    private val nsaAllState: ValueState,
    private val nsaSet: Set<*>,
    private val lteAllState: ValueState,
    private val wcdmaAllState: ValueState,
    private val gsmAllState: ValueState,
    private val pending: MutableValueState,
) : TriFunction {
    private fun selected(id: Int): Boolean = when (id) {
        0 -> everythingSelected
        1 -> nrAllSelected
        2 -> saAllState.value == true
        3 -> nsaAllState.value == true
        4 -> lteAllState.value == true
        5 -> wcdmaAllState.value == true
        else -> gsmAllState.value == true
    }

    @Suppress("UNCHECKED_CAST")
    private fun apply(preset: Pair<String, Int>) {
        val id = preset.second
        val nsa = if (splitNr) nsaSet as Set<Int> else nrSet as Set<Int>
        val sa = if (splitNr) saSet as Set<Int> else nrSet as Set<Int>
        state.applyPreset(id, !selected(id), gsmSet as Set<Int>, wcdmaSet as Set<Int>, lteSet as Set<Int>, nsa, sa, splitNr)
        pending.value = preset
    }

    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        composer.startReplaceGroup(48718644)
        val columnPolicy = ColumnPolicies.columnPolicy(Layouts.top, Alignments.start, composer, 0)
        layoutNode(composer, columnPolicy, Paddings.padding(EmptyModifier.instance, 8.0f, 8.0f, 8.0f, 8.0f, 0)) {
            for (row in presetRows) {
                tileRow(composer) {
                    for (preset in row) {
                        val on = selected(preset.second) || pending.value == preset
                        ListItemRow(preset.first, on, action { apply(preset) }, WeightModifier(1.0f, true), composer, 0)
                    }
                }
            }
        }
        composer.endReplaceGroup()
        return Unit
    }
}

/** Clears the just-applied preset mark (kind 1) a moment after it was set. */
class PendingSelectionEffect(
    private val pending: MutableValueState,
    private val completion: Any?,
    private val kind: Int,
) : EffectBlock {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        val preset = pending.value
        if (preset != null) {
            (scope as CoroutineScope).launch {
                delay(600L)
                if (pending.value == preset) {
                    pending.value = null
                }
            }
        }
        return Unit
    }
}
