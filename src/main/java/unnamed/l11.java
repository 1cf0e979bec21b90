package unnamed;

/** clip under its compiled name, and the "no value yet" marker of flow collection. */
public final class l11 {
    /** Marks a slot that has received no element yet (distinct from a null element). */
    public static final Object m = new Object() {
        @Override
        public String toString() {
            return "NO_VALUE";
        }
    };

    private l11() {
    }

    /** Animatable(initial, visibilityThreshold). */
    public static OffsetAnimation a(float initial, float visibilityThreshold) {
        return new OffsetAnimation(initial, visibilityThreshold);
    }

    /** clip(shape). */
    public static g31 h(UiModifier modifier, a30 shape) {
        return Modifiers.clip(modifier, shape);
    }
}
