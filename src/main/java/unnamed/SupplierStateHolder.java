/*
 * State holder whose value comes from a supplier kept in observable mutable state. getState calls
 * that supplier on every read and takes the int value of the result.
 */
package unnamed;

public final class SupplierStateHolder extends StateHolder {
    public static final StateSaver SAVER;
    public final MutableValueState supplierState;

    static {
        SAVER = SampleRepositoryKt.listSaver(new SaverLambda(22), new RestoreLambda(26));
    }

    public SupplierStateHolder(final int initialIndex, final float initialOffset, final ValueSupplier supplier) {
        // The superclass receives the offset first and then the index, the reverse of this
        // constructor's order.
        super(initialOffset, initialIndex);
        this.supplierState = ComposeUtils.mutableStateOf(supplier);
    }

    @Override
    public final int getState() {
        return ((Number)((ValueSupplier)this.supplierState.getValue()).supply()).intValue();
    }
}
