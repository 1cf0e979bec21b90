/*
 * Device stand-in: serves a SimulatedModem over a TCP loopback port, one JSON object per line
 * each way, as the root helper qbm-diagd serves its abstract local socket "qbm_diagd". Each
 * connection gets its own thread; a connection that sent "watch" also receives the modem's output
 * lines as {"event":"output","line":...}; "stop" closes the connection. start() registers the
 * port with ShadowLocalSocket under "qbm_diagd", so the app's LocalSocket clients reach it under
 * Robolectric. main() runs it alone: java stubs.ModemServer [port].
 */
package stubs;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Accepts loopback TCP clients on a daemon thread and runs each client on its own daemon thread.
 * That thread parses every line as a request, passes it to the shared modem and writes back the
 * reply. The constructor points the modem's output at broadcast, which pushes each line to
 * connections marked as watching. send is synchronized, so a broadcast line and a reply never
 * interleave on one socket. close sets the flag before it closes the server socket, so the
 * exception that accept then throws ends the loop without a message, and after that close shuts
 * the remaining connections.
 */
public final class ModemServer implements Closeable {
    public static final String SOCKET_NAME = "qbm_diagd";

    public final SimulatedModem modem;
    private final ServerSocket server;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    private ModemServer(SimulatedModem modem, int port) throws IOException {
        this.modem = modem;
        this.server = new ServerSocket(port, 16, InetAddress.getLoopbackAddress());
        modem.output = this::broadcast;
        Thread acceptor = new Thread(this::acceptLoop, "modem-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Serves the modem on a free loopback port and maps "qbm_diagd" to it. */
    public static ModemServer start(SimulatedModem modem) throws IOException {
        ModemServer server = new ModemServer(modem, 0);
        ShadowLocalSocket.register(SOCKET_NAME, server.port());
        return server;
    }

    public int port() {
        return server.getLocalPort();
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Connection connection = new Connection(server.accept());
                connections.add(connection);
                Thread thread = new Thread(connection, "modem-connection");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                if (!closed) {
                    System.err.println("modem server: " + e);
                }
            }
        }
    }

    private void broadcast(String line) {
        for (Connection connection : connections) {
            if (connection.watching) {
                try {
                    connection.send(new JSONObject().put("event", "output").put("line", line));
                } catch (JSONException | IOException e) {
                    connection.close();
                }
            }
        }
    }

    /** Drops every connection, as if the helper had exited; the port stays open. */
    public void dropConnections() {
        for (Connection connection : connections) {
            connection.close();
        }
    }

    @Override
    public void close() {
        closed = true;
        ShadowLocalSocket.unregister(SOCKET_NAME);
        modem.output = null;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        dropConnections();
    }

    private final class Connection implements Runnable {
        final Socket socket;
        final BufferedWriter writer;
        volatile boolean watching;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
        }

        @Override
        public void run() {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    JSONObject request;
                    try {
                        request = new JSONObject(line);
                    } catch (JSONException e) {
                        send(new JSONObject().put("ok", false).put("error", "malformed request"));
                        continue;
                    }
                    JSONObject reply = modem.handle(request);
                    String cmd = request.optString("cmd");
                    watching |= cmd.equals("watch");
                    send(reply);
                    if (cmd.equals("stop")) {
                        break;
                    }
                }
            } catch (IOException | JSONException ignored) {
            } finally {
                close();
            }
        }

        synchronized void send(JSONObject message) throws IOException {
            writer.write(message.toString());
            writer.write('\n');
            writer.flush();
        }

        void close() {
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        ModemServer server = new ModemServer(new SimulatedModem(), args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("simulated modem on 127.0.0.1:" + server.port() + " (clients: -D" + ShadowLocalSocket.PROPERTY_PREFIX
                + SOCKET_NAME + "=" + server.port() + ")");
        Thread.currentThread().join();
    }
}
