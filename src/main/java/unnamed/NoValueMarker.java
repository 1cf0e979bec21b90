package unnamed;

/** The "no value yet" marker of flow collection, and shortcuts for Animatable and clip. */
public final class NoValueMarker {
    /** Marks a slot that has received no element yet (distinct from a null element). */
    public static final Object m = new Object() {
        @Override
        public String toString() {
            return "NO_VALUE";
        }
    };

    private NoValueMarker() {
    }

    /** Animatable(initial, visibilityThreshold). */
    public static OffsetAnimation animatable(float initial, float visibilityThreshold) {
        return new OffsetAnimation(initial, visibilityThreshold);
    }

    /** clip(shape). */
    public static UiModifier clip(UiModifier modifier, Shape shape) {
        return Modifiers.clip(modifier, shape);
    }
}
