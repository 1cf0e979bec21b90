package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A log row's confirmed Delete: removes the file off the main thread, then clears the question,
 * bumps refreshTrigger so the list reloads, and reports a failure. A file that records is not
 * deleted.
 */
class LogDeleteConfirm(
    private val scope: TaskScope,
    private val context: Context,
    private val callbacks: LogCallbacks,
    private val entry: LogFileInfo,
    private val pendingDelete: MutableState<Any?>,
    private val refreshTrigger: MutableIntValue,
) : Function0<Any?> {
    override fun invoke(): Any {
        scope.launch {
            val recording = callbacks.logger.session()?.file?.name == entry.name
            val ok = !recording && withContext(Dispatchers.IO) { callbacks.logs.delete(entry.name) }
            @Suppress("UNCHECKED_CAST")
            showDeleteResult(context, ok, pendingDelete as MutableState<String?>, refreshTrigger)
        }
        return Unit
    }
}
