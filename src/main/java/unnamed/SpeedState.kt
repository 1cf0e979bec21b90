package unnamed

/**
 * What the speed test shows: whether it runs, its direction, the last second's rate in Mbit/s,
 * the seconds left, and the last transfer error.
 */
data class SpeedState(
    val running: Boolean = false,
    val upload: Boolean = false,
    val speed: Double = 0.0,
    val remaining: Int = 0,
    val error: String? = null,
)
