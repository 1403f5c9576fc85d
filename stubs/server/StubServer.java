/*
 * Stand-in for the dealer platform's web services (the *.example hosts named in the app), which no machine here reaches.
 * A small in-process HTTP server on 127.0.0.1: it routes each request by the last segment of its path
 * (e.g. GetPreferredDealer.aspx) to an endpoint, and answers from ServerData, which it seeds from the JSON files in stubs/server.
 * The app reaches it through the one setting network.ServerUrl (system property dealer.server).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StubServer {

    /** One endpoint: answers a request with an object turned into JSON, or with raw bytes. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** What a request carries: method, path, query and form/JSON fields merged in params, raw body, multipart parts. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public byte[] body = new byte[0];
        public final Map<String, byte[]> parts = new HashMap<>();

        public String param(String name) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }

        /** The path segment after the given one, e.g. the package in /release/dynamic/<pkg>/<file>. */
        public String segmentAfter(String segment) {
            String[] parts = path.split("/");
            for (int i = 0; i < parts.length - 1; i++) {
                if (parts[i].equalsIgnoreCase(segment)) return parts[i + 1];
            }
            return null;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final ServerData data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer http;

    /** Test-only switch of the payment stand-in (PaymentEndpoints): true = it answers paid. Nothing in the app or the start sets it. */
    public boolean paymentsApproved;

    public StubServer() {
        this.data = ServerData.load();
        Endpoints.register(this);
    }

    public void on(String name, Endpoint endpoint) {
        endpoints.put(name.toLowerCase(Locale.US), endpoint);
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free one) and returns the base URL to put in the setting. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(request.body, StandardCharsets.UTF_8), request.params);
        } else if (type != null && type.startsWith("application/json") && request.body.length > 0) {
            Map<?, ?> json = GSON.fromJson(new String(request.body, StandardCharsets.UTF_8), Map.class);
            for (Map.Entry<?, ?> e : json.entrySet()) request.params.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(type, request);
        }
        String name = request.path.substring(request.path.lastIndexOf('/') + 1).toLowerCase(Locale.US);
        Endpoint endpoint = endpoints.get(name);
        int status = 200;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try {
            Object result = endpoint == null ? null : endpoint.handle(request);
            if (endpoint == null || result == null) {
                status = 404;
                out = ("{\"response\":\"failure\",\"message\":\"Not found\"}").getBytes(StandardCharsets.UTF_8);
            } else if (result instanceof byte[]) {
                out = (byte[]) result;
                // The type its bytes show (a picture, a page), as a web view needs it to show them.
                String guessed = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(out));
                contentType = guessed != null ? guessed : "application/octet-stream";
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(ServerData.map("response", "failure", "message", String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone: java server.StubServer [port]. */
    public static void main(String[] args) throws Exception {
        String base = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server at " + base);
    }
}
