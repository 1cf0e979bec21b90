package unnamed;

/** A layer's colour filter as the layer setters take it. */
public class ColorFilter extends LayerColorFilter {
    public ColorFilter(android.graphics.ColorFilter filter) {
        super(filter);
    }
}
