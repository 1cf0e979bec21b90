package unnamed;

/** A colour filter applied to a whole layer. */
public class LayerColorFilter {
    public final android.graphics.ColorFilter filter;

    public LayerColorFilter(android.graphics.ColorFilter filter) {
        this.filter = filter;
    }
}
