/*
 * Stand-in for the Aliyun OSS object store the app uploads photos, voice and logs to (com.zalvarex.common.util.OSSManager,
 * UploadUtils). A plain HTTP server on 127.0.0.1 at a free port: PUT keeps the body under its key, GET serves it back.
 * The start and the tests point the setting yx.oss.endpoint at endpoint(); on such an endpoint OSSManager takes the
 * endpoint as the bucket's custom domain, so an object's URL is the endpoint plus "/" plus its key. The OSS SDK puts an
 * object at "//key"; the leading slashes are not part of the key. (Read off the socket: the JDK's HttpServer routes
 * "//key" by its path, which is empty for a key without a slash, and answers 404.)
 */
package stubs.oss;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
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
    final ServerSocket server;

    public static ObjectStore start() throws IOException {
        return new ObjectStore();
    }

    ObjectStore() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread connection = new Thread(() -> connection(socket), "object-store");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "object-store");
        accept.setDaemon(true);
        accept.start();
    }

    /** The endpoint setting (yx.oss.endpoint) that points the app's OSS client here. */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    /** Answers the requests of one connection, one after the other. */
    void connection(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            for (String request = line(in); !request.isEmpty(); request = line(in)) {
                String[] parts = request.split(" ");
                int length = 0;
                for (String header = line(in); !header.isEmpty(); header = line(in)) {
                    if (header.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(header.substring(15).trim());
                }
                byte[] body = in.readNBytes(length);
                serve(parts[0], parts[1].split("\\?")[0], body, out);
            }
        } catch (Exception ignored) {
            // the client closed the connection
        }
    }

    void serve(String method, String path, byte[] body, OutputStream out) throws Exception {
        String key = path.replaceAll("^/+", "");
        byte[] reply = new byte[0];
        String status = "200 OK";
        String etag = "";
        switch (method) {
            case "PUT":
                objects.put(key, body);
                etag = "ETag: \"" + HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(body)) + "\"\r\n";
                break;
            case "GET":
            case "HEAD":
                byte[] object = objects.get(key);
                if (object == null) status = "404 Not Found";
                else if (method.equals("GET")) {
                    reply = object;
                    reads.add(key);
                }
                break;
            default:
                status = "405 Method Not Allowed";
        }
        out.write(("HTTP/1.1 " + status + "\r\n" + etag + "x-oss-request-id: " + Long.toHexString(System.nanoTime())
                + "\r\nContent-Length: " + reply.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(reply);
        out.flush();
    }

    static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) if (c != '\r') line.write(c);
        return line.toString(StandardCharsets.UTF_8);
    }
}
