package unnamed

/** The animatable float of the band screen's fades and presses. */

/** animateTo(target, spec): runs for the spec's duration (150 ms without one). */
suspend fun OffsetAnimation.b(target: Float, spec: AnimationSpec? = null) {
    animateTo(target, (spec?.durationMillis() ?: 150).toLong())
}

/** snapTo(target). */
suspend fun OffsetAnimation.f(target: Float) {
    snapTo(target)
}

/** The animation launched by launchAndAwait: from [begin] to [end] over [durationMillis], the elapsed share kept in [progress]. */
class FadeToAnimation(
    private val animation: OffsetAnimation, private val begin: Float, private val end: Float, private val progress: MutableFloatValue,
    private val durationMillis: Float, unused: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = callSuspending(continuation) {
        animation.snapTo(begin)
        progress.floatValue = 0f
        animation.animateTo(end, durationMillis.toLong())
        progress.floatValue = 1f
        UnitValue.INSTANCE
    }
}

/** Reads whether [animation] has reached its target (kind 0). */
fun hasSettled(animation: OffsetAnimation, kind: Int): () -> Any? = { animation.value == animation.targetValue }

/** Accepts the first reading that says the animation has settled; [durationMillis] is the run it waited for. */
class SettledCheck(@JvmField val durationMillis: Float, unused: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(settled: Any?, continuation: Any?): Any? = settled == true || durationMillis <= 0f
}

/** A trigger that is run once when the pulse closes. */
fun interface PulseTrigger {
    fun a()
}
