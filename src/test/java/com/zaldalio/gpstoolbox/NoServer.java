package com.zaldalio.gpstoolbox;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Keeps a screen test off the servers the app names: HTTP and HTTPS go through a proxy on a
 * loopback port that answers every request and tunnel with 502, as a network with no way out.
 */
public class NoServer extends ExternalResource {
    private static final String[] KEYS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};
    private final String[] saved = new String[KEYS.length];
    private ServerSocket proxy;

    @Override
    protected void before() throws Exception {
        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread answer = new Thread(() -> {
            while (!proxy.isClosed()) {
                try (Socket socket = proxy.accept(); OutputStream out = socket.getOutputStream()) {
                    socket.setSoTimeout(2000);
                    InputStream in = socket.getInputStream();
                    // read the request head, so the answer is not cut off by a reset
                    for (int c, seen = 0; seen < 4 && (c = in.read()) >= 0; ) {
                        seen = (c == (seen % 2 == 0 ? '\r' : '\n')) ? seen + 1 : 0;
                    }
                    out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                            .getBytes(StandardCharsets.US_ASCII));
                } catch (IOException ignored) {
                    // closed in after(), or the client hung up
                }
            }
        });
        answer.setDaemon(true);
        answer.start();
        String port = String.valueOf(proxy.getLocalPort());
        String[] values = {"127.0.0.1", port, "127.0.0.1", port};
        for (int i = 0; i < KEYS.length; i++) {
            saved[i] = System.getProperty(KEYS[i]);
            System.setProperty(KEYS[i], values[i]);
        }
    }

    @Override
    protected void after() {
        for (int i = 0; i < KEYS.length; i++) {
            if (saved[i] == null) {
                System.clearProperty(KEYS[i]);
            } else {
                System.setProperty(KEYS[i], saved[i]);
            }
        }
        try {
            proxy.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
