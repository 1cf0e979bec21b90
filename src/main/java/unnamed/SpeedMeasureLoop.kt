package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs a timed throughput measurement. It starts worker coroutines, then once per second publishes
 * the byte rate from session.bytesTransferred. After the loop ends it stops the workers and
 * publishes a stopped state.
 */
suspend fun SpeedMeasureLoop(
    scope: CoroutineScope,
    config: SpeedTestConfig,
    session: TrafficTester,
    timeout: Long,
) {
    // Values below 1 become 1 and values above 8 become 8, so 0 still launches one worker and 20
    // launches eight.
    val threads = config.threads.coerceIn(1, 8)
    val jobs =
        List(threads) {
            scope.launch {
                TrafficTester.ConnectionWorker(
                    timeout = timeout,
                    config = config,
                    session = session,
                )
            }
        }

    var previousBytes = session.bytesTransferred.get()
    var previousTimeNanos = System.nanoTime()

    while (scope.isActive) {
        // Before each wait, this republishes the previous speed with an updated remaining time.
        val current = session.pingConfig.value
        session.pingConfig.value =
            SpeedState(
                running = true,
                upload = config.upload,
                speed = current.speed,
                remaining = TrafficTester.secondsUntil(timeout),
                error = session.lastError,
            )

        delay(1000)

        val currentTimeNanos = System.nanoTime()
        val currentBytes = session.bytesTransferred.get()

        // Throughput over the last interval in Mbit/s
        val deltaBits = (currentBytes - previousBytes) * 8.0
        // Elapsed time is measured rather than assumed to be one second. For example, 12,500,000
        // bytes over 1.0 s is 100,000,000 bits, which gives 100 Mbit/s.
        val seconds = (currentTimeNanos - previousTimeNanos) / 1_000_000_000.0
        val speed = deltaBits / seconds / 1_000_000

        // timeout is a System.nanoTime() deadline; 0 means no limit
        if (timeout != 0L && currentTimeNanos >= timeout) {
            // The break comes before publishing, so the speed from the last interval is never
            // shown.
            break
        }

        session.pingConfig.value =
            SpeedState(
                running = true,
                upload = config.upload,
                speed = speed,
                remaining = TrafficTester.secondsUntil(timeout),
                error = session.lastError,
            )

        // Moving the baseline forward makes each reading cover only the latest interval, not a
        // running average.
        previousTimeNanos = currentTimeNanos
        previousBytes = currentBytes
    }

    jobs.forEach { it.cancel() }
    // Each disconnect is wrapped in runCatching, so one failing connection does not stop the rest
    // from closing before the list is cleared.
    session.activeConnections.forEach { conn ->
        runCatching { conn.disconnect() }
    }
    session.activeConnections.clear()
    session.pingConfig.value =
        SpeedState(
            running = false,
            upload = config.upload,
            error = session.lastError,
        )
}
