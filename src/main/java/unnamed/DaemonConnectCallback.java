package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

/**
 * The daemon client's launch callbacks, given the launch token. Kind 6: the daemon is connected;
 * DaemonTask kind 0 then marks the client ready on the main thread.
 */
public final class DaemonConnectCallback implements IntConsumer {
    public final int kind;
    public final Object payload;

    public DaemonConnectCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void accept(int token) {
        new Handler(Looper.getMainLooper()).post(new DaemonTask(token, 0, payload));
    }
}
