package unnamed;

/** An observable int as the scroll and selection code sees it. */
public interface AnimatedValue extends MutableIntState {
    void set(int value);

    default int current() {
        return getIntValue();
    }
}
