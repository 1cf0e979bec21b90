package unnamed

/** A checkbox's state: checked, unchecked or partly checked. */
enum class CheckboxState { On, Off, Indeterminate }

/** A state change in progress: [a] the state it leaves, [b] the state it goes to. */
class TransitionSegment(@JvmField val a: Any?, @JvmField val b: Any?)

/**
 * updateTransition: [d] holds the target state, [c] the state the values animate from (the target of
 * the pass before). Values animate towards the target through [TransitionHelpers.n].
 */
class Transition(initial: Any?, @JvmField val label: String?) {
    @JvmField
    val d: MutableValue = MutableValue(initial)
    private var current: Any? = initial

    /** Whether the transition is driven by hand; it never is here. */
    fun g(): Boolean = false

    fun c(): Any? = current

    fun segment(): TransitionSegment = TransitionSegment(current, d.value)

    internal fun retarget(state: Any?) {
        current = d.value
        if (d.value != state) d.value = state
    }
}

/** Reads the target (even [index]) or the segment (odd [index]) of a transition, for derivedStateOf. */
class TransitionValueReader(private val transition: Transition, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? = if (index % 2 == 0) transition.d.value else transition.segment()
}

/** A two-way converter between a value and its animation vector. */
class AnimationConverter(@JvmField val a: Any?, @JvmField val b: Any?)

/** Turns an animation vector back into a colour of colour space [space]. */
class VectorToColor(private val kind: Int, @JvmField val space: ColorSpaceSpec) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val vector = p1 as FloatArray
        return ColorBox(ColorValues.pack(vector[1], vector[2], vector[3], vector[0], space))
    }
}

/** The Float converter. */
object FloatConverters {
    @JvmField
    val l = AnimationConverter(null, null)
}

/** The standard easing. */
object StandardEasing {
    @JvmField
    val a: FloatEasing = TweenSpec.FAST_OUT_SLOW_IN
}

/** Animation specs (tween, spring), node invalidation and shared-flow buffer slots. */
object AnimationShortcuts {
    /** The value of a buffer slot that holds nothing. */
    @JvmField
    val o: Any = NoValueMarker.m

    /** Sets the buffer slot of index (the buffer's size is a power of two). */
    @JvmStatic
    fun B(slots: Array<Any?>, index: Long, value: Any?) {
        slots[index.toInt() and (slots.size - 1)] = value
    }

    /** Invalidates a modifier node after its element updated it: its node measures again. */
    @JvmStatic
    fun t(node: ModifierNodeBase) {
        node.invalidateNode()
    }

    @JvmStatic
    fun G(durationMillis: Int = 300, easing: FloatEasing? = null, mask: Int = 0): TweenSpec = TweenSpec(durationMillis, 0, easing)

    @JvmStatic
    fun D(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec =
        SpringSpec(dampingRatio, stiffness, (visibilityThreshold as? Float) ?: 0.01f)
}

/**
 * A spring: settles in about the time a critically damped spring of [stiffness] takes, longer the
 * less it is damped.
 */
class SpringSpec(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Float) : AnimationSpec {
    override fun durationMillis(): Int {
        val settle = 4.0 / (Math.max(dampingRatio, 0.1f) * Math.sqrt(stiffness.toDouble()))
        return (settle * 1000.0).toInt().coerceIn(16, 2000)
    }

    override fun easing(): FloatEasing = CubicEasing(0.3f, 0.0f, 0.2f, 1.0f)

    override fun equals(other: Any?): Boolean =
        other is SpringSpec && other.dampingRatio == dampingRatio && other.stiffness == stiffness && other.visibilityThreshold == visibilityThreshold

    override fun hashCode(): Int = (dampingRatio.hashCode() * 31 + stiffness.hashCode()) * 31 + visibilityThreshold.hashCode()
}

/** Easing curves by kind: 0 linear, 1 fast-out-linear-in, 2 linear-out-slow-in, 3 fast-out-slow-in. */
class EasingByKind(private val kind: Int) : FloatEasing {
    private val curve: FloatEasing? = when (kind) {
        1 -> CubicEasing(0.4f, 0.0f, 1.0f, 1.0f)
        2 -> CubicEasing(0.0f, 0.0f, 0.2f, 1.0f)
        3 -> TweenSpec.FAST_OUT_SLOW_IN
        else -> null
    }

    override fun bounce(fraction: Float): Float = curve?.bounce(fraction) ?: fraction

    override fun isLinear(): Boolean = curve == null
}

/** The ripple-like indication of a toggle: the spring its press animation uses. */
class RippleIndication(@JvmField val spec: AnimationSpec?)

/** A source of interactions (presses) that indications listen to. */
class InteractionSource {
    @JvmField
    val interactions = java.util.ArrayList<Any?>()
}

/** The checkbox's semantics: its role and its toggle state. */
class CheckboxSemantics(private val state: CheckboxState, private val enabled: Boolean) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        val config = receiver as SemanticsConfig
        config.set(SemanticsProperties.role, "Checkbox")
        config.set(SemanticsProperties.toggleableState, state)
        if (!enabled) config.set(SemanticsProperties.disabled, kotlin.Unit)
        return kotlin.Unit
    }
}

/** The spec factory of the check mark's start (kind 0) and end (kind 1) fraction. */
class CheckMarkSpecFactory(private val kind: Int) {
    fun f(segment: Any?, composer: Any?, changed: Int): AnimationSpec {
        val target = (segment as? TransitionSegment)?.b
        return when {
            target == CheckboxState.Off -> SnapSpec()
            kind == 0 && (segment as? TransitionSegment)?.a == CheckboxState.Off -> TweenSpec(100, 0, null)
            else -> TweenSpec(if (kind == 0) 0 else 100, 0, null)
        }
    }
}

/** Transition helpers: updateTransition ([R]) and the animated values of a transition ([n]). */
object TransitionHelpers {
    /** snapshotFlow(block). */
    @JvmStatic
    fun M(block: Any?): ObjectFlow = ObjectFlow.of(SnapshotFlows.snapshotFlow(block))

    @JvmStatic
    fun R(state: Any?, label: String?, composer: Composer, changed: Int): Transition {
        var value = composer.P()
        if (value === EmptySlotValue.EMPTY) {
            value = Transition(state, label)
            composer.j0(value)
        }
        val transition = value as Transition
        transition.retarget(state)
        return transition
    }

    @JvmStatic
    fun n(transition: Transition, initial: Any?, target: Any?, spec: Any?, converter: AnimationConverter, composer: Composer): ReadableState =
        if (target is ColorValue) {
            ColorAnimations.animateColor(target.a, spec as AnimationSpec?, transition.label, composer, 0, 0)
        } else {
            FloatAnimations.animateFloat((target as Number).toFloat(), spec as AnimationSpec?, transition.label, composer, 0, 0)
        }
}
