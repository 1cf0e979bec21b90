/*
 * Default factories for composition locals: LocalDefault.of(null) gives a null default, and
 * LocalDefault.required is given the local's name.
 */
package unnamed;

/** Default factories of the locals declared in LocalProviders. */
public final class ColorTokens {
    public static final LocalDefault DEFAULT_LOCAL = LocalDefault.of(null);
    public static final LocalDefault LOCAL_OWNER = LocalDefault.required("LocalLifecycleOwner");
    public static final LocalDefault LOCAL_ANIMATION = LocalDefault.of(null);
    public static final LocalDefault LOCAL_DENSITY = LocalDefault.required("LocalDensity");
    public static final LocalDefault LOCAL_FOCUS = LocalDefault.required("LocalFocusManager");
}
