package unnamed;

/** The fling behaviour of a pager: a fling settles on a whole page of {@link #state}. */
public final class FlingConfig {
    public final ListState state;

    public FlingConfig(ListState state) {
        this.state = state;
    }
}
