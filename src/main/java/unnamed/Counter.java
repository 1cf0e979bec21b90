package unnamed;

/** An int state (MutableIntValue) under its readable name. */
public class Counter extends MutableIntValue {
    public Counter(int value) {
        super(value);
    }
}
