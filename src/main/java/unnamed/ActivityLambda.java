package unnamed;

import kotlin.jvm.functions.Function0;

import dev.qcom.bandmenu.MainActivity;

import java.util.Map;

/**
 * Lazy factories of MainActivity: kind 5 gives its UiState, kept in the activity's ViewModel store
 * so that a recreated activity finds the same one; kind 6 its ListenerRegistry.
 */
public final class ActivityLambda implements Function0<Object> {
    public final MainActivity activity;
    public final int kind;

    public ActivityLambda(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 6) {
            return new ListenerRegistry();
        }
        Map<String, Object> store = activity.getViewModelStore();
        Object state = store.get(UiState.class.getName());
        if (!(state instanceof UiState)) {
            state = new UiState(activity.getApplication());
            store.put(UiState.class.getName(), state);
        }
        return state;
    }
}
