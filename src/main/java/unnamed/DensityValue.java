package unnamed;

public final class DensityValue extends y10 {
    public DensityValue(float density, float fontScale) {
        super(density, fontScale);
    }
}
