/*
 * Stand-in for the Aliyun OSS object store the app uploads photos, voice and logs to (com.zalvarex.common.util.OSSManager,
 * UploadUtils). A plain HTTP server on 127.0.0.1 at a free port: PUT keeps the body under its key, GET serves it back.
 * The start and the tests point the setting yx.oss.endpoint at endpoint(); on such an endpoint OSSManager takes the
 * endpoint as the bucket's custom domain, so an object's URL is the endpoint plus "/" plus its key. The OSS SDK puts an
 * object at "//key", which the JDK reads as authority plus path: both make up the key.
 */
package stubs.oss;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObjectStore {

    /** The objects put, by key. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** The keys read back (GET), oldest first. */
    public final List<String> reads = new CopyOnWriteArrayList<>();
    final HttpServer server;

    public static ObjectStore start() throws IOException {
        return new ObjectStore();
    }

    ObjectStore() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The endpoint setting (yx.oss.endpoint) that points the app's OSS client here. */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String key = ((uri.getRawAuthority() == null ? "" : uri.getRawAuthority()) + uri.getPath()).replaceAll("^/+", "");
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] reply = new byte[0];
        int status = 200;
        switch (exchange.getRequestMethod()) {
            case "PUT":
                objects.put(key, body);
                try {
                    exchange.getResponseHeaders().set("ETag", "\"" + HexFormat.of().withUpperCase()
                            .formatHex(MessageDigest.getInstance("MD5").digest(body)) + "\"");
                } catch (Exception e) {
                    throw new IOException(e);
                }
                break;
            case "GET":
            case "HEAD":
                byte[] object = objects.get(key);
                if (object == null) status = 404;
                else if (exchange.getRequestMethod().equals("GET")) {
                    reply = object;
                    reads.add(key);
                }
                break;
            default:
                status = 405;
        }
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
