/*
 * dispose removes entry from host's registry, matched by identity because ServiceCallback does not
 * override equals. A second call removes nothing unless the entry was registered again.
 */
package unnamed;

/** Disposes a registration: unregisters entry from host. */
public final class ServiceAction implements Disposable {
    public final int kind;
    public final ServiceHost host;
    public final ServiceCallback entry;

    public ServiceAction(int kind, ServiceHost host, ServiceCallback entry) {
        this.kind = kind;
        this.host = host;
        this.entry = entry;
    }

    @Override
    public void dispose() {
        host.getRegistry().unregister(entry);
    }
}
