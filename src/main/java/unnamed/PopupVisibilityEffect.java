/*
 * A two-argument block that sets showing from visible and, when visible is true, runs the callback
 * held in shownState. Nothing else happens on hiding: showing is cleared and no callback runs.
 */
package unnamed;

/**
 * Shows or hides an anchored popup when visible changes: sets showing, and once shown calls the
 * shown callback (held in shownState).
 */
public final class PopupVisibilityEffect implements Block2 {
    final boolean visible;
    final MutableValue showing;
    final Object progress;
    final boolean animate;
    final Object scale;
    final Object alpha;
    final Object translation;
    final MutableValue shownState;
    final Object completion;

    public PopupVisibilityEffect(boolean visible, MutableValue showing, Object progress, boolean animate, Object scale, Object alpha,
            Object translation, MutableValue shownState, Object completion) {
        this.visible = visible;
        this.showing = showing;
        this.progress = progress;
        this.animate = animate;
        this.scale = scale;
        this.alpha = alpha;
        this.translation = translation;
        this.shownState = shownState;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // showing is set before the callback runs, so a callback that reads it already sees the
        // new state.
        showing.setValue(visible);
        if (visible) {
            Object onShown = shownState.getValue();
            // shownState is read when the block runs, so the latest callback is used. A
            // zero-argument function is called directly and a one-argument function gets null;
            // anything else, including null, is skipped.
            if (onShown instanceof kotlin.jvm.functions.Function0) {
                ((kotlin.jvm.functions.Function0<?>) onShown).invoke();
            } else if (onShown instanceof kotlin.jvm.functions.Function1) {
                ((kotlin.jvm.functions.Function1) onShown).invoke(null);
            }
        }
        return UnitValue.INSTANCE;
    }
}
