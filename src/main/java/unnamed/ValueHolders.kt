package unnamed

/** A new empty [ValueHolder] (value null until set). */
fun <T> ValueHolder(): ValueHolder<T> = ValueCell()
