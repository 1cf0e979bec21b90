package unnamed;

/** An observable int (mutableIntStateOf). */
public interface MutableIntState {
    int getIntValue();

    void setIntValue(int value);
}
