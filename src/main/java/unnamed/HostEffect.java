package unnamed;

/** Kind 2: gives the host its anchor while the effect is active. */
public final class HostEffect implements ActionFunction {
    final int kind;
    final PopupHost host;
    final PopupAnchor anchor;

    public HostEffect(int kind, PopupHost host, PopupAnchor anchor) {
        this.kind = kind;
        this.host = host;
        this.anchor = anchor;
    }

    @Override
    public Object invoke(Object scope) {
        host.anchor = anchor;
        return UnitValue.INSTANCE;
    }
}
