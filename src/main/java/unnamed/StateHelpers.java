/*
 * Connects result requests to the activity's callbacks. derive keeps one Launcher in the call
 * site's remembered slot and refreshes its contract, callback and activity on each call. launch
 * first asks the contract for an immediate answer; otherwise it files the launcher in pending
 * under a new request code and starts the request. The dispatch methods take that code out of
 * pending, parse the result through the contract and pass it to the callback, returning false for
 * codes not found.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Result launchers (rememberLauncherForActivityResult): derive remembers one launcher per call
 * site; a launch asks the system through the activity and the answer reaches the callback. The
 * activity hands its onRequestPermissionsResult and onActivityResult to {@link #dispatchPermissions}
 * and {@link #dispatchActivityResult}.
 */
public final class StateHelpers {
    private static final Map<Integer, Launcher> pending = new HashMap<>();
    private static int nextCode = 0x5100;

    private StateHelpers() {
    }

    public static ResultLauncher derive(ResultContract contract, Action callback, Composer composer, int changed) {
        View view = (View) composer.consume(CompositionLocals.view);
        Object slot = composer.rememberedValue();
        Launcher launcher;
        if (slot instanceof Launcher) {
            launcher = (Launcher) slot;
        } else {
            launcher = new Launcher();
            composer.updateRememberedValue(launcher);
        }
        // These are refreshed on every call, so a later launch uses the latest contract and
        // callback and the activity of the current view.
        launcher.contract = contract;
        launcher.callback = callback;
        launcher.activity = activityOf(view.getContext());
        return launcher;
    }

    static Activity activityOf(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears. A chain with none yields null,
        // and launch then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean dispatchPermissions(int requestCode, String[] permissions, int[] grantResults) {
        // Removing the entry lets each request code be answered once; a second dispatch of the
        // same code returns false.
        Launcher launcher = pending.remove(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.callback.invoke(launcher.contract.parsePermissions(permissions, grantResults));
        return true;
    }

    public static boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        Launcher launcher = pending.remove(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.callback.invoke(launcher.contract.parseActivityResult(resultCode, data));
        return true;
    }

    static final class Launcher implements ResultLauncher, LogCallback {
        ResultContract contract;
        Action callback;
        Activity activity;

        @Override
        public void launch(Object input) {
            // A non-null immediate answer goes straight to the callback, without using a request
            // code.
            Object now = activity == null ? null : contract.immediate(activity, input);
            if (now != null) {
                callback.invoke(now);
                return;
            }
            if (activity == null) {
                return;
            }
            int code;
            synchronized (pending) {
                // Taking the code and registering the launcher under the same lock keeps two
                // launches from getting the same code.
                code = nextCode++;
                pending.put(code, this);
            }
            contract.start(activity, input, code);
        }
    }
}
