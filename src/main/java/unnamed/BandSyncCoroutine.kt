/*
 * Three suspend loops read sample batches from a Sampler. One keeps a BandTracker on a matching or
 * fallback valid sample until no valid sample is left, one emits the first filtered sample's time,
 * and one keeps reporting instability.
 */
package unnamed

suspend fun trackSelection(
    tracker: BandTracker,
    session: Sampler
) {
    // Start from the first sample
    val first = awaitFirst(session, 2)
    tracker.selectedId = first.id
    tracker.selectedTime = first.time

    var batch = session.sampleBatch(SamplingMode.Main)
    while (true) {
        val valid = batch.samples.filter { it.valid }
        // Prefers the sample matching the current selection and otherwise falls back to the first
        // valid one, so the selection can move to another sample.
        val matched = valid.find { matchesId(it.id, tracker.selectedId) }
            ?: valid.firstOrNull()
        if (matched != null) {
            tracker.selectedId = matched.id
            tracker.selectedTime = matched.time
        }
        if (valid.isEmpty()) {
            // No valid sample left: clear the selection and stop tracking
            tracker.selectedId = -1L
            return
        }
        batch = session.sampleBatch(SamplingMode.Main)
    }
}

suspend fun emitFirstSample(
    action: ActionFunction,
    session: Sampler
) {
    val first = firstFilteredSample(session)
    first.markUsed()
    action.emit(TimeSpan(first.time))

    val next = awaitWithMode(session, SamplingMode.Main)
    next?.markUsed()
}

suspend fun monitorStability(
    target: StatusSink,
    session: Sampler
) {
    // This loop has no exit, so it runs until the coroutine is stopped from outside or a call
    // throws.
    while (true) {
        val samples = session.sampleBatch(SamplingMode.Initial)
        target.update(!isStable(samples))
    }
}
