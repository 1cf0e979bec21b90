package unnamed;

/** A shape: its outline for a size (px, packed floats), layout direction and density. */
public interface a30 {
    LayerOutline createOutline(long size, LayoutDirection direction, v10 density);
}
