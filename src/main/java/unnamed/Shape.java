package unnamed;

/** A shape: its outline for a size (px, packed floats), layout direction and density. */
public interface Shape {
    LayerOutline createOutline(long size, LayoutDirection direction, Density density);
}
