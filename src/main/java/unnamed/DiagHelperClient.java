/*
 * Drives a helper process that runs with root, exchanging one JSON object per line over an
 * abstract-namespace local socket. startHelper first tries to connect. If that fails, it copies
 * the helper binary from the assets, launches it in the background through a shell, and polls
 * connect; when the helper stays unreachable it builds an error message from the stderr log, a
 * capability check and a process check. request and getStats make sure a connection exists, check
 * the helper's reported version, and restart the helper on a mismatch before sending their
 * command. The socket, writer and reader are shared state: connect sets them together and
 * disconnect clears them together.
 */
package unnamed;

import android.content.Context;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class DiagHelperClient {
    public final Context context;
    /**
     * Either all three of socket, writer and reader are set, or all are null; exchange fails with
     * "Not connected" when writer or reader is null.
     */
    public LocalSocket socket;
    public BufferedWriter writer;
    public BufferedReader reader;

    /**
     * Set to true even when the warm-up reports failure, so RootWarmup.run happens at most once
     * for each client.
     */
    public boolean warmedUp;
    /**
     * Holds the latest raw stats reply written by getStats; being volatile, other threads can read
     * it without holding the instance lock.
     */
    public volatile JSONObject lastStatus;

    public DiagHelperClient(Context context) {
        this.context = context;
    }

    /**
     * Close errors are ignored and the fields are cleared anyway, so the next request or getStats
     * sees a null socket and starts or reconnects.
     */
    public final void disconnect() {
        try {
            LocalSocket localSocket = this.socket;
            if (localSocket != null) {
                localSocket.close();
            }
        } catch (IOException e) {
        }
        this.socket = null;
        this.writer = null;
        this.reader = null;
    }

    /**
     * timeout is the socket read timeout in milliseconds for this command's reply only; the
     * finally block puts it back to 5000 for later exchanges.
     */
    public final JSONObject request(String cmd, int timeout) {
        try {
            if (this.socket == null) {
                startHelper();
            }

            JSONObject exchange;
            // The version probe also tests the connection: after an IOException the client
            // reconnects once and probes again, and a second failure propagates.
            try {
                exchange = exchange("{\"cmd\":\"version\"}");
            } catch (IOException e) {
                disconnect();
                startHelper();
                exchange = exchange("{\"cmd\":\"version\"}");
            }
            String expectedVersion = "1.22.38";
            String version = exchange.optString("version");
            // A helper of another version is stopped and started again.
            if (!ScopeActiveKt.areEqual(version, expectedVersion)) {
                String message = "helper v" + version + " != v" + expectedVersion + ", restarting";
                // Long messages are logged in 3800-character chunks; for example, 8000 characters
                // give three lines covering 0–3800, 3800–7600 and 7600–8000.
                if (message.length() > 3800) {
                    for (int i = 0; i < message.length(); i += 3800) {
                        String substring = message.substring(i, Math.min(i + 3800, message.length()));
                        Log.i("DiagClient", substring);
                    }
                } else {
                    Log.i("DiagClient", message);
                }
                try {
                    // A failed stop is ignored because the connection is dropped and a new helper
                    // is started right after.
                    exchange("{\"cmd\":\"stop\"}");
                } catch (IOException e2) {
                }

                disconnect();

                Thread.sleep(800);
                startHelper();
            }
            LocalSocket localSocket = this.socket;
            if (localSocket != null) {
                localSocket.setSoTimeout(timeout);
                try {
                    return exchange(cmd);
                } finally {
                    LocalSocket localSocket2 = this.socket;
                    if (localSocket2 != null) {
                        localSocket2.setSoTimeout(5000);
                    }
                }
            }
            Errors.fail("Not connected");
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException and InterruptedException escape unchanged
            // through sneakyThrow, even though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Allows 30000 ms for the reply, against 5000 ms for getEarfcnLock; the JSON is built by
     * concatenating the three ints.
     */
    public final synchronized JSONObject lockEarfcn(int sim, int earfcn, int band) {
        return request("{\"cmd\":\"earfcn_lock\",\"sim\":" + sim + ",\"earfcn\":" + earfcn + ",\"band\":" + band + "}", 30000);
    }

    public final synchronized KeyValuePair getEarfcnLock(int sim) throws IOException {
        JSONObject reply = request("{\"cmd\":\"earfcn_lock_get\",\"sim\":" + sim + "}", 5000);
        // A reply without a true "ok" becomes an IOException carrying the helper's "error" text,
        // or a default message.
        if (!reply.optBoolean("ok")) {
            throw new IOException(reply.optString("error", "EFS read failed"));
        }
        Integer earfcn = Integer.valueOf(reply.optInt("earfcn"));
        // optInt yields 0 when "earfcn" is missing, so a missing or non-positive value means no
        // lock and null is returned; for example, earfcn 1300 with band 3 gives the pair (1300,
        // 3).
        if (earfcn.intValue() <= 0) {
            earfcn = null;
        }
        if (earfcn != null) {
            return new KeyValuePair(earfcn, Integer.valueOf(reply.optInt("band")));
        }
        return null;
    }

    public final void startHelper() throws IOException, InterruptedException {
        // A helper that is already reachable is reused, with no copy and no launch.
        if (connect()) {
            return;
        }
        File file = new File(this.context.getFilesDir(), "qbm-diagd");
        int attempts = 0;
        // Copies the helper binary out of the assets, retrying on I/O errors.
        while (true) {
            try {
                InputStream inputStreamOpen = this.context.getAssets().open("qbm-diagd");
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        DelayKt.copy(inputStreamOpen, fileOutputStream);
                    } catch (Throwable copyError) {
                        Closeables.closeFinally(fileOutputStream, copyError);
                        throw copyError;
                    }
                    fileOutputStream.close();
                } catch (Throwable openError) {
                    Closeables.closeFinally(inputStreamOpen, openError);
                    throw openError;
                }
                inputStreamOpen.close();
                break;
            } catch (IOException e) {
                if (++attempts >= 40) {
                    throw e;
                }
                Thread.sleep(50L);
            }
        }
        // The copied file has to be executable before the shell command can run it.
        file.setExecutable(true);
        final File file2 = new File(this.context.getCacheDir(), "diagd_stderr.log");
        // Deleting the old log means any stderr text read later comes from this launch.
        file2.delete();

        Log.i("DiagClient", "starting helper");
        // setsid detaches the helper from the shell. The app's uid is passed with -uid, stdin and
        // stdout go to /dev/null, stderr goes to the log, and & puts the process in the
        // background. Both paths are single-quoted.
        final String startCommand = "setsid '" + file.getAbsolutePath() + "' -uid " + android.os.Process.myUid()
                + " </dev/null >/dev/null 2>'" + file2.getAbsolutePath() + "' &";
        ArrayList<String> stderrLines = new ArrayList<>();
        // Reading the field makes sure the executor class is initialized.
        ExecutorService executor = ShellExecutors.EXECUTOR;
        ShellJob startJob = DelayKt.shell(startCommand);
        startJob.out = new ArrayList<>();
        // Collects the shell's own stderr; it becomes the error text if the log file is missing at
        // the end.
        startJob.err = stderrLines;
        startJob.exec();
        // Twelve tries with a 250 ms pause before each gives the helper about 3 seconds to start
        // listening.
        if (waitForConnect(12)) {
            return;
        }
        String strV = "";
        if (file2.exists()) {
            ArrayList arrayList = new ArrayList();
            Charset charset = Encodings.DEFAULT;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file2), charset));
            try {
                ReaderFunction lines = new ReaderFunction(1, bufferedReader);
                for (Iterator iterator = new IterableSequence(lines).iterator(); iterator.hasNext();) {
                    String str2 = (String) iterator.next();
                    arrayList.add(str2);
                }
            } catch (Throwable readError) {
                Closeables.closeFinally(bufferedReader, readError);
                throw readError;
            }
            bufferedReader.close();

            // Lines starting with "diag:" are not treated as errors.
            ArrayList arrayList2 = new ArrayList();
            // Lines starting with "diag:" are dropped; any remaining non-blank stderr text is
            // reported as the failure.
            for (Object obj : arrayList) {
                if (!StringChecks.startsWith((String) obj, "diag:")) {
                    arrayList2.add(obj);
                }
            }
            strV = ListsKt.joinToString(arrayList2, "\n", null, null, null, 62);
        }
        String string = Texts.trim(strV).toString();
        if (string.length() > 0) {
            Errors.fail(string);
            return;
        }
        ExecutorService capExecutor = ShellExecutors.EXECUTOR;
        // Reads the shell's effective capability mask. A value made only of zeros, for example
        // "CapEff:\t0000" trimmed to "0000" and then stripped to "", means the shell has no
        // capabilities. Null output skips the check.
        List listA = DelayKt.shell("grep CapEff /proc/self/status").exec().output;
        if (listA == null) {
            listA = Collections.EMPTY_LIST;
        }
        String str3 = (String) ListsKt.firstOrNull(listA);
        if (str3 != null) {
            String strQ0 = Texts.trim(Texts.substringAfter(str3, ':')).toString();
            if (strQ0 != null && Texts.trimStart(strQ0, '0').length() <= 0) {
                Errors.fail("Root has no capabilities: restart the app");
                return;
            }
        }
        // Only the first failing start runs the warm-up; if it succeeds, the client waits about 1
        // second, then relaunches only when pidof finds no helper process.
        if (!this.warmedUp) {
            boolean rootReady = RootWarmup.run("DiagClient");
            this.warmedUp = true;
            if (rootReady) {
                if (waitForConnect(4)) {
                    return;
                }
                if (DelayKt.shell("pidof qbm-diagd >/dev/null").exec().code != 0) {
                    ShellJob retryJob = DelayKt.shell(startCommand);
                    retryJob.out = new ArrayList<>();
                    retryJob.err = stderrLines;
                    retryJob.exec();
                    if (waitForConnect(12)) {
                        return;
                    }
                }
            }
        }
        // Final diagnosis: with no helper process, the stderr log, or else the collected shell
        // stderr, or else a generic message is reported; a running but unreachable helper gets its
        // own message.
        if (DelayKt.shell("pidof qbm-diagd >/dev/null").exec().code != 0) {
            String string2 = Texts.trim(file2.exists() ? CoroutineBuilderKt.readText(file2)
                    : ListsKt.joinToString(stderrLines, "\n", null, null, null, 62)).toString();
            Errors.fail(string2.length() == 0 ? "The DIAG helper didn't start" : string2);
            return;
        }
        Errors.fail("The DIAG helper is running, but the app can't connect to it");
    }

    /**
     * Each call writes the command plus a newline and reads exactly one reply line, so a command
     * must not contain a newline. End of stream counts as an IOException. Both I/O errors and
     * unparsable replies drop the connection first.
     */
    public final JSONObject exchange(String cmd) throws IOException {
        JSONObject jSONObject;
        BufferedWriter bufferedWriter = this.writer;
        if (bufferedWriter == null) {
            Errors.fail("Not connected");
            return null;
        }
        BufferedReader bufferedReader = this.reader;
        if (bufferedReader == null) {
            Errors.fail("Not connected");
            return null;
        }
        try {
            bufferedWriter.write(cmd);
            bufferedWriter.write("\n");
            bufferedWriter.flush();
            String line = bufferedReader.readLine();
            if (line == null) {
                throw new IOException("Helper closed the connection");
            }
            jSONObject = new JSONObject(line);
        } catch (IOException e) {
            disconnect();
            throw e;
        } catch (JSONException e2) {
            disconnect();
            Errors.fail("Malformed helper reply");
            return null;
        }
        return jSONObject;
    }

    /**
     * The stats reply carries the version itself, so no separate probe is sent and the default
     * 5000 ms timeout applies. After a version restart, the command is sent once more with no
     * further retry, and that reply is both stored in lastStatus and parsed.
     */
    public final synchronized Stats getStats(int sim) throws IOException, InterruptedException, JSONException {
        JSONObject jSONObjectM;
        String str = "{\"cmd\":\"stats\",\"sim\":" + sim + "}";
        if (this.socket == null) {
            startHelper();
        }

        JSONObject exchange;
        try {
            exchange = exchange(str);
        } catch (IOException e) {
            disconnect();
            startHelper();
            exchange = exchange(str);
        }
        String str2 = "1.22.38";
        if (ScopeActiveKt.areEqual(exchange.optString("version"), str2)) {
            this.lastStatus = exchange;
            jSONObjectM = exchange;
        } else {
            String str3 = "helper v" + exchange.optString("version") + " != v" + str2 + ", restarting";
            if (str3.length() > 3800) {
                for (int i = 0; i < str3.length(); i += 3800) {
                    String substring = str3.substring(i, Math.min(i + 3800, str3.length()));
                    Log.i("DiagClient", substring);
                }
            } else {
                Log.i("DiagClient", str3);
            }
            try {
                exchange("{\"cmd\":\"stop\"}");
            } catch (IOException e2) {
            }

            disconnect();

            Thread.sleep(800);
            startHelper();
            JSONObject exchange2 = exchange(str);
            this.lastStatus = exchange2;
            return ScopeActiveKt.parseStats(exchange2);
        }
        return ScopeActiveKt.parseStats(jSONObjectM);
    }

    /**
     * A new socket is made on each call. The fields are assigned only after both streams are
     * built; on any IOException the new socket is closed, false is returned, and the fields keep
     * their earlier values.
     */
    public final boolean connect() {
        LocalSocket localSocket = new LocalSocket();
        try {
            localSocket.connect(new LocalSocketAddress("qbm_diagd", LocalSocketAddress.Namespace.ABSTRACT));
            localSocket.setSoTimeout(5000);
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(localSocket.getOutputStream(), Encodings.DEFAULT), 8192);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(localSocket.getInputStream(), Encodings.DEFAULT), 8192);
            this.socket = localSocket;
            this.writer = bufferedWriter;
            this.reader = bufferedReader;
            return true;
        } catch (IOException e) {
            try {
                localSocket.close();
            } catch (IOException e2) {
            }
            return false;
        }
    }

    /**
     * The pause comes before each attempt, so even a first-try success takes 250 ms; attempts of
     * zero or less return false at once.
     */
    public final boolean waitForConnect(int attempts) throws InterruptedException {
        for (int i = 1; i <= attempts; i++) {
            Thread.sleep(250L);
            if (connect()) {
                return true;
            }
        }
        return false;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
