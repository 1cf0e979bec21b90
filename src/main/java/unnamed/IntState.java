package unnamed;

/** An int state (MutableIntValue) as the settings and cell-lock code name it. */
public class IntState extends Counter {
    public IntState(int value) {
        super(value);
    }
}
