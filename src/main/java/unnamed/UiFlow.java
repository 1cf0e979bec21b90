package unnamed;

/** Another name for {@link DaemonClient}; the one instance is a {@link my}. */
public final class UiFlow extends DaemonClient {
    public UiFlow(DiagHelperClient helper) {
        super(helper);
    }
}
