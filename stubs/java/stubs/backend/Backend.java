/*
 * Stand-in for the app's backend (the release hosts named in com.zalvarex.common.http.UrlConfig). A plain HTTP server
 * on 127.0.0.1 at a free port (JDK com.sun.net.httpserver) that answers the endpoints the app's jobs call in the app's
 * response envelope {"code": 200, "message": ..., "data": ...} (com.base.library.http.model.ResponseData) and keeps
 * in memory what the app posts, so later calls reflect it. The start and the tests point the app's base URL setting at
 * baseUrl(). Each part of the app adds its endpoints in a class of its own, installed from the constructor.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Backend {

    public static final int SUCCESS = 200;

    public interface Handler {
        /** Returns the envelope's data; throws {@link Fail} for an error code. */
        Object handle(Request request) throws Exception;
    }

    /** An answer with an error code in the envelope (HTTP 200, as the backend does). */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Thrown by a handler whose data does not hold the request's id: the earlier handler of the same path (another
     * part's) answers instead; with none, the message is the error answer.
     */
    public static class NotMine extends Fail {
        public NotMine(String message) {
            super(500, message);
        }
    }

    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public String body = "";

        /** A query or form parameter. */
        public String param(String name) {
            return query.containsKey(name) ? query.get(name) : form.get(name);
        }

        public JsonElement json() {
            return JsonParser.parseString(body);
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " " + query) + (form.isEmpty() ? "" : " " + form)
                    + (body.isEmpty() || !form.isEmpty() ? "" : " " + body);
        }
    }

    public final Gson gson = new Gson();
    /** Every request the app made, oldest first. */
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    /** What the endpoints answer from, by name; the app's posts change it and tests may seed it. */
    public final Map<String, Object> data = new ConcurrentHashMap<>();

    final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    final HttpServer server;

    public static Backend start() throws IOException {
        return new Backend();
    }

    /** The stand-in with every part's endpoints, as the start command runs it. */
    public static Backend startAll() throws IOException {
        Backend b = new Backend();
        ServiceEndpoints.install(b);
        AppShellEndpoints.install(b);
        ServiceEndpoints.shareWarrantyPay(b); // the warranty cashier and the app cashier share one path
        BlacklistEndpoints.install(b);
        AdvanceEndpoints.install(b);
        StEndpoints.install(b);
        ButOutEndpoints.install(b);
        CarLifeEndpoints.install(b);
        BankCardEndpoints.install(b);
        TibetEndpoints.install(b);
        return b;
    }

    Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        StartEndpoints.install(this);
        server.start();
    }

    /** The base URL the app's Retrofit client is pointed at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Adds the handler of one endpoint, in front of any earlier one, which answers what this one hands on
     * ({@link NotMine}); path as the app sends it, from the root ("/ad/selectListByApp").
     */
    public Backend on(String method, String path, Handler handler) {
        Handler before = handlers.get(method + " " + path);
        handlers.put(method + " " + path, before == null ? handler : r -> {
            try {
                return handler.handle(r);
            } catch (NotMine notMine) {
                return before.handle(r);
            }
        });
        return this;
    }

    /** The requests made to one path, oldest first. */
    public List<Request> requests(String path) {
        List<Request> list = new CopyOnWriteArrayList<>();
        for (Request r : requests) if (r.path.equals(path)) list.add(r);
        return list;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        return (T) data.get(name);
    }

    /** A list of the data, empty when no part has seeded it. */
    @SuppressWarnings("unchecked")
    <T> List<T> getOrDefault(String name) {
        return (List<T>) data.getOrDefault(name, List.of());
    }

    void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        parse(exchange.getRequestURI().getRawQuery(), request.query);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        request.body = read(exchange.getRequestBody());
        String type = request.headers.get("content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(request.body, request.form);
        requests.add(request);

        Handler handler = handlers.get(request.method + " " + request.path);
        if (handler == null && request.path.endsWith(".mp4") && names(data, baseUrl() + request.path.substring(1))) {
            handler = r -> Movie.blank(10); // a video the data names (the product notice's, the OBU install tutorial)
        }
        int status = 200;
        Object reply;
        if (handler == null) {
            System.err.println("backend stand-in: no endpoint for " + request);
            status = 404;
            reply = envelope(404, "没有这个接口: " + request.path, null);
        } else {
            try {
                Object result = handler.handle(request);
                reply = result instanceof byte[] ? result : envelope(SUCCESS, "成功", result);
            } catch (Fail f) {
                reply = envelope(f.code, f.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                reply = envelope(500, String.valueOf(e), null);
            }
        }
        byte[] bytes;
        if (reply instanceof byte[]) {
            bytes = (byte[]) reply;
            exchange.getResponseHeaders().set("Content-Type", contentType(request.path));
        } else {
            bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The entries of a list whose value under this key is the one given (e.g. the signed-in user's, by their mobile). */
    static List<Map<String, Object>> where(List<Map<String, Object>> list, String key, Object value) {
        List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> e : list) if (value != null && value.equals(e.get(key))) found.add(e);
        return found;
    }

    /** Whether the data holds this text (a URL it names) in any of its maps and lists. */
    static boolean names(Object data, String text) {
        if (data instanceof Map) for (Object v : ((Map<?, ?>) data).values()) if (names(v, text)) return true;
        if (data instanceof Collection) for (Object v : (Collection<?>) data) if (names(v, text)) return true;
        return text.equals(data);
    }

    static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".html") || !path.substring(path.lastIndexOf('/')).contains(".")) return "text/html;charset=UTF-8"; // a page (the bank's)
        if (path.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
