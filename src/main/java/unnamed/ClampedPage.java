package unnamed;

import kotlin.jvm.functions.Function0;

/** The pager's current page kept below the latest page count (0 when there are no pages): the page whose content is active. */
public final class ClampedPage implements Function0<Object> {
    private final PageState pager;
    private final ReadableState pageCount;
    private final int kind;

    public ClampedPage(PageState pager, ReadableState pageCount, int kind) {
        this.pager = pager;
        this.pageCount = pageCount;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        int count = ((Number) pageCount.getValue()).intValue();
        return Integer.valueOf(Math.max(0, Math.min(pager.currentPage(), count - 1)));
    }
}
