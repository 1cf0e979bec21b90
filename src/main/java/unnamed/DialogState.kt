package unnamed

/**
 * The outcome of a lock request, reported to the status line: the request's sequence number, its
 * code (7 for the EARFCN-only lock), the detail shown on success, the error text and whether it
 * succeeded.
 */
data class DialogState(
    val sequence: Int,
    val code: Int,
    val detail: String,
    val errorMessage: String?,
    val succeeded: Boolean,
)

/** A status line: its colour (packed as ColorValue packs colours) and text. */
data class StatusMessage(val color: Long, val text: String)
