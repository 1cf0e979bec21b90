package unnamed;

/** The intervals of items that a lazy layout keeps beyond its visible bounds. */
public final class BeyondBoundsInfo {
    public final MutableVector intervals = new MutableVector();

}
