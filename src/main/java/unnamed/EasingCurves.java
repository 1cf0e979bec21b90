/*
 * Provides one shared CubicEasing, EaseOut, built once in the static initializer from the values
 * 0, 0, 0.58 and 1. The class is abstract with only static members, so callers read EaseOut
 * directly instead of creating an instance.
 */
package unnamed;

public abstract class EasingCurves {
    /**
     * Assigned exactly once during class initialization, so every reader gets the same non-null
     * object.
     */
    public static final CubicEasing EaseOut;

    static {
        new CubicEasing(0.25f, 0.1f, 0.25f, 1.0f);
        // The four arguments go to CubicEasing in the order shown, and changing any of them
        // changes the curve for every user of EaseOut.
        EaseOut = new CubicEasing(0.0f, 0.0f, 0.58f, 1.0f);
        new CubicEasing(0.42f, 0.0f, 1.0f, 1.0f);
        new CubicEasing(0.42f, 0.0f, 0.58f, 1.0f);
        new CubicEasing(0.12f, 0.0f, 0.39f, 0.0f);
        new CubicEasing(0.61f, 1.0f, 0.88f, 1.0f);
        new CubicEasing(0.37f, 0.0f, 0.63f, 1.0f);
        new CubicEasing(0.32f, 0.0f, 0.67f, 0.0f);
        new CubicEasing(0.33f, 1.0f, 0.68f, 1.0f);
        new CubicEasing(0.65f, 0.0f, 0.35f, 1.0f);
        new CubicEasing(0.64f, 0.0f, 0.78f, 0.0f);
        new CubicEasing(0.22f, 1.0f, 0.36f, 1.0f);
        new CubicEasing(0.83f, 0.0f, 0.17f, 1.0f);
        new CubicEasing(0.55f, 0.0f, 1.0f, 0.45f);
        new CubicEasing(0.0f, 0.55f, 0.45f, 1.0f);
        new CubicEasing(0.85f, 0.0f, 0.15f, 1.0f);
        new CubicEasing(0.11f, 0.0f, 0.5f, 0.0f);
        new CubicEasing(0.5f, 1.0f, 0.89f, 1.0f);
        new CubicEasing(0.45f, 0.0f, 0.55f, 1.0f);
        new CubicEasing(0.5f, 0.0f, 0.75f, 0.0f);
        new CubicEasing(0.25f, 1.0f, 0.5f, 1.0f);
        new CubicEasing(0.76f, 0.0f, 0.24f, 1.0f);
        new CubicEasing(0.7f, 0.0f, 0.84f, 0.0f);
        new CubicEasing(0.16f, 1.0f, 0.3f, 1.0f);
        new CubicEasing(0.87f, 0.0f, 0.13f, 1.0f);
        new CubicEasing(0.36f, 0.0f, 0.66f, -0.56f);
        new CubicEasing(0.34f, 1.56f, 0.64f, 1.0f);
        new CubicEasing(0.68f, -0.6f, 0.32f, 1.6f);
    }
}
