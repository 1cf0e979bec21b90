package unnamed;

public final class FlowSymbols {
    /** Stands for "no value yet", as opposed to a null value. */
    public static final Object NO_VALUE = new Object() {
        @Override
        public String toString() {
            return "NO_VALUE";
        }
    };
}
