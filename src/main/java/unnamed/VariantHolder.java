package unnamed;

/** A constant told apart by its variant number. */
public final class VariantHolder {
    public final int variant;

    public VariantHolder(int variant) {
        this.variant = variant;
    }
}
