package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The state of a pager: the current page and how far it is scrolled towards the next one (a
 * fraction of a page), both observable; the page count comes from [getState]. The pager's layout
 * sets the page size (px, spacing included) it measured.
 */
abstract class StateHolder(initialOffset: Float, initialPage: Int) : ListState {
    private val page = MutableIntValue(initialPage)
    private val offsetFraction = MutableValue(initialOffset)
    private val scrollMutex = Mutex()

    /** Page size with the spacing between pages, px. */
    @JvmField
    var pageSize = 0

    /** The number of pages. */
    abstract fun getState(): Int

    val pageCount: Int get() = getState()

    override val currentPage: Int get() = page.getIntValue()

    fun k(): Int = currentPage

    fun l(): Float = offsetFraction.value as Float

    fun p(): Int = pageSize

    /** [target] kept inside the pages. */
    fun j(target: Int): Int = if (pageCount <= 0) 0 else target.coerceIn(0, pageCount - 1)

    /** Shows [target] at once (scrollToPage without animation). */
    fun g(target: Int) {
        v(j(target), 0f, false)
    }

    /** requestScrollToPage: the same jump, for the next layout. */
    fun u(target: Int) {
        g(target)
    }

    /** Drops a partial scroll: the current page is shown whole. */
    fun i() {
        offsetFraction.value = 0f
    }

    /** Snaps to [target] at [fraction] of a page; [forceRemeasure] is met by the state write itself. */
    fun v(target: Int, fraction: Float, forceRemeasure: Boolean) {
        page.setIntValue(target)
        offsetFraction.value = fraction
    }

    suspend fun animateScrollToPage(target: Int) {
        scroll(DoubleTransform.Default) { v(j(target), 0f, true) }
    }

    /** Runs [block] as the only scroll of this pager: a later scroll waits until it ends. */
    suspend fun scroll(priority: DoubleTransform, block: suspend StateHolder.() -> Unit) {
        scrollMutex.withLock { block() }
    }
}
