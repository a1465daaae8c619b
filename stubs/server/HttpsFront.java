// Stand-in HTTPS proxy in front of an HttpStub, whose JDK HttpServer opens no tunnel: a loopback
// port that answers "CONNECT host:port" with 200, ends the TLS inside the tunnel with the one key
// and self-signed certificate of tiles.p12 (beside this file; it names the app's https:// map tile
// hosts, *.is.autonavi.com, api.mapbox.com, *.geovisearth.com and tile.thunderforest.com, and
// pom.xml makes it the test JVM's trust store) and passes the decrypted HTTP on to the HttpStub's
// own port and back, so its routes, files and otherwise() answer it by its Host header as for
// http://. A host the certificate does not name fails the client's check: no HTTPS call leaves.
package server;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class HttpsFront {
    /** The key store, from the project's folder (the working folder of the tests and the start). */
    static final String KEY_STORE = "stubs/server/tiles.p12";
    private static final char[] PASSWORD = "stand-in".toCharArray();

    private final HttpStub stub;
    private ServerSocket server;

    public HttpsFront(HttpStub stub) {
        this.stub = stub;
    }

    /** Starts on a free loopback port and returns it. */
    public synchronized int start() throws Exception {
        if (server == null) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEY_STORE)) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            ServerSocket listening = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            daemon(() -> {
                while (!listening.isClosed()) {
                    try {
                        Socket client = listening.accept();
                        daemon(() -> tunnel(client, tls.getSocketFactory()));
                    } catch (IOException closed) {
                        // stop() closed it
                    }
                }
            });
            server = listening;
        }
        return server.getLocalPort();
    }

    public synchronized void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
                // closed already
            }
            server = null;
        }
    }

    /** Opens the tunnel one CONNECT asks for and pipes what comes through it to the HttpStub and back. */
    private void tunnel(Socket client, SSLSocketFactory tls) {
        try (Socket plain = client) {
            String head = readHead(plain.getInputStream());
            OutputStream out = plain.getOutputStream();
            if (!head.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            try (SSLSocket secure = (SSLSocket) tls.createSocket(plain, null, plain.getPort(), false);
                 Socket inner = new Socket(InetAddress.getLoopbackAddress(), stub.port())) {
                secure.setUseClientMode(false);
                daemon(() -> {
                    pipe(inner, secure);
                    close(secure);
                });
                pipe(secure, inner);
            }
        } catch (IOException hungUp) {
            // the client or the HttpStub closed the connection
        }
    }

    /** The request head, up to and with the blank line. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (int c, seen = 0; seen < 4 && (c = in.read()) >= 0; ) {
            head.write(c);
            seen = (c == (seen % 2 == 0 ? '\r' : '\n')) ? seen + 1 : 0;
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }

    /** Copies what from sends to to, until from ends or either closes. */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException closed) {
            // the other side is gone
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closed already
        }
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run, "https-front");
        thread.setDaemon(true);
        thread.start();
    }
}
