/*
 * Handles the result of a shell request for one request id. It does nothing if the controller
 * reports the request as stale. It logs the shell status, in pieces when the message is long and
 * logging is enabled. A status of 1 or more starts DaemonTask kind 1 on a new thread. Any lower
 * status logs a denial, clears launching if this is still the current request, and posts
 * DaemonTask kind 2 to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class ShellStartCallback {
   public final UiFlow controller;
   public final int requestId;

   public ShellStartCallback(UiFlow controller, int requestId) {
      this.controller = controller;
      this.requestId = requestId;
   }

   public final void onShellObtained(ShellResult shell) {
      UiFlow ctrl = this.controller;
      int reqId = this.requestId;
      // A stale request starts no worker and leaves starting to the newer request that replaced it.
      if (!ctrl.isStale(reqId)) {
         // A status of 1 or above counts as root, so 0 or any negative value takes the denial
         // path.
         boolean isRoot = shell.status >= 1;
         String msg = "start: shell obtained, isRoot=" + isRoot + ", status=" + shell.status;
         if (LaunchShortcuts.A) {
            if (msg.length() <= 3800) {
               Log.d("QcomBand", msg);
            } else {
               // Log long messages in chunks of 3800 characters
               for (int i = 0; i < msg.length(); i += 3800) {
                  int endIndex = Math.min(i + 3800, msg.length());
                  String chunk = msg.substring(i, endIndex);
                  Log.d("QcomBand", chunk);
               }
            }
         }

         if (isRoot) {
            Thread daemonWorker = new Thread(new DaemonTask(reqId, 1, ctrl));
            daemonWorker.start();
         } else {
            Log.e("QcomBand", "start: root denied");
            // A request that is no longer current leaves launching untouched, so it cannot clear
            // the flag for a newer launch.
            if (ctrl.currentRequest == reqId) {
               ctrl.launching = false;
            }

            // Kind 2 runs on the main thread here, while kind 1 above runs on its own worker
            // thread.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new DaemonTask(reqId, 2, ctrl));
         }
      }
   }
}
