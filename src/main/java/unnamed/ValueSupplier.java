/*
 * Lets a Supplier also be read through supply(), which returns get().
 */
package unnamed;

public interface ValueSupplier extends Supplier {
    default Object supply() {
        return get();
    }
}
