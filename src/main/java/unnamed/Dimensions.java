package unnamed;

/** A measured child (a placeable): its size, and placing it at a position inside its parent. */
public abstract class Dimensions {
    public int width;
    public int height;

    /** Places this at (x, y) relative to the parent's content origin. */
    protected abstract void placeAt(int x, int y);

    public final void place(int x, int y) {
        placeAt(x, y);
    }
}
