package unnamed;

public final class FlowSymbols {
    /** Stands for "no value yet", as opposed to a null value (the same marker as NoValueMarker.m). */
    public static final Object NO_VALUE = NoValueMarker.m;
}
