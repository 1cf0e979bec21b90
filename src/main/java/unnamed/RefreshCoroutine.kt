/*
 * Variants 0 to 2 call state.g(page). Any other variant calls state.i(), then passes state.j(page)
 * to state.v.
 */
package unnamed

class RefreshCoroutine(
    private val state: StateHolder,
    private val page: Int,
    private val variant: Int
) {
    suspend operator fun invoke() {
        when (variant) {
            0, 1, 2 -> state.g(page)
            else -> {
                state.i()
                state.v(state.j(page), 0f, true)
            }
        }
    }

}
