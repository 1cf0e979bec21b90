package unnamed;

/** The class of the one daemon client, reachable as DaemonClient, UiFlow and my. */
public final class my extends UiFlow {
    public my(DiagHelperClient helper) {
        super(helper);
    }
}
