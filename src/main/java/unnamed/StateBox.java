package unnamed;

/** A MutableState under another name; implemented by MutableValue. */
public interface StateBox extends MutableState<Object> {
}
