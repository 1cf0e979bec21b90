package unnamed;

/** The pager state of rememberPagerState: a {@link StateHolder} whose page count is a Function0 of Integer. */
public final class PageState extends StateHolder {
    Object pageCount;

    public PageState(int initialPage, Object pageCount) {
        super(0f, initialPage);
        this.pageCount = pageCount;
    }

    @Override
    public int getState() {
        Object n = ((kotlin.jvm.functions.Function0) pageCount).invoke();
        return n instanceof Number ? ((Number) n).intValue() : 0;
    }

    public int currentPage() {
        return getCurrentPage();
    }

    public void scrollToPage(int target) {
        g(target);
    }
}
