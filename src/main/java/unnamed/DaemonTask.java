/*
 * Carries one deferred action for a UiFlow daemon, chosen by kind and tied to a launch token.
 * Kinds 0, 3, 4 and 5 set ready to true. Kind 1 calls launchAndConnect; if that throws, it records
 * an error and posts a DaemonLaunchFailure to the main looper. Kind 2 sets rootDenied and runs
 * rootDeniedAction, and any other kind hands the token to an IntConsumer payload. The UiFlow
 * branches write only while daemon.isStale(token) is false, and kind 1 clears launching afterwards
 * only while currentRequest still equals the token.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.IntConsumer;

/* Runnable для колбэков демона: kind выбирает действие, token — номер запуска. */
public final class DaemonTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final int token;

    /**
     * Arguments come as token, kind, payload, which is not the field order. The payload must be a
     * UiFlow for kinds 0 to 5 and an IntConsumer for any other kind, or run fails with
     * ClassCastException.
     */
    public DaemonTask(int token, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.token = token;
    }

    /**
     * Every branch that takes a UiFlow payload does nothing when daemon.isStale(token) is true. A task
     * queued under an outdated token therefore becomes a no-op.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                UiFlow daemon = (UiFlow) payload;
                if (!daemon.isStale(token)) {
                    daemon.ready.setValue(Boolean.TRUE);
                }
                break;
            }
            case 1: {
                UiFlow daemon = (UiFlow) payload;
                int token = this.token;
                try {
                    daemon.launchAndConnect(token, new DaemonConnectCallback(6, daemon));
                } catch (Throwable crash) {
                    if (!daemon.isStale(token)) {
                        Log.e("QcomBand", "start: launchAndConnect crashed", crash);
                        String msg = crash.getMessage();
                        // Falls back to the exception's simple class name: a NullPointerException
                        // with no message gives "Daemon launch failed: NullPointerException".
                        String mapped = "Daemon launch failed: " + (msg != null ? msg : crash.getClass().getSimpleName());
                        daemon.error.setValue(mapped);
                        // The same mapped text is written to error here and handed to the posted
                        // DaemonLaunchFailure, together with the daemon and the token.
                        new Handler(Looper.getMainLooper()).post(new DaemonLaunchFailure(daemon, token, mapped, 2));
                    }
                } finally {
                    // Сбрасываем флаг запуска, только если это всё ещё текущий запуск
                    if (daemon.currentRequest == token) {
                        daemon.launching = false;
                    }
                }
                break;
            }
            case 2: {
                UiFlow daemon = (UiFlow) payload;
                if (!daemon.isStale(token)) {
                    daemon.rootDenied.setValue(Boolean.TRUE);
                    daemon.rootDeniedAction.invoke();
                }
                break;
            }
            case 3: {
                UiFlow daemon = (UiFlow) payload;
                if (!daemon.isStale(token)) {
                    daemon.ready.setValue(Boolean.TRUE);
                }
                break;
            }
            case 4: {
                UiFlow daemon = (UiFlow) payload;
                if (!daemon.isStale(token)) {
                    daemon.ready.setValue(Boolean.TRUE);
                }
                break;
            }
            case 5: {
                UiFlow daemon = (UiFlow) payload;
                if (!daemon.isStale(token)) {
                    daemon.ready.setValue(Boolean.TRUE);
                }
                break;
            }
            default:
                ((IntConsumer) payload).accept(token);
        }
    }
}
