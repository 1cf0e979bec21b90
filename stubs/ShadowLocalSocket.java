/*
 * Device stand-in: a Robolectric shadow of android.net.LocalSocket (registered in
 * src/test/resources/robolectric.properties). Under Robolectric a LocalSocket cannot connect, so
 * this one maps an abstract socket name to a TCP loopback port and connects there; streams, read
 * timeout and close go to that TCP socket. The map is the system property
 * "stubs.localsocket.<name>" (ModemServer.start sets "stubs.localsocket.qbm_diagd"; for a server
 * started apart, pass -Dstubs.localsocket.qbm_diagd=PORT). A name with no port refuses the
 * connection, like an abstract socket nobody listens on.
 */
package stubs;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocalSocket.class)
public class ShadowLocalSocket {
    public static final String PROPERTY_PREFIX = "stubs.localsocket.";

    private Socket socket;
    private boolean closed;

    public static void register(String name, int port) {
        System.setProperty(PROPERTY_PREFIX + name, String.valueOf(port));
    }

    public static void unregister(String name) {
        System.clearProperty(PROPERTY_PREFIX + name);
    }

    @Implementation
    protected void connect(LocalSocketAddress endpoint) throws IOException {
        connect(endpoint, 0);
    }

    @Implementation
    protected void connect(LocalSocketAddress endpoint, int timeout) throws IOException {
        if (socket != null) {
            throw new IOException("already connected");
        }
        Integer port = Integer.getInteger(PROPERTY_PREFIX + endpoint.getName());
        if (port == null) {
            throw new IOException("Connection refused: " + endpoint.getName());
        }
        Socket tcp = new Socket();
        tcp.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), timeout);
        socket = tcp;
    }

    @Implementation
    protected InputStream getInputStream() throws IOException {
        return connected().getInputStream();
    }

    @Implementation
    protected OutputStream getOutputStream() throws IOException {
        return connected().getOutputStream();
    }

    @Implementation
    protected void setSoTimeout(int timeout) throws IOException {
        connected().setSoTimeout(timeout);
    }

    @Implementation
    protected int getSoTimeout() throws IOException {
        return connected().getSoTimeout();
    }

    @Implementation
    protected void shutdownInput() throws IOException {
        connected().shutdownInput();
    }

    @Implementation
    protected void shutdownOutput() throws IOException {
        connected().shutdownOutput();
    }

    @Implementation
    protected boolean isConnected() {
        return socket != null && socket.isConnected() && !closed;
    }

    @Implementation
    protected boolean isClosed() {
        return closed;
    }

    @Implementation
    protected void close() throws IOException {
        closed = true;
        if (socket != null) {
            socket.close();
        }
    }

    private Socket connected() throws IOException {
        if (socket == null || closed) {
            throw new IOException("socket not connected");
        }
        return socket;
    }
}
