/*
 * Re-exports composition local keys from CompositionLocals under extra names; density and
 * LocalDensity hold the same key, so a provider of either one is read by both.
 */
package unnamed;

/** Locals (see CompositionLocals). */
public final class Locals {
    public static final CompositionLocalKey density = CompositionLocals.density;
    public static final CompositionLocalKey LocalDensity = CompositionLocals.density;
    public static final CompositionLocalKey layoutDirection = CompositionLocals.layoutDirection;
    public static final CompositionLocalKey windowInfo = CompositionLocals.windowInfo;
    public static final CompositionLocalKey platformService = CompositionLocals.platformService;
    public static final CompositionLocalKey OWNER = CompositionLocals.owner;
    /**
     * LocalFeedback refers to the haptics key.
     */
    public static final CompositionLocalKey LocalFeedback = CompositionLocals.haptics;
}
