/*
 * Builds a band selection screen by driving the composer directly: each function opens a replace
 * group, keeps state through `remembered`, and emits nodes through `layoutNode`. NetworkSections
 * takes the offered and chosen BandSets. For each technology that has offered bands, it shows a
 * NetworkCheckbox header and a card holding a BandGrid of ListItemRow cells. Every toggle builds a
 * new BandSets with `copy` and passes it to `onToggle` rather than changing `chosen`.
 * BandSelectionRow is a draggable handle whose BandRowDrag reports absolute positions and the
 * release velocity and animates the bar. Every `startReplaceGroup` must be closed by
 * `endReplaceGroup` on the same path.
 */
package unnamed

import dev.qcom.bandmenu.staging.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Band selection composables in explicit-composer form: every composable takes
// (composer, changed), opens one replace group under its own key and emits layout nodes through the
// node setters. There is no skipping: a recomposition of the caller runs these bodies again.

private fun remembered(composer: Composer, init: () -> Any): Any {
    // Reads the slot at the composer's current position. EMPTY means nothing is stored there yet,
    // so `init` runs once and its result is stored. Later compositions at the same position return
    // that stored object. Because slots are positional, the order of `remembered` calls inside a
    // group must stay the same on every composition, or values get handed to the wrong caller.
    var value = composer.rememberedValue()
    if (value === RememberSentinel.EMPTY) {
        value = init()
        composer.updateRememberedValue(value)
    }
    return value
}

/** Emits one layout node with [policy] and [modifier]; [content] composes its children. */
internal inline fun layoutNode(composer: Composer, policy: Any, modifier: UiModifier, content: () -> Unit) {
    // The key hash and the local map are read before `startReusableNode`, so they describe the
    // caller's position rather than the new node. The modifier is also materialized against the
    // composer at this point.
    val keyHash = composer.compoundKeyHash.hashCode()
    val locals = composer.currentLocalMap()
    val materialized = ModifierUtils.materialize(composer, modifier)
    composer.startReusableNode()
    // `inserting` is true when this position is composed for the first time, so a fresh node is
    // created. Otherwise the node already in the tree is reused and only updated below.
    if (composer.inserting) {
        composer.createNode(UiNodeOps.nodeFactory)
    } else {
        composer.useNode()
    }
    // Measure policy, locals, key hash and modifier are all set before `content` runs, so any
    // children are composed under a node that is already configured.
    UiHelpers.updateNode(UiNodeOps.setMeasurePolicy, composer, policy)
    UiHelpers.updateNode(UiNodeOps.setLocals, composer, locals)
    NodeUpdates.applyKeyHash(keyHash, composer, UiNodeOps.setKeyHash, composer, UiNodeOps.nodeCheck)
    UiHelpers.updateNode(UiNodeOps.setModifier, composer, materialized)
    // The function is inline, so `content` runs between the node's start and `endNode` and
    // attaches its own nodes as children of this one. An empty block yields a leaf node.
    content()
    composer.endNode()
}

/**
 * Adapts a Unit lambda to a `Function0` that returns `UnitValue.INSTANCE`. This is the shape
 * `clickable`, ListItemRow and NetworkCheckbox take for their click callbacks.
 */
internal fun action(block: () -> Unit): Function0<Any?> = object : Function0<Any?> {
    override fun invoke(): Any? {
        block()
        return UnitValue.INSTANCE
    }
}

/**
 * The one-argument counterpart of `action`. BandGrid passes the clicked band number as `value`,
 * and the callers in NetworkSections cast it back to Int.
 */
private fun fn1(block: (Any?) -> Unit): ActionFunction = object : ActionFunction {
    override fun invoke(value: Any?): Any? {
        block(value)
        return UnitValue.INSTANCE
    }
}

/**
 * Starts `block` as its own coroutine in the composition scope and returns at once. The drag
 * callbacks launch scale and width separately, so the two animations run at the same time.
 */
private fun launchIn(scope: CompositionScope, block: suspend CoroutineScope.() -> Unit) {
    scope.launch(block = block)
}

/** Draws the handle bar in [color] with the alpha held in [alpha]. */
class HandleBarDraw(val color: Long, val alpha: MutableFloatValue) : ActionFunction {
    /**
     * Casts the scope to DrawingScope and reads `alpha` only when drawing. A change to the
     * highlight therefore shows on the next draw without building a new instance.
     */
    override fun invoke(scope: Any?): Any? {
        DrawingScope.drawRectAlpha(scope as DrawingScope, color, alpha.floatValue)
        return UnitValue.INSTANCE
    }
}

/**
 * Drag callbacks of the band selection row: press highlight on start, absolute position per delta,
 * release with the fling velocity.
 */
class BandRowDrag(
    val enabled: Boolean,
    val offset: OffsetAnimation,
    val scope: CompositionScope,
    val highlight: MutableFloatValue,
    val scale: OffsetAnimation,
    val width: OffsetAnimation,
    val view: android.view.View?,
    val onRelease: ActionFunction,
    val onDrag: ActionFunction,
) : DragHandler {
    /**
     * Runs whether or not `enabled` is set; only `onDelta` checks it. The bar becomes opaque at
     * once, while thickness (scale 2) and width (24dp) animate.
     */
    override fun onDragStarted() {
        highlight.floatValue = 1f
        launchIn(scope) { scale.animateTo(2f) }
        launchIn(scope) { width.animateTo(24f) }
    }

    override fun onDelta(delta: Float) {
        if (enabled) {
            // Haptics and onDrag fire per drag delta only when enabled. onDrag receives the
            // absolute target position, not the delta: with offset 100 and delta -6 it gets 94.
            view?.performHapticFeedback(android.view.HapticFeedbackConstants.TEXT_HANDLE_MOVE)
            onDrag.invoke(offset.value + delta)
        }
    }

    /**
     * The resets are launched first, and `onRelease` is then called straight away with the
     * velocity, without waiting for the animations. Like the start callback, this does not check
     * `enabled`.
     */
    override fun onDragStopped(velocity: Float) {
        highlight.floatValue = 0f
        launchIn(scope) { scale.animateTo(1f) }
        launchIn(scope) { width.animateTo(45f) }
        onRelease.invoke(velocity)
    }
}

/**
 * Builds a full-width, 24dp-high draggable row with a centred handle bar. The three animation
 * states are remembered, so they survive recomposition. The drag handler, however, is rebuilt on
 * every pass with the current parameters.
 */
fun BandSelectionRow(
    color: Long,
    enabled: Boolean,
    offset: OffsetAnimation,
    scope: CompositionScope,
    haptic: DialogState,
    onRelease: ActionFunction,
    onDrag: ActionFunction,
    composer: Composer,
    changed: Int,
) {
    composer.startReplaceGroup(-1437218211)
    // Alpha of the handle bar: 1 while pressed or dragged, 0 at rest, so the bar is invisible when
    // idle. It is read inside the draw block, so changing it only redraws.
    val highlight = remembered(composer) { MutableFloatValue(0f) } as MutableFloatValue
    // Vertical scale of the handle bar: 1 at rest, 2 while dragged, so the 4dp bar shows as 8dp.
    // 0.01 is the visibility threshold where the animation stops.
    val barScale = remembered(composer) { OffsetAnimation(1f, 0.01f) } as OffsetAnimation
    // Handle width in dp: 45 at rest, narrowing to 24 during a drag.
    val barWidth = remembered(composer) { OffsetAnimation(45f, 0.01f) } as OffsetAnimation
    // A 2dp corner radius is half of the 4dp resting thickness, so the resting bar has fully
    // rounded ends.
    val shape = remembered(composer) { RoundedCornerShape(2.0f) } as RoundedCornerShape
    // May yield null when no View is provided. BandRowDrag then skips the haptic call but still
    // reports drags.
    val view = composer.consume(AndroidLocals.localView) as? android.view.View
    val empty = EmptyModifier.instance
    // A new handler is created on each composition, so a change to `enabled` or to the callbacks
    // takes effect on the next drag event.
    val drag = BandRowDrag(enabled, offset, scope, highlight, barScale, barWidth, view, onRelease, onDrag)
    val rowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(empty, 1.0f), 24.0f)
        .then(DragModifiers.draggable(empty, drag))
    layoutNode(composer, BoxLayout.boxMeasurePolicy(BoxLayout.CENTER, false), rowModifier) {
        // Handle bar: its width and thickness follow the drag animations; the thickness scales
        // about the centre like the vertical layer scale it stands for.
        val barModifier = LayoutShortcuts.q(
            NoValueMarker.clip(SizeModifiers.height(SizeModifiers.width(empty, barWidth.value), 4.0f * barScale.value), shape) as UiModifier,
            HandleBarDraw(color, highlight) as Function1<Any?, Any?>,
        ) as UiModifier
        // The bar size is read from the animations at composition time. At rest it is 45 × 4dp;
        // fully dragged it is 24 × 8dp. Halfway through, for example with scale 1.5, it is 4 × 1.5
        // = 6dp thick.
        layoutNode(composer, BoxLayout.boxMeasurePolicy(BoxLayout.TOP_START, false), barModifier) {}
    }
    composer.endReplaceGroup()
}

fun FilterActiveLabel(composer: Composer, changed: Int) {
    // Shows the `bands_filter_active` string resource in the theme's primary colour at 14sp,
    // medium weight.
    composer.startReplaceGroup(1704306120)
    val label = UiText.stringResource(R.string.bands_filter_active, composer)
    val primary = (composer.consume(Theme.LocalColors) as AppColors).primary()
    Texts.materialText(
        label, null, primary, TextUnits.sp(14f), FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null,
        composer, 0, 0, 262058,
    )
    composer.endReplaceGroup()
}

/**
 * Joins the prefix and the number with no separator: ("n", 78) gives "n78", ("B", 3) gives "B3",
 * and GSM's empty prefix turns 900 into "900".
 */
fun formatBandLabel(mode: String, band: Int): String = mode + band

/** A band cell: a checkbox-like tile showing [label], toggled by a click. */
fun ListItemRow(label: String, checked: Boolean, onCheckedChange: Function0<Any?>, modifier: UiModifier, composer: Composer, changed: Int) {
    composer.startReplaceGroup(-1029117046)
    val colors = composer.consume(Theme.LocalColors) as AppColors
    val shape = ButtonShapes.ROUNDED
    // The background and text colours switch together. A checked cell is accent with onAccent
    // text; an unchecked one is primary at 8% alpha with primary text.
    val background = if (checked) colors.accent() else ColorValue.withAlpha(colors.primary(), 0.08f)
    val textColor = if (checked) colors.onAccent() else colors.primary()
    // The chain is built from the inside out: the caller's modifier (a weight in BandGrid), then
    // 36dp height, clip, background, click handling, and finally 4dp horizontal padding appended
    // last.
    val cell = Paddings.padding(
        ModifierUtils.clickable(
            Modifiers.background(NoValueMarker.clip(SizeModifiers.height(modifier, 36.0f), shape) as UiModifier, background, shape),
            null, null, true, null, onCheckedChange, 0,
        ),
        4.0f, 0.0f, 4.0f, 0.0f, 0,
    )
    layoutNode(composer, BoxLayout.boxMeasurePolicy(BoxLayout.CENTER, false), cell) {
        Texts.materialText(label, null, textColor, TextUnits.sp(13f), FontWeight.Medium, 0L, null, 0L, 0, false, 1, 0, null,
            composer, 0, 0, 0x3BFAA)
    }
    composer.endReplaceGroup()
}

/** A section heading: the label in the body style, medium weight. */
fun SectionTitle(label: String, composer: Composer, changed: Int) {
    // Pads the label 8dp on the top and both sides and 4dp at the bottom, using the typography
    // set's `b()` style.
    composer.startReplaceGroup(1253402011)
    val typography = composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as TypographySet
    Texts.materialText(
        label, Paddings.padding(EmptyModifier.instance, 8.0f, 8.0f, 8.0f, 4.0f, 0), 0L, 0L, FontWeight.Medium, 0L,
        null, 0L, 0, false, 0, 0, typography.b(), composer, 0, 0, 0x1FFBC,
    )
    composer.endReplaceGroup()
}

/**
 * Lays the bands out in rows of four, in list order, inside a padded column. Each click passes
 * that cell's band number to `onToggle`. An empty list emits the column with no rows.
 */
fun BandGrid(bands: List<Int>, checked: Set<Int>, mode: String, onToggle: ActionFunction, composer: Composer, changed: Int) {
    composer.startReplaceGroup(-2051178411)
    val empty = EmptyModifier.instance
    val columnPolicy = ColumnPolicies.columnPolicy(Layouts.top, Alignments.start, composer, 0)
    layoutNode(composer, columnPolicy, LayoutShortcuts.E(empty, 8.0f, 5.0f) as UiModifier) {
        // For example, 10 bands give rows of 4, 4 and 2.
        bands.chunked(4).forEach { row ->
            val rowPolicy = RowPolicies.forArrangement(SpacedArrangement(4.0f, true, StartAlignLambda(1)), WindowAlignments.TOP, composer, 6)
            layoutNode(composer, rowPolicy, SizeModifiers.fillMaxWidth(empty, 1.0f)) {
                row.forEach { band ->
                    val label = formatBandLabel(mode, band)
                    val isChecked = checked.contains(band)
                    // Each cell gets its own `action` that captures its `band`, so a click reports
                    // only that band. Weight 1 makes the four cells of a row share its width
                    // equally.
                    ListItemRow(label, isChecked, action { onToggle.invoke(band) }, WeightModifier(1.0f, true), composer, 0)
                }
                // Pads a short last row so every cell keeps the same width.
                repeat(4 - row.size) {
                    // For a row of 2, this adds 4 - 2 = 2 weighted spacers, so the two cells stay
                    // a quarter of the width each.
                    UiText.spacer(composer, WeightModifier(1.0f, true))
                }
            }
        }
    }
    composer.endReplaceGroup()
}

/** Band sets per technology: the bands a device offers, or the ones chosen (nrSa is NR standalone). */
data class BandSets(
    val nrSa: Set<Int> = emptySet(),
    val nr: Set<Int> = emptySet(),
    val lte: Set<Int> = emptySet(),
    val wcdma: Set<Int> = emptySet(),
    val gsm: Set<Int> = emptySet(),
)

/**
 * A null argument is replaced by NoValueMarker.m before being passed to OptionalBox.
 */
fun valueBox(value: Any?): OptionalBox = OptionalBox(value ?: NoValueMarker.m)

/**
 * Draws a bar whose height follows `progress.value` in pixels, converted to dp plus 1. It fills
 * the width up to `maxWidth`, is aligned bottom centre, and is inset horizontally by the first
 * value packed in `inset`.
 */
fun ProgressBar(progress: OffsetAnimation, maxWidth: Float, inset: Long, color: Long, composer: Composer, changed: Int) {
    composer.startReplaceGroup(-566130071)
    val density = composer.consume(CompositionLocals.density) as ScreenDensity
    val height = progress.value
    /**
     * At zero or below no node is emitted, but the group is still opened and closed so the group
     * structure matches.
     */
    if (height > 0f) {
        val modifier = Modifiers.background(
            LayoutShortcuts.E(
                SizeModifiers.height(
                    SizeModifiers.fillMaxWidth(
                        BoxLayout.INSTANCE.align(EmptyModifier.instance, BoxLayout.BOTTOM_CENTER)
                            .then(SizeElement(Float.NaN, Float.NaN, maxWidth, Float.NaN, true)),
                        1.0f,
                    ),
                    density.toDp(height) + 1.0f,
                ),
                PackedFloats.unpackFirst(inset), 0.0f,
            ) as UiModifier,
            color, RectangleShape.INSTANCE,
        )
        layoutNode(composer, BoxLayout.boxMeasurePolicy(BoxLayout.TOP_START, false), modifier) {}
    }
    composer.endReplaceGroup()
}

/**
 * Wraps `body` in a full-width elevated card with 4dp of vertical padding. Each call site passes
 * its own key, so sibling cards are told apart by the composer.
 */
private fun elevatedCard(composer: Composer, key: Int, body: () -> Unit) {
    composer.startReplaceGroup(key)
    Cards.elevated(
        Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f), 0.0f, 4.0f, 0.0f, 4.0f, 0),
        composer,
        Cards.Body { body() },
    )
    composer.endReplaceGroup()
}

fun NetworkSections(
    offered: BandSets,
    chosen: BandSets,
    splitNr: Boolean,
    focusManager: FocusManager,
    onToggle: ActionFunction,
    composer: Composer,
    changed: Int,
) {
    composer.startReplaceGroup(1370981962)
    val columnPolicy = ColumnPolicies.columnPolicy(Layouts.top, Alignments.start, composer, 0)
    layoutNode(composer, columnPolicy, EmptyModifier.instance) {
        // NR is shown only when the device offers NR bands; both the split and the single layout
        // list `offered.nr`.
        if (offered.nr.isNotEmpty()) {
            composer.startReplaceGroup(-1931330215)
            // NR is shown as separate SA and NSA sections when enabled.
            if (splitNr) {
                composer.startReplaceGroup(-1931269401)
                // The header is checked only when every offered band is chosen. A click removes
                // all offered bands if they are all chosen, and otherwise adds the missing ones.
                // For example, with offered {1,3} and chosen {1}, a click gives {1,3} and a second
                // click gives {}. Chosen bands outside the offered set are kept.
                NetworkCheckbox("NR-SA", chosen.nrSa.containsAll(offered.nr), focusManager, action {
                    // The SA header and grid compare `chosen.nrSa` against `offered.nr`;
                    // `offered.nrSa` is not read in this function.
                    onToggle.invoke(chosen.copy(nrSa = if (chosen.nrSa.containsAll(offered.nr)) chosen.nrSa - offered.nr else chosen.nrSa + offered.nr))
                }, composer, 6)
                elevatedCard(composer, 1519585061) {
                    BandGrid(offered.nr.sorted(), chosen.nrSa, "n", fn1 { bandArg ->
                        val band = bandArg as Int
                        // Adds the band if it is absent and removes it if present. `copy` leaves
                        // every other technology's set as it was.
                        onToggle.invoke(chosen.copy(nrSa = if (band in chosen.nrSa) chosen.nrSa - band else chosen.nrSa + band))
                    }, composer, 384)
                }
                NetworkCheckbox("NR-NSA", chosen.nr.containsAll(offered.nr), focusManager, action {
                    onToggle.invoke(chosen.copy(nr = if (chosen.nr.containsAll(offered.nr)) chosen.nr - offered.nr else chosen.nr + offered.nr))
                }, composer, 6)
                elevatedCard(composer, 1519601190) {
                    BandGrid(offered.nr.sorted(), chosen.nr, "n", fn1 { bandArg ->
                        val band = bandArg as Int
                        onToggle.invoke(chosen.copy(nr = if (band in chosen.nr) chosen.nr - band else chosen.nr + band))
                    }, composer, 384)
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1930380790)
                NetworkCheckbox("NR", chosen.nr.containsAll(offered.nr), focusManager, action {
                    onToggle.invoke(chosen.copy(nr = if (chosen.nr.containsAll(offered.nr)) chosen.nr - offered.nr else chosen.nr + offered.nr))
                }, composer, 6)
                elevatedCard(composer, 1519620933) {
                    BandGrid(offered.nr.sorted(), chosen.nr, "n", fn1 { bandArg ->
                        val band = bandArg as Int
                        onToggle.invoke(chosen.copy(nr = if (band in chosen.nr) chosen.nr - band else chosen.nr + band))
                    }, composer, 384)
                }
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            // Each branch opens a group with its own key, even when it is empty. When a section
            // appears or disappears, the composer can then replace that group instead of matching
            // the following sections against the wrong slots.
            composer.startReplaceGroup(-1929802112)
            composer.endReplaceGroup()
        }
        if (offered.lte.isNotEmpty()) {
            composer.startReplaceGroup(-1929760119)
            NetworkCheckbox("LTE", chosen.lte.containsAll(offered.lte), focusManager, action {
                onToggle.invoke(chosen.copy(lte = if (chosen.lte.containsAll(offered.lte)) chosen.lte - offered.lte else chosen.lte + offered.lte))
            }, composer, 6)
            elevatedCard(composer, 1519645574) {
                BandGrid(offered.lte.sorted(), chosen.lte, "B", fn1 { bandArg ->
                        val band = bandArg as Int
                    onToggle.invoke(chosen.copy(lte = if (band in chosen.lte) chosen.lte - band else chosen.lte + band))
                }, composer, 384)
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1929240768)
            composer.endReplaceGroup()
        }
        if (offered.wcdma.isNotEmpty()) {
            composer.startReplaceGroup(-1929198165)
            NetworkCheckbox("WCDMA", chosen.wcdma.containsAll(offered.wcdma), focusManager, action {
                onToggle.invoke(chosen.copy(wcdma = if (chosen.wcdma.containsAll(offered.wcdma)) chosen.wcdma - offered.wcdma else chosen.wcdma + offered.wcdma))
            }, composer, 6)
            elevatedCard(composer, 1519663238) {
                BandGrid(offered.wcdma.sorted(), chosen.wcdma, "B", fn1 { bandArg ->
                        val band = bandArg as Int
                    onToggle.invoke(chosen.copy(wcdma = if (band in chosen.wcdma) chosen.wcdma - band else chosen.wcdma + band))
                }, composer, 384)
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1928661696)
            composer.endReplaceGroup()
        }
        if (offered.gsm.isNotEmpty()) {
            composer.startReplaceGroup(-1928624405)
            NetworkCheckbox("GSM", chosen.gsm.containsAll(offered.gsm), focusManager, action {
                onToggle.invoke(chosen.copy(gsm = if (chosen.gsm.containsAll(offered.gsm)) chosen.gsm - offered.gsm else chosen.gsm + offered.gsm))
            }, composer, 6)
            elevatedCard(composer, 1519680550) {
                // GSM passes an empty prefix, so its cells show bare band numbers.
                BandGrid(offered.gsm.sorted(), chosen.gsm, "", fn1 { bandArg ->
                        val band = bandArg as Int
                    onToggle.invoke(chosen.copy(gsm = if (band in chosen.gsm) chosen.gsm - band else chosen.gsm + band))
                }, composer, 384)
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1928112832)
            composer.endReplaceGroup()
        }
    }
    composer.endReplaceGroup()
}

fun FilterActiveCard(composer: Composer, changed: Int) {
    composer.startReplaceGroup(-1232946315)
    // Puts the filter-active label inside a card, under a group key distinct from the outer one.
    elevatedCard(composer, -1232941037) {
        FilterActiveLabel(composer, 0)
    }
    composer.endReplaceGroup()
}

fun NetworkCheckbox(label: String, checked: Boolean, focusManager: FocusManager, onClick: Function0<Any?>, composer: Composer, changed: Int) {
    composer.startReplaceGroup(-1880375911)
    // Makes the whole header row clickable. Focus is cleared before `onClick` runs, so an open
    // text field loses focus before the selection changes.
    val modifier = ModifierUtils.clickable(
        SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f), null, null, true, null,
        action {
            focusManager.clearFocus()
            onClick.invoke()
        },
        0,
    )
    layoutNode(composer, BoxLayout.boxMeasurePolicy(BoxLayout.TOP_START, false), modifier) {
        // A checked header gets " ✓" appended to its label, for example "LTE ✓".
        SectionTitle(label + if (checked) " ✓" else "", composer, 0)
    }
    composer.endReplaceGroup()
}
