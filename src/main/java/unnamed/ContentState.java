package unnamed;

/** Holder whose value content reads at call time. */
public final class ContentState {
    public ContentValue value;

    public ContentState(ContentValue value) {
        this.value = value;
    }
}
