package unnamed;

/** The listener of a {@link ServiceContainer}, bound to it. */
public final class ServiceContainerListener {
    public final ServiceContainer container;

    public ServiceContainerListener(ServiceContainer container) {
        this.container = container;
    }
}
