/*
 * Part of the backend stand-in (see Backend): the Tibet issuing channel (com.privevia.xizangmobileissue's
 * RemoteRepository through com.app.library.remote's ApiService, paths "issueactive/..."). Every request is a form
 * {accessNo, ..., bizContent} whose bizContent is the JSON of the call's fields, AES-encrypted (ECB, PKCS padding,
 * Base64) with the channel's key; the answer is {code, msg, receiveTime, format, bizContent} with the data encrypted the
 * same way ("SUCCESS" or an error code). It answers from the channels it knows (accessNo -> key) and the issuing orders
 * (one a vehicle: the card order and the OBU order), which its calls change: the SMS code sent and checked, the photo,
 * the write states confirmed. The write data are the card's and the OBU's update commands built from the order, with a
 * MAC over the chip's random (a digest: there are no issuer keys here).
 */
package stubs.backend;

import static stubs.obu.ObuCard.hex;
import static stubs.backend.StartEndpoints.map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TibetEndpoints {

    static final Charset GBK = Charset.forName("GBK");

    public static void install(Backend b) {
        b.data.put("tibetChannels", new ConcurrentHashMap<>(Map.of("XZ0001", "xz0001aeskey0001")));
        b.data.put("tibetOrders", new CopyOnWriteArrayList<>(List.of(map("bussType", "1", "vehiclePlate", "藏A12345",
                "vehiclePlateColor", "0", "vehicleType", 1, "cardOrderNo", "XZC0001", "obuOrderNo", "XZO0001", "tel", "13900000000",
                "ownerName", "张三", "ownerIdNum", "540102199001011234", "faceCardNum", "54011901220000012345",
                "writeCardState", 0, "writeObuState", 0, "activeObuState", 0))));
        b.data.putIfAbsent("smsCodes", new ConcurrentHashMap<String, String>());
        Random random = new Random();

        on(b, "query", q -> {
            for (Map<String, Object> o : orders(b)) {
                if (o.get("vehiclePlate").equals(q.get("vehiclePlate").getAsString())
                        && o.get("vehiclePlateColor").equals(q.get("vehiclePlateColor").getAsString())) {
                    return map("activeObuState", o.get("activeObuState"), "bussType", Integer.valueOf((String) o.get("bussType")),
                            "cardOrderNo", o.get("cardOrderNo"), "obuOrderNo", o.get("obuOrderNo"), "tel", o.get("tel"),
                            "vehiclePlate", o.get("vehiclePlate"), "vehiclePlateColor", Integer.valueOf((String) o.get("vehiclePlateColor")),
                            "writeCardState", o.get("writeCardState"), "writeObuState", o.get("writeObuState"));
                }
            }
            throw new Refused("ORDER_NOT_EXIST", "未查询到该车辆的发行订单");
        });
        on(b, "sendmsg", q -> {
            Map<String, Object> o = order(b, q);
            if (!o.get("tel").equals(q.get("tel").getAsString())) throw new Refused("TEL_MISMATCH", "手机号与订单不符");
            b.<Map<String, String>>get("smsCodes").put((String) o.get("tel"), String.format("%06d", random.nextInt(1000000)));
            return "验证码已发送";
        });
        on(b, "verifymsg", q -> {
            Map<String, Object> o = order(b, q);
            String sent = b.<Map<String, String>>get("smsCodes").get((String) o.get("tel"));
            if (sent == null || !sent.equals(q.get("securityCode").getAsString())) throw new Refused("CODE_ERROR", "验证码错误");
            b.<Map<String, String>>get("smsCodes").remove((String) o.get("tel"));
            return null;
        });
        on(b, "uploadPic", q -> {
            order(b, q).put("picData", q.get("picData").getAsString());
            return null;
        });
        // The OBU's vehicle file, read from its secure element, holds plate (12, GBK), plate colour (2) and class (1).
        on(b, "carDecrypt", q -> {
            order(b, q);
            byte[] file = hex(q.get("content").getAsString());
            return map("plateNumber", new String(file, 0, 12, GBK).trim().replace("\0", ""),
                    "plateColor", (file[12] & 0xFF) << 8 | (file[13] & 0xFF), "vehicleType", file[14] & 0xFF);
        });
        on(b, "write0015", q -> {
            Map<String, Object> o = order(b, q);
            byte[] f = new byte[43];
            put(f, 0, "藏".getBytes(GBK));
            put(f, 2, hex("54010001"));
            f[8] = 0x16;
            f[9] = (byte) Integer.parseInt(q.get("version").getAsString(), 16);
            put(f, 10, hex(q.get("faceCardNum").getAsString()));
            put(f, 20, hex(today(0)));
            put(f, 24, hex(today(10)));
            put(f, 28, Arrays.copyOf(((String) o.get("vehiclePlate")).getBytes(GBK), 12));
            f[41] = (byte) Integer.parseInt((String) o.get("vehiclePlateColor"));
            f[42] = (byte) (int) o.get("vehicleType");
            return write(b, q, "04D69500", f);
        });
        on(b, "write0016", q -> {
            Map<String, Object> o = order(b, q);
            byte[] f = new byte[55];
            put(f, 2, Arrays.copyOf(((String) o.get("ownerName")).getBytes(GBK), 20));
            put(f, 22, ((String) o.get("ownerIdNum")).getBytes(StandardCharsets.US_ASCII));
            return write(b, q, "04D69600", f);
        });
        // First issue (contract type, supplier) and re-activation (start and expiry) both write the system file EF01.
        on(b, "writeSystem", q -> {
            order(b, q);
            byte[] f = new byte[27];
            put(f, 0, "藏".getBytes(GBK));
            put(f, 2, hex("54010001"));
            f[8] = (byte) (q.has("contractType") ? Integer.parseInt(q.get("contractType").getAsString(), 16) : 1);
            f[9] = (byte) Integer.parseInt(q.get("contractVersion").getAsString(), 16);
            put(f, 10, hex(q.get("serialNumber").getAsString()));
            put(f, 18, hex(q.has("startTime") ? q.get("startTime").getAsString() : today(0)));
            put(f, 22, hex(q.has("expireTime") ? q.get("expireTime").getAsString() : today(10)));
            return write(b, q, "04D68100", f);
        });
        on(b, "writeVehicle", q -> {
            Map<String, Object> o = order(b, q);
            byte[] f = new byte[79];
            put(f, 0, Arrays.copyOf(((String) o.get("vehiclePlate")).getBytes(GBK), 12));
            f[13] = (byte) Integer.parseInt((String) o.get("vehiclePlateColor"));
            f[14] = (byte) (int) o.get("vehicleType");
            return write(b, q, "04D68200", f);
        });
        on(b, "confirmCard", q -> {
            Map<String, Object> o = order(b, q);
            o.put("writeCardState", 1);
            o.put("faceCardNum", q.get("faceCardNum").getAsString());
            return map("cardNO", o.get("faceCardNum"), "vehiclePlate", o.get("vehiclePlate"),
                    "vehiclePlateColor", Integer.valueOf((String) o.get("vehiclePlateColor")));
        });
        on(b, "confirmObu", q -> confirmObu(b, q, "writeObuState"));
        on(b, "reActiveConfirm", q -> confirmObu(b, q, "activeObuState"));
    }

    /** An error answer: the channel's code and message. */
    static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Call {
        Object answer(JsonObject fields) throws Exception;
    }

    /** One channel path: decrypts the call's fields with the channel's key and answers in its envelope. */
    static void on(Backend b, String path, Call call) {
        b.on("POST", "/issueactive/" + path, r -> {
            String key = b.<Map<String, String>>get("tibetChannels").get(r.param("accessNo"));
            if (key == null) return envelope(null, "ACCESS_NO_INVALID", "接入方不存在", null);
            JsonObject fields;
            try {
                fields = JsonParser.parseString(decrypt(key, r.param("bizContent"))).getAsJsonObject();
            } catch (Exception e) {
                return envelope(null, "DECRYPT_ERROR", "业务参数解密失败", null);
            }
            try {
                return envelope(key, "SUCCESS", "成功", call.answer(fields));
            } catch (Refused refused) {
                return envelope(null, refused.code, refused.getMessage(), null);
            }
        });
    }

    static byte[] envelope(String key, String code, String msg, Object data) throws Exception {
        Map<String, Object> answer = map("code", code, "msg", msg, "receiveTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()),
                "format", data instanceof String ? "String" : "JSON");
        if (data != null) {
            String plain = data instanceof String ? (String) data : new Gson().toJson(data);
            answer.put("bizContent", Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key)
                    .doFinal(plain.getBytes(StandardCharsets.UTF_8))));
        }
        return new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    static String decrypt(String key, String base64) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** AES/ECB with PKCS#7 padding (PKCS5Padding in the JDK's name), the channel's key as UTF-8 bytes. */
    static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    static List<Map<String, Object>> orders(Backend b) {
        return b.get("tibetOrders");
    }

    /** The order the call names (its card or its OBU order number). */
    static Map<String, Object> order(Backend b, JsonObject q) {
        String no = q.get("orderNo").getAsString();
        for (Map<String, Object> o : orders(b)) if (no.equals(o.get("cardOrderNo")) || no.equals(o.get("obuOrderNo"))) return o;
        throw new Refused("ORDER_NOT_EXIST", "订单不存在");
    }

    static Object confirmObu(Backend b, JsonObject q, String state) {
        Map<String, Object> o = order(b, q);
        o.put(state, 1);
        o.put("serialNumber", q.get("serialNumber").getAsString());
        return map("serialNumber", o.get("serialNumber"), "vehiclePlate", o.get("vehiclePlate"),
                "vehiclePlateColor", Integer.valueOf((String) o.get("vehiclePlateColor")));
    }

    /** UPDATE BINARY with MAC (CLA 04, P1 = 0x80 | file, offset 0): the command with Lc counting the MAC, and the MAC. */
    static Object write(Backend b, JsonObject q, String head, byte[] file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        digest.update(hex(q.get("random").getAsString()));
        digest.update(file);
        return map("respInstructions", head + String.format("%02X", file.length + 4) + hex(file),
                "respMac", hex(Arrays.copyOf(digest.digest(), 4)));
    }

    static String today(int years) {
        Date now = new Date(System.currentTimeMillis() + years * 365L * 24 * 3600 * 1000);
        return new SimpleDateFormat("yyyyMMdd").format(now);
    }

    static void put(byte[] to, int at, byte[] from) {
        System.arraycopy(from, 0, to, at, from.length);
    }
}
