package unnamed;

import android.view.ViewParent;

import kotlin.jvm.functions.Function0;

/** Disposable effect keyed on a view's parent: holds the parent while the effect lives. */
public final class ParentObserverEffect implements ActionFunction {
    public final int kind;
    public ViewParent parent;

    public ParentObserverEffect(int kind, ViewParent parent) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public Object invoke(Object scope) {
        return (Function0<Object>) () -> {
            parent = null;
            return UnitValue.INSTANCE;
        };
    }
}
