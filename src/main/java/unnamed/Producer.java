/*
 * Lets a Supplier serve as a producer: produce simply returns get().
 */
package unnamed;

public interface Producer extends Supplier {
    default Object produce() {
        return get();
    }
}
