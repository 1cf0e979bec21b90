package unnamed

/** The state of a list of pages as the band selector reads it: the page shown ([StateHolder] is one). */
interface ListState {
    val currentPage: Int
}
