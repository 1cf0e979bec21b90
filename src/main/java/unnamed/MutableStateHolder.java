package unnamed;

/** A MutableState as the cell-lock and animation code names it; implemented by MutableValue. */
public interface MutableStateHolder extends MutableState<Object> {
}
