package unnamed;

/** The scroll state of a list (lists are scrolling columns here). */
public final class ListScrollState extends ScrollState {
    public ListScrollState() {
        super(0);
    }
}
