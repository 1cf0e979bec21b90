package unnamed;

/** The pull-to-refresh callback of the band pages: runs onRefresh with the page shown now. */
public final class RefreshCallback implements Supplier {
    private final Action onRefresh;
    private final ObservableValue activePage;
    private final int kind;

    public RefreshCallback(Action onRefresh, ObservableValue activePage, int kind) {
        this.onRefresh = onRefresh;
        this.activePage = activePage;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onRefresh.invoke(Integer.valueOf(((Number) activePage.getValue()).intValue()));
        return UnitValue.INSTANCE;
    }
}
