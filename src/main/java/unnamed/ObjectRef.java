package unnamed;

/** A mutable reference to an object, shared between a function and its lambdas. */
public class ObjectRef {
    public Object value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
