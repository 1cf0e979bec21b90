package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * One speed-test session: the HTTP connections its workers hold open, the bytes they have moved,
 * the last transfer error and the published state.
 */
class TrafficTester {
    val activeConnections: MutableList<HttpURLConnection> = CopyOnWriteArrayList()
    val bytesTransferred = AtomicLong()
    @Volatile
    var lastError: String? = null
    val pingConfig = MutableStateFlow(SpeedState())

    companion object {
        private const val BUFFER_SIZE = 64 * 1024
        private const val CONNECT_TIMEOUT_MS = 5000
        private const val READ_TIMEOUT_MS = 10000

        /** Whole seconds from now to a System.nanoTime() deadline, 0 once passed or when there is none (0). */
        @JvmStatic
        fun secondsUntil(deadlineNanos: Long): Int {
            if (deadlineNanos == 0L) return 0
            val left = deadlineNanos - System.nanoTime()
            return if (left <= 0) 0 else ((left + 999_999_999L) / 1_000_000_000L).toInt()
        }

        /**
         * Downloads from (GET) or uploads to (POST) the configured URL over and over until the
         * deadline passes or the coroutine is cancelled, adding every byte to the session's
         * count. A failed transfer is kept as the session's last error and ends this worker.
         */
        suspend fun ConnectionWorker(timeout: Long, config: SpeedTestConfig, session: TrafficTester) {
            withContext(Dispatchers.IO) {
                val buffer = ByteArray(BUFFER_SIZE)
                while (currentCoroutineContext().isActive && (timeout == 0L || System.nanoTime() < timeout)) {
                    val connection = try {
                        URL(config.url).openConnection() as HttpURLConnection
                    } catch (e: IOException) {
                        session.lastError = e.message ?: e.toString()
                        return@withContext
                    }
                    session.activeConnections.add(connection)
                    try {
                        connection.connectTimeout = CONNECT_TIMEOUT_MS
                        connection.readTimeout = READ_TIMEOUT_MS
                        connection.useCaches = false
                        if (config.upload) {
                            connection.requestMethod = "POST"
                            connection.doOutput = true
                            connection.setChunkedStreamingMode(BUFFER_SIZE)
                            connection.setRequestProperty("Content-Type", "application/octet-stream")
                            connection.outputStream.use { out ->
                                while (currentCoroutineContext().isActive && (timeout == 0L || System.nanoTime() < timeout)) {
                                    out.write(buffer)
                                    session.bytesTransferred.addAndGet(buffer.size.toLong())
                                }
                            }
                            val code = connection.responseCode
                            if (code !in 200..299) throw IOException("HTTP $code")
                        } else {
                            val code = connection.responseCode
                            if (code !in 200..299) throw IOException("HTTP $code")
                            connection.inputStream.use { input ->
                                while (currentCoroutineContext().isActive && (timeout == 0L || System.nanoTime() < timeout)) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    session.bytesTransferred.addAndGet(read.toLong())
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // A connection closed by the session's end is not an error.
                        if (currentCoroutineContext().isActive && (timeout == 0L || System.nanoTime() < timeout)) {
                            session.lastError = e.message ?: e.toString()
                            return@withContext
                        }
                    } finally {
                        session.activeConnections.remove(connection)
                        connection.disconnect()
                    }
                }
            }
        }
    }
}
