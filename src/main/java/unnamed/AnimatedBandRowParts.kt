package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// The parts of BandComposables.AnimatedBandRow: its show/hide effect, callbacks and content.

/** The text style of an animated row. */

/** Checkbox colours: border and box, each checked/unchecked when enabled, then disabled. */
class CheckboxColors(
    @JvmField val checkedBorder: Long, @JvmField val uncheckedBorder: Long,
    @JvmField val disabledCheckedBorder: Long, @JvmField val disabledUncheckedBorder: Long,
    @JvmField val checkedBox: Long, @JvmField val uncheckedBox: Long,
    @JvmField val disabledCheckedBox: Long, @JvmField val disabledUncheckedBox: Long,
)

/**
 * The show/hide effect: on show, marks the row showing and brings both fades to 1; on hide, takes
 * them to 0 and then marks it hidden.
 */
class RowVisibilityEffect(
    private val visible: Boolean, private val showing: MutableState<Any?>, private val coarse: OffsetAnimation, private val fine: OffsetAnimation,
    private val onHidden: ReadableState, unused: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = callSuspending(continuation) {
        val target = if (visible) 1f else 0f
        if (visible) showing.value = true
        coroutineScope {
            launch { fine.b(target) }
            coarse.b(target)
        }
        if (!visible) {
            showing.value = false
            (onHidden.value as? Function0<Any?>)?.invoke()
        }
        UnitValue.INSTANCE
    }
}

/** Calls the latest callback held by a state (kind 4). */
class LatestCallbackInvoker(private val kind: Int, private val current: ReadableState) : Function0<Any?> {
    override fun invoke(): Any? {
        (current.value as? Function0<Any?>)?.invoke()
        return UnitValue.INSTANCE
    }
}

/** Takes a progress value (0..1) into [progress]; a full progress also settles [animation]'s reading. */
class ProgressSink(private val animation: OffsetAnimation, private val progress: MutableFloatValue, unused: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        progress.floatValue = (value as Number).toFloat()
        return UnitValue.INSTANCE
    }
}

/** Moves [animation] to each value received on [channel]. */
class ChannelSnapper(private val channel: Channel<Any?>, private val animation: OffsetAnimation, unused: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = callSuspending(continuation) {
        for (value in channel) animation.snapTo((value as Number).toFloat())
        UnitValue.INSTANCE
    }
}

/**
 * The row's content while showing: on [color], faded by the animation, the leading content, the
 * text in [style], the trailing content, then [content].
 */
class AnimatedRowContent(
    private val visible: Boolean, private val scope: TaskScope, private val onProgress: Function1<Any?, Any?>, private val thirdFlag: Boolean,
    private val density: Density, private val viewConfig: TouchConfiguration, private val coarse: OffsetAnimation, private val channel: Channel<Any?>,
    private val firstFlag: Boolean, private val fine: OffsetAnimation, private val intState: MutableIntValue, private val floatState: MutableFloatValue,
    private val onClick: Function0<Any?>, private val modifier: UiModifier, private val text: String, private val color: Long,
    private val firstSize: Float, private val secondSize: Float, private val secondColor: Long, private val thirdColor: Long,
    private val secondFlag: Boolean, private val fourthColor: Long, private val style: TextStyleSpec, private val fourthFlag: Boolean,
    private val firstContent: Function2<Any?, Any?, Any?>, private val secondContent: Function2<Any?, Any?, Any?>, private val content: ComposableBlock,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        if (!composer.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) {
            composer.skipToGroupEnd()
            return UnitValue.INSTANCE
        }
        val faded = Modifiers.alpha(modifier, coarse.value * floatState.floatValue)
        val background = Modifiers.background(faded, color, RoundedCornerShape(firstSize))
        val clickable = ModifierUtils.clickable(background, null, null, !secondFlag, null, onClick, 0)
        val policy = ColumnPolicies.columnPolicy(Layouts.top, Alignments.start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocalMap()
        val materialized = ModifierUtils.materialize(composer, Paddings.padding(clickable, secondSize, secondSize, secondSize, secondSize, 0))
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(UiNodeOps.nodeFactory) else composer.useNode()
        UiHelpers.updateNode(UiNodeOps.setMeasurePolicy, composer, policy)
        UiHelpers.updateNode(UiNodeOps.setLocals, composer, locals)
        NodeUpdates.applyKeyHash(keyHash, composer, UiNodeOps.setKeyHash, composer, UiNodeOps.nodeCheck)
        UiHelpers.updateNode(UiNodeOps.setModifier, composer, materialized)
        firstContent.invoke(composer, 0)
        UiShortcuts.h(text, null, secondColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
        secondContent.invoke(composer, 0)
        content.invoke(composer, 0)
        composer.endNode()
        return UnitValue.INSTANCE
    }
}
