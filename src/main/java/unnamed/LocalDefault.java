package unnamed;

import kotlin.jvm.functions.Function0;

/** The default of a CompositionLocal: a fixed value, or an error naming a local that must be provided. */
public final class LocalDefault implements Function0<Object> {
    private final String missing;
    private final Object value;

    private LocalDefault(String missing, Object value) {
        this.missing = missing;
        this.value = value;
    }

    /** A local the host or theme provides; reading it unprovided is an error. */
    public static LocalDefault required(String name) {
        return new LocalDefault(name, null);
    }

    public static LocalDefault of(Object value) {
        return new LocalDefault(null, value);
    }

    @Override
    public Object invoke() {
        if (missing != null) LocalProviders.failMissingLocal(missing);
        return value;
    }
}
