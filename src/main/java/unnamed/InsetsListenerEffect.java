package unnamed;

import android.view.View;

/** The DisposableEffect that keeps a view's insets holder listening while a composable uses it (kind 19). */
public final class InsetsListenerEffect implements ActionFunction {
    public final int kind;
    public final ViewInsetsHolder holder;
    public final View view;

    public InsetsListenerEffect(int kind, ViewInsetsHolder holder, View view) {
        this.kind = kind;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public Object invoke(Object scope) {
        holder.incrementAccessors();
        return (Disposable) holder::decrementAccessors;
    }
}
