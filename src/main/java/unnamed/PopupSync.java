package unnamed;

/** After each composition: the host gets the current dismiss callback, settings, tag and direction. */
public final class PopupSync implements ValueSupplier {
    final PopupHost host;
    final Object onDismiss;
    final PopupSettings settings;
    final String tag;
    final LayoutDir direction;

    public PopupSync(PopupHost host, Object onDismiss, PopupSettings settings, String tag, LayoutDir direction) {
        this.host = host;
        this.onDismiss = onDismiss;
        this.settings = settings;
        this.tag = tag;
        this.direction = direction;
    }

    @Override
    public Object invoke() {
        host.update(onDismiss, settings, tag, direction);
        return UnitValue.INSTANCE;
    }
}
