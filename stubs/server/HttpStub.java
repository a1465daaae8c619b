// Stand-in HTTP part shared by the replacements of the servers the app calls (server.app, server.power):
// a loopback HTTP server on the JDK's com.sun.net.httpserver that reads JSON, form and multipart
// bodies, hands each request to the handler of its path and writes the handler's answer as JSON.
// Files put with serve() are answered to GET on their path under any host, so that it can also be
// the HTTP proxy of the app's fixed http:// file hosts; what neither a route nor a file answers
// goes to the handler set with otherwise(), if any, before it is answered 404.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class HttpStub {
    /** Answers one request; the result is written as JSON unless it is a {@link Response}. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A file part of a multipart body. */
    public static class Upload {
        public final String name;
        public final String contentType;
        public final byte[] data;

        Upload(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** An answer other than JSON with status 200. */
    public static class Response {
        final int status;
        final String contentType;
        final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request: its path, headers and body read as JSON, form fields or multipart parts. */
    public static class Request {
        public final String method;
        public final String host;
        public final String path;
        public final byte[] body;
        public final JsonObject json;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        /** The bytes of every multipart part by name, file or not. */
        public final Map<String, byte[]> parts = new LinkedHashMap<>();
        private final HttpExchange exchange;

        Request(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            String host = exchange.getRequestURI().getHost();
            this.host = host != null ? host : exchange.getRequestHeaders().getFirst("Host");
            this.path = exchange.getRequestURI().getPath();
            this.body = body;
            String type = header("Content-Type");
            JsonObject parsed = null;
            if (type != null && type.startsWith("multipart/")) {
                readMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                readForm(new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0) {
                try {
                    JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    parsed = element.isJsonObject() ? element.getAsJsonObject() : null;
                } catch (RuntimeException notJson) {
                    parsed = null;
                }
            }
            this.json = parsed != null ? parsed : new JsonObject();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                readForm(query);
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A value by name from the JSON body, the form or multipart fields, or the query; null if absent. */
        public String text(String name) {
            JsonElement value = json.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return fields.get(name);
        }

        public String text(String name, String fallback) {
            String value = text(name);
            return value != null ? value : fallback;
        }

        public long number(String name, long fallback) {
            String value = text(name);
            try {
                return value == null || value.isEmpty() ? fallback : (long) Double.parseDouble(value);
            } catch (NumberFormatException notNumber) {
                return fallback;
            }
        }

        private void readForm(String form) {
            for (String pair : form.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }

        private void readMultipart(String boundary) {
            byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, marker, 0);
            while (start >= 0) {
                int headStart = start + marker.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                int next = indexOf(body, marker, headStart);
                if (headEnd < 0 || next < 0) {
                    return;
                }
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                parts.put(name, data);
                if (fileName != null) {
                    String type = null;
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            type = line.substring(13).trim();
                        }
                    }
                    files.put(name, new Upload(fileName, type, data));
                } else if (name != null) {
                    fields.put(name, new String(data, StandardCharsets.UTF_8));
                }
                start = next;
            }
        }

        private static String attribute(String head, String name) {
            int at = head.indexOf("; " + name + "=\"");
            if (at < 0) {
                return null;
            }
            int from = at + name.length() + 4;
            return head.substring(from, head.indexOf('"', from));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    private final String name;
    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> served = new ConcurrentHashMap<>();
    private volatile Function<Request, Response> otherwise;
    private HttpServer server;

    /** @param name the name the console lines of this server start with */
    public HttpStub(String name) {
        this.name = name;
    }

    /** Answers requests to path (with or without a leading slash), whatever their method; a path
     * ending in "*" answers every path that starts with what comes before it. */
    public HttpStub route(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
        return this;
    }

    /** Answers GET path with data, under any host. */
    public void serve(String path, byte[] data) {
        served.put(path.startsWith("/") ? path : "/" + path, data);
    }

    /** Answers what no route and no served file answers, under any host; its null is answered 404. */
    public void otherwise(Function<Request, Response> answer) {
        otherwise = answer;
    }

    /** Starts on a free loopback port; returns the base URL, ending in "/". */
    public synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
            server.createContext("/", this::answer);
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Prints a line on the server's console. */
    public void log(String line) {
        System.out.println("[" + name + "] " + line);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    private void answer(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            Request request = new Request(exchange, readAll(in));
            Handler handler = routes.get(request.path);
            for (Map.Entry<String, Handler> route : routes.entrySet()) {
                if (handler != null) {
                    break;
                }
                String key = route.getKey();
                if (key.endsWith("*") && request.path.startsWith(key.substring(0, key.length() - 1))) {
                    handler = route.getValue();
                }
            }
            byte[] file = served.get(request.path);
            Response other = handler == null && file == null && otherwise != null ? otherwise.apply(request) : null;
            Response response;
            if (handler != null) {
                Object result = handler.handle(request);
                response = result instanceof Response ? (Response) result
                        : new Response(200, "application/json; charset=utf-8",
                        (result instanceof String ? (String) result : gson.toJson(result)).getBytes(StandardCharsets.UTF_8));
            } else if (file != null) {
                response = new Response(200, "application/octet-stream", file);
            } else if (other != null) {
                response = other;
            } else {
                log("no such method: " + request.method + " " + request.host + request.path);
                response = new Response(404, "text/plain", ("not here: " + request.path).getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        } catch (Exception e) {
            log("failed: " + exchange.getRequestURI() + ": " + e);
            byte[] text = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, text.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(text);
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
