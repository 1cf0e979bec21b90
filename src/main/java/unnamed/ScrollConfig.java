package unnamed;

/** The scroll config a provider block gives its content: the setter through which the content reports back. */
public final class ScrollConfig {
    public final Action setter;

    public ScrollConfig(Action setter) {
        this.setter = setter;
    }
}
