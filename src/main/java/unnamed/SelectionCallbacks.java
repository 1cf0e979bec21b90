/*
 * Handles drag callbacks for a text field by updating the TextFieldSelectionManager it wraps. The
 * method a records a start point and resets the accumulated distance, e adds each distance, moves
 * to the resulting point and sends a new selection when the offset changes, and b and c clear the
 * handle mode. onCancel and d do nothing. Both a and e touch the selection only when the manager's
 * d state and its layout are non-null.
 */
package unnamed;

public final class SelectionCallbacks implements TextDragObserver {
    public final TextFieldSelectionManager selectionManager;

    public SelectionCallbacks(TextFieldSelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    @Override
    public void onCancel() {
    }

    /**
     * pxPosition and adjustment are not read; the start point comes from manager.j(true) through
     * TextHandleGeometry.a, and nothing changes if d or its layout is null.
     */
    @Override
    public void a(long pxPosition, SelectionAdjustment adjustment) {
        TextFieldSelectionManager manager = selectionManager;
        long layoutCoordinatesPosition = TextHandleGeometry.a(manager.j(true));
        TextFieldState multiParagraph = manager.d;
        if (multiParagraph != null) {
            TextFieldLayout layout = multiParagraph.d();
            if (layout != null) {
                long textPosition = layout.e(layoutCoordinatesPosition);
                manager.n = textPosition;
                manager.p(new TimeSpan(textPosition));
                // With p reset to 0, the next e call moves to n plus that call's distance alone.
                manager.p = 0L;
                manager.q(HandleMode.Cursor);
                manager.u(false);
            }
        }
    }

    @Override
    public void d() {
    }

    @Override
    public void e(long dragDistance) {
        TextFieldSelectionManager manager = selectionManager;
        // Added before the null checks, so distance keeps adding up even while no layout exists.
        manager.p = TimeSpanMath.plus(manager.p, dragDistance);
        TextFieldState multiParagraph = manager.d;
        if (multiParagraph != null) {
            TextFieldLayout layout = multiParagraph.d();
            if (layout != null) {
                long currentDragPosition = manager.n;
                // Start point plus all distance so far, not just this call's.
                long dragPosition = TimeSpanMath.plus(currentDragPosition, manager.p);
                manager.p(new TimeSpan(dragPosition));
                OffsetMapping previousOffset = manager.b;
                TimeSpan timeSpan = manager.g();
                int endOffset = layout.b(timeSpan.packed, true);
                previousOffset.b(endOffset);
                long result = GeometryUtils.g(endOffset, endOffset);
                // Updates happen only when the offset differs from the current selection. The
                // haptic tick is made only when the text state is null or its q value is true.
                if (!TextRangeBox.b(result, manager.l().b)) {
                    TextFieldState textState = manager.d;
                    if (textState == null || ((Boolean) textState.q.getValue()).booleanValue()) {
                        HapticFeedback haptics = manager.j;
                        if (haptics != null) {
                            haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove);
                        }
                    }
                    manager.c.invoke(TextFieldSelectionManager.b(manager.l().a, result));
                    manager.v = new TextRangeBox(result);
                }
            }
        }
    }

    @Override
    public void b() {
        TextFieldSelectionManager manager = selectionManager;
        // b and c share this body: both clear q and p with null.
        manager.q(null);
        manager.p(null);
    }

    @Override
    public void c() {
        TextFieldSelectionManager manager = selectionManager;
        manager.q(null);
        manager.p(null);
    }
}
