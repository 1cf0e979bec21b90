package unnamed;

import java.util.LinkedHashMap;

/** The cache of a {@link ServiceContainer}: values by key, in insertion order. */
public final class ServiceCache extends LinkedHashMap {
}
