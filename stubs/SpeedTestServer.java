/*
 * Device stand-in: the speed test's server. A local HTTP server on the loopback interface: GET
 * sends bytes until the client stops reading (or limitBytes), POST takes and discards the body.
 * start() also stores its URL as the app's speed-test target (SpeedTestConfig's setting), so the
 * app's own test reaches it. main() runs it alone: java stubs.SpeedTestServer [port].
 */
package stubs;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.SpeedTestConfig;

public final class SpeedTestServer implements Closeable {
    private final HttpServer server;
    /** Bytes a single GET sends at most. */
    public volatile long limitBytes = 1L << 34;
    public final AtomicLong bytesSent = new AtomicLong();
    public final AtomicLong bytesReceived = new AtomicLong();

    public SpeedTestServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "speed-test-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free port and points the app's speed test at it. */
    public static SpeedTestServer start(Context context) throws IOException {
        SpeedTestServer server = new SpeedTestServer(0);
        server.server.start();
        SpeedTestConfig.storeUrl(context, server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/speed";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] buffer = new byte[64 * 1024];
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    int read;
                    while ((read = in.read(buffer)) >= 0) {
                        bytesReceived.addAndGet(read);
                    }
                }
                exchange.sendResponseHeaders(200, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    long left = limitBytes;
                    while (left > 0) {
                        int chunk = (int) Math.min(buffer.length, left);
                        out.write(buffer, 0, chunk);
                        bytesSent.addAndGet(chunk);
                        left -= chunk;
                    }
                }
            }
        } catch (IOException e) {
            // The client closed the connection: the test ended.
        } finally {
            exchange.close();
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SpeedTestServer server = new SpeedTestServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.server.start();
        System.out.println("speed test server at " + server.url());
    }
}
