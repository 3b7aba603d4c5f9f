// Stand-in for the app's book server, which can't be had: a small HTTP server (JDK HttpServer) over
// the made-up books in stubs/server/books.json. Each route really filters, sorts, searches and pages
// that data. Tests and the start command run it on 127.0.0.1 at the app's api_base_url port.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BookServer {
    public static final int PORT = 8866;

    /** One call: the query (and form) parameters and the raw body in, the reply object out. */
    public interface Route {
        Object handle(Map<String, String> params, String body) throws Exception;
    }

    public final JsonObject data;
    /** The folder of the data file; book covers are PNG files in its covers/ folder. */
    public final File dir;
    public final Gson gson = new Gson();
    /** Devices that registered, so a second registration of one device is told it is known. */
    final Set<String> devices = new HashSet<>();
    /** The shelf reports received: book id to its last report (type and chapter). */
    public final Map<String, JsonObject> posted = new HashMap<>();
    /** The feedback and error reports received, oldest first. */
    public final List<JsonObject> received = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    public BookServer(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        dir = dataFile.getAbsoluteFile().getParentFile();
        StartRoutes.register(this);
        StoreRoutes.register(this);
        ShelfRoutes.register(this);
        ReaderRoutes.register(this);
        FeedbackRoutes.register(this);
        OldRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public BookServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, params);
        }
        Route route = routes.get(path);
        int status = 200;
        String reply;
        try {
            if (route == null) {
                status = 404;
                reply = "{\"code\":404,\"msg\":\"no route " + path + "\"}";
            } else {
                Object out = route.handle(params, body);
                if (out instanceof byte[]) {
                    // Art (a book cover) goes out as it is.
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                    exchange.sendResponseHeaders(200, ((byte[]) out).length);
                    try (OutputStream stream = exchange.getResponseBody()) {
                        stream.write((byte[]) out);
                    }
                    return;
                }
                reply = out instanceof JsonElement ? out.toString() : gson.toJson(out);
            }
        } catch (Exception e) {
            status = 500;
            reply = "{\"code\":500,\"msg\":\"" + e + "\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
