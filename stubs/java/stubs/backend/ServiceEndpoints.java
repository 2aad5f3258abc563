/*
 * Part of the backend stand-in (see Backend): the endpoints of the service tab (com.zalvarex.module.service.http.ServiceAPI)
 * and the seed data they answer from: which home functions are shown, the page configs by service type (user guide,
 * videos, customer service, other card types), the common questions, the service-tab banner, and the signed-in user's
 * after-sale data: work orders (an urge or a confirmation is remembered), after-sale orders, ETCs that can be cancelled
 * with the cancellation reasons, fee and submitted applications, invoiceable orders, plates and invoice applications,
 * the wallet and its refund applications, device replacements. Lists are paged as asked (pages start at 1).
 */
package stubs.backend;

import static stubs.backend.StartEndpoints.map;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceEndpoints {

    public static void install(Backend b) {
        // Home function flags; "1" shows the entry.
        b.data.put("serviceTabDisplay", map("secondActive", "1", "tutorial", "1", "etcObuChange", "1", "transfer", "1"));
        // Page configs; serviceType 1 user guide, 4 video tutorial, 5 customer service, 6 other card types.
        b.data.put("servicePageConfigs", new CopyOnWriteArrayList<>(List.of(
                map("id", 1, "serviceType", 1, "catalogueName", "使用指南", "url", b.baseUrl() + "static/advert.html", "sort", 1),
                map("id", 2, "serviceType", 4, "catalogueName", "OBU安装教程", "pictureUrl", b.baseUrl() + "static/advert.png",
                        "url", b.baseUrl() + "static/video.mp4", "sort", 1),
                map("id", 3, "serviceType", 5, "catalogueName", "客服电话", "remarks", "02800001234", "sort", 1))));
        b.data.put("serviceQuestions", new CopyOnWriteArrayList<>(List.of(
                map("id", 1, "qaType", 1, "question", "ETC设备无法通行怎么办？", "answer", "请先检查设备是否通电并重新插卡，仍无法通行请申请设备更换。", "sort", "1"),
                map("id", 2, "qaType", 1, "question", "通行费多久扣款？", "answer", "通行后一般1-3个工作日内完成扣款。", "sort", "2"))));
        // Work orders of the signed-in user, newest first.
        b.data.put("workOrders", new CopyOnWriteArrayList<>(List.of(
                map("id", "w1", "orderNumber", "GD0001", "plateNumber", "川A12345", "status", 1, "progress", 1, "canRemind", 1,
                        "showRemind", 1, "userStatus", 1, "userStatusDesc", "处理中", "configName", "通行费疑问",
                        "complaintDetail", "通行费扣款金额与实际不符", "createTime", "2024-05-01 10:20:00"))));
        List<Map<String, Object>> adverts = b.get("adverts");
        adverts.add(map("id", "31", "name", "服务banner", "showApp", "YXTAPP_service", "url", b.baseUrl() + "static/advert.png",
                "toType", "app", "toUrlAndroid", b.baseUrl() + "static/advert.html", "status", 1, "frequency", 0, "type", 3, "sort", 1));

        b.on("GET", "/sysConfig/appDisplay", r -> b.get("serviceTabDisplay"));
        // Named settings; customer_service ("0" or "1") picks which outside chat page customer service opens.
        b.data.put("sysConfigByName", new java.util.concurrent.ConcurrentHashMap<>(Map.of("customer_service", "1")));
        b.on("GET", "/em/v1.0/sys-config/getByName", r -> b.<Map<String, Object>>get("sysConfigByName").get(r.param("name")));
        b.on("GET", "/app/cataloguePageConfig/queryPageConfigList", r -> {
            List<String> types = List.of(r.param("serviceTypeList").split(","));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : b.<List<Map<String, Object>>>get("servicePageConfigs")) {
                if (types.contains(String.valueOf(c.get("serviceType")))) list.add(c);
            }
            return list;
        });
        b.on("GET", "/complaint/complaintOrder/selectProgress", r -> {
            List<Map<String, Object>> orders = b.get("workOrders");
            return orders.isEmpty() ? null : orders.get(0);
        });
        b.on("POST", "/complaint/complaintOrder/remind", r -> {
            for (Map<String, Object> o : b.<List<Map<String, Object>>>get("workOrders")) {
                if (o.get("id").equals(r.param("id"))) {
                    if (((Number) o.get("canRemind")).intValue() != 1) throw new Backend.Fail(500, "您已催单");
                    o.put("canRemind", 0);
                    return null;
                }
            }
            throw new Backend.Fail(500, "工单不存在");
        });
        b.on("GET", "/complaint/complaintOrder/selectProgressDetails", r ->
                map("list", page(b.get("workOrders"), r)));
        b.on("POST", "/complaint/complaintOrder/userConfirm", r -> {
            Map<String, Object> body = b.gson.fromJson(r.body, Map.class);
            for (Map<String, Object> o : b.<List<Map<String, Object>>>get("workOrders")) {
                if (o.get("id").equals(body.get("id"))) {
                    // type 1: the user accepts (channelStatus 5) or rejects (4) the handling, which closes the order;
                    // type 2: the user adds proof files
                    if ("1".equals(body.get("type"))) {
                        o.put("channelStatus", ((Number) body.get("channelStatus")).intValue());
                        o.put("userStatus", 3);
                        o.put("userStatusDesc", "已完成");
                    }
                    if (body.get("userProofList") != null) o.put("userProofList", body.get("userProofList"));
                    return null;
                }
            }
            throw new Backend.Fail(500, "工单不存在");
        });

        // After-sale orders and the ETCs of the signed-in user.
        b.data.put("afterSaleOrders", new CopyOnWriteArrayList<Map<String, Object>>());
        b.data.put("serviceEtcs", new CopyOnWriteArrayList<>(List.of(
                map("etcOrderId", "E1001", "id", "E1001", "etcTypeId", "43012", "etcTypeName", "记账卡", "plateNumber", "川A12345",
                        "color", "蓝色", "colorCode", "0", "etcNo", "51011900000000001234", "obuNo", "5101190000001234",
                        "mobileNumber", "13800000000", "name", "张三", "currStatus", 1, "etcStatus", 1, "strategyId", "1",
                        "statusDesc", "已激活"))));
        b.on("GET", "/app/etcAfterSaleOrder/queryWalletAccountRecordPage", r -> page(b.get("afterSaleOrders"), r));
        b.on("GET", "/app/etcAfterSaleOrder/queryActivationCarList", r -> b.get("serviceEtcs"));
        b.on("GET", "/app/orderReminderRecord/addReminder", r -> null);
        b.on("GET", "/app/etcAfterSaleOrder/queryActivationOrderInfo", r -> {
            for (Map<String, Object> etc : b.<List<Map<String, Object>>>get("serviceEtcs")) {
                if (etc.get("id").equals(r.param("etcOrderId"))) {
                    Map<String, Object> order = new java.util.LinkedHashMap<>(etc);
                    order.put("obuOrderId", "O" + etc.get("id"));
                    return order;
                }
            }
            throw new Backend.NotMine("订单不存在");
        });

        // The details of one ETC order (owner, order, OBU and vehicle sections, all values text), from the ETC list.
        b.on("POST", "/etc/issue/order-info", r -> {
            for (Map<String, Object> etc : b.<List<Map<String, Object>>>get("serviceEtcs")) {
                if (!etc.get("etcOrderId").equals(r.param("etcOrderId"))) continue;
                return map("driver", map("name", etc.get("name"), "idCard", "510100199001011234", "mobileNumber", etc.get("mobileNumber")),
                        "etcOrder", map("id", etc.get("etcOrderId"), "plateNumber", etc.get("plateNumber"), "color", etc.get("color"),
                                "colorCode", etc.get("colorCode"), "etcNo", etc.get("etcNo"), "transType", "1", "innerStatus", "1"),
                        "obuOrder", map("obuNo", etc.get("obuNo")),
                        "vehicle", map("owner", etc.get("name"), "useType", "0", "seat", "5", "vehLength", "4800", "vehWidth", "1800",
                                "vehHeight", "1500", "vehicleType", "1", "plateUrlUp", b.baseUrl() + "static/advert.png",
                                "plateUrlDown", b.baseUrl() + "static/advert.png"));
            }
            throw new Backend.NotMine("订单不存在");
        });

        // OBU warranty extension, paid at the native cashier: orders by thirdTradeNo {etcOrderId, fee, payStatus ("2" = paid)}.
        b.data.put("warrantyOrders", new java.util.concurrent.ConcurrentHashMap<String, Map<String, Object>>());
        b.on("POST", "/warranty/queryIsAllowed", r -> true);
        b.on("GET", "/warranty/getFeeByEtcTypeId", r -> map("originalFee", "19900", "fee", "9900", "year", "3"));
        b.on("POST", "/warranty/createOrder", r -> {
            Map<String, Object> body = b.gson.fromJson(r.body, Map.class);
            Map<String, Map<String, Object>> orders = b.get("warrantyOrders");
            String id = "WT" + (1000 + orders.size());
            orders.put(id, map("etcOrderId", body.get("etcOrderId"), "fee", 9900, "payStatus", "1"));
            return map("thirdTradeNo", id);
        });
        b.on("GET", "/warranty/getOrderStatus", r -> map("payStatus", warrantyOrder(b, r.param("thirdTradeNo")).get("payStatus")));
        shareWarrantyPay(b);

        // Road rescue (equity module, URL_MODULE 1): applications by plate; 11 = waiting for review.
        b.data.put("roadRescues", new java.util.concurrent.ConcurrentHashMap<String, Map<String, Object>>());
        b.on("GET", "/equity/road/roadInfo", r -> b.<Map<String, Map<String, Object>>>get("roadRescues").get(r.param("plateNumber")));
        b.on("POST", "/equity/road/createRoadOrder", r -> {
            Map<String, Object> rescue = new java.util.LinkedHashMap<>(r.form);
            rescue.put("imgUrls", List.of(r.form.get("imgUrls").split(",")));
            rescue.put("status", 11);
            b.<Map<String, Map<String, Object>>>get("roadRescues").put(r.param("plateNumber"), rescue);
            return null;
        });

        // Passage (toll) records by ETC card, recent ones and the history; times in milliseconds.
        b.data.put("serviceTransactions", new CopyOnWriteArrayList<>(List.of(
                map("id", "P1", "tradeNo", "P20240501001", "etcNo", "51011900000000001234", "plateNumber", "川A12345", "color", "0",
                        "enStationName", "成都东站", "enTime", "1714528800000", "exStationName", "绵阳站", "exTime", "1714534200000",
                        "copeWithFeeStr", "45.00", "transFeeStr", "45.00", "feeResultFlag", 0, "clsBillsUrl", b.baseUrl() + "static/advert.html"),
                map("id", "P2", "tradeNo", "P20240502001", "etcNo", "51011900000000001234", "plateNumber", "川A12345", "color", "0",
                        "enStationName", "绵阳站", "enTime", "1714615200000", "exStationName", "成都北站", "exTime", "1714620600000",
                        "copeWithFeeStr", "43.50", "transFeeStr", "43.50", "feeResultFlag", 0, "clsBillsUrl", b.baseUrl() + "static/advert.html"))));
        b.data.put("serviceTransactionHistory", new CopyOnWriteArrayList<Map<String, Object>>());
        b.on("GET", "/transaction/queryUserTruckTransactionPage", r -> page(byEtcNo(b.get("serviceTransactions"), r.param("etcNo")), r));
        b.on("GET", "/transaction/queryUserTransactionHistoryPage", r -> page(byEtcNo(b.get("serviceTransactionHistory"), r.param("etcNo")), r));

        // Cancellation of an ETC.
        b.on("GET", "/cancel/all/getReason", r -> List.of(
                map("name", "更换车辆", "value", "更换车辆", "isOhter", false),
                map("name", "不再使用", "value", "不再使用", "isOhter", false),
                map("name", "其他原因", "value", "其他原因", "isOhter", true)));
        b.on("GET", "/cancel/all/getCancelCfg", r -> map("wx", true, "wallet", true, "servicefee", 0,
                "cancelCycleDesc", "审核通过后7个工作日内退款", "promptInfo", ""));
        b.on("GET", "/cancel/all/getCancelCfg/after", r -> map("wx", true, "wallet", true, "servicefee", 0,
                "cancelCycleDesc", "审核通过后7个工作日内退款", "promptInfo", ""));
        b.on("POST", "/send/sendCancellationVerifyCode", r -> map("code", "sent"));
        b.on("POST", "/cancel/all/submit", r -> {
            Map<String, Object> record = b.gson.fromJson(r.body, Map.class);
            Object again = record.get("subOrderId");
            if (again != null && b.data.containsKey("cancellation:" + again)) {
                // a resubmission after a failed review: the application is reviewed again
                record.put("id", again);
                record.put("status", 2);
                record.put("statusDesc", "待审核");
                b.data.put("cancellation:" + again, record);
                Map<String, Object> order = afterSaleOrder(b, String.valueOf(again));
                if (order != null) {
                    order.put("subOrderState", 2);
                    order.put("subOrderStateDesc", null);
                    order.put("remarks", null);
                }
                return map("subOrderId", again);
            }
            String id = "C" + (1000 + b.<List<Map<String, Object>>>get("afterSaleOrders").size());
            record.put("id", id);
            record.put("status", 1);
            record.put("statusDesc", "审核中");
            b.data.put("cancellation:" + id, record);
            b.<List<Map<String, Object>>>get("afterSaleOrders").add(0, map("orderNo", id, "subOrderId", id,
                    "createTime", now(), "plateNumber", record.get("plateNumber"), "color", record.get("plateColor"),
                    "etcTypeId", record.get("etcTypeId"), "afterSaleType", 1, "subOrderState", 1, "subOrderStateDesc", "审核中",
                    "amountStr", "0.00", "amount", "0"));
            return map("subOrderId", id);
        });
        b.on("POST", "/cancel/all/cancelLogout", r -> {
            String id = (String) b.gson.fromJson(r.body, Map.class).get("id");
            Map<String, Object> order = afterSaleOrder(b, id);
            if (order == null) throw new Backend.Fail(500, "订单不存在");
            order.put("subOrderState", 11);
            order.put("subOrderStateDesc", null);
            return null;
        });
        b.on("GET", "/cancel/all/checkStatus", r -> cancellation(b, r.param("id")));
        b.on("GET", "/cancel/all/getSubmitAgain", r -> cancellation(b, r.param("id")));

        // Invoices.
        // payTime in milliseconds, as the app formats it
        b.data.put("invoiceTypes", List.of(map("feeName", "通行费服务费", "costType", 5), map("feeName", "设备费", "costType", 3)));
        // isInvoiced: the order may be invoiced (the app selects only those); invoiceDone: an invoice was applied for
        b.data.put("invoiceOrders", new CopyOnWriteArrayList<>(List.of(
                map("tradeNo", "T20240501001", "costType", "5", "costTypeName", "通行费服务费", "costCount", "1050",
                        "costCountStr", "10.50", "plateNumber", "川A12345", "color", "蓝色", "carType", 1, "packageId", 1,
                        "packageName", "记账卡", "isInvoiced", true, "payTime", "1714530000000"),
                map("tradeNo", "T20240502001", "costType", "3", "costTypeName", "设备费", "costCount", "9900",
                        "costCountStr", "99.00", "plateNumber", "川A12345", "color", "蓝色", "carType", 1, "packageId", 1,
                        "packageName", "记账卡", "isInvoiced", true, "payTime", "1714611600000"))));
        b.data.put("invoiceRecords", new CopyOnWriteArrayList<Map<String, Object>>());
        b.on("GET", "/app/invoice/V2/getInvoiceType", r -> b.get("invoiceTypes"));
        b.on("GET", "/app/invoice/getCarPlateNumber", r -> List.of(map("plateNumber", "川A12345", "color", "蓝色",
                "carType", 1, "etcNo", "51011900000000001234", "etcOrderId", "E1001", "packageId", 1, "packageName", "记账卡")));
        b.on("GET", "/app/invoice/V2/getInvoiceList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : b.<List<Map<String, Object>>>get("invoiceOrders")) {
                if (!Boolean.TRUE.equals(o.get("invoiceDone")) && matches(r.param("costType"), o.get("costType"))
                        && matches(r.param("plateNumber"), o.get("plateNumber"))) list.add(o);
            }
            return page(list, r.param("pageNum"), r.param("pageSize"));
        });
        b.on("GET", "/app/invoice/V2/getCannotInvoiceList", r -> List.of());
        b.on("POST", "/app/invoice/verifyIfIsRefundInvoice", r -> List.of());
        b.on("POST", "/app/invoice/changeCarPlateNumber", r -> {
            Map<String, Object> body = b.gson.fromJson(r.body, Map.class);
            List<?> tradeNos = (List<?>) body.get("tradeNo");
            for (Map<String, Object> o : b.<List<Map<String, Object>>>get("invoiceOrders")) {
                if (tradeNos != null && tradeNos.contains(o.get("tradeNo"))) o.put("plateNumber", body.get("plateNumber"));
            }
            return map("msg", "成功");
        });
        b.on("POST", "/app/invoice/V2/invoiceCommit", r -> {
            Map<String, Object> body = b.gson.fromJson(r.body, Map.class);
            List<Map<String, Object>> polymerize = new ArrayList<>();
            List<?> orders = (List<?>) body.get("orderList");
            for (Object item : orders == null ? List.of() : orders) {
                Map<?, ?> ord = (Map<?, ?>) item;
                for (Map<String, Object> o : b.<List<Map<String, Object>>>get("invoiceOrders")) {
                    if (o.get("tradeNo").equals(ord.get("orderId"))) o.put("invoiceDone", true);
                }
                String feeName = null;
                for (Map<String, Object> type : b.<List<Map<String, Object>>>get("invoiceTypes")) {
                    if (String.valueOf(type.get("costType")).equals(String.valueOf(ord.get("costType")))) feeName = (String) type.get("feeName");
                }
                polymerize.add(map("plateNumber", ord.get("plateNumber"), "plateNumberColor", ord.get("color"),
                        "feeType", ord.get("costType"), "feeName", feeName));
            }
            List<Map<String, Object>> records = b.get("invoiceRecords");
            String id = "I" + (1000 + records.size());
            long fen = Long.parseLong(String.valueOf(body.get("totalMoney")));
            records.add(0, map("id", id, "created", System.currentTimeMillis(), "totalMoney", String.valueOf(fen),
                    "totalMoneyStr", String.format("%.2f", fen / 100.0), "status", 1, "statusStr", "开票中",
                    "invoiceHeader", Integer.parseInt(String.valueOf(body.get("invoiceHeader"))),
                    "invoiceType", Integer.parseInt(String.valueOf(body.get("invoiceType"))),
                    "buyName", body.get("buyName"), "buyDutyParagraph", body.get("buyDutyParagraph"),
                    "invoicePolymerizeList", polymerize));
            return null;
        });
        b.on("GET", "/app/invoice/V2/getInvoiceHistoryList", r -> page(b.get("invoiceRecords"), r.param("pageNum"), r.param("pageSize")));
        b.on("GET", "/app/invoice/V2/getInvoiceHistoryItemById", r -> {
            for (Map<String, Object> rec : b.<List<Map<String, Object>>>get("invoiceRecords")) {
                if (rec.get("id").equals(r.param("id"))) return rec;
            }
            throw new Backend.Fail(500, "开票记录不存在");
        });

        // Wallet refund.
        b.data.put("serviceWallet", map("id", "W1", "walletNo", "W0001", "name", "张三", "idNo", "510100199001011234",
                "mobile", "13800000000", "balance", 5000, "availableAmountStr", "50.00", "withdrawalAmountStr", "50.00",
                "frozenAmountStr", "0.00", "totalAccount", "50.00", "openType", 1));
        b.data.put("refundRecords", new CopyOnWriteArrayList<Map<String, Object>>());
        b.on("GET", "/walletAccount/queryWalletAccountInfo", r -> b.get("serviceWallet"));
        b.on("POST", "/refundRecord/userApplyRefund", r -> {
            Map<String, Object> body = b.gson.fromJson(r.body, Map.class);
            Map<String, Object> wallet = b.get("serviceWallet");
            List<Map<String, Object>> records = b.get("refundRecords");
            Map<String, Object> rec = new java.util.LinkedHashMap<>(body);
            rec.put("orderNo", "R" + (1000 + records.size()));
            rec.put("walletNo", wallet.get("walletNo"));
            rec.put("applyAmountStr", wallet.get("withdrawalAmountStr"));
            rec.put("createTime", now());
            rec.put("refundStatus", 1);
            rec.put("refundStatusDesc", "审核中");
            records.add(0, rec);
            wallet.put("withdrawalAmountStr", "0.00");
            return null;
        });
        b.on("GET", "/refundRecord/queryRefundRecordList", r -> page(b.get("refundRecords"), r));
        b.on("GET", "/refundRecord/queryRefundRecordInfo", r -> {
            for (Map<String, Object> rec : b.<List<Map<String, Object>>>get("refundRecords")) {
                if (rec.get("orderNo").equals(r.param("orderNo"))) return rec;
            }
            throw new Backend.Fail(500, "申请记录不存在");
        });

        // Device replacement.
        b.data.put("cardtagChanges", new CopyOnWriteArrayList<Map<String, Object>>());
        b.on("GET", "/app/etcObuChange/userCarList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> etc : b.<List<Map<String, Object>>>get("serviceEtcs")) {
                Map<String, Object> car = map("etcOrderId", etc.get("etcOrderId"), "etcTypeId", etc.get("etcTypeId"), "etcType", etc.get("etcTypeName"),
                        "plateNumber", etc.get("plateNumber"), "color", etc.get("color"), "colorCode", etc.get("colorCode"),
                        "oldEtcCard", etc.get("etcNo"), "oldObuNumber", etc.get("obuNo"), "warranty", 1);
                // the latest replacement of this ETC, if any, gives its state
                for (Map<String, Object> change : b.<List<Map<String, Object>>>get("cardtagChanges")) {
                    if (etc.get("etcOrderId").equals(change.get("etcOrderId"))) {
                        for (String k : List.of("changeId", "status", "replaceType", "replaceWay", "payment", "createTime")) car.put(k, change.get(k));
                        break;
                    }
                }
                list.add(car);
            }
            return list;
        });
        // An application: in warranty it costs nothing (payment "0") and waits for review; out of warranty 50 yuan.
        b.on("POST", "/app/etcObuChange/applySubmit", r -> {
            Map<String, Object> change = new java.util.LinkedHashMap<>(b.gson.fromJson(r.body, Map.class));
            List<Map<String, Object>> changes = b.get("cardtagChanges");
            String id = "G" + (1000 + changes.size());
            boolean warranty = "1".equals(change.get("warranty"));
            change.put("id", id);
            change.put("changeId", id);
            change.put("warranty", warranty ? 1 : 0);
            change.put("replaceType", Integer.parseInt(String.valueOf(change.get("replaceType"))));
            change.put("replaceWay", Integer.parseInt(String.valueOf(change.get("replaceWay"))));
            change.put("payment", warranty ? "0" : "5000");
            change.put("status", warranty ? 1 : 0);
            change.put("createTime", now());
            changes.add(0, change);
            return change;
        });
        b.on("GET", "/app/etcObuChange/details", r -> {
            for (Map<String, Object> change : b.<List<Map<String, Object>>>get("cardtagChanges")) {
                if (change.get("id").equals(r.param("id"))) return change;
            }
            throw new Backend.Fail(500, "更换订单不存在");
        });
        b.on("POST", "/app/etcObuChange/applyCancel", r -> {
            for (Map<String, Object> change : b.<List<Map<String, Object>>>get("cardtagChanges")) {
                if (change.get("id").equals(r.param("changeId"))) {
                    change.put("status", 6);
                    return null;
                }
            }
            throw new Backend.Fail(500, "更换订单不存在");
        });
        b.on("GET", "/app/etcObuChange/recordList", r -> b.get("cardtagChanges"));
        b.on("POST", "/app/etcObuChange/check", r -> null);
    }

    /**
     * The warranty cashier's Alipay order ({thirdTradeNo, payMethod, ...}) on the path the app cashier also uses with
     * another body; bodies without thirdTradeNo go on to the handler registered before. Call again after installing
     * a part that registers the path itself.
     */
    public static void shareWarrantyPay(Backend b) {
        Backend.Handler before = b.handlers.get("POST /warranty/aliOrWxPayOrder");
        b.on("POST", "/warranty/aliOrWxPayOrder", r -> {
            Map<String, Object> body = b.gson.fromJson(r.body, Map.class);
            if (body.get("thirdTradeNo") == null && before != null) return before.handle(r);
            Map<String, Object> order = warrantyOrder(b, (String) body.get("thirdTradeNo"));
            order.put("payMethod", body.get("payMethod"));
            return map("codeUrl", "https://qr.alipay.example/" + body.get("thirdTradeNo"));
        });
    }

    /** The host (Alipay, WeChat) reports the warranty order paid. */
    public static void warrantyPaid(Backend b, String thirdTradeNo) {
        warrantyOrder(b, thirdTradeNo).put("payStatus", "2");
    }

    static Map<String, Object> warrantyOrder(Backend b, String thirdTradeNo) {
        Map<String, Object> order = b.<Map<String, Map<String, Object>>>get("warrantyOrders").get(thirdTradeNo);
        if (order == null) throw new Backend.Fail(500, "订单不存在");
        return order;
    }

    static List<Map<String, Object>> byEtcNo(List<Map<String, Object>> list, String etcNo) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : list) if (String.valueOf(o.get("etcNo")).equals(etcNo)) found.add(o);
        return found;
    }

    static Map<String, Object> afterSaleOrder(Backend b, String subOrderId) {
        for (Map<String, Object> o : b.<List<Map<String, Object>>>get("afterSaleOrders")) {
            if (subOrderId.equals(o.get("subOrderId"))) return o;
        }
        return null;
    }

    static Object cancellation(Backend b, String id) {
        Object record = b.data.get("cancellation:" + id);
        if (record == null) throw new Backend.Fail(500, "注销申请不存在");
        return record;
    }

    static boolean matches(String filter, Object value) {
        return filter == null || filter.isEmpty() || List.of(filter.split(",")).contains(String.valueOf(value));
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> list, Backend.Request r) {
        return page(list, r.param("page"), r.param("pageSize"));
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> list, String page, String pageSize) {
        int p = page == null ? 1 : Math.max(1, Integer.parseInt(page));
        int size = pageSize == null ? 20 : Integer.parseInt(pageSize);
        int from = Math.min(list.size(), (p - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
