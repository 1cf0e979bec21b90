package unnamed;

/** The receiver of pager page content. */
public final class PageScope {
    public static final PageScope INSTANCE = new PageScope();

    private PageScope() {
    }
}
