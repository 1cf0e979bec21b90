package unnamed;

public final class ServiceContainer {
    public final HeldService service;
    public final ServiceContainerListener listener;
    public final ServiceCache cache;

    public ServiceContainer(HeldService service) {
        this.service = service;
        // listener is given this before cache is assigned, so ServiceContainerListener's constructor would see a null
        // cache.
        this.listener = new ServiceContainerListener(this);
        this.cache = new ServiceCache();
    }
}
