package unnamed;

/** A MutableState under another name; implemented by MutableValue. */
public interface MutableBoolState extends MutableState<Object> {
}
