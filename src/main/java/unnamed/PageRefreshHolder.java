package unnamed;

/** Something paged that can reload its first page or fetch the next one. */
public interface PageRefreshHolder {
    void refresh();

    void loadMore();
}
