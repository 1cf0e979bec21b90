package unnamed;

/** Default factory of LocalProviders.staticLocalProvider. */
public final class LocalFactories {
    public static final LocalDefault STATIC_LOCAL = LocalDefault.of(null);
}
