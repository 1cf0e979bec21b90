package unnamed;

/** An int state (xf1) under its readable name. */
public class Counter extends MutableIntValue {
    public Counter(int value) {
        super(value);
    }
}
