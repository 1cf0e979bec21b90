/*
 * Runs one pager action chosen by index: 0 animates to the previous page and 1 to the next, each
 * only within 0 until pageCount; any other index stops scrolling that is in progress.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PageStepper(
    val pager: StateHolder,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> if (pager.currentPage - 1 >= 0) {
                pager.animateScrollToPage(pager.currentPage - 1)
            }
            1 -> if (pager.currentPage + 1 < pager.pageCount) {
                pager.animateScrollToPage(pager.currentPage + 1)
            }
            // An empty scroll block interrupts any scroll in progress
            else -> pager.scroll(DoubleTransform.Default) {}
        }
    }
}
