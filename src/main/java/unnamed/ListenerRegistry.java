/*
 * Each listener is registered on all three preference files and kept in a list; the first
 * registration makes its activity the owner and subscribes to application lifecycle callbacks.
 * When the owner is destroyed, every kept listener is unregistered from every file, the list
 * emptied, the callbacks removed and the owner cleared, so a later register starts afresh.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners to the app's SharedPreferences files (app_theme, app_language, display_scale), held for
 * as long as their activity lives: they are removed when it is destroyed.
 */
public final class ListenerRegistry implements Application.ActivityLifecycleCallbacks {
    static final String[] FILES = {"app_theme", "app_language", "display_scale"};

    private final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new ArrayList<>();
    private Activity owner;

    public void register(Activity activity, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        for (String file : FILES) {
            activity.getSharedPreferences(file, Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(listener);
        }
        listeners.add(listener);
        // Only a registration made while no owner is set subscribes, so the callbacks are added
        // once; listeners registered from other activities meanwhile are removed when that first
        // owner is destroyed.
        if (owner == null) {
            owner = activity;
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The destruction of any other activity leaves the listeners registered.
        if (activity != owner) {
            return;
        }
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : listeners) {
            for (String file : FILES) {
                activity.getSharedPreferences(file, Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(listener);
            }
        }
        listeners.clear();
        // Unsubscribing and clearing owner together let the next register subscribe again.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        owner = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
