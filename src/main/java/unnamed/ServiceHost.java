/*
 * Keeps one registry per host. Its methods lock on the registry, and callbacks() hands out a copy
 * so callers can iterate while others register or unregister.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Hosts a registry of service callbacks; effects register theirs while composed. */
public final class ServiceHost {
    public static final class Registry {
        private final List<ServiceCallback> callbacks = new ArrayList<>();

        public synchronized void register(ServiceCallback callback) {
            callbacks.add(callback);
        }

        public synchronized void unregister(ServiceCallback callback) {
            // Removes one occurrence, so a callback registered twice stays registered once.
            callbacks.remove(callback);
        }

        public synchronized List<ServiceCallback> callbacks() {
            return new ArrayList<>(callbacks);
        }
    }

    private final Registry registry = new Registry();

    public Registry getRegistry() {
        return registry;
    }
}
