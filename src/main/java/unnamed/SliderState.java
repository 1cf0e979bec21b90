package unnamed;

/** A slider's value in [min, max] (observable), and the label text shown with it. */
public final class SliderState {
    public final float min;
    public final float max;
    private final MutableValue value;
    public TextValue label;

    public SliderState(float value, float min, float max, TextValue label) {
        this.min = min;
        this.max = max;
        this.value = new MutableValue(value);
        this.label = label;
    }

    public float getValue() {
        return (Float) value.getValue();
    }

    public void setValue(float v) {
        value.setValue(Math.max(min, Math.min(max, v)));
    }

    public float fraction() {
        return max > min ? (getValue() - min) / (max - min) : 0f;
    }
}
