/*
 * When isActive, sets busyFlow and animates animatable to 1, with the spec chosen by isEnabled.
 * When inactive and busy, it may fire trigger, animates back to 0 over 260 ms, clears busyFlow and
 * then calls onDone.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PulseAnimationLoop(
    private val isEnabled: Boolean,
    private val isActive: Boolean,
    private val busyFlow: MutableState<Boolean>,
    private val showAnimation: Boolean,
    private val animatable: OffsetAnimation,
    private val signalHelper: InsetsProvider,
    private val signalCheck: Density,
    private val trigger: PulseTrigger?,
    private val alphaAnimatable: OffsetAnimation,
    private val onDone: MutableState<Function0<Any?>?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (isActive) {
            busyFlow.value = true
            // Launched in scope, so the alpha animation runs alongside the awaited main animation
            // instead of delaying it.
            if (showAnimation) scope.launch {
                alphaAnimatable.b(1f)
            }
            animatable.b(
                1f,
                if (isEnabled) {
                    UiShortcuts.C(0.9f, 0.3f)
                } else {
                    SpringSpec(0.88f, 450f, 1E-4f)
                }
            )
            return
        }
        // If busyFlow is false, nothing else runs, so onDone is not called.
        if (!busyFlow.value) return
        // trigger is called only when signalHelper.a(signalCheck) is positive.
        if (signalHelper.a(signalCheck) > 0) (trigger as PulseTrigger?)?.a()
        if (showAnimation) scope.launch {
            alphaAnimatable.b(0f)
        }
        animatable.b(
            0f,
            AnimationShortcuts.G(
                durationMillis = 260,
                easing = EasingByKind(3)
            )
        )
        // Runs only after the 260 ms animation completes.
        alphaAnimatable.f(0f)
        busyFlow.value = false
        // Called last, after busyFlow is already false.
        onDone.value?.invoke()
    }
}
