package unnamed;

import android.util.Log;

/**
 * Makes sure the shared root shell is up and answers; tag names the caller in the log. Returns
 * true when the shell is root and ran a command.
 */
public final class RootWarmup {
    private RootWarmup() {
    }

    public static boolean run(String tag) {
        try {
            ShellResult shell = ShellResult.getShell();
            boolean ready = shell.isRoot() && new ShellJob(shell, "true").exec().code == 0;
            Log.i(tag, "root warm-up: " + (ready ? "ready" : "no root"));
            return ready;
        } catch (Exception e) {
            Log.w(tag, "root warm-up failed", e);
            return false;
        }
    }
}
