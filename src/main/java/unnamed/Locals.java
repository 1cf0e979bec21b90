package unnamed;

/** Locals (see CompositionLocals). */
public final class Locals {
    public static final u60 density = CompositionLocals.density;
    public static final u60 LocalDensity = CompositionLocals.density;
    public static final u60 layoutDirection = CompositionLocals.layoutDirection;
    public static final u60 windowInfo = CompositionLocals.windowInfo;
    public static final u60 platformService = CompositionLocals.platformService;
    public static final u60 OWNER = CompositionLocals.owner;
    public static final u60 LocalFeedback = CompositionLocals.haptics;
}
