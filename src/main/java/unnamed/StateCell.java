package unnamed;

/** A MutableState under another name; implemented by MutableValue. */
public interface StateCell extends MutableState<Object> {
}
