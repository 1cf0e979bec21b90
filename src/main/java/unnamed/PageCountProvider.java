package unnamed;

/** The number of band pages (one per SIM) of a band menu state; none without a state. */
public final class PageCountProvider implements Supplier {
    private final BandMenuState state;
    private final int kind;

    public PageCountProvider(BandMenuState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(state != null ? state.pageCount() : 0);
    }
}
