/*
 * A hand-written suspend state machine that calls runBlock(block, node) once. Calling invoke makes
 * a fresh copy through create and starts it with Unit as the first result. The label field decides
 * whether a resume is the first entry or the return from a suspension.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Kind 22: runs [block] (a two-argument suspend block) for [node] within the launching
 * coroutine, with the node as the block's receiver, and completes when the block does.
 */
class NodeCoroutine(
    @JvmField val node: Any?,
    @JvmField val block: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendBlock(2, completion), TwoArgFunction {
    var label = 0

    /**
     * Each invoke runs on a new instance, so this object's label is never reused between calls.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(completion as ContinuationRef, value) as NodeCoroutine).invokeSuspend(UnitValue.VALUE)

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        NodeCoroutine(node, block, completion, kind)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                // The label is set before the call, so a later resume after a suspension goes to
                // branch 1 instead of running the block again.
                label = 1
                val outcome = callSuspending(this) { runBlock(block, node) }
                // When the block suspends, the marker is passed up to the caller. The eventual
                // resume enters branch 1, which rethrows a failure or finishes with Unit.
                if (outcome === SuspendMarker.COROUTINE_SUSPENDED) return outcome
                return UnitValue.VALUE
            }
            1 -> {
                CoroutineUtils.throwOnFailure(result)
                return UnitValue.VALUE
            }
            else -> {
                Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
