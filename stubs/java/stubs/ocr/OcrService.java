/*
 * Stand-in for the vehicle licence recognition service (com.zalvarex.common.util.OcrUtils). There is no OCR engine
 * here: a run or a test registers, for a licence image and a side ("face" or "back"), the fields the service is to read
 * off it, and this server on 127.0.0.1 (free port) answers a request whose image looks like a registered one (the same
 * picture after the app's scaling and JPEG compression) with those fields; any other image is a recognition failure
 * (HTTP 400). The start and the tests point the setting yx.ocr.url at url().
 */
package stubs.ocr;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class OcrService {

    static final int SIDE = 16;
    /** Largest mean difference (0-255) of two thumbnails of one picture. */
    static final int SAME_PICTURE = 12;

    static class Registration {
        final int[] thumbnail;
        final String side;
        final Map<String, Object> fields;

        Registration(int[] thumbnail, String side, Map<String, Object> fields) {
            this.thumbnail = thumbnail;
            this.side = side;
            this.fields = fields;
        }
    }

    final List<Registration> registrations = new CopyOnWriteArrayList<>();
    final HttpServer server;
    final Gson gson = new Gson();

    public static OcrService start() throws IOException {
        return new OcrService();
    }

    OcrService() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The URL setting (yx.ocr.url) that points the app's recognition calls here. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ocr_vehicle.json";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers the fields to read off this image (PNG or JPEG bytes) on this side. */
    public void register(byte[] image, String side, Map<String, Object> fields) throws IOException {
        int[] thumbnail = thumbnail(image);
        if (thumbnail == null) throw new IOException("not an image");
        registrations.add(new Registration(thumbnail, side, fields));
    }

    void serve(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
        String configure = request.get("configure").getAsString();
        String side = JsonParser.parseString(configure).getAsJsonObject().get("side").getAsString();
        int[] thumbnail = thumbnail(Base64.getDecoder().decode(request.get("image").getAsString()));
        Registration match = null;
        for (Registration r : registrations) {
            if (r.side.equals(side) && thumbnail != null && difference(r.thumbnail, thumbnail) <= SAME_PICTURE) match = r;
        }
        int status;
        Map<String, Object> reply = new LinkedHashMap<>();
        if (match == null) {
            status = 400;
            reply.put("error_msg", "recognize failed");
        } else {
            status = 200;
            reply.putAll(match.fields);
            reply.put("config_str", configure);
            reply.put("request_id", Long.toHexString(System.nanoTime()));
            reply.put("success", true);
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The picture scaled to SIDE x SIDE grey levels; null when the bytes are no image. */
    static int[] thumbnail(byte[] image) throws IOException {
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
        if (picture == null) return null;
        int[] grey = new int[SIDE * SIDE];
        for (int y = 0; y < SIDE; y++) {
            for (int x = 0; x < SIDE; x++) {
                long sum = 0;
                int n = 0;
                for (int py = y * picture.getHeight() / SIDE; py < Math.max(y * picture.getHeight() / SIDE + 1, (y + 1) * picture.getHeight() / SIDE); py++) {
                    for (int px = x * picture.getWidth() / SIDE; px < Math.max(x * picture.getWidth() / SIDE + 1, (x + 1) * picture.getWidth() / SIDE); px++) {
                        int rgb = picture.getRGB(px, py);
                        sum += (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
                        n++;
                    }
                }
                grey[y * SIDE + x] = (int) (sum / n);
            }
        }
        return grey;
    }

    static int difference(int[] a, int[] b) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) sum += Math.abs(a[i] - b[i]);
        return (int) (sum / a.length);
    }
}
