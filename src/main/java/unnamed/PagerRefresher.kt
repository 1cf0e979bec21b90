/*
 * Runs a paging action chosen by index: 0 refreshes, and any other value loads more.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PagerRefresher(
    val pager: PageRefreshHolder,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> pager.refresh()
            else -> pager.loadMore()
        }
    }
}
