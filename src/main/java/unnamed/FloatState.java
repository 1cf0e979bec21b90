package unnamed;

/** An observable float (mutableFloatStateOf). */
public interface FloatState {
    float getFloatValue();

    void setFloatValue(float value);
}
