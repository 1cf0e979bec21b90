package unnamed;

/** ObjectRef whose value is read and written as {@code element}. */
public class ObjectHolder extends ObjectRef {
    public Object getElement() {
        return value;
    }

    public void setElement(Object element) {
        value = element;
    }
}
