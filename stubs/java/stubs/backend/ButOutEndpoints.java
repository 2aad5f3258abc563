/*
 * Part of the backend stand-in (see Backend): the endpoints of the post-paid ("butout") home and its screens
 * (com.zalvarex.module.butout.http.ButOutAPI), the issue state and details of its ETCs (paths the prepaid issuer's
 * ETCs share: other ids are handed on), and the seed data they answer from: the post-paid ETCs and the refund orders,
 * each under the mobile of the user it belongs to (the lists answer the signed-in user's own), the ETCs' credit (risk
 * state, failed deductions, bond), unpaid toll bills, the WeChat deduction-signing state by plate (each answered for
 * the signed-in user's own ETCs), and the home notices.
 * A repayment or a bond paid in WeChat is out of reach here, so the bills and credit stay as seeded unless a test
 * changes them.
 */
package stubs.backend;

import static stubs.backend.StartEndpoints.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ButOutEndpoints {

    public static void install(Backend b) {
        b.data.put("butoutEtcOrders", new CopyOnWriteArrayList<>(List.of(
                map("id", "b1", "plateNumber", "川A12345", "color", "蓝色", "colorCode", "0", "etcNo", "51011901220000012345",
                        "obuNo", "5101190100012345", "statusDesc", "已激活", "etcTypeId", "5401", "etcTypeName", "微信代扣",
                        "innerStatus", 6, "currStatus", 1, "mobileNumber", "13800000000", "issue", map("obuOrderId", "bo-obu1",
                                "obuOrderNo", "ZSO510001", "cardOrderNo", "ZSC510001"),
                        "owner", map("name", "李四", "idCard", "510101198501011234", "mobileNumber", "13800000000"),
                        "vehicle", map("owner", "李四", "useType", "0", "vehicleType", "1", "seat", "5", "vehLength", "4700",
                                "vehWidth", "1800", "vehHeight", "1500")),
                // the seed user's second (the one 切换 in its toll records switches to), and 13800000088's only one, whose
                // WeChat deduction sign is paused
                map("id", "b2", "plateNumber", "川A54321", "color", "蓝色", "colorCode", "0", "etcNo", "51011901220000054323",
                        "obuNo", "5101190100054323", "statusDesc", "已激活", "etcTypeId", "5401", "etcTypeName", "微信代扣",
                        "innerStatus", 6, "currStatus", 1, "mobileNumber", "13800000000", "issue", map("obuOrderId", "bo-obu2",
                                "obuOrderNo", "ZSO510002", "cardOrderNo", "ZSC510002"),
                        "owner", map("name", "李四", "idCard", "510101198501011234", "mobileNumber", "13800000000"),
                        "vehicle", map("owner", "李四", "useType", "0", "vehicleType", "1", "seat", "5", "vehLength", "4600",
                                "vehWidth", "1800", "vehHeight", "1450")),
                map("id", "b3", "plateNumber", "川B24680", "color", "蓝色", "colorCode", "0", "etcNo", "51011901220000024680",
                        "obuNo", "5101190100024680", "statusDesc", "已激活", "etcTypeId", "5401", "etcTypeName", "微信代扣",
                        "innerStatus", 6, "currStatus", 1, "mobileNumber", "13800000088", "issue", map("obuOrderId", "bo-obu3",
                                "obuOrderNo", "ZSO510003", "cardOrderNo", "ZSC510003"),
                        "owner", map("name", "王五", "idCard", "510101199003031234", "mobileNumber", "13800000088"),
                        "vehicle", map("owner", "王五", "useType", "0", "vehicleType", "1", "seat", "5", "vehLength", "4500",
                                "vehWidth", "1800", "vehHeight", "1500")))));
        // Credit by etcNo; riskState 0 good, 1 normal, 2 restricted (bond needed), 99 guaranteed.
        b.data.put("butoutCredits", new CopyOnWriteArrayList<>(List.of(
                map("id", "c1", "etcNo", "51011901220000012345", "plateNumber", "川A12345", "riskState", 2, "transFailCount", 2,
                        "bailOrderId", "bo1", "bailAmount", 0, "bailType", map("id", "bt1", "name", "通行保证金", "amount", 20000, "status", 1)),
                map("id", "c2", "etcNo", "51011901220000054323", "plateNumber", "川A54321", "riskState", 0, "transFailCount", 0),
                map("id", "c3", "etcNo", "51011901220000024680", "plateNumber", "川B24680", "riskState", 1, "transFailCount", 0))));
        // Unpaid bills by etcNo; fees in fen as the app sends them back to the repayment mini-program.
        b.data.put("butoutBills", new CopyOnWriteArrayList<>(List.of(
                map("etcNo", "51011901220000012345", "totalFee", "3550", "totalFeeDesc", "35.50", "itemList", new CopyOnWriteArrayList<>(List.of(
                        map("enStationName", "成都东站", "exStationName", "绵阳站", "plateNumber", "川A12345", "color", "蓝色",
                                "fee", "3550", "feeDesc", "35.50元", "enTime", 1714528800000L, "exTime", 1714534200000L)))))));
        // WeChat deduction state by plate (ETCViewModel.WX_STATUS_*).
        b.data.put("butoutWxStates", new CopyOnWriteArrayList<>(List.of(map("plateNuber", "川A12345", "user_state", "OPENED"),
                map("plateNuber", "川A54321", "user_state", "OPENED"), map("plateNuber", "川B24680", "user_state", "PAUSE"))));
        b.data.putIfAbsent("homeNotices", new CopyOnWriteArrayList<Map<String, Object>>());
        b.data.put("butoutRefunds", new CopyOnWriteArrayList<>(List.of(
                map("id", "r1", "mobileNumber", "13800000000", "orderNo", "RF0001", "reason", "重复扣费", "status", 2, "statusStr", "退款成功",
                        "refundAmount", "1200", "refundAmountStr", "12.00", "refundTime", "2024-05-02 10:00:00"))));

        b.on("GET", "/app/etc-order/queryUserEtcOrder", r -> own(b, r, "butoutEtcOrders"));
        b.on("GET", "/app/etcAfterSaleOrder/queryActivationOrderInfo", r -> etcOrder(b, r.param("etcOrderId")));
        // Its issue state, as the issuer's re-activation asks for it: the OBU and card orders, the owner's phone, and what
        // is written (the card is; the OBU, taken off, is to be written again).
        Backend.Handler issueState = r -> {
            Map<String, Object> o = etcOrder(b, r.param("etcOrderId"));
            if (!o.get("plateNumber").equals(r.param("vehiclePlate"))) throw new Backend.Fail(500, "车牌号与订单不符");
            @SuppressWarnings("unchecked") Map<String, Object> issue = (Map<String, Object>) o.get("issue");
            return map("obuOrderId", issue.get("obuOrderId"), "obuOrderFlag", false, "jsonObject", map("etcOrderId", o.get("id"),
                    "obuOrderNo", issue.get("obuOrderNo"), "cardOrderNo", issue.get("cardOrderNo"), "tel", o.get("mobileNumber"),
                    "writeCardState", "1", "writeObuState", "0"));
        };
        b.on("GET", "/zsjj/etc/get-issue-state", issueState);
        b.on("GET", "/truck/truck-etc-order/queryCardLabelIssueState", issueState);
        // The vehicle photo of its re-activation, by its OBU order (obuOrderNo as the issue state gives it).
        Backend.Handler reActive = r -> {
            Map<String, Object> o = null;
            for (Map<String, Object> m : b.<List<Map<String, Object>>>get("butoutEtcOrders")) {
                @SuppressWarnings("unchecked") Map<String, Object> issue = (Map<String, Object>) m.get("issue");
                if (issue.get("obuOrderNo").equals(r.param("orderNo"))) o = m;
            }
            if (o == null) throw new Backend.NotMine("订单不存在");
            @SuppressWarnings("unchecked") Map<String, Object> issue = (Map<String, Object>) o.get("issue");
            if (!issue.get("obuOrderId").equals(r.param("obuOrderId"))) throw new Backend.Fail(500, "OBU订单不存在");
            if (r.param("carGeadUrl") == null) throw new Backend.Fail(500, "请上传车头照");
            o.put("reActiveUrl", r.param("carGeadUrl"));
            return map("etcOrderId", o.get("id"));
        };
        b.on("POST", "/zsjj/etc/create-re-active", reActive);
        b.on("POST", "/truck/truck-etc-order/create-re-active", reActive);
        // Its details (QueryEtcDetailsRes): the owner, the order, its OBU and the car.
        b.on("GET", "/zsjj/etc/get-order-info", r -> details(etcOrder(b, r.param("truckEtcOrderId"))));
        b.on("POST", "/etc/issue/order-info", r -> details(etcOrder(b, r.param("etcOrderId"))));
        // The credit, bills and WeChat state of the signed-in user's own ETCs; another's card has none.
        b.on("GET", "/credit/car-credit", r -> held(b, r, "etcNo") ? find(b, "butoutCredits", "etcNo", r.param("etcNo")) : null);
        b.on("POST", "/deduction/car/wx/queryBills", r -> {
            Map<String, Object> bill = held(b, r, "etcNo") ? find(b, "butoutBills", "etcNo", r.param("etcNo")) : null;
            return bill != null ? bill : map("etcNo", r.param("etcNo"), "totalFee", "0", "totalFeeDesc", "0.00", "itemList", new ArrayList<>());
        });
        b.on("POST", "/deduction/car/wx/querystate", r -> {
            Map<String, Object> state = held(b, r, "plateNuber") ? find(b, "butoutWxStates", "plateNuber", r.param("plateNuber")) : null;
            return map("return_code", "SUCCESS", "result_code", "SUCCESS", "user_state", state == null ? "UNAUTHORIZED" : state.get("user_state"));
        });
        b.on("POST", "/deduction/car/wx/repaymentWXSign", r -> map("mch_id", "1900000001", "nonce_str", "n" + System.nanoTime(),
                "sign_type", "HMAC-SHA256", "sign", "stand-in", "openid", "o-stand-in"));
        b.on("GET", "/app/v1.0/newnotice/home-notice/list", r -> b.get("homeNotices"));
        b.on("GET", "/transaction/refund/queryUserRefundOrderPage", r -> {
            int page = Integer.parseInt(r.param("page"));
            int size = Integer.parseInt(r.param("pageSize"));
            List<Map<String, Object>> all = own(b, r, "butoutRefunds");
            long total = 0;
            for (Map<String, Object> o : all) total += Long.parseLong((String) o.get("refundAmount"));
            return map("totalAmount", String.format("%.2f", total / 100.0),
                    "respList", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
        });
    }

    /** The records of a list that belong to the signed-in user. */
    static List<Map<String, Object>> own(Backend b, Backend.Request r, String list) {
        Object mobile = AppShellEndpoints.signedIn(b, r).get("mobileNumber");
        List<Map<String, Object>> own = new ArrayList<>();
        for (Map<String, Object> m : b.<List<Map<String, Object>>>get(list)) if (mobile.equals(m.get("mobileNumber"))) own.add(m);
        return own;
    }

    /** Whether the request's card (its etcNo, or its plate as plateNuber) is one of the signed-in user's post-paid ETCs. */
    static boolean held(Backend b, Backend.Request r, String param) {
        for (Map<String, Object> o : own(b, r, "butoutEtcOrders")) {
            if (o.get(param.equals("etcNo") ? "etcNo" : "plateNumber").equals(r.param(param))) return true;
        }
        return false;
    }

    /** A post-paid ETC order; another part's id is handed on. */
    static Map<String, Object> etcOrder(Backend b, String id) {
        Map<String, Object> o = find(b, "butoutEtcOrders", "id", id);
        if (o == null) throw new Backend.NotMine("订单不存在");
        return o;
    }

    static Map<String, Object> details(Map<String, Object> o) {
        return map("driver", o.get("owner"), "etcOrder", map("id", o.get("id"), "etcTypeId", o.get("etcTypeId"),
                "plateNumber", o.get("plateNumber"), "color", o.get("color"), "colorCode", o.get("colorCode"), "etcNo", o.get("etcNo"),
                "transType", "0", "innerStatus", String.valueOf(o.get("innerStatus"))), "obuOrder", map("obuNo", o.get("obuNo")),
                "vehicle", o.get("vehicle"));
    }

    static Map<String, Object> find(Backend b, String list, String key, String value) {
        for (Map<String, Object> m : b.<List<Map<String, Object>>>get(list)) {
            if (String.valueOf(m.get(key)).equals(value)) return m;
        }
        return null;
    }
}
