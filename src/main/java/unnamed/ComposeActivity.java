/*
 * Keeps a single LifecycleState that the activity callbacks drive. On the way up, super runs first
 * and then the state moves. On the way down, the state moves first, so observers see it before the
 * platform callback. View models cross configuration changes through the retained
 * non-configuration instance and are cleared on a final destroy. Saved state goes out as one
 * nested bundle of provider bundles and comes back as per-key bundles that can each be taken only
 * once.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The activity base of a screen made of layout nodes: it is the lifecycle owner (state and
 * observers), the ViewModel store owner (a map kept across configuration changes) and the
 * saved-state owner (bundles of registered providers saved with the instance state) that the
 * host view and the composition find through the decor view's tags.
 */
public class ComposeActivity extends Activity implements ScopeOwner, LifecycleHolder, ViewModelStoreHolder, SavedStateHolder {
    /**
     * The single key under which every provider bundle is nested inside outState.
     */
    private static final String SAVED_STATE_KEY = "unnamed.ComposeActivity.savedState";

    private LifecycleState state = LifecycleState.INITIALIZED;
    /**
     * Each observer is called with the new state on every change made by moveTo.
     */
    private final ArrayList<Function1<Object, Object>> observers = new ArrayList<>();
    private HashMap<String, Object> viewModels;
    /**
     * The nested bundle from the last saved instance state; consumed keys are removed from it.
     */
    private Bundle restored;
    /**
     * Keeps registration order; registering an existing key replaces its earlier provider.
     */
    private final LinkedHashMap<String, Function0<Object>> providers = new LinkedHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map returned by onRetainNonConfigurationInstance in the previous instance; any other
        // retained object is ignored and the map is then created lazily.
        Object retained = getLastNonConfigurationInstance();
        if (retained instanceof HashMap) {
            viewModels = (HashMap<String, Object>) retained;
        }
        restored = savedInstanceState != null ? savedInstanceState.getBundle(SAVED_STATE_KEY) : null;
        moveTo(LifecycleState.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        moveTo(LifecycleState.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        moveTo(LifecycleState.RESUMED);
    }

    @Override
    protected void onPause() {
        moveTo(LifecycleState.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        moveTo(LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        moveTo(LifecycleState.DESTROYED);
        // During a configuration change the same map is handed to the next instance, so it is
        // cleared only when the activity is going away for good.
        if (viewModels != null && !isChangingConfigurations()) {
            viewModels.clear();
        }
        super.onDestroy();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModels;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle saved = new Bundle();
        for (Map.Entry<String, Function0<Object>> e : providers.entrySet()) {
            Object value = e.getValue().invoke();
            // Providers whose result is not a Bundle, null included, are left out of the saved
            // state.
            if (value instanceof Bundle) {
                saved.putBundle(e.getKey(), (Bundle) value);
            }
        }
        outState.putBundle(SAVED_STATE_KEY, saved);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The dispatcher returns true when it handled the result; only otherwise does the platform
        // see it.
        if (!StateHelpers.dispatchPermissions(requestCode, permissions, grantResults)) super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (!StateHelpers.dispatchActivityResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data);
    }

    private void moveTo(LifecycleState next) {
        // Repeated moves to the same state do not notify anyone again.
        if (state == next) {
            return;
        }
        state = next;
        // Iterating a copy lets an observer add or remove observers during dispatch without a
        // ConcurrentModificationException.
        for (Function1<Object, Object> o : new ArrayList<>(observers)) {
            o.invoke(next);
        }
    }

    @Override
    public ScopeOwner lifecycle() {
        return this;
    }

    @Override
    public LifecycleState getCurrentState() {
        return state;
    }

    @Override
    public void addObserver(Function1<Object, Object> observer) {
        observers.add(observer);
        // A late observer is told the current state at once; INITIALIZED is never replayed.
        if (state != LifecycleState.INITIALIZED) {
            observer.invoke(state);
        }
    }

    @Override
    public void removeObserver(Function1<Object, Object> observer) {
        observers.remove(observer);
    }

    @Override
    public Map<String, Object> getViewModelStore() {
        // Created on first request when nothing was retained, so a map restored in onCreate is
        // returned as it is.
        if (viewModels == null) {
            viewModels = new HashMap<>();
        }
        return viewModels;
    }

    @Override
    public Bundle consumeRestoredState(String key) {
        if (restored == null) {
            return null;
        }
        Bundle b = restored.getBundle(key);
        // One-shot: a second call with the same key returns null.
        restored.remove(key);
        return b;
    }

    @Override
    public void registerSavedStateProvider(String key, Function0<Object> provider) {
        providers.put(key, provider);
    }
}
