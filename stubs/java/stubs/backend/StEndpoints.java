/*
 * Part of the backend stand-in (see Backend): the endpoints of the truck prepaid-card ("st") home and its function
 * screens (com.zalvarex.module.st.http.HttpApi) and the seed data they answer from: each user's bound cards (by the
 * user's mobile; one is the default), the recharge (deposit) orders of the cards (one waits for the user's offline bank
 * transfer), the toll records computed for each card, each user's trucks and their cancellations (by the owner's
 * mobile), the bank account for offline transfers. Cards, their orders and tolls answer only for the signed-in user's. A
 * created order starts unpaid (status 1) and is paid at the card cashier (BankCardEndpoints), which makes it wait to be
 * written (2). A submitted cancellation comes with a WeChat prepay for its fee and waits for it (status 1) until a test
 * changes it. Re-activating a truck's OBU (photos, the issuer's write, the confirmation) answers
 * for the user's trucks and for the 苏通 truck ETCs the service part lists (its 脱落激活 opens this re-activation).
 * Fleet (team) recharge: the company's cars, its batch orders (status 0 unpaid, 2 paid) each with one deposit order a
 * card (status 1 unpaid, 4 paid and waiting to be written), and the cashier's channels with a 0.6% channel fee.
 */
package stubs.backend;

import static stubs.backend.StartEndpoints.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class StEndpoints {

    public static void install(Backend b) {
        AtomicInteger ids = new AtomicInteger(100);
        // Bound cards by the user's mobile: 13900000000's 苏A12345, the seed user 13800000000's 苏A54321 and the fleet
        // user 13900000009's 苏B67890 (a car of its company).
        b.data.put("stCards", new CopyOnWriteArrayList<>(List.of(
                map("id", 1, "isDefault", 1, "cardType", 2, "plateNumber", "苏A12345", "color", "1", "colorDesc", "黄色",
                        "etcNo", "32011901220000012345", "obuNo", "3201190100012345", "cardName", "苏通卡", "mobileNumber", "13900000000"),
                map("id", 2, "isDefault", 1, "cardType", 2, "plateNumber", "苏A54321", "color", "1", "colorDesc", "黄色",
                        "etcNo", "32011901220000054321", "obuNo", "3201190100054321", "cardName", "苏通卡", "mobileNumber", "13800000000"),
                map("id", 3, "isDefault", 1, "cardType", 2, "plateNumber", "苏B67890", "color", "1", "colorDesc", "黄色",
                        "etcNo", "32011901220000067890", "obuNo", "3201190100067890", "cardName", "苏通卡", "mobileNumber", "13900000009"))));
        // Deposit orders; amount in fen. orderStatus 1 unpaid, 2/4/5 paid and waiting to be written, 3 failed, 6 done.
        // termId is the 6-byte terminal number (12 hex digits) the card's INITIALIZE FOR LOAD takes.
        b.data.put("stOrders", new CopyOnWriteArrayList<>(List.of(
                map("id", 11, "orderNo", "DP0001", "amount", "50000", "orderStatus", 2, "payChannel", 1, "etcNo", "32011901220000012345",
                        "plateNumber", "苏A12345", "color", 1, "colorDesc", "黄色", "cardName", "苏通卡", "termId", "013200000001",
                        "createTime", 1714528800000L, "paySuccessTime", 1714528860000L),
                // paid offline: waits for the user's bank transfer (payChannel 3, ABC online banking; 待转账)
                map("id", 12, "orderNo", "DP0004", "amount", "30050", "orderStatus", 1, "payChannel", 3, "etcNo", "32011901220000012345",
                        "plateNumber", "苏A12345", "color", 1, "colorDesc", "黄色", "cardName", "苏通卡", "termId", "013200000001",
                        "createTime", 1714442400000L, "paySuccessTime", 0L))));
        long seeded = System.currentTimeMillis();
        b.data.put("stTrucks", new CopyOnWriteArrayList<>(List.of(
                map("id", "t1", "plateNumber", "苏A12345", "color", "黄色", "colorCode", "1", "etcNo", "32011901220000012345",
                        "obuNo", "3201190100012345", "status", 3, "statusDesc", "已激活", "etcType", "32012", "cardType", "2",
                        "createTimeStr", "2024-05-01 10:00", "owner", map("name", "王五", "idCard", "320102198001011234",
                                "mobileNumber", "13900000000"), "truck", map("plateNumber", "苏A12345", "plateColor", "黄色", "vehicleAxles", "3",
                                "useType", "1", "isTractor", "0", "cardUserType", "0", "totalMass", "18000", "maintenanceMass", "8000",
                                "vehLength", "8000", "vehWidth", "2500", "vehHeight", "3200", "openType", "1")),
                map("id", "t2", "plateNumber", "苏B67890", "color", "黄色", "colorCode", "1", "etcNo", "32011901220000067890",
                        "obuNo", "3201190100067890", "status", 3, "statusDesc", "已激活", "etcType", "32012", "cardType", "2",
                        "createTimeStr", "2024-05-01 10:00", "owner", map("name", "赵七", "idCard", "320102198201011234",
                                "mobileNumber", "13900000009"), "truck", map("plateNumber", "苏B67890", "plateColor", "黄色", "vehicleAxles", "2",
                                "useType", "1", "isTractor", "0", "cardUserType", "0", "totalMass", "12000", "maintenanceMass", "6000",
                                "vehLength", "7000", "vehWidth", "2400", "vehHeight", "3000", "openType", "1")))));
        b.data.putIfAbsent("homeNotices", new CopyOnWriteArrayList<Map<String, Object>>());
        b.data.put("stSavedConsume", new CopyOnWriteArrayList<Map<String, Object>>());
        b.data.put("stBankInfo", map("userName", "畅行ETC", "account", "江苏畅行科技有限公司", "bankCode", "10329901040012345",
                "bankName", "中国农业银行南京分行"));
        // Trucks that may be cancelled; status 0 not applied, 1 waiting for the fee, 2 in review, 3 done (CancelETCBean).
        b.data.put("stCancellations", new CopyOnWriteArrayList<>(List.of(
                map("id", "x1", "etcOrderId", "t1", "plateNumber", "苏A12345", "colorCode", "1", "etcNo", "32011901220000012345",
                        "obuNo", "3201190100012345", "cardType", "2", "mobileNumber", "13900000000", "status", 0))));
        b.data.put("stCancelFee", map("id", "f1", "cancelFee", 2000, "strategyId", "s1"));

        // The user's default card; none (the last one unbound): an empty object.
        b.on("POST", "/app/bindCard/queryDefault", r -> {
            for (Map<String, Object> c : cards(b, r)) if (((Number) c.get("isDefault")).intValue() == 1) return c;
            return map();
        });
        b.on("POST", "/app/bindCard/queryList", r -> cards(b, r));
        b.on("POST", "/app/bindCard/add", r -> {
            if (ButOutEndpoints.find(b, "stCards", "etcNo", r.param("etcNo")) != null) throw new Backend.Fail(500, "该卡已绑定");
            cards(b).add(map("id", ids.incrementAndGet(), "isDefault", cards(b, r).isEmpty() ? 1 : 0, "cardType", 2,
                    "plateNumber", r.param("plateNumber"), "color", r.param("color"), "colorDesc", colorDesc(r.param("color")),
                    "etcNo", r.param("etcNo"), "obuNo", r.param("obuNo"), "cardName", "苏通卡", "mobileNumber", AppShellEndpoints.mobile(b, r)));
            return null;
        });
        b.on("POST", "/app/bindCard/changeDefault", r -> {
            if (card(b, r, r.param("etcNo")) == null) throw new Backend.Fail(500, "未绑定该卡");
            for (Map<String, Object> c : cards(b, r)) c.put("isDefault", r.param("etcNo").equals(c.get("etcNo")) ? 1 : 0);
            return null;
        });
        b.on("POST", "/app/bindCard/remove-bind", r -> {
            List<Map<String, Object>> own = cards(b, r);
            cards(b).removeIf(c -> own.contains(c) && String.valueOf(c.get("id")).equals(r.param("bindCardId")));
            return null;
        });

        b.on("POST", "/app/depositOrder/queryUnDeposit", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : orders(b)) {
                int status = ((Number) o.get("orderStatus")).intValue();
                if (card(b, r, r.param("etcNo")) != null && o.get("etcNo").equals(r.param("etcNo")) && (status == 2 || status == 4 || status == 5)) list.add(o);
            }
            return list;
        });
        b.on("POST", "/payment/deposit/build/order", r -> {
            JsonObject body = r.json().getAsJsonObject();
            String orderNo = "DP" + ids.incrementAndGet();
            Map<String, Object> order = map("id", ids.get(), "orderNo", orderNo, "amount", body.get("amount").getAsString(), "orderStatus", 1,
                    "payChannel", 0, "etcNo", body.get("etcNo").getAsString(), "plateNumber", body.get("plateNumber").getAsString(),
                    "color", Integer.parseInt(body.get("color").getAsString()), "cardName", "苏通卡", "termId", "013200000001",
                    "createTime", System.currentTimeMillis(), "paySuccessTime", 0L);
            orders(b).add(0, order);
            // Paid at the card cashier, the order waits to be written (2).
            BankCardEndpoints.prePayOrder(b, "PRE" + orderNo, body.get("amount").getAsInt(), () -> {
                order.put("orderStatus", 2);
                order.put("paySuccessTime", System.currentTimeMillis());
            });
            return map("orderNo", orderNo, "preOrderId", "PRE" + orderNo);
        });
        // Writing a paid order onto the card (圈存): pushed once to the card issuer (status 4), then init (the card's balance
        // before), apply (the issuer's MAC2 with its date-time for CREDIT FOR LOAD), finish (balance after and TAC: done, 6).
        b.data.put("stOutputLogs", new CopyOnWriteArrayList<String>());
        b.on("POST", "/app/depositOrder/depositPreCheck", r -> map("busiCode", status(order(b, r.param("orderNo"))) == 2 ? "0" : "2"));
        b.on("POST", "/app/depositOrder/pushDepositOrder", r -> {
            order(b, r.param("orderNo")).put("orderStatus", 4);
            return map("orderNo", r.param("orderNo"));
        });
        b.on("POST", "/app/depositOrder/depositInit", r -> {
            Map<String, Object> o = order(b, r.param("orderNo"));
            o.put("cardAmountBef", r.param("cardAmountBef"));
            return map("abnormalMoney", "0", "cardMoney", status(o) == 6 ? "0" : String.valueOf(o.get("amount")));
        });
        b.on("POST", "/app/depositOrder/depositApply", r -> {
            order(b, r.param("orderNo")).put("rand", r.param("rand"));
            return map("mac2", "1A2B3C4D", "decTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        });
        b.on("POST", "/app/depositOrder/depositFinish", r -> {
            Map<String, Object> o = order(b, r.param("orderNo"));
            o.put("orderStatus", 6);
            o.put("cardAmountAft", r.param("cardAmountAft"));
            o.put("tac", r.param("tac"));
            return null;
        });
        b.on("POST", "/app/depositOrder/finishOrder", r -> {
            Map<String, Object> o = order(b, r.param("orderNo"));
            o.put("orderStatus", 6);
            o.put("cardAmountAft", r.param("cardAmountAft"));
            return null;
        });
        b.on("POST", "/app/truck-dep-etc/activation/outputLog", r -> {
            b.<List<String>>get("stOutputLogs").add(r.param("log"));
            return null;
        });
        // The card's last transactions as read from the chip (JSON list), uploaded with the reading device type.
        b.on("POST", "/app/depositOrder/saveConsume", r -> {
            b.<List<Map<String, Object>>>get("stSavedConsume").add(map("etcNo", r.param("etcNo"), "jourListStr", r.param("jourListStr"),
                    "deviceTypes", r.headers.get("devicetypes")));
            return null;
        });
        b.on("POST", "/app/depositOrder/depositInfoQuery", r -> {
            Map<String, Object> o = ButOutEndpoints.find(b, "stOrders", "orderNo", r.param("orderNo"));
            return o != null && card(b, r, (String) o.get("etcNo")) != null ? o : null;
        });
        b.on("POST", "/app/depositOrder/queryList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : orders(b)) if (card(b, r, r.param("etcNo")) != null && o.get("etcNo").equals(r.param("etcNo"))) list.add(o);
            return page(list, r.param("page"), r.param("pageSize"));
        });
        b.on("POST", "/consumRecord/query", r -> {
            Map<String, Object> card = card(b, r, r.param("etcNo"));
            return page(card == null ? List.of() : tolls(card, seeded), r.param("page"), r.param("pageSize"));
        });
        // A truck's details (QueryEtcDetailsRes): its owner, its order, its OBU and the truck.
        b.on("GET", "/app/truck-dep-etc/queryOwnerInfo", r -> {
            Map<String, Object> t = null;
            for (Map<String, Object> own : trucks(b, r)) if (own.get("id").equals(r.param("userOrderId"))) t = own;
            if (t == null) throw new Backend.NotMine("订单不存在");
            return map("driver", t.get("owner"), "etcOrder", map("id", t.get("id"), "plateNumber", t.get("plateNumber"),
                    "color", t.get("color"), "colorCode", t.get("colorCode"), "etcNo", t.get("etcNo"), "transType", "0",
                    "innerStatus", String.valueOf(t.get("status"))), "obuOrder", map("obuNo", t.get("obuNo")), "trucks", t.get("truck"));
        });
        b.on("GET", "/app/truck-dep-etc/carList", r -> page(trucks(b, r), r.param("page"), r.param("pageSize")));
        // The user's trucks whose OBU may be re-activated: the activated ones (status 3).
        b.on("GET", "/app/truck-dep-etc/activationObuList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : trucks(b, r)) if (Integer.valueOf(3).equals(t.get("status"))) list.add(t);
            return page(list, r.param("page"), r.param("pageSize"));
        });
        // Re-activating the OBU: the issuer answers the OBU's random with the secured write of its ESAM system info
        // (UPDATE BINARY with MAC on EF01: the tamper flag, byte 26, back to 00); the app then confirms it was written.
        b.on("POST", "/app/truck-dep-etc/activation/obuActivation", r -> {
            JsonObject body = r.json().getAsJsonObject();
            Map<String, Object> truck = truck(b, body.get("etcOrderId").getAsString());
            truck.put("rand", body.get("rand").getAsString());
            return map("issue_info", "04D6811A0500" + body.get("rand").getAsString().toUpperCase());
        });
        b.on("POST", "/app/truck-dep-etc/activation/confirmActivation", r -> {
            JsonObject body = r.json().getAsJsonObject();
            Map<String, Object> truck = truck(b, body.get("etcOrderId").getAsString());
            truck.put("obuId", body.get("obuId").getAsString());
            truck.put("status", 3);
            truck.put("statusDesc", "已激活");
            return map("etcOrderId", truck.get("id"));
        });
        // Re-activating a truck's OBU: its photos (type 31 front of the car, 32 OBU on the windscreen) are kept on the truck.
        b.on("POST", "/app/truck-dep-etc/activation/uploadPicture", r -> {
            JsonObject body = r.json().getAsJsonObject();
            Map<String, Object> truck = truck(b, body.get("etcOrderId").getAsString());
            truck.put("image" + body.get("imageType").getAsString(), body.get("image").getAsString());
            return map("obuOrderId", "ob" + truck.get("id"));
        });
        b.on("GET", "/app/v1.0/newnotice/home-notice/list", r -> b.get("homeNotices"));
        b.on("POST", "/depositOrder/queryBankInfo", r -> b.get("stBankInfo"));

        b.on("GET", "/app/truck-cancellation-car/queryCarList", r -> {
            return page(Backend.where(b.get("stCancellations"), "mobileNumber", AppShellEndpoints.mobile(b, r)), r.param("page"), r.param("pageSize"));
        });
        b.on("GET", "/app/truck-cancellation-car/queryCancellationFee", r -> b.get("stCancelFee"));
        b.on("GET", "/app/truck-cancellation-car/queryCancellationRecord", r -> {
            Map<String, Object> c = ButOutEndpoints.find(b, "stCancellations", "cancellationId", r.param("cancellationId"));
            if (c == null) throw new Backend.Fail(500, "注销记录不存在");
            return c;
        });
        b.on("POST", "/app/truck-cancellation-car/subCancellationRecord", r -> {
            JsonObject body = r.json().getAsJsonObject();
            Map<String, Object> c = ButOutEndpoints.find(b, "stCancellations", "etcOrderId", body.get("etcOrderId").getAsString());
            if (c == null) throw new Backend.Fail(500, "车辆不存在");
            String id = "C" + ids.incrementAndGet();
            c.put("cancellationId", id);
            c.put("status", 1);
            for (String k : new String[]{"name", "bankName", "bankNo"}) c.put(k, body.get(k).getAsString());
            c.put("cardBalance", body.get("cardBalance").getAsString());
            // The fee is paid in WeChat: the prepay the app hands to the WeChat SDK.
            return map("etcCancellationId", id, "payRecordId", "P" + id, "wxPayRsp", map("payNo", "P" + id,
                    "prePackage", "prepay_id=wx" + id, "nonceStr", "n" + id, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "signType", "RSA", "paySign", "stand-in-signature-of-the-prepay-" + id));
        });
        b.on("POST", "/app/truck-cancellation-car/changeCancellationRecord", r -> {
            Map<String, Object> c = ButOutEndpoints.find(b, "stCancellations", "cancellationId", r.param("etcCancellationId"));
            if (c == null) throw new Backend.Fail(500, "注销记录不存在");
            c.put("status", 5);
            return null;
        });
        // The fleet's user, who signs in as any user does.
        AppShellEndpoints.user(b, "13900000009").put("companyId", "c9");
        b.data.put("stCompanyCars", new CopyOnWriteArrayList<>(List.of(
                map("companyId", "c9", "companyName", "畅行车队", "etcOrderId", "t1", "plateNumber", "苏A12345", "etcNo", "32011901220000012345",
                        "statusDesc", "已激活", "createTime", "2024-05-01 10:00"),
                map("companyId", "c9", "companyName", "畅行车队", "etcOrderId", "t2", "plateNumber", "苏B67890", "etcNo", "32011901220000067890",
                        "statusDesc", "已激活", "createTime", "2024-05-01 10:00"))));
        b.data.put("stCompanyOrders", new CopyOnWriteArrayList<>(List.of(
                map("orderNo", "CO0001", "companyId", "c9", "amount", 20000, "orderStatus", 2, "orderStatusDesc", "支付成功", "payChannel", 1,
                        "payChannelDesc", "微信", "rateFee", 120, "createTime", "1714528800000", "items", new CopyOnWriteArrayList<>(List.of(
                                map("orderNo", "DP0002", "companyOrderNo", "CO0001", "companyId", "c9", "etcNo", "32011901220000012345",
                                        "plateNumber", "苏A12345", "color", 1, "amount", 10000, "rateFee", 60, "payChannel", 1,
                                        "orderStatus", 4, "termId", "013200000001"),
                                map("orderNo", "DP0003", "companyOrderNo", "CO0001", "companyId", "c9", "etcNo", "32011901220000067890",
                                        "plateNumber", "苏B67890", "color", 1, "amount", 10000, "rateFee", 60, "payChannel", 1,
                                        "orderStatus", 4, "termId", "013200000001")))))));

        // The cars of the signed-in user's company.
        b.on("GET", "/app/truck-company-car/companyCarList", r -> {
            return page(Backend.where(b.get("stCompanyCars"), "companyId", AppShellEndpoints.signedIn(b, r).get("companyId")),
                    r.param("page"), r.param("pageSize"));
        });
        b.on("GET", "/depositCompany/queryCompanyOrderRecord", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : companyOrders(b)) if (o.get("companyId").equals(r.param("companyId"))) list.add(o);
            return page(list, r.param("page"), r.param("pageSize"));
        });
        b.on("POST", "/depositCompany/createCompanyOrder", r -> {
            String orderNo = "CO" + ids.incrementAndGet();
            List<Map<String, Object>> items = new CopyOnWriteArrayList<>();
            int total = 0;
            for (JsonElement e : r.json().getAsJsonArray()) {
                JsonObject car = e.getAsJsonObject();
                int amount = Integer.parseInt(car.get("amount").getAsString());
                total += amount;
                items.add(map("orderNo", "DP" + ids.incrementAndGet(), "companyOrderNo", orderNo, "companyId", car.get("companyId").getAsString(),
                        "etcNo", car.get("etcNo").getAsString(), "plateNumber", car.get("plateNumber").getAsString(), "color", 1,
                        "amount", amount, "rateFee", 0, "payChannel", 0, "orderStatus", 1, "termId", "013200000001"));
            }
            companyOrders(b).add(0, map("orderNo", orderNo, "companyId", items.get(0).get("companyId"), "amount", total, "orderStatus", 0,
                    "orderStatusDesc", "待支付", "payChannel", 0, "rateFee", 0, "createTime", String.valueOf(System.currentTimeMillis()),
                    "items", items));
            return map("companyOrderNo", orderNo);
        });
        b.on("GET", "/depositCompany/queryCompanyOrderInfoList", r -> {
            Map<String, Object> o = ButOutEndpoints.find(b, "stCompanyOrders", "orderNo", r.param("companyOrderNo"));
            if (o == null) throw new Backend.Fail(500, "订单不存在");
            @SuppressWarnings("unchecked") List<Map<String, Object>> items = (List<Map<String, Object>>) o.get("items");
            return map("total", items.size(), "totalAmount", o.get("amount"), "rateFee", o.get("rateFee"),
                    "payChannelDesc", o.get("payChannelDesc"), "depositOrderRespList", items);
        });
        b.on("POST", "/depositCompany/queryAppPayService", r -> {
            Map<String, Object> o = ButOutEndpoints.find(b, "stCompanyOrders", "orderNo", r.param("companyOrderNo"));
            if (o == null) throw new Backend.Fail(500, "订单不存在");
            int amount = ((Number) o.get("amount")).intValue(), fee = amount * 6 / 1000;
            return List.of(map("payChannel", 1, "rate", "0.6%", "amount", amount, "rateFee", fee, "totalFee", amount + fee),
                    map("payChannel", 4, "rate", "0.6%", "amount", amount, "rateFee", fee, "totalFee", amount + fee));
        });
        // Opening an ABC bank e-account inside the cashier: the parameters of the bank's H5 page, then the page's return.
        b.data.put("stAbcAccounts", new CopyOnWriteArrayList<Map<String, Object>>());
        b.on("POST", "/abc-pay/h5-req-parm", r -> map("openNo", "OP" + ids.incrementAndGet(), "merchantId", "103881234", "signData", "stand-in"));
        b.on("GET", "/abc-pay/h5-callback", r -> {
            b.<List<Map<String, Object>>>get("stAbcAccounts").add(new LinkedHashMap<String, Object>(r.query));
            return map("openNo", r.param("openNo"), "status", "1");
        });
        // The cashier's 农业银行 row: the fleet order is paid on the bank's H5 pay page (unpaid until the bank reports it).
        b.on("POST", "/depositCompany/createAppAbcPayOrder", r -> {
            Map<String, Object> o = ButOutEndpoints.find(b, "stCompanyOrders", "orderNo", r.param("companyOrderNo"));
            if (o == null) throw new Backend.Fail(500, "订单不存在");
            o.put("payChannel", Integer.parseInt(r.param("payChannel")));
            o.put("payChannelDesc", "农业银行");
            return AdvanceEndpoints.abcPayPage(b, r.param("companyOrderNo"));
        });
        b.on("POST", "/depositCompany/queryWxPayStatus", r -> {
            Map<String, Object> o = ButOutEndpoints.find(b, "stCompanyOrders", "orderNo", r.param("companyOrderNo"));
            if (o == null) throw new Backend.Fail(500, "订单不存在");
            return map("payResult", ((Number) o.get("orderStatus")).intValue() == 2);
        });
    }

    static List<Map<String, Object>> companyOrders(Backend b) {
        return b.get("stCompanyOrders");
    }

    /** A deposit order: the card user's own, or one card's part of a fleet order. */
    static Map<String, Object> order(Backend b, String orderNo) {
        Map<String, Object> o = ButOutEndpoints.find(b, "stOrders", "orderNo", orderNo);
        for (Map<String, Object> company : companyOrders(b)) {
            @SuppressWarnings("unchecked") List<Map<String, Object>> items = (List<Map<String, Object>>) company.get("items");
            for (Map<String, Object> item : items) if (o == null && item.get("orderNo").equals(orderNo)) o = item;
        }
        if (o == null) throw new Backend.Fail(500, "订单不存在");
        return o;
    }

    /** A truck by its order id: the user's st trucks, or a 苏通 truck ETC the service part lists (脱落激活 re-activates it). */
    static Map<String, Object> truck(Backend b, String id) {
        Map<String, Object> t = ButOutEndpoints.find(b, "stTrucks", "id", id);
        for (Map<String, Object> etc : b.<Map<String, Object>>getOrDefault("serviceEtcs")) {
            if (t == null && etc.get("id").equals(id) && String.valueOf(etc.get("etcTypeId")).startsWith("32012")) t = etc;
        }
        if (t == null) throw new Backend.Fail(500, "订单不存在");
        return t;
    }

    /** Stations along the card's expressway, with their distance (km) from the first. */
    static final String[] STATIONS = {"南京东站", "句容站", "镇江站", "常州站", "无锡站", "苏州站", "昆山站"};
    static final int[] STATION_KM = {0, 45, 70, 135, 185, 230, 265};

    /**
     * A card's toll records, newest first: three to five trips a day apart before the given time, their stations drawn
     * from the card's number, each charged 0.90 yuan a km less a 5% discount, 80 km/h between the stations.
     */
    static List<Map<String, Object>> tolls(Map<String, Object> card, long before) {
        String etcNo = (String) card.get("etcNo");
        int seed = Math.floorMod(etcNo.hashCode(), 1000), n = STATIONS.length;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 3 + seed % 3; i++) {
            int en = (seed + 3 * i) % n, ex = (en + 1 + (seed + i) % (n - 1)) % n;
            int km = Math.abs(STATION_KM[ex] - STATION_KM[en]), fen = km * 90, discount = fen * 5 / 100;
            long exTime = before - (i + 1) * 86400000L - seed % 12 * 3600000L;
            list.add(map("id", i + 1, "etcNo", etcNo, "plateNumber", card.get("plateNumber"),
                    "color", Integer.parseInt(String.valueOf(card.get("color"))), "enStationName", STATIONS[en],
                    "exStationName", STATIONS[ex], "enTime", exTime - km * 45000L, "exTime", exTime,
                    "transFee", yuan(fen - discount), "discountFee", yuan(discount), "transFeeAmount", yuan(fen)));
        }
        return list;
    }

    static String yuan(int fen) {
        return String.format(Locale.ROOT, "%.2f", fen / 100.0);
    }

    static int status(Map<String, Object> order) {
        return ((Number) order.get("orderStatus")).intValue();
    }

    static List<Map<String, Object>> cards(Backend b) {
        return b.get("stCards");
    }

    /** The signed-in user's cards. */
    static List<Map<String, Object>> cards(Backend b, Backend.Request r) {
        return Backend.where(cards(b), "mobileNumber", AppShellEndpoints.mobile(b, r));
    }

    /** The signed-in user's card of this number, or null. */
    static Map<String, Object> card(Backend b, Backend.Request r, String etcNo) {
        for (Map<String, Object> c : cards(b, r)) if (c.get("etcNo").equals(etcNo)) return c;
        return null;
    }

    /** The signed-in user's trucks (by the owner's mobile). */
    static List<Map<String, Object>> trucks(Backend b, Backend.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : b.<List<Map<String, Object>>>get("stTrucks")) {
            if (AppShellEndpoints.mobile(b, r).equals(((Map<?, ?>) t.get("owner")).get("mobileNumber"))) list.add(t);
        }
        return list;
    }

    static List<Map<String, Object>> orders(Backend b) {
        return b.get("stOrders");
    }

    /** Plate colour by code, as the card gives it ("00", "01") or as a plain digit. */
    static String colorDesc(String code) {
        switch (String.valueOf(code).replaceFirst("^0(?=\\d)", "")) {
            case "0": return "蓝色";
            case "1": return "黄色";
            case "4": return "绿色";
            default: return "其他";
        }
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, String page, String pageSize) {
        int p = Integer.parseInt(page), size = Integer.parseInt(pageSize);
        return new ArrayList<>(all.subList(Math.min(all.size(), (p - 1) * size), Math.min(all.size(), p * size)));
    }
}
