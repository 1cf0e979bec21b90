/*
 * An effect action that, each time it runs, passes its captured dismiss callback, settings, tag
 * and direction to the host's update and then returns the unit value.
 */
package unnamed;

/** Passes changed dismiss callback, settings, tag and direction to the host. */
public final class PopupUpdateEffect implements ActionFunction {
    final PopupHost host;
    final Object onDismiss;
    final PopupSettings settings;
    final String tag;
    final LayoutDir direction;

    public PopupUpdateEffect(PopupHost host, Object onDismiss, PopupSettings settings, String tag, LayoutDir direction) {
        this.host = host;
        this.onDismiss = onDismiss;
        this.settings = settings;
        this.tag = tag;
        this.direction = direction;
    }

    @Override
    public Object invoke(Object scope) {
        host.update(onDismiss, settings, tag, direction);
        return UnitValue.INSTANCE;
    }
}
