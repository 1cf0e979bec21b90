/*
 * Restart callback for a composition group: invoked with a composer, it calls
 * SecureWindow.popupContainer again with the arguments captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Recomposes SecureWindow.popupContainer with the same arguments. */
public final class PopupRestart implements Function2<Object, Object, Object> {
    final PopupAnchor anchor;
    final ValueSupplier onDismiss;
    final PopupSettings settings;
    final ComposableBlock content;
    final int changed;
    final int defaults;

    /**
     * All arguments are kept in final fields, so a restart always replays the values from the
     * composition that created this object.
     */
    public PopupRestart(PopupAnchor anchor, ValueSupplier onDismiss, PopupSettings settings, ComposableBlock content, int changed, int defaults) {
        this.anchor = anchor;
        this.onDismiss = onDismiss;
        this.settings = settings;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument is not read. Bit 0 is set in the captured changed mask, and defaults
        // passes through as captured.
        SecureWindow.popupContainer(anchor, onDismiss, settings, content, (ComposeContext) composer, changed | 1, defaults);
        return UnitValue.INSTANCE;
    }
}
