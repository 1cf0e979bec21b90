/*
 * Re-exports three CompositionLocals keys (density, layout direction and haptics) under the names
 * other files read.
 */
package unnamed;

/** Locals (see CompositionLocals). */
public final class UiLocals {
    public static final CompositionLocalKey localDensity = CompositionLocals.density;
    public static final CompositionLocalKey localLayoutDirection = CompositionLocals.layoutDirection;
    public static final CompositionLocalKey haptics = CompositionLocals.haptics;
}
