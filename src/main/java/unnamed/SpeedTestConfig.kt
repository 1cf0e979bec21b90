package unnamed

import android.content.Context

/**
 * One speed test: the HTTP target (GET downloads from it, POST uploads to it), the number of
 * parallel connections (1 to 8) and the direction.
 */
data class SpeedTestConfig(
    val url: String,
    val threads: Int = 4,
    val upload: Boolean = false,
) {
    companion object {
        /** SharedPreferences file and key of the target setting. */
        const val PREFS = "speed_test"
        const val KEY_URL = "url"

        /** The stored target, or null when none is set. */
        @JvmStatic
        fun storedUrl(context: Context): String? =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_URL, null)?.trim()?.takeIf { it.isNotEmpty() }

        @JvmStatic
        fun storeUrl(context: Context, url: String) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_URL, url.trim()).apply()
        }
    }
}
