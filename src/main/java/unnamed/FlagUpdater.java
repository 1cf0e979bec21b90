/*
 * Handles a boolean event in one of two ways chosen by kind, using two StateCell values whose
 * roles differ by branch. With kind 0 it forwards the flag to an optional callback held in
 * firstState, then calls applyMode on the object held in secondState. Any other kind treats
 * firstState as the stored flag and secondState as an optional callback. In that case it acts only
 * when the flag actually changes.
 */
package unnamed;

public final class FlagUpdater implements ActionFunction {
    public final int kind;
    public final StateCell firstState;
    public final StateCell secondState;

    public FlagUpdater(int kind, StateCell firstState, StateCell secondState) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke(Object obj) {
        // Every kind other than 0 and 1 takes the default branch, which behaves exactly like kind
        // 1.
        switch (this.kind) {
            case 0:
                // A null argument throws here when it is unboxed, and the same holds in every
                // branch.
                boolean isError = ((Boolean) obj).booleanValue();
                StateCell showWarning = this.firstState;
                ActionFunction preferencesAction = (ActionFunction) showWarning.getValue();
                if (preferencesAction != null) {
                    preferencesAction.invoke(Boolean.valueOf(isError));
                }
                ((ModeSetter) ((ModeHolder) this.secondState.getValue())).applyMode(isError ? 21 : 22);
                return UnitValue.INSTANCE;
            case 1:
                boolean isError2 = ((Boolean) obj).booleanValue();
                // Example: with false stored and true passed, the cell becomes true and the
                // callback runs once. A second call with true then does nothing.
                if (((Boolean) this.firstState.getValue()).booleanValue() != isError2) {
                    this.firstState.setValue(Boolean.valueOf(isError2));
                    ActionFunction preferencesAction2 = (ActionFunction) this.secondState.getValue();
                    if (preferencesAction2 != null) {
                        preferencesAction2.invoke(Boolean.valueOf(isError2));
                    }
                }
                return UnitValue.INSTANCE;
            default:
                boolean isError3 = ((Boolean) obj).booleanValue();
                if (((Boolean) this.firstState.getValue()).booleanValue() != isError3) {
                    this.firstState.setValue(Boolean.valueOf(isError3));
                    ActionFunction preferencesAction3 = (ActionFunction) this.secondState.getValue();
                    if (preferencesAction3 != null) {
                        preferencesAction3.invoke(Boolean.valueOf(isError3));
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
