/*
 * Part of the backend stand-in (see Backend): the bank-card endpoints (com.zalvarex.bankcard.api.BankApiService):
 * banks that can be signed, signing a card with an SMS code, the signed cards, unsigning, and the payment platform
 * (epaas/) cashier: pay methods (signed cards + WeChat), fee rate, amount, pay with SMS code, pay status.
 * Each SMS code is drawn per request and sent to the phone as the shell's codes are (data "smsCodes", by mobile): the
 * sign code to the phone given with the card, the pay code to the signed card's phone. Signed cards are kept per user.
 * Backend matches whole paths, so the paths that carry an order id are added when that order exists: prePayOrder(...)
 * for an order another part created, payment/pay for the pay order; a payment at WeChat is reported by paid(...).
 */
package stubs.backend;

import static stubs.backend.StartEndpoints.map;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class BankCardEndpoints {

    static final double FEE_RATE = 0.6;
    static final AtomicInteger ids = new AtomicInteger(1000);

    public static void install(Backend b) {
        String icon = b.baseUrl() + "static/advert.png";
        b.data.put("canSignBanks", new CopyOnWriteArrayList<>(List.of(
                bank("1", "工商银行", "ICBC", icon), bank("2", "建设银行", "CCB", icon), bank("3", "招商银行", "CMB", icon))));
        // Signed cards {orderNo, userId, cardNo, phone, bankName, icon, cardType, bank}.
        b.data.put("signedCards", new CopyOnWriteArrayList<Map<String, Object>>());
        b.data.put("preBinds", new java.util.concurrent.ConcurrentHashMap<String, Map<String, Object>>());
        // prePayId -> {amount (fen), status, payOrderId, payMethod, phone (the card's, for the pay code)}
        b.data.put("prePayOrders", new java.util.concurrent.ConcurrentHashMap<String, Map<String, Object>>());

        b.on("GET", "/ordinary/sign/queryBaseBank", r -> b.get("canSignBanks"));
        Backend.Handler preBind = r -> {
            JsonObject body = r.json().getAsJsonObject();
            Map<String, Object> bank = null;
            for (Map<String, Object> c : b.<List<Map<String, Object>>>get("canSignBanks")) {
                if (body.has("channelCode") && c.get("channelCode").equals(body.get("channelCode").getAsString())) bank = c;
            }
            if (bank == null) throw new Backend.Fail(500, "请选择开户银行");
            if (!body.has("cardNo") || body.get("cardNo").getAsString().length() < 12) throw new Backend.Fail(500, "银行卡号有误");
            String orderNo = "SIGN" + ids.incrementAndGet();
            String cardNo = body.get("cardNo").getAsString();
            String phone = body.has("phone") ? body.get("phone").getAsString() : "";
            Object userId = AppShellEndpoints.signedIn(b, r).get("id");
            AppShellEndpoints.sendSms(b, phone);
            b.<Map<String, Map<String, Object>>>get("preBinds").put(orderNo, map("orderNo", orderNo, "userId", userId, "cardNo", cardNo, "phone", phone,
                    "bankName", bank.get("payMethodName"), "icon", bank.get("icon"), "cardType", 0, "bank", bank));
            return map("orderNo", orderNo);
        };
        b.on("POST", "/ordinary/sign/bind", preBind);
        b.on("POST", "/ordinary/sign/quickBind", preBind);
        b.on("POST", "/ordinary/sign/sms", r -> {
            Map<String, Object> pre = b.<Map<String, Map<String, Object>>>get("preBinds").get(r.param("orderNo"));
            if (pre == null) throw new Backend.Fail(500, "签约订单不存在");
            AppShellEndpoints.sendSms(b, (String) pre.get("phone"));
            return map("orderNo", r.param("orderNo"));
        });
        b.on("POST", "/ordinary/sign/confirm", r -> {
            Map<String, Object> pre = b.<Map<String, Map<String, Object>>>get("preBinds").get(r.param("orderNo"));
            if (pre == null) throw new Backend.Fail(500, "签约订单不存在");
            AppShellEndpoints.checkSms(b, (String) pre.get("phone"), r.param("checkCode"));
            b.<Map<String, Object>>get("preBinds").remove(r.param("orderNo"));
            b.<List<Map<String, Object>>>get("signedCards").add(pre);
            return null;
        });
        b.on("POST", "/ordinary/sign/cancel", r -> {
            List<Map<String, Object>> cards = cards(b, r);
            if (!b.<List<Map<String, Object>>>get("signedCards").removeIf(c -> cards.contains(c) && c.get("orderNo").equals(r.param("orderNo")))) {
                throw new Backend.Fail(500, "银行卡不存在");
            }
            return "解绑成功";
        });
        b.on("GET", "/ordinary/sign/searchOrdinarySign", r -> cards(b, r));

        b.on("GET", "/epaas/pay-config/pay-method/searchLowestRate/1/SU_TONG", r -> FEE_RATE);
        b.on("GET", "/epaas/pay-config/pay-method/payMethodConfig/1/SU_TONG", r -> {
            List<Map<String, Object>> list = new CopyOnWriteArrayList<>();
            for (Map<String, Object> c : cards(b, r)) {
                @SuppressWarnings("unchecked") Map<String, Object> bank = (Map<String, Object>) c.get("bank");
                list.add(map("payBrand", 1, "payMethodName", c.get("bankName"), "icon", c.get("icon"), "cardNo", c.get("cardNo"),
                        "phone", c.get("phone"), "orderNo", c.get("orderNo"), "cardType", c.get("cardType"), "serviceRate", FEE_RATE,
                        "channelCode", bank.get("channelCode"), "mchId", bank.get("mchId"), "payMethod", bank.get("payMethod"),
                        "tenantPayMethodConfigId", bank.get("tenantPayMethodConfigId")));
            }
            list.add(map("payBrand", 2, "payMethodName", "微信支付", "icon", icon, "serviceRate", 0, "channelCode", "WX",
                    "payMethod", "WX_MINI", "tenantPayMethodConfigId", "wx"));
            return list;
        });
        b.on("POST", "/epaas/payment/pay", r -> {
            JsonObject body = r.json().getAsJsonObject();
            String prePayId = body.get("prePayOrderId").getAsString();
            Map<String, Object> order = b.<Map<String, Map<String, Object>>>get("prePayOrders").get(prePayId);
            if (order == null) throw new Backend.Fail(500, "订单不存在");
            String payOrderId = "PAY" + ids.incrementAndGet();
            order.put("payOrderId", payOrderId);
            order.put("payMethod", body.get("payMethod").getAsString());
            // the pay code goes to the phone of the signed card paid with
            for (Map<String, Object> c : cards(b, r)) {
                if (body.has("signOrderNo") && c.get("orderNo").equals(body.get("signOrderNo").getAsString())) order.put("phone", c.get("phone"));
            }
            if (order.get("phone") == null) throw new Backend.Fail(500, "银行卡不存在");
            AppShellEndpoints.sendSms(b, (String) order.get("phone"));
            b.on("POST", "/epaas/payment/pay/" + payOrderId + "/paySms", s -> AppShellEndpoints.sendSms(b, (String) order.get("phone")));
            return map("payOrderId", payOrderId, "orderNo", prePayId, "actAmount", String.valueOf(payAmount(order)));
        });
        // The confirm path ends in the code the user typed: .../pay/{payOrderId}/confirmPay/{code}.
        b.server.createContext("/epaas/payment/pay/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            if (path.length == 7 && path[5].equals("confirmPay")) b.handlers.putIfAbsent("POST " + String.join("/", path), r -> {
                for (Map<String, Object> order : b.<Map<String, Map<String, Object>>>get("prePayOrders").values()) {
                    if (path[4].equals(order.get("payOrderId"))) {
                        AppShellEndpoints.checkSms(b, (String) order.get("phone"), path[6]);
                        paid(order);
                        return null;
                    }
                }
                throw new Backend.Fail(500, "订单不存在");
            });
            b.serve(exchange);
        });
    }

    /** Makes an order created elsewhere payable at the cashier: amount in fen. */
    public static void prePayOrder(Backend b, String prePayId, int amountFen) {
        prePayOrder(b, prePayId, amountFen, () -> {
        });
    }

    /** The same, telling the order's own part once it is paid (as the payment platform notifies it). */
    public static void prePayOrder(Backend b, String prePayId, int amountFen, Runnable paid) {
        Map<String, Object> order = map("amount", amountFen, "status", 1, "paid", paid);
        b.<Map<String, Map<String, Object>>>get("prePayOrders").put(prePayId, order);
        b.on("GET", "/epaas/payment/pay/status/" + prePayId, r -> map("payOrderId", order.get("payOrderId"), "bizId", prePayId,
                "payMethod", order.get("payMethod"), "actAmount", String.valueOf(payAmount(order)), "status", order.get("status")));
        for (String cfg : new String[]{"wx", "1", "2", "3"}) {
            double rate = "wx".equals(cfg) ? 0 : FEE_RATE;
            b.on("GET", "/epaas/payment/pay/" + prePayId + "/searchActAmount/" + cfg, r -> map("amount", String.valueOf(amountFen),
                    "payAmount", String.valueOf(Math.round(amountFen * (1 + rate / 100)))));
        }
    }

    /** The host (WeChat) reports the order paid. */
    public static void paid(Backend b, String prePayId) {
        paid(b.<Map<String, Map<String, Object>>>get("prePayOrders").get(prePayId));
    }

    static void paid(Map<String, Object> order) {
        order.put("status", 2);
        ((Runnable) order.get("paid")).run();
    }

    static long payAmount(Map<String, Object> order) {
        int amount = (Integer) order.get("amount");
        return "WX_MINI".equals(order.get("payMethod")) ? amount : Math.round(amount * (1 + FEE_RATE / 100));
    }

    /** The signed-in user's cards. */
    static List<Map<String, Object>> cards(Backend b, Backend.Request r) {
        Object userId = AppShellEndpoints.signedIn(b, r).get("id");
        List<Map<String, Object>> list = new CopyOnWriteArrayList<>();
        for (Map<String, Object> c : b.<List<Map<String, Object>>>get("signedCards")) if (userId.equals(c.get("userId"))) list.add(c);
        return list;
    }

    static Map<String, Object> bank(String id, String name, String channelCode, String icon) {
        return map("id", id, "tenantPayMethodConfigId", id, "payMethodName", name, "channelCode", channelCode, "mchId", "M" + id,
                "payMethod", "BANK_" + channelCode, "icon", icon, "serviceRate", FEE_RATE, "payBrand", 1, "status", 1);
    }
}
