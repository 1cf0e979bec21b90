package unnamed;

/** A MutableState under another name; implemented by MutableValue. */
public interface MutableValueState extends MutableState<Object> {
}
