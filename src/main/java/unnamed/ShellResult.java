package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Future;

/**
 * A shell process that runs jobs one after another: "su" when it starts, otherwise "sh". status
 * is 1 when the shell runs as uid 0, 0 when it does not, -1 before it was checked.
 */
public final class ShellResult {
    public static final int UNKNOWN = -1;
    public static final int NON_ROOT_SHELL = 0;
    public static final int ROOT_SHELL = 1;

    private static ShellResult mainShell;

    public final Process process;
    public int status = UNKNOWN;
    private final OutputStream stdin;
    private final InputStream stdout;
    private final InputStream stderr;

    private ShellResult(Process process) {
        this.process = process;
        this.stdin = process != null ? process.getOutputStream() : null;
        this.stdout = process != null ? process.getInputStream() : null;
        this.stderr = process != null ? process.getErrorStream() : null;
    }

    /** The shared shell, started on the first call and again after it died. */
    public static synchronized ShellResult getShell() throws IOException {
        if (mainShell == null || !mainShell.isAlive()) {
            mainShell = start();
        }
        return mainShell;
    }

    /** Obtains the shared shell on a worker and hands it to the callback there. */
    public static void getShell(ShellStartCallback callback) {
        ShellExecutors.EXECUTOR.execute(() -> {
            ShellResult shell;
            try {
                shell = getShell();
            } catch (IOException e) {
                Log.e("QcomBand", "shell: no shell could be started", e);
                shell = null;
            }
            callback.onShellObtained(shell != null ? shell : denied());
        });
    }

    private static ShellResult start() throws IOException {
        IOException last = null;
        for (String command : new String[]{"su", "sh"}) {
            Process process;
            try {
                process = new ProcessBuilder(command).start();
            } catch (IOException e) {
                last = e;
                continue;
            }
            ShellResult shell = new ShellResult(process);
            try {
                List<String> output = new java.util.ArrayList<>();
                int code = shell.run(java.util.Collections.singletonList("id -u"), output, null);
                if (code != 0 && !shell.isAlive()) {
                    continue;
                }
                String uid = output.isEmpty() ? "" : output.get(0).trim();
                shell.status = "0".equals(uid) ? ROOT_SHELL : NON_ROOT_SHELL;
                return shell;
            } catch (IOException e) {
                last = e;
                process.destroy();
            }
        }
        throw last != null ? last : new IOException("no shell");
    }

    /** A shell that never started, reported to callbacks as not root. */
    private static ShellResult denied() {
        ShellResult none = new ShellResult(null);
        none.status = NON_ROOT_SHELL;
        return none;
    }

    public boolean isAlive() {
        return process != null && process.isAlive();
    }

    public boolean isRoot() {
        return status >= ROOT_SHELL;
    }

    /**
     * Runs the commands, collects stdout and stderr lines into out and err (null drops them) and
     * returns the exit code of the last command.
     */
    public synchronized int run(List<String> commands, List<String> out, List<String> err) throws IOException {
        if (!isAlive()) {
            throw new IOException("Shell is closed");
        }
        Future<?> errTask = ShellExecutors.EXECUTOR.submit(new LineReaderTask(stderr, err, 0));
        StringBuilder script = new StringBuilder();
        for (String command : commands) {
            script.append(command).append('\n');
        }
        String marker = OutputMarkers.END_MARKER;
        script.append("__RET=$?;echo ").append(marker).append(";echo ").append(marker).append(" >&2;echo $__RET;unset __RET\n");
        stdin.write(script.toString().getBytes(StandardCharsets.UTF_8));
        stdin.flush();
        Integer code = (Integer) new LineReaderTask(stdout, out, 1).call();
        try {
            errTask.get();
        } catch (Exception e) {
            throw new IOException("reading the shell's stderr failed", e);
        }
        return code;
    }

    public void close() {
        if (process != null) {
            process.destroy();
        }
    }
}
