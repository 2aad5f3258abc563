/*
 * Part of the backend stand-in (see Backend): the endpoints of the app shell's own screens (com.zalvarex.app.http.AppApi):
 * login by image captcha and SMS code (the codes the "user" reads are kept in data "imageCodes" / "smsCodes" by mobile),
 * logout and account cancellation, changing the account's phone, the user's delivery addresses, the rights (equity) and user-service
 * agreements of each of the user's cars (the service part's ETCs of the user's mobile, by ETC type), the app cashier's
 * pay methods, pay orders and their status, the no-card home page config, the user's after-sales orders, questions, membership
 * (VIP) cards (paid at the bank-card cashier), an invoice PDF and the APK file of an update, and messages pushed to the
 * app (push). The signed-in user is the one whose token comes in the x-access-token header.
 * Install it after ServiceEndpoints: the page-config and question endpoints are shared with the service tab and answer
 * the service tab's types from its handler.
 */
package stubs.backend;

import static stubs.backend.StartEndpoints.map;

import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class AppShellEndpoints {

    /** Types in the page config and question config lists that belong to the shell. */
    public static final String NOT_CARD_PAGE_TYPE = "7";
    public static final String VIP_QUESTION_TYPE = "8";
    static final String LOGIN_BIZ = "CLIENT_APP_LOGIN";

    static final Random random = new Random();
    static final AtomicInteger ids = new AtomicInteger(100);

    public static void install(Backend b) {
        // Users by mobile: {id, mobileNumber, nickname, token}; a login creates one.
        b.data.put("users", new ConcurrentHashMap<String, Map<String, Object>>());
        b.data.put("imageCodes", new ConcurrentHashMap<String, String>());
        b.data.put("smsCodes", new ConcurrentHashMap<String, String>());
        // Delivery addresses {id, userId, contact, phone, province, city, region, detail, address, isDefault}, each the user's.
        b.data.put("addresses", new CopyOnWriteArrayList<Map<String, Object>>());
        // The rights {rightsName, rightsDescription} and the agreements {name, url} an ETC of a type holds (by etcTypeId);
        // an ETC of a type without agreements listed has the user-service agreement only.
        b.data.put("typeRights", new ConcurrentHashMap<>(Map.of("43012", List.of(
                map("rightsName", "道路救援", "rightsDescription", "全年4次免费道路救援"), map("rightsName", "洗车券", "rightsDescription", "每月1张")))));
        Map<String, Object> userAgreement = map("name", "ETC用户服务协议", "url", b.baseUrl() + "static/agreement.html");
        b.data.put("typeAgreements", new ConcurrentHashMap<>(Map.of("43012", List.of(userAgreement,
                map("name", "代扣协议", "url", b.baseUrl() + "static/agreement.html")))));
        b.data.put("showPaySetting", true);
        // Pay methods of the app cashier, as {bizCode, payMethod, appKey, channelCode, terminal}.
        b.data.put("payMethods", new CopyOnWriteArrayList<>(List.of(
                map("payMethod", "WX_APPLET", "channelCode", "WX_MINI", "terminal", "1"),
                map("payMethod", "ALI_QR_CODE", "channelCode", "ALI_H5", "terminal", "1"))));
        // Pre-pay orders by prePayId {goodsName, payAmount (fen), originalAmount, status (2 = paid), payMethod}; see payOrder.
        b.data.put("appPayOrders", new ConcurrentHashMap<String, Map<String, Object>>());
        // The no-card home page.
        b.data.put("appPageConfigs", new CopyOnWriteArrayList<>(List.of(map("id", 70, "serviceType", 7, "catalogueName", "办理ETC",
                "url", b.baseUrl() + "static/apply.html?channel=app", "sort", 1))));
        // After-sales orders in progress (by the user's mobile: 13800000000's of its 川A12345), question types and questions by type id.
        b.data.put("afterSalesOrders", new CopyOnWriteArrayList<>(List.of(map("afterSaleType", 2, "afterSaleTypeDesc", "重新激活",
                "plateNumber", "川A12345", "subOrderStateDesc", "审核中", "createTime", "2024-05-01 10:00:00", "mobileNumber", "13800000000"))));
        // (the hub shows 8 questions of a type; 使用问题 has more, so 查看全部 lists them all)
        b.data.put("doubtTypes", new CopyOnWriteArrayList<>(List.of(map("id", "1", "typeName", "激活问题"), map("id", "2", "typeName", "注销问题"),
                map("id", "3", "typeName", "使用问题"))));
        List<Map<String, Object>> use = new ArrayList<>();
        String[] qa = {"不抬杆怎么办？", "请走人工车道，出示ETC卡处理。", "通行费什么时候扣款？", "通行后1-3个工作日内扣款。",
                "如何查询通行记录？", "在首页的通行记录中查看。", "提示卡片无效怎么办？", "请检查卡片是否插好，或联系客服。",
                "换车后ETC还能用吗？", "需注销后重新办理。", "外省高速能用吗？", "全国联网收费路段均可使用。",
                "设备电量低怎么办？", "设备为太阳能充电，请将车停在光照处。", "如何开具通行费发票？", "在服务中申请开票。",
                "通行有优惠吗？", "按各省政策享受通行费优惠。"};
        for (int i = 0; i < qa.length; i += 2) use.add(map("id", "u" + i / 2, "typeId", "3", "question", qa[i], "answer", qa[i + 1]));
        b.data.put("doubts", new ConcurrentHashMap<>(Map.of(
                "1", List.of(map("id", "d1", "typeId", "1", "question", "设备脱落怎么办？", "answer", "在售后服务中申请重新激活。"),
                        map("id", "d2", "typeId", "1", "question", "激活失败怎么办？", "answer", "请确认蓝牙已打开后重试。")),
                "2", List.of(map("id", "d3", "typeId", "2", "question", "注销后多久退款？", "answer", "注销完成后7个工作日内退款。")),
                "3", use)));
        // Membership cards: bought (by userId), the recommended templates (price in fen), the orders the purchase page
        // (an H5 page, which does not run here) placed {vipOrderId, templateId}, the questions, and the sign config.
        b.data.put("vipPurchased", new CopyOnWriteArrayList<Map<String, Object>>());
        b.data.put("vipRecommend", new CopyOnWriteArrayList<>(List.of(map("templateId", "t1", "packageName", "畅行会员", "packagePrice", "99元/年",
                "price", 9900, "status", 1, "vipPackageRightsResponseList", List.of(map("rightsName", "道路救援", "rightsPicture", b.baseUrl() + "static/advert.png"),
                        map("rightsName", "通行折扣", "rightsPicture", b.baseUrl() + "static/advert.png"))))));
        b.data.put("vipOrders", new ConcurrentHashMap<>(Map.of("V1", map("vipOrderId", "V1", "templateId", "t1"))));
        b.data.put("vipQuestions", new CopyOnWriteArrayList<>(List.of(map("id", 81, "qaType", 8, "question", "会员卡如何使用？",
                "answer", "开通后权益自动生效。", "sort", "1"))));
        b.data.put("vipSignChoose", 1);

        // ---- login
        b.on("GET", "/send/getImgCode", r -> {
            String code = String.valueOf(1000 + random.nextInt(9000));
            b.<Map<String, String>>get("imageCodes").put(r.param("mobile"), code);
            return map("image", Base64.getEncoder().encodeToString(captcha(code)));
        });
        b.on("POST", "/send/sendMobileVerifyCode", r -> {
            // the login asks with the image captcha; other jobs (bizEnum of their own) send the code at once
            String image = b.<Map<String, String>>get("imageCodes").remove(r.param("mobile"));
            if (LOGIN_BIZ.equals(r.param("bizEnum")) && (image == null || !image.equals(r.param("imageCode")))) {
                throw new Backend.Fail(500, "图形验证码错误");
            }
            return sendSms(b, r.param("mobile"));
        });
        b.on("POST", "/app/user/login", r -> {
            JsonObject body = r.json().getAsJsonObject();
            String mobile = body.get("mobile").getAsString();
            checkSms(b, mobile, body.get("verifyCode").getAsString());
            Map<String, Object> user = b.<Map<String, Map<String, Object>>>get("users").get(mobile);
            if (user == null) user = user(b, mobile);
            user.put("token", "token-" + ids.incrementAndGet());
            return user;
        });
        b.on("POST", "/app/user/loginOut", r -> {
            signedIn(b, r).remove("token");
            return null;
        });
        b.on("POST", "/app/user/cancellationAccount", r -> {
            Map<String, Object> user = signedIn(b, r);
            b.<Map<String, Map<String, Object>>>get("users").remove(user.get("mobileNumber"));
            return null;
        });

        // ---- settings, agreements
        b.on("GET", "/repaymentCommonSwitch/isShowPaySetting", r -> b.get("showPaySetting"));
        b.on("GET", "/app/agreement/queryAgreementCarList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> etc : cars(b, r)) list.add(map("plateNumber", etc.get("plateNumber"), "orderId", etc.get("etcOrderId")));
            return list;
        });
        b.on("GET", "/app/agreement/queryAgreementList", r -> {
            for (Map<String, Object> etc : cars(b, r)) {
                if (etc.get("etcOrderId").equals(r.param("orderId"))) {
                    return b.<Map<String, Object>>get("typeAgreements").getOrDefault(etc.get("etcTypeId"), List.of(userAgreement));
                }
            }
            throw new Backend.Fail(500, "订单不存在");
        });

        // ---- change the account's phone
        b.on("GET", "/app/user/queryEnableChangeMobile", r -> {
            signedIn(b, r);
            return null;
        });
        b.on("POST", "/send/sendChangeMobileVerifyCode", r -> sendSms(b, r.param("mobile")));
        b.on("POST", "/app/user/checkChangeMobileVerifyCode", r -> {
            checkSms(b, r.param("mobile"), r.param("verifyCode"));
            return null;
        });
        b.on("POST", "/app/user/changeMobileNumber", r -> {
            Map<String, Object> user = signedIn(b, r);
            String mobile = r.param("mobile");
            checkSms(b, mobile, r.param("verifyCode"));
            Map<String, Map<String, Object>> users = b.get("users");
            if (users.containsKey(mobile)) throw new Backend.Fail(500, "该手机号已注册");
            users.remove(user.get("mobileNumber"));
            user.put("mobileNumber", mobile);
            user.remove("token");
            users.put(mobile, user);
            return null;
        });

        // ---- delivery addresses
        b.on("GET", "/app/address/queryList", r -> addresses(b, r));
        b.on("POST", "/app/address/add", r -> {
            Map<String, Object> address = b.gson.fromJson(r.body, Map.class);
            address.put("id", String.valueOf(ids.incrementAndGet()));
            saveAddress(b, r, address);
            return null;
        });
        b.on("POST", "/app/address/update", r -> {
            Map<String, Object> address = b.gson.fromJson(r.body, Map.class);
            if (findAddress(b, r, (String) address.get("id")) == null) throw new Backend.Fail(500, "地址不存在");
            saveAddress(b, r, address);
            return null;
        });
        b.on("POST", "/app/address/delete", r -> {
            Map<String, Object> address = findAddress(b, r, r.param("id"));
            if (address == null) throw new Backend.Fail(500, "地址不存在");
            b.<List<Map<String, Object>>>get("addresses").remove(address);
            return null;
        });

        // ---- rights
        b.on("GET", "/app/etcRights/queryLatelyRights", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> car : equities(b, r)) list.addAll((List<?>) car.get("etcRightsRecords"));
            return list;
        });
        b.on("GET", "/app/etcRights/queryRightsList", r -> map("etcRightsVOS", equities(b, r)));

        // ---- app cashier
        b.on("GET", "/pay/payMethod/getPayMethod", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : b.<List<Map<String, Object>>>get("payMethods")) {
                Map<String, Object> method = map("bizCode", r.param("bizCode"));
                method.putAll(m);
                list.add(method);
            }
            return list;
        });
        b.on("POST", "/warranty/aliOrWxPayOrder", r -> {
            JsonObject body = r.json().getAsJsonObject();
            Map<String, Object> order = payOrder(b, body.get("prePayOrderId").getAsString());
            order.put("payMethod", body.get("payMethod").getAsString());
            return map("codeUrl", "https://qr.alipay.example/" + body.get("prePayOrderId").getAsString());
        });
        b.on("GET", "/pay/payOrder/queryPayStatus", r -> map("status", payOrder(b, r.param("thirdTradeNo")).get("status")));
        b.on("GET", "/pay/payOrder/queryPayOrderInfo", r -> {
            Map<String, Object> order = payOrder(b, r.param("thirdTradeNo"));
            return map("goodsName", order.get("goodsName"), "payAmount", order.get("payAmount"),
                    "data", map("originalAmount", order.get("originalAmount")));
        });

        // ---- home page config and questions, shared with the service tab
        share(b, "GET", "/app/cataloguePageConfig/queryPageConfigList", r ->
                NOT_CARD_PAGE_TYPE.equals(r.param("serviceTypeList")) ? b.get("appPageConfigs") : null);

        // ---- after-sales
        b.on("GET", "/app/afterSale/queryAfterSalesOrders", r -> Backend.where(b.get("afterSalesOrders"), "mobileNumber", mobile(b, r)));
        b.on("GET", "/app/afterSale/queryDoubtTypeList", r -> b.get("doubtTypes"));
        b.on("GET", "/app/afterSale/queryDoubtList", r -> b.<Map<String, Object>>get("doubts").getOrDefault(r.param("typeId"), List.of()));

        // ---- membership cards
        b.on("GET", "/app/vipCard/queryPurchasedList", r -> {
            Object userId = signedIn(b, r).get("id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> card : b.<List<Map<String, Object>>>get("vipPurchased")) if (userId.equals(card.get("userId"))) list.add(card);
            return list;
        });
        b.on("GET", "/app/vipCard/queryRecommendList", r -> b.get("vipRecommend"));
        b.on("GET", "/app/vipCard/querySignConfig", r -> map("signChoose", b.get("vipSignChoose")));
        // The pay order of a VIP order, payable at the app cashier and the bank-card cashier: the card is the user's once the
        // bank-card cashier reports it paid (a paid order at the app cashier adds no card).
        b.on("POST", "/app/vipCard/createPayOrder", r -> {
            Map<String, Object> order = b.<Map<String, Map<String, Object>>>get("vipOrders").get(r.param("vipOrderId"));
            Map<String, Object> template = null;
            for (Map<String, Object> t : b.<List<Map<String, Object>>>get("vipRecommend")) if (order != null && t.get("templateId").equals(order.get("templateId"))) template = t;
            if (template == null) throw new Backend.Fail(500, "订单不存在");
            Object userId = signedIn(b, r).get("id");
            String prePayId = "VIP" + ids.incrementAndGet();
            int price = (Integer) template.get("price");
            Map<String, Object> card = map("orderNumber", order.get("vipOrderId"), "userId", userId, "templateId", template.get("templateId"),
                    "packageName", template.get("packageName"), "expireTime", java.time.LocalDate.now().plusYears(1).toString(), "status", 1);
            payOrder(b, prePayId, (String) template.get("packageName"), price);
            BankCardEndpoints.prePayOrder(b, prePayId, price, () -> b.<List<Map<String, Object>>>get("vipPurchased").add(card));
            return map("bizCode", "VIP_CARD", "orderNo", order.get("vipOrderId"), "preOrderId", prePayId, "payAmount", price);
        });

        // ---- pages and files
        for (String page : new String[]{"rights", "agreement", "apply"}) {
            b.on("GET", "/static/" + page + ".html", r -> ("<html><body><h1>畅行ETC</h1><p>" + page + "</p></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        b.on("GET", "/static/invoice.pdf", r -> pdf());
        b.on("GET", "/static/app.apk", r -> {
            byte[] apk = new byte[64 * 1024];
            random.nextBytes(apk);
            return apk;
        });
    }

    /** The user with this mobile the stand-in holds, else a new one with no token yet; a login (or a test) gives it one. */
    public static Map<String, Object> user(Backend b, String mobile) {
        Map<String, Object> held = b.<Map<String, Map<String, Object>>>get("users").get(mobile);
        if (held != null) return held;
        Map<String, Object> user = map("id", String.valueOf(ids.incrementAndGet()), "mobileNumber", mobile, "nickname", "用户" + mobile.substring(7),
                "status", "A");
        b.<Map<String, Map<String, Object>>>get("users").put(mobile, user);
        return user;
    }

    /** The backend writes the user with this mobile a message: it is listed unread, to that user alone. */
    public static Map<String, Object> message(Backend b, String mobile, String title, String content) {
        return message(b, mobile, title, content, null, null);
    }

    /** The same, a message that opens this page of the app (home, web, cashier, ...) with this url (a full address). */
    public static Map<String, Object> message(Backend b, String mobile, String title, String content, String page, String url) {
        Map<String, Object> message = map("id", ids.incrementAndGet(), "mobile", mobile, "title", title, "content", content, "page", page, "url", url,
                "readStatus", 0, "sendTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        b.<List<Map<String, Object>>>get("messages").add(0, message);
        return message;
    }

    /**
     * The backend pushes a message (through the push service) to the device the app registered, while the app reports
     * notifications on. Returns whether the push reached a device.
     */
    public static boolean push(Backend b, String title, String content) {
        Map<String, Object> registration = b.get("registration");
        return registration != null && "1".equals(registration.get("isOpen"))
                && JPushInterface.push((String) registration.get("registrationId"), title, content);
    }

    /** Makes a pre-pay order payable at the app cashier: amount in fen; it reads unpaid until paid() is called. */
    public static Map<String, Object> payOrder(Backend b, String prePayId, String goodsName, int amountFen) {
        Map<String, Object> order = map("goodsName", goodsName, "payAmount", amountFen, "originalAmount", amountFen, "status", 1);
        b.<Map<String, Map<String, Object>>>get("appPayOrders").put(prePayId, order);
        return order;
    }

    /** The host (WeChat, Alipay) reports the order paid. */
    public static void paid(Backend b, String prePayId) {
        payOrder(b, prePayId).put("status", 2);
    }

    static Map<String, Object> payOrder(Backend b, String prePayId) {
        Map<String, Object> order = b.<Map<String, Map<String, Object>>>get("appPayOrders").get(prePayId);
        if (order == null) throw new Backend.Fail(500, "订单不存在");
        return order;
    }

    /** The signed-in user's mobile. */
    static Object mobile(Backend b, Backend.Request r) {
        return signedIn(b, r).get("mobileNumber");
    }

    static Map<String, Object> signedIn(Backend b, Backend.Request r) {
        String token = r.headers.get("x-access-token");
        for (Map<String, Object> user : b.<Map<String, Map<String, Object>>>get("users").values()) {
            if (token != null && token.equals(user.get("token"))) return user;
        }
        throw new Backend.Fail(10000, "登录失效");
    }

    /** The signed-in user's cars: the ETCs of the user's mobile (the service part's). */
    static List<Map<String, Object>> cars(Backend b, Backend.Request r) {
        Object mobile = signedIn(b, r).get("mobileNumber");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> etc : b.<Map<String, Object>>getOrDefault("serviceEtcs")) if (mobile.equals(etc.get("mobileNumber"))) list.add(etc);
        return list;
    }

    /** The rights of the user's cars, per plate {etcPlateNumber, etcRightsRecords: [{id, etcPlateNumber, etcOrderId, ...}]}. */
    static List<Map<String, Object>> equities(Backend b, Backend.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> etc : cars(b, r)) {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> right : b.<Map<String, List<Map<String, Object>>>>get("typeRights").getOrDefault(etc.get("etcTypeId"), List.of())) {
                Map<String, Object> record = map("id", etc.get("etcOrderId") + "-" + (records.size() + 1), "etcPlateNumber", etc.get("plateNumber"),
                        "etcOrderId", etc.get("etcOrderId"), "etcTypeId", etc.get("etcTypeId"), "rightsAddress", b.baseUrl() + "static/rights.html", "state", 0);
                record.putAll(right);
                records.add(record);
            }
            if (!records.isEmpty()) list.add(map("etcPlateNumber", etc.get("plateNumber"), "etcRightsRecords", records));
        }
        return list;
    }

    static Object sendSms(Backend b, String mobile) {
        if (mobile == null || mobile.length() != 11) throw new Backend.Fail(500, "手机号格式错误");
        b.<Map<String, String>>get("smsCodes").put(mobile, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    static void checkSms(Backend b, String mobile, String code) {
        String sent = b.<Map<String, String>>get("smsCodes").get(mobile);
        if (sent == null || !sent.equals(code)) throw new Backend.Fail(500, "验证码错误");
        b.<Map<String, String>>get("smsCodes").remove(mobile);
    }

    /** The signed-in user's addresses. */
    static List<Map<String, Object>> addresses(Backend b, Backend.Request r) {
        return Backend.where(b.get("addresses"), "userId", signedIn(b, r).get("id"));
    }

    static Map<String, Object> findAddress(Backend b, String id) {
        for (Map<String, Object> a : b.<List<Map<String, Object>>>get("addresses")) {
            if (a.get("id").equals(id)) return a;
        }
        return null;
    }

    /** The signed-in user's address of this id, or null. */
    static Map<String, Object> findAddress(Backend b, Backend.Request r, String id) {
        for (Map<String, Object> a : addresses(b, r)) {
            if (a.get("id").equals(id)) return a;
        }
        return null;
    }

    /** Adds or replaces the user's address by id; a default address makes the user's others not default. */
    static void saveAddress(Backend b, Backend.Request r, Map<String, Object> address) {
        List<Map<String, Object>> list = b.get("addresses");
        boolean isDefault = ((Number) address.getOrDefault("isDefault", 0)).intValue() == 1;
        address.put("isDefault", isDefault ? 1 : 0);
        address.put("userId", signedIn(b, r).get("id"));
        for (Map<String, Object> a : addresses(b, r)) {
            if (isDefault) a.put("isDefault", 0);
        }
        Map<String, Object> old = findAddress(b, r, (String) address.get("id"));
        if (old != null) list.set(list.indexOf(old), address);
        else list.add(address);
    }

    /** Answers a path that another part also serves: this part's answer, or (when it has none) the earlier handler's. */
    static void share(Backend b, String method, String path, Backend.Handler mine) {
        Backend.Handler before = b.handlers.get(method + " " + path);
        b.on(method, path, r -> {
            Object answer = mine.handle(r);
            return answer != null || before == null ? answer : before.handle(r);
        });
    }

    /** A one-page PDF (an invoice placeholder): a blue box on a white page. */
    static byte[] pdf() {
        String draw = "0 0 1 rg 20 20 160 60 re f";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] /Contents 4 0 R /Resources << >> >>",
                "<< /Length " + draw.length() + " >>\nstream\n" + draw + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** The captcha picture: the code on a light background. */
    static byte[] captcha(String code) throws Exception {
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF2FA));
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0x2B6DE5));
        try {
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
            g.drawString(code, 22, 34);
        } catch (Throwable noFonts) {
            // A headless JDK without fonts: the picture stays plain.
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
