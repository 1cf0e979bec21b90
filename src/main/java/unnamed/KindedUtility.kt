package unnamed

/** A marker object of WindowHelper's table; its companion holds the failure helpers that code uses. */
class KindedUtility(@JvmField val kind: Int) {
    companion object {
        /** For a `when` over every case, reached only when a case was added without a branch. */
        @JvmStatic
        fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

        @JvmStatic
        fun fail(message: String): Nothing = throw IllegalStateException(message)
    }
}

object StringParsing {
    /** The decimal integer [text] holds, or null. */
    @JvmStatic
    fun toIntOrNull(text: String): Int? = text.toIntOrNull()
}

object EmptySetHolder {
    @JvmField
    val EMPTY: Set<Nothing> = emptySet()
}
