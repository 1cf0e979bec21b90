/*
 * One callback class holding two unrelated behaviours, chosen by kind, which each constructor
 * fixes. Kind 0 receives new layout coordinates for a text field and stores them on the
 * TextInputState and its layout result. When flag is set, it also refreshes toolbar and handle
 * visibility and forwards the layout to the platform input session. Kind 1 receives a drag delta
 * and tracks a clamped offset in a 21-unit range. It fires a mode change when the offset reaches
 * either end and re-arms once the offset moves back toward the middle.
 */
package unnamed;

public final class CursorHandleLambda implements ActionFunction {
    /**
     * Only 0 or 1; the four Object arguments have different types per kind and invoke casts them
     * back, so a mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final boolean flag;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public CursorHandleLambda(TextInputState owner, boolean flag, WindowFocusInfo firstArg, TextSelectionController secondArg, TextValue thirdArg, IntPair fourthArg) {
        this.kind = 0;
        this.owner = owner;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object fourthArg = this.fourthArg;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object owner = this.owner;
        boolean flag = this.flag;
        switch (kind) {
            case 0: {
                TextInputState state = (TextInputState) owner;
                MutableValue cursorHandleState = state.showCursorHandle;
                WindowFocusInfo windowInfo = (WindowFocusInfo) firstArg;
                TextSelectionController selectionController = (TextSelectionController) secondArg;
                TextValue textValue = (TextValue) thirdArg;
                IntPair mapping = (IntPair) fourthArg;
                // Coordinates are stored on the state and the layout result whether or not flag is
                // set.
                NodeCoordinates coordinates = state.layoutCoordinates = (NodeCoordinates) obj;
                TextLayoutProxy layoutProxy = state.getLayoutResult();
                if (layoutProxy != null) {
                    layoutProxy.innerCoordinates = coordinates;
                }
                if (flag) {
                    // In selection mode the toolbar shows only if requested and the window is
                    // focused. Each selection handle shows only while in bounds, and the cursor
                    // handle only while the selection is collapsed.
                    if (state.getHandleState() == HandleMode.Selection) {
                        if ((Boolean) state.showFloatingToolbar.getValue() && windowInfo.isWindowFocused()) {
                            selectionController.showToolbar();
                        } else {
                            selectionController.hideToolbar();
                        }
                        boolean startVisible = ComposeUtils.isHandleInBounds(selectionController, true);
                        state.showSelectionHandleStart.setValue(startVisible);
                        boolean endVisible = ComposeUtils.isHandleInBounds(selectionController, false);
                        state.showSelectionHandleEnd.setValue(endVisible);
                        cursorHandleState.setValue(TextRanges.isCollapsed(textValue.selection));
                    } else if (state.getHandleState() == HandleMode.Cursor) {
                        // In cursor mode only the cursor handle is updated, using the start-side
                        // bounds check.
                        cursorHandleState.setValue(ComposeUtils.isHandleInBounds(selectionController, true));
                    }
                    FocusHelper.notifyFocusedRect(state, textValue, mapping);
                    TextLayoutProxy layoutProxy2 = state.getLayoutResult();
                    if (layoutProxy2 != null) {
                        InputSession inputSession = state.inputSession;
                        // The layout is forwarded only with focus, an attached inner node and
                        // decoration coordinates. It also requires this session to still be the
                        // input service's current one, so a replaced session gets no update.
                        if (inputSession != null && state.hasFocus()) {
                            NodeCoordinates innerCoordinates = layoutProxy2.innerCoordinates;
                            if (innerCoordinates != null && innerCoordinates.isAttached()) {
                                NodeCoordinates decorationCoordinates = layoutProxy2.decorationCoordinates;
                                if (decorationCoordinates != null) {
                                    LayoutResult layoutResult = layoutProxy2.result;
                                    CoordinatesLambda transform = new CoordinatesLambda(1, innerCoordinates);
                                    // Inner bounds come from the inner coordinates themselves;
                                    // decoration bounds are measured relative to them.
                                    Bounds innerBounds = CellInfoUtils.computeRectBounds(innerCoordinates);
                                    Bounds decorationBounds = innerCoordinates.boundingBoxOf(decorationCoordinates, false);
                                    if (ScopeActiveKt.areEqual((InputSession) inputSession.inputService.currentSession.get(), inputSession)) {
                                        inputSession.platformSession.updateTextLayout(textValue, mapping, layoutResult, transform, innerBounds, decorationBounds);
                                    }
                                }
                            }
                        }
                    }
                }
                return unitValue;
            }
            default: {
                ModeHolder modeHolder = (ModeHolder) owner;
                FloatState dragTotal = (FloatState) firstArg;
                FloatState offset = (FloatState) secondArg;
                MutableState thresholdReached = (MutableState) thirdArg;
                MutableState triggered = (MutableState) fourthArg;
                // Half of each delta is added to the unclamped running total, and offset is that
                // total clamped to [-21, 0] when flag is set and [0, 21] otherwise. Example with
                // flag set: a delta of -50 makes the total -25 and the offset -21. A later delta
                // of +8 brings the total to -21, so the offset stays -21.
                dragTotal.setFloatValue((Float) obj / 2.0F + dragTotal.getFloatValue());
                offset.setFloatValue(flag ? SharedUtils.coerceIn(dragTotal.getFloatValue(), -21.0F, 0.0F) : SharedUtils.coerceIn(dragTotal.getFloatValue(), 0.0F, 21.0F));
                float value1 = offset.getFloatValue();
                // Bands are tested in order. Within [-11, -10] or [10, 11] only thresholdReached
                // is cleared; elsewhere in [-20, -1] or [1, 20] only triggered is cleared; outside
                // both the trigger check runs. [-11, -10] lies inside [-20, -1], so the first test
                // wins there.
                if (!(-11.0F <= value1) || !(value1 <= -10.0F)) {
                    float value2 = offset.getFloatValue();
                    if (!(10.0F <= value2) || !(value2 <= 11.0F)) {
                        float value3 = offset.getFloatValue();
                        if (!(-20.0F <= value3) || !(value3 <= -1.0F)) {
                            float value4 = offset.getFloatValue();
                            if (!(1.0F <= value4) || !(value4 <= 20.0F)) {
                                // Fires at most once until triggered is cleared. With flag set, an
                                // offset of exactly -21 sets mode 22 and exactly 0 sets mode 21;
                                // without flag, 0 sets mode 22 and 21 sets mode 21. Both states
                                // become true either way.
                                if (!(Boolean) triggered.getValue()) {
                                    if (flag && offset.getFloatValue() == -21.0F || !flag && offset.getFloatValue() == 0.0F) {
                                        ((ModeSetter) modeHolder).setMode(22);
                                        Boolean reached = Boolean.TRUE;
                                        triggered.setValue(reached);
                                        thresholdReached.setValue(reached);
                                        return unitValue;
                                    }
                                    if (flag && offset.getFloatValue() == 0.0F || !flag && offset.getFloatValue() == 21.0F) {
                                        ((ModeSetter) modeHolder).setMode(21);
                                        Boolean reached = Boolean.TRUE;
                                        triggered.setValue(reached);
                                        thresholdReached.setValue(reached);
                                        return unitValue;
                                    }
                                }
                                return unitValue;
                            }
                        }
                        triggered.setValue(Boolean.FALSE);
                        return unitValue;
                    }
                }
                thresholdReached.setValue(Boolean.FALSE);
                return unitValue;
            }
        }
    }

    /**
     * Kind 1 constructor, taking flag first and a ModeHolder as owner.
     */
    public CursorHandleLambda(boolean flag, ModeHolder owner, FloatState firstArg, FloatState secondArg, MutableState thirdArg, MutableState fourthArg) {
        this.kind = 1;
        this.flag = flag;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
}
