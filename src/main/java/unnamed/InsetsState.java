package unnamed;

/** A snapshot of insets kinds, empty when made from null. */
public final class InsetsState {
    public final ViewInsetsHolder holder;

    public InsetsState(ViewInsetsHolder holder) {
        this.holder = holder;
    }
}
