package unnamed;

/** The state of a pager: the current page (a state, so readers recompose) and the page count (a Function0 of Integer). */
public final class PageState {
    final xf1 page;
    Object pageCount;

    public PageState(int initialPage, Object pageCount) {
        this.page = new xf1(initialPage);
        this.pageCount = pageCount;
    }

    public int getPageCount() {
        Object n = ((kotlin.jvm.functions.Function0) pageCount).invoke();
        return n instanceof Number ? ((Number) n).intValue() : 0;
    }

    public int currentPage() {
        return page.getIntValue();
    }

    public int getCurrentPage() {
        return currentPage();
    }

    public void scrollToPage(int target) {
        int count = getPageCount();
        page.setIntValue(Math.max(0, Math.min(count - 1, target)));
    }
}
