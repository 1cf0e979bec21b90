package unnamed;

/** A corner size: resolves to px for a shape of the given size (packed floats). */
public interface CornerDimension {
    float a(long size, Density density);
}
