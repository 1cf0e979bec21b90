/*
 * Restart callback for a composition group: invoked with a composer, it calls
 * CellInfoParsingKt.renderAnchoredPopup again with the arguments captured at construction. The
 * composer argument is cast to UiComposer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Recomposes CellInfoParsingKt.renderAnchoredPopup with the same arguments. */
public final class PopupRestarter implements Function2<Object, Object, Object> {
    final boolean visible;
    final ComposableContent container;
    final UiModifier modifier;
    final PopupPlacement placement;
    final PopupAnchor anchor;
    final boolean animate;
    final Action onDismiss;
    final Action onShown;
    final float elevation;
    final ComposableContent content;
    final int changed;
    final int kind;

    /**
     * Fields are final and set once, so each restart replays exactly the visibility, placement,
     * callbacks and content of the composition that built it.
     */
    public PopupRestarter(boolean visible, ComposableContent container, UiModifier modifier, PopupPlacement placement, PopupAnchor anchor,
            boolean animate, Action onDismiss, Action onShown, float elevation, ComposableContent content, int changed, int kind) {
        this.visible = visible;
        this.container = container;
        this.modifier = modifier;
        this.placement = placement;
        this.anchor = anchor;
        this.animate = animate;
        this.onDismiss = onDismiss;
        this.onShown = onShown;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument is not read; bit 0 is set in the captured changed mask, and kind is
        // not passed on.
        CellInfoParsingKt.renderAnchoredPopup(visible, container, modifier, placement, anchor, animate, onDismiss, onShown, elevation,
                content, (UiComposer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
