package unnamed;

/** A corner size: resolves to px for a shape of the given size (packed floats). */
public interface gx {
    float a(long size, ViewConfiguration2 density);
}
