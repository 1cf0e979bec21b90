package unnamed;

/** The daemon client class; UiState holds its one instance. */
public final class UiFlow extends DaemonClient {
    public UiFlow(DiagHelperClient helper) {
        super(helper);
    }
}
