package unnamed;

/** The default page source of a pager: the page its state shows. */
public final class DefaultStateSource implements StateSource {
    public final ListState state;

    public DefaultStateSource(ListState state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getCurrentPage();
    }
}
