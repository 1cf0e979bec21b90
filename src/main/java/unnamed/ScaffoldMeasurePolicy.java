/*
 * Measures and lays out a scaffold's slots in one pass. Each slot's content goes through
 * measureScope.Y with its ScaffoldSlot key and the first result is measured. Popup, top bar,
 * bottom bar and main content use the loose constraints, while snackbar, FAB and floating toolbar
 * use those reduced by the side and bottom insets. From the results it derives the FAB x position
 * and the FAB and snackbar offsets from the bottom, then publishes content padding to
 * paddingHolder. It then measures the content and hands every placeable and offset to
 * ScaffoldContent.
 */
package unnamed;

public final class ScaffoldMeasurePolicy implements SuspendFunction2 {
    public final InsetsProvider insets;
    public final SuspendFunction2 popup;
    public final SuspendFunction2 topBar;
    public final SuspendFunction2 snackbar;
    public final SuspendFunction2 fab;
    public final int fabPosition;
    public final SuspendFunction2 bottomBar;
    public final SuspendFunction2 floatingToolbar;
    public final PaddingHolder paddingHolder;
    public final SuspendFunction2 content;
    public final int layoutFlags;

    public ScaffoldMeasurePolicy(InsetsProvider insetsProvider, SuspendFunction2 popup, SuspendFunction2 topBar, SuspendFunction2 snackbar, SuspendFunction2 fab, int fabPosition, SuspendFunction2 bottomBar, SuspendFunction2 floatingToolbar, PaddingHolder paddingHolder, SuspendFunction2 content, int layoutFlags) {
        this.insets = insetsProvider;
        this.popup = popup;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.fab = fab;
        this.fabPosition = fabPosition;
        this.bottomBar = bottomBar;
        this.floatingToolbar = floatingToolbar;
        this.paddingHolder = paddingHolder;
        this.content = content;
        this.layoutFlags = layoutFlags;
    }

    @Override
    public final Object measure(Object scope, Object constraintsValue) {
        MeasureScope measureScope = (MeasureScope) scope;
        Constraints constraints = (Constraints) constraintsValue;
        measureScope.getClass();
        int maxWidth = Constraints.maxWidth(constraints.a);
        int maxHeight = Constraints.maxHeight(constraints.a);
        long looseConstraints = Constraints.a(constraints.a, 0, 0, 0, 0, 10);
        InsetsProvider insetsProvider = this.insets;
        int topInset = insetsProvider.getTop(measureScope);
        int leftInset = insetsProvider.getLeft(measureScope, measureScope.getLayoutDirection());
        int rightInset = insetsProvider.getRight(measureScope, measureScope.getLayoutDirection());
        int bottomInset = insetsProvider.getBottom(measureScope);
        Dimensions popupPlaceable = ((Measurable) ListsKt.first(measureScope.Y(this.popup, ScaffoldSlot.Popup))).e(looseConstraints);
        Dimensions topBarPlaceable = ((Measurable) ListsKt.first(measureScope.Y(this.topBar, ScaffoldSlot.TopBar))).e(looseConstraints);
        Measurable snackbarMeasurable = (Measurable) ListsKt.first(measureScope.Y(this.snackbar, ScaffoldSlot.Snackbar));
        // Negative deltas for ConstraintsKt.i: left plus right inset across and the bottom inset
        // down; the top inset is not subtracted.
        int horizontalInset = -leftInset - rightInset;
        int verticalInset = -bottomInset;
        Dimensions snackbarPlaceable = snackbarMeasurable.e(ConstraintsKt.i(horizontalInset, verticalInset, looseConstraints));
        Dimensions fabPlaceable = ((Measurable) ListsKt.first(measureScope.Y(this.fab, ScaffoldSlot.Fab))).e(ConstraintsKt.i(horizontalInset, verticalInset, looseConstraints));
        int fabWidth = fabPlaceable.width;
        LayoutDirection ltr = LayoutDirection.Ltr;
        int fabPosition = this.fabPosition;
        IntPair fabPlacement;
        // A FAB measured at 0 by 0 counts as absent: no placement and no bottom offset.
        if (fabWidth == 0 && fabPlaceable.height == 0) {
            fabPlacement = null;
        } else {
            int fabHeight = fabPlaceable.height;
            // Example, if l0(12.0F) is 36, with maxWidth 1080, a FAB 168 wide and no insets: start
            // in LTR gives x 36, end gives 1080 - 36 - 168 = 876, and centre gives (1080 - 168) /
            // 2 = 456. RTL swaps start and end, and centre shifts by half the difference between
            // the left and right insets.
            int fabX;
            // Position 0 is the start edge, 2 and 3 the end edge, anything else the center.
            if (fabPosition == 0) {
                if (measureScope.getLayoutDirection() != ltr) {
                    fabX = maxWidth - measureScope.l0(12.0F) - fabWidth - rightInset;
                } else {
                    fabX = measureScope.l0(12.0F) + leftInset;
                }
            } else if (fabPosition != 2 && fabPosition != 3) {
                fabX = (maxWidth - fabWidth + leftInset - rightInset) / 2;
            } else if (measureScope.getLayoutDirection() == ltr) {
                fabX = maxWidth - measureScope.l0(12.0F) - fabWidth - rightInset;
            } else {
                fabX = measureScope.l0(12.0F) + leftInset;
            }
            // Holds the FAB's x and its height, not a y position.
            fabPlacement = new IntPair(fabX, fabHeight);
        }
        Dimensions bottomBarPlaceable = ((Measurable) ListsKt.first(measureScope.Y(this.bottomBar, ScaffoldSlot.BottomBar))).e(looseConstraints);
        boolean bottomBarEmpty = bottomBarPlaceable.width == 0 && bottomBarPlaceable.height == 0;
        Integer fabOffsetFromBottom;
        if (fabPlacement != null) {
            int fabHeight = fabPlacement.second;
            int offset;
            int spacing;
            // Position 3 ignores the bottom bar. Otherwise, with a bottom bar, the offset is bar
            // height plus FAB height plus margin: bar 240, FAB 168 and margin 36 give 444. Without
            // a bar it is margin plus FAB height plus the bottom inset.
            if (!bottomBarEmpty && fabPosition != 3) {
                offset = bottomBarPlaceable.height + fabHeight;
                spacing = measureScope.l0(12.0F);
            } else {
                offset = measureScope.l0(12.0F) + fabHeight;
                spacing = insetsProvider.getBottom(measureScope);
            }
            fabOffsetFromBottom = spacing + offset;
        } else {
            fabOffsetFromBottom = null;
        }
        int snackbarHeight = snackbarPlaceable.height;
        int snackbarOffsetFromBottom;
        // A zero-height snackbar gets offset 0. Otherwise it sits above the FAB offset if there is
        // one, else above the bottom bar, else above the bottom inset; a 150 snackbar over the 444
        // FAB offset gives 594.
        if (snackbarHeight != 0) {
            int bottomOffset;
            if (fabOffsetFromBottom != null) {
                bottomOffset = fabOffsetFromBottom;
            } else {
                Integer bottomBarHeight = null;
                if (!bottomBarEmpty) {
                    bottomBarHeight = bottomBarPlaceable.height;
                }
                bottomOffset = bottomBarHeight != null ? bottomBarHeight.intValue() : insetsProvider.getBottom(measureScope);
            }
            snackbarOffsetFromBottom = snackbarHeight + bottomOffset;
        } else {
            snackbarOffsetFromBottom = 0;
        }
        Dimensions floatingToolbarPlaceable = ((Measurable) ListsKt.first(measureScope.Y(this.floatingToolbar, ScaffoldSlot.FloatingToolbar))).e(ConstraintsKt.i(horizontalInset, verticalInset, looseConstraints));
        boolean floatingToolbarEmpty = floatingToolbarPlaceable.width == 0 && floatingToolbarPlaceable.height == 0;
        // Top and bottom padding come from the bar's height when that bar is non-empty, else from
        // the matching inset, each passed through T0. Start and end take the left and right insets
        // in LTR and swap them in RTL.
        float topPadding = (topBarPlaceable.width == 0 && topBarPlaceable.height == 0) ? measureScope.T0(insetsProvider.getTop(measureScope)) : measureScope.T0(topBarPlaceable.height);
        float bottomPadding = bottomBarEmpty ? measureScope.T0(insetsProvider.getBottom(measureScope)) : measureScope.T0(bottomBarPlaceable.height);
        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
        float startPadding = layoutDirection == ltr ? measureScope.T0(insetsProvider.getLeft(measureScope, layoutDirection)) : measureScope.T0(insetsProvider.getRight(measureScope, layoutDirection));
        LayoutDirection layoutDirection2 = measureScope.getLayoutDirection();
        float endPadding = layoutDirection2 == ltr ? measureScope.T0(insetsProvider.getRight(measureScope, layoutDirection2)) : measureScope.T0(insetsProvider.getLeft(measureScope, layoutDirection2));
        Anchor anchor = new Anchor(startPadding, topPadding, endPadding, bottomPadding);
        PaddingHolder paddingHolder = this.paddingHolder;
        paddingHolder.getClass();
        // Padding is written before the main content is measured, so content reading paddingHolder
        // during this measure sees this pass's values.
        paddingHolder.padding.setValue(anchor);
        Dimensions contentPlaceable = ((Measurable) ListsKt.first(measureScope.Y(this.content, ScaffoldSlot.MainContent))).e(looseConstraints);
        ScaffoldContent scaffoldContent = new ScaffoldContent(contentPlaceable, topBarPlaceable, snackbarPlaceable, maxWidth, insetsProvider, measureScope, maxHeight, snackbarOffsetFromBottom, bottomBarPlaceable, floatingToolbarEmpty, floatingToolbarPlaceable, this.layoutFlags, leftInset, rightInset, topInset, bottomInset, fabPlacement, popupPlaceable, fabPlaceable, fabOffsetFromBottom);
        // The scaffold reports the maximum width and height as its size; ScaffoldContent does the
        // placing.
        return measureScope.G0(maxWidth, maxHeight, LayoutAlignment.NONE, scaffoldContent);
    }
}
