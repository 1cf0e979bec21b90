@file:Suppress("UNCHECKED_CAST")

package unnamed

import dev.qcom.bandmenu.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * [applySimCoroutine] as a block for withContext: the caller's refs are handed over as holders
 * and hold the outcome when the block returns (error text, refused NR mode, first failed
 * command, read-back configuration).
 */
class ApplySimCoroutine(
    private val config: Any?,
    private val activity: MainActivity,
    private val simSlot: Int,
    private val error: Ref.ObjectRef<*>,
    private val nrRefused: Ref.BooleanRef,
    private val failure: Ref.ObjectRef<*>,
    private val readBack: Ref.ObjectRef<*>,
    private val selections: MutableState<*>,
    private val nrMode: MutableState<*>,
    private val nrModeWritable: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val applyError = ValueCell(error.element as String?)
        val modeRefused = BooleanHolder().also { it.value = nrRefused.element }
        val errorSink = ValueCell(failure.element as ErrorInfo?)
        val queryResult = ValueCell(readBack.element as ModemInfo?)
        try {
            applySimCoroutine(
                config as ModemInfo, activity, simSlot, applyError, modeRefused, errorSink, queryResult,
                selections as MutableState<SimInfo?>, nrMode as MutableState<Boolean?>, nrModeWritable
            )
        } finally {
            (error as Ref.ObjectRef<Any?>).element = applyError.value
            nrRefused.element = modeRefused.value
            (failure as Ref.ObjectRef<Any?>).element = errorSink.value
            (readBack as Ref.ObjectRef<Any?>).element = queryResult.value
        }
    }
}
