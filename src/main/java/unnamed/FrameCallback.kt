package unnamed

/**
 * The frame step of the kind 6 animation loop in [CellLockCoroutine]: hands the frame time (or the
 * time [animation] overrides it with, when set) to [target], and keeps the current duration scale
 * in [holder], where the loop reads it to pause while the scale is 0.
 */
class FrameCallback(
    @JvmField val animation: MutableStateHolder,
    @JvmField val target: AnimationTarget,
    @JvmField val holder: FloatHolder,
    @JvmField val scope: TaskScope,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val frameTime = (animation.getValue() as? Number)?.toLong() ?: (p1 as Number).toLong()
        val scale = (ValueReader(9, scope).invoke() as Number).toFloat()
        holder.element = scale
        target.onFrame(frameTime, scale)
        return kotlin.Unit
    }
}
