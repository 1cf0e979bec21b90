package unnamed;

public interface Supplier extends yd0 {
    @Override
    default Object invoke() {
        return get();
    }

    default Object get() {
        return a();
    }
}
