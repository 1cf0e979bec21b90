package unnamed;

import java.util.UUID;

/** Default factories of the popup locals (empty tag, not secure) and of popup ids. */
public final class DefaultFactories {
    public static final ValueSupplier stringDefault = new ValueSupplier() {
        @Override
        public Object invoke() {
            return "";
        }
    };
    public static final ValueSupplier flagDefault = new ValueSupplier() {
        @Override
        public Object invoke() {
            return Boolean.FALSE;
        }
    };
    public static final ValueSupplier randomIdFactory = new ValueSupplier() {
        @Override
        public Object invoke() {
            return UUID.randomUUID();
        }
    };

    private DefaultFactories() {
    }
}
