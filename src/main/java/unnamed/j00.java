package unnamed;

/** The listener of a {@link ServiceContainer}, bound to it. */
public final class j00 {
    public final ServiceContainer container;

    public j00(ServiceContainer container) {
        this.container = container;
    }
}
