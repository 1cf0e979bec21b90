package unnamed;

import kotlin.jvm.functions.Function0;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.IntConsumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the modem control daemon, which the root helper qbm-diagd hosts on its abstract
 * socket "qbm_diagd". start() obtains the root shell; with root, a worker (DaemonTask kind 1)
 * runs launchAndConnect, which starts the helper through the shell when it is not running,
 * connects and subscribes to the daemon's output. Requests are one JSON line each, answered by
 * one reply line; lines carrying "event" are the daemon's status and output. Each start gets a
 * new token; callbacks of an older token do nothing.
 */
public abstract class DaemonClient {
    public static final String SOCKET_NAME = "qbm_diagd";
    /** Replies to band and attach commands can take the modem a while. */
    public static final int REPLY_TIMEOUT_MS = 30000;

    public final DiagHelperClient helper;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Main-thread states: TRUE once connected, TRUE when root was denied, and the last error. */
    public final MutableState ready = (MutableState) RuntimeShortcuts.J(Boolean.FALSE);
    public final MutableState rootDenied = (MutableState) RuntimeShortcuts.J(Boolean.FALSE);
    public final MutableState error = (MutableState) RuntimeShortcuts.J(null);

    /** Run on the main thread after root was denied; by default it only logs. */
    public volatile Function0<Object> onRootDenied = new Function0<Object>() {
        @Override
        public Object invoke() {
            Log.w("QcomBand", "daemon: root denied");
            return UnitType.a;
        }
    };
    /** Calls the current onRootDenied. */
    public final Function0<Object> rootDeniedAction = new Function0<Object>() {
        @Override
        public Object invoke() {
            return onRootDenied.invoke();
        }
    };

    public volatile StatusCallback statusCallback;
    public volatile OutputCallback outputCallback;
    public volatile ExitCallback exitCallback;

    public volatile boolean launching;
    public volatile int currentRequest;
    public volatile Connection connection;

    public DaemonClient(DiagHelperClient helper) {
        this.helper = helper;
    }

    /** Starts a new launch under a new token: the root shell first, then launchAndConnect. */
    public final void start() {
        int token = ++currentRequest;
        launching = true;
        rootDenied.setValue(Boolean.FALSE);
        error.setValue(null);
        reportStatus(token, "Requesting root", true);
        ShellResult.getShell(new ShellStartCallback((UiFlow) this, token));
    }

    public final boolean isStale(int token) {
        return token != currentRequest;
    }

    /**
     * Runs on a worker. Connects to the running helper, or starts it through the root shell and
     * connects; then starts the reader and calls onConnected with the token.
     */
    public final void launchAndConnect(int token, IntConsumer onConnected) throws IOException, InterruptedException {
        reportStatus(token, "Connecting to the daemon", true);
        Connection conn = Connection.open();
        if (conn == null) {
            reportStatus(token, "Starting the daemon", true);
            synchronized (helper) {
                helper.startHelper();
            }
            for (int i = 0; i < 12 && conn == null; i++) {
                conn = Connection.open();
                if (conn == null) {
                    Thread.sleep(250L);
                }
            }
            if (conn == null) {
                Errors.fail("The daemon is running, but the app can't connect to it");
                return;
            }
        }
        if (isStale(token)) {
            conn.close();
            return;
        }
        Connection old = connection;
        Connection opened = conn;
        connection = opened;
        if (old != null) {
            old.close();
        }
        Thread reader = new Thread(() -> readLoop(token, opened), "daemon-reader");
        reader.setDaemon(true);
        reader.start();
        JSONObject watch;
        try {
            watch = send(new JSONObject().put("cmd", "watch"));
        } catch (JSONException impossible) {
            throw new IllegalStateException(impossible);
        }
        Log.i("QcomBand", "daemon: connected, watch " + watch.optBoolean("ok"));
        reportStatus(token, "Daemon connected", false);
        onConnected.accept(token);
    }

    /** Selects the SIM slot (1 or 2); the reply carries that SIM's configuration. */
    public final JSONObject selectSim(int slot) throws IOException, JSONException {
        return send(new JSONObject().put("cmd", "select_sim").put("sim", slot));
    }

    /**
     * Sends one command and waits for its reply. Throws IOException when not connected, when the
     * connection fails or when no reply comes within REPLY_TIMEOUT_MS.
     */
    public final synchronized JSONObject send(JSONObject command) throws IOException {
        Connection conn = connection;
        if (conn == null) {
            throw new IOException("Daemon not connected");
        }
        conn.replies.clear();
        try {
            conn.writer.write(command.toString());
            conn.writer.write("\n");
            conn.writer.flush();
            JSONObject reply = conn.replies.poll(REPLY_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            if (reply == null) {
                throw new IOException("The daemon did not answer " + command.optString("cmd"));
            }
            if (reply == Connection.CLOSED) {
                throw new IOException("The daemon closed the connection");
            }
            return reply;
        } catch (InterruptedException interrupted) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while waiting for the daemon", interrupted);
        }
    }

    public final JSONObject sendCommand(JSONObject command) throws IOException {
        return send(command);
    }

    /** Drops the connection; the daemon keeps running. */
    public final void disconnect() {
        currentRequest++;
        Connection conn = connection;
        connection = null;
        if (conn != null) {
            conn.close();
        }
        ready.setValue(Boolean.FALSE);
    }

    private void readLoop(int token, Connection conn) {
        String reason = "The daemon closed the connection";
        try {
            String line;
            while ((line = conn.reader.readLine()) != null) {
                JSONObject message;
                try {
                    message = new JSONObject(line);
                } catch (JSONException malformed) {
                    reportOutput(token, line);
                    continue;
                }
                String event = message.optString("event", null);
                if (event == null) {
                    conn.replies.offer(message);
                } else if (event.equals("status")) {
                    reportStatus(token, message.optString("status"), message.optBoolean("busy"));
                } else {
                    reportOutput(token, message.optString("line"));
                }
            }
        } catch (IOException failure) {
            reason = "Daemon connection lost: " + failure.getMessage();
        } finally {
            conn.replies.offer(Connection.CLOSED);
            conn.close();
        }
        if (connection == conn) {
            connection = null;
            Log.w("QcomBand", "daemon: " + reason);
            String exitReason = reason;
            mainHandler.post(() -> {
                if (!isStale(token)) {
                    ready.setValue(Boolean.FALSE);
                    ExitCallback callback = exitCallback;
                    if (callback != null) {
                        callback.onExit(exitReason);
                    }
                }
            });
        }
    }

    private void reportStatus(int token, String status, boolean busy) {
        mainHandler.post(() -> {
            StatusCallback callback = statusCallback;
            if (!isStale(token) && callback != null) {
                callback.onStatus(status, busy);
            }
        });
    }

    private void reportOutput(int token, String line) {
        mainHandler.post(() -> {
            OutputCallback callback = outputCallback;
            if (!isStale(token) && callback != null) {
                callback.onOutput(line);
            }
        });
    }

    /** One socket to the daemon with its line reader and writer and the queue of replies. */
    public static final class Connection {
        static final JSONObject CLOSED = new JSONObject();

        public final LocalSocket socket;
        public final BufferedReader reader;
        public final BufferedWriter writer;
        final BlockingQueue<JSONObject> replies = new ArrayBlockingQueue<>(16);

        private Connection(LocalSocket socket) throws IOException {
            this.socket = socket;
            this.reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), Encodings.DEFAULT), 8192);
            this.writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), Encodings.DEFAULT), 8192);
        }

        /** A new connection, or null when nothing accepts one. */
        public static Connection open() {
            LocalSocket socket = new LocalSocket();
            try {
                socket.connect(new LocalSocketAddress(SOCKET_NAME, LocalSocketAddress.Namespace.ABSTRACT));
                return new Connection(socket);
            } catch (IOException e) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                return null;
            }
        }

        public void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
