/*
 * Acts as the placement block of a scaffold layout. It receives the already measured slots plus
 * the container size and insets, and it positions each slot through PlacementScope.place in a
 * fixed order that ends with the popup.
 */
package unnamed;

/**
 * Places a scaffold's measured slots: content and top bar at the top-left, the bottom bar at the
 * bottom, the snackbar centred above the bottom offset, the floating toolbar centred above the
 * bottom inset (flag 1 puts it at the end), the FAB at its computed left edge, the popup on top.
 */
public final class ScaffoldContent implements ActionFunction {
    final Dimensions content;
    final Dimensions topBar;
    final Dimensions snackbar;
    final int width;
    final InsetsProvider insets;
    final MeasureScope scope;
    final int height;
    final int snackbarOffsetFromBottom;
    final Dimensions bottomBar;
    final boolean floatingToolbarEmpty;
    final Dimensions floatingToolbar;
    final int flags;
    final int leftInset;
    final int rightInset;
    final int topInset;
    final int bottomInset;
    final IntPair fabPlacement;
    final Dimensions popup;
    final Dimensions fab;
    final Integer fabOffsetFromBottom;

    public ScaffoldContent(Dimensions content, Dimensions topBar, Dimensions snackbar, int width, InsetsProvider insets, MeasureScope scope, int height,
            int snackbarOffsetFromBottom, Dimensions bottomBar, boolean floatingToolbarEmpty, Dimensions floatingToolbar, int flags, int leftInset,
            int rightInset, int topInset, int bottomInset, IntPair fabPlacement, Dimensions popup, Dimensions fab, Integer fabOffsetFromBottom) {
        this.content = content;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.width = width;
        this.insets = insets;
        this.scope = scope;
        this.height = height;
        this.snackbarOffsetFromBottom = snackbarOffsetFromBottom;
        this.bottomBar = bottomBar;
        this.floatingToolbarEmpty = floatingToolbarEmpty;
        this.floatingToolbar = floatingToolbar;
        this.flags = flags;
        this.leftInset = leftInset;
        this.rightInset = rightInset;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.fabPlacement = fabPlacement;
        this.popup = popup;
        this.fab = fab;
        this.fabOffsetFromBottom = fabOffsetFromBottom;
    }

    @Override
    public Object invoke(Object scopeArg) {
        PlacementScope s = (PlacementScope) scopeArg;
        // Content and top bar share the origin, and the top bar is placed after the content.
        s.place(content, 0, 0);
        s.place(topBar, 0, 0);
        // Centres the snackbar horizontally, then shifts it by the left inset; its top edge sits
        // snackbarOffsetFromBottom above the bottom. Example: width 400, snackbar 300 and inset 20
        // give x = 70.
        s.place(snackbar, (width - snackbar.width) / 2 + leftInset, height - snackbarOffsetFromBottom);
        s.place(bottomBar, 0, height - bottomBar.height);
        // The floating toolbar is placed only when it is not empty; its bottom sits one margin
        // above the bottom inset.
        if (!floatingToolbarEmpty) {
            int margin = scope.l0(16f);
            // With flag bit 1 the toolbar's right edge keeps the right inset plus margin from the
            // edge, e.g. 400 - 0 - 42 - 200 = 158; otherwise it is centred at (400 - 200) / 2 =
            // 100.
            int x = (flags & 1) != 0 ? width - rightInset - margin - floatingToolbar.width : (width - floatingToolbar.width) / 2;
            s.place(floatingToolbar, x, height - bottomInset - margin - floatingToolbar.height);
        }
        // The FAB is placed only when both its horizontal placement and its bottom offset exist;
        // its x is fabPlacement.first.
        if (fabPlacement != null && fabOffsetFromBottom != null) {
            s.place(fab, fabPlacement.first, height - fabOffsetFromBottom);
        }
        s.place(popup, 0, 0);
        return UnitValue.INSTANCE;
    }
}
