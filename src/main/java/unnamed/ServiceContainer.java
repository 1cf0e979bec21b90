package unnamed;

public final class ServiceContainer {
    public final z8 service;
    public final j00 listener;
    public final t51 cache;

    public ServiceContainer(z8 service) {
        this.service = service;
        // listener is given this before cache is assigned, so j00's constructor would see a null
        // cache.
        this.listener = new j00(this);
        this.cache = new t51();
    }
}
