/*
 * Part of the backend stand-in (see Backend): the endpoints of the service tab (com.zalvarex.module.service.http.ServiceAPI)
 * and the seed data they answer from: which home functions are shown, the page configs by service type (user guide,
 * videos, customer service, other card types), the common questions, the service-tab banner, and the signed-in user's
 * after-sale data: work orders (an urge or a confirmation is remembered), after-sale orders, ETCs that can be cancelled
 * with the cancellation reasons, fee and submitted applications, invoiceable orders, plates and invoice applications,
 * the wallet and its refund applications, device replacements, the details of each ETC, questions about a passage's
 * bill. Lists are paged as asked (pages start at 1). Payments made at an outside host (Alipay, WeChat) are reported by
 * cancellationPaid, cardtagChangePaid and warrantyPaid.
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
        // Page configs; serviceType 1 user guide, 4 video tutorial, 5 customer service, 6 other card types (interiorType
        // {cardType, flag ("0": the card photos are required)}, cancelFee: the fee to cancel such a card, in fen).
        b.data.put("servicePageConfigs", new CopyOnWriteArrayList<>(List.of(
                map("id", 1, "serviceType", 1, "catalogueName", "使用指南", "url", b.baseUrl() + "static/advert.html", "sort", 1),
                map("id", 2, "serviceType", 4, "catalogueName", "OBU安装教程", "pictureUrl", b.baseUrl() + "static/advert.png",
                        "url", b.baseUrl() + "static/video.mp4", "sort", 1),
                map("id", 3, "serviceType", 5, "catalogueName", "客服电话", "remarks", "02800001234", "sort", 1),
                map("id", 4, "serviceType", 6, "catalogueName", "其他渠道ETC", "pictureUrl", b.baseUrl() + "static/advert.png",
                        "interiorType", "{\"cardType\":\"3\",\"flag\":\"0\"}", "cancelFee", 1000, "sort", 1))));
        b.data.put("serviceQuestions", new CopyOnWriteArrayList<>(List.of(
                map("id", 1, "qaType", 1, "question", "ETC设备无法通行怎么办？", "answer", "请先检查设备是否通电并重新插卡，仍无法通行请申请设备更换。", "sort", "1"),
                map("id", 2, "qaType", 1, "question", "通行费多久扣款？", "answer", "通行后一般1-3个工作日内完成扣款。", "sort", "2"))));
        // Work orders, newest first, each the user's whose ETC has its plate.
        b.data.put("workOrders", new CopyOnWriteArrayList<>(List.of(
                map("id", "1", "orderNumber", "GD0001", "plateNumber", "川A12345", "status", 1, "progress", 1, "canRemind", 1,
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
            List<Map<String, Object>> orders = mine(b, r, b.get("workOrders"));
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
                map("list", page(mine(b, r, b.get("workOrders")), r)));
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

        // After-sale orders (each with the mobile of the user who applied) and the ETCs, each the user's of its mobileNumber.
        b.data.put("afterSaleOrders", new CopyOnWriteArrayList<Map<String, Object>>());
        // Each ETC: warranty (1 in, 0 out of the OBU warranty), cancelFee (the cancellation service fee in fen), and the
        // vehicle (car types) or trucks (truck types) section of its details, values as text.
        String licence = b.baseUrl() + "static/advert.png";
        b.data.put("serviceEtcs", new CopyOnWriteArrayList<>(List.of(
                map("etcOrderId", "E1001", "id", "E1001", "etcTypeId", "43012", "etcTypeName", "记账卡", "plateNumber", "川A12345",
                        "color", "蓝色", "colorCode", "0", "etcNo", "51011900000000001234", "obuNo", "5101190000001234",
                        "mobileNumber", "13800000000", "name", "张三", "currStatus", 1, "etcStatus", 1, "strategyId", "1",
                        "statusDesc", "已激活", "innerStatus", 1, "warranty", 1, "cancelFee", 0,
                        "vehicle", car("5", "4800", "1800", "1500", licence)),
                map("etcOrderId", "E5201", "id", "E5201", "etcTypeId", "52012", "etcTypeName", "贵州客车记账卡", "plateNumber", "川A67890",
                        "color", "蓝色", "colorCode", "0", "etcNo", "52011900000000006789", "obuNo", "5201190000006789",
                        "mobileNumber", "13800000000", "name", "张三", "currStatus", 1, "etcStatus", 1, "strategyId", "1",
                        "statusDesc", "已激活", "innerStatus", 1, "warranty", 0, "cancelFee", 2000,
                        "vehicle", car("7", "4900", "1900", "1700", licence)),
                // a prepaid car ETC, a post-paid (WeChat deduction) car ETC and an 苏通 truck ETC
                map("etcOrderId", "E2001", "id", "E2001", "etcTypeId", "54014", "etcTypeName", "招商客车记账卡", "plateNumber", "川C11111",
                        "color", "蓝色", "colorCode", "0", "etcNo", "51011900000000009999", "obuNo", "5101190000009999",
                        "mobileNumber", "13800000000", "name", "张三", "currStatus", 1, "etcStatus", 1, "statusDesc", "已激活",
                        "innerStatus", 6, "warranty", 1, "cancelFee", 1500, "vehicle", car("5", "4700", "1800", "1450", licence)),
                map("etcOrderId", "E5401", "id", "E5401", "etcTypeId", "5401", "etcTypeName", "微信代扣", "plateNumber", "川D22222",
                        "color", "绿色", "colorCode", "4", "etcNo", "54011900000000002222", "obuNo", "5401190000002222",
                        "mobileNumber", "13800000000", "name", "张三", "currStatus", 1, "etcStatus", 1, "statusDesc", "已激活",
                        "innerStatus", 6, "warranty", 1, "cancelFee", 0, "vehicle", car("5", "4600", "1800", "1500", licence)),
                map("etcOrderId", "E3201", "id", "E3201", "etcTypeId", "32012", "etcTypeName", "苏通货车", "plateNumber", "川E33333",
                        "color", "黄色", "colorCode", "1", "etcNo", "32011900000000003333", "obuNo", "3201190000003333",
                        "mobileNumber", "13800000000", "name", "张三", "currStatus", 1, "etcStatus", 1, "statusDesc", "已激活",
                        "innerStatus", 6, "warranty", 1, "cancelFee", 0,
                        "trucks", map("owner", "张三", "plateNumber", "川E33333", "plateColor", "黄色", "useType", "1", "vehicleAxles", "3", "isTractor", "0", "cardUserType", "0",
                                "totalMass", "25000", "maintenanceMass", "12000", "vehLength", "9600", "vehWidth", "2500",
                                "vehHeight", "3800", "openType", "1", "plateUrlUp", licence, "plateUrlDown", licence)))));
        b.on("GET", "/app/etcAfterSaleOrder/queryWalletAccountRecordPage", r -> page(mine(b, r, b.get("afterSaleOrders")), r));
        b.on("GET", "/app/etcAfterSaleOrder/queryActivationCarList", r -> mine(b, r, b.get("serviceEtcs")));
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

        // The details of one ETC (owner, order, OBU and vehicle or truck sections, all values text), from the ETC list, by
        // the path its card type asks on; ids of other parts' ETCs are theirs to answer.
        b.on("POST", "/etc/issue/order-info", r -> etcDetails(b, r.param("etcOrderId")));
        b.on("GET", "/zsjj/etc/get-order-info", r -> etcDetails(b, r.param("truckEtcOrderId")));
        b.on("POST", "/truck/truck-etc-order/get-order-info", r -> etcDetails(b, r.param("truckEtcOrderId")));
        b.on("GET", "/app/truck-dep-etc/queryOwnerInfo", r -> etcDetails(b, r.param("userOrderId")));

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

        // Passage (toll) records by ETC card, recent ones and the history; times in milliseconds, the plate's colour by
        // name. Each ETC the user holds has its own passages, made from it: this part's ETCs here, another part's (the
        // prepaid and post-paid lists) the first time its records are asked for; a card the signed-in user does not hold
        // has none.
        b.data.put("serviceTransactions", new CopyOnWriteArrayList<Map<String, Object>>());
        for (Map<String, Object> etc : b.<List<Map<String, Object>>>get("serviceEtcs")) addPassages(b, etc);
        b.data.put("serviceTransactionHistory", new CopyOnWriteArrayList<Map<String, Object>>());
        b.on("GET", "/transaction/queryUserTruckTransactionPage", r -> page(byEtcNo(b.get("serviceTransactions"), heldEtcNo(b, r)), r));
        b.on("GET", "/transaction/queryUserTransactionHistoryPage", r -> page(byEtcNo(b.get("serviceTransactionHistory"), heldEtcNo(b, r)), r));
        // Questions about a passage's bill: the thread of each passage by its id {content, operateUserType (1 the user),
        // createTime}; the passage's status turns 1 when questioned, 3 when the user calls it resolved.
        b.data.put("billQuestions", new java.util.concurrent.ConcurrentHashMap<String, List<Map<String, Object>>>());
        b.on("GET", "/complaint/record", r -> passage(b, r.param("id")));
        b.on("GET", "/complaint/recordlog", r -> b.<Map<String, List<Map<String, Object>>>>get("billQuestions").getOrDefault(r.param("id"), List.of()));
        for (String path : List.of("/complaint/submit", "/complaint/submit/agen")) {
            b.on("POST", path, r -> {
                passage(b, r.param("id")).put("status", 1);
                b.<Map<String, List<Map<String, Object>>>>get("billQuestions").computeIfAbsent(r.param("id"), k -> new CopyOnWriteArrayList<>())
                        .add(map("complaintRecordId", r.param("id"), "content", r.param("content"), "operateUserType", 1,
                                "createTime", System.currentTimeMillis()));
                return null;
            });
        }
        b.on("POST", "/complaint/resolve", r -> {
            passage(b, r.param("id")).put("status", 3);
            return null;
        });

        // Cancellation of an ETC. An application ("cancellation:<id>") and its after-sale order move together: 1 to pay
        // (the ETC's cancelFee), 2 under review, 3 reviewed (a V2 application then waits for the user's SMS confirmation),
        // 6 cancelled, 11 called off. The SMS codes the user reads are kept in "smsCodes" by mobile.
        b.data.putIfAbsent("smsCodes", new java.util.concurrent.ConcurrentHashMap<String, String>());
        b.on("GET", "/cancel/all/getReason", r -> List.of(
                map("name", "更换车辆", "value", "更换车辆", "isOhter", false),
                map("name", "不再使用", "value", "不再使用", "isOhter", false),
                map("name", "其他原因", "value", "其他原因", "isOhter", true)));
        b.on("GET", "/cancel/all/getCancelCfg", r -> {
            Map<String, Object> etc = etc(b, "etcNo", r.param("etcNo"));
            return cancelCfg(etc == null ? otherCardFee(b, r.param("type")) : ((Number) etc.get("cancelFee")).intValue(),
                    etc == null ? null : etc.get("etcOrderId"));
        });
        b.on("GET", "/cancel/all/getCancelCfg/after", r -> {
            Map<String, Object> record = cancellation(b, r.param("id"));
            return cancelCfg(((Number) record.getOrDefault("servicefee", 0)).intValue(), record.get("etcOrderId"));
        });
        b.on("POST", "/send/sendCancellationVerifyCode", r -> AppShellEndpoints.sendSms(b, (String) b.gson.fromJson(r.body, Map.class).get("tel")));
        // V1 and other cards' applications; one of this platform's ETCs (type "1") carries the SMS code sent.
        b.on("POST", "/cancel/all/submit", r -> {
            Map<String, Object> record = b.gson.fromJson(r.body, Map.class);
            if ("1".equals(record.get("type"))) {
                AppShellEndpoints.checkSms(b, (String) record.get("mobileNumber"), (String) record.get("verifyCode"));
            }
            return submitCancellation(b, r, record);
        });
        // V2 applications; the SMS code comes with the confirmation after the review.
        b.on("POST", "/app/logout/apply", r -> submitCancellation(b, r, b.gson.fromJson(r.body, Map.class)));
        b.on("POST", "/app/logout/confirm", r -> {
            Map<String, Object> body = b.gson.fromJson(r.body, Map.class);
            Map<String, Object> record = cancellation(b, (String) body.get("subOrderId"));
            if (((Number) record.get("status")).intValue() != 3) throw new Backend.Fail(500, "注销申请未审核通过");
            AppShellEndpoints.checkSms(b, (String) record.get("mobileNumber"), (String) body.get("verifyCode"));
            cancellationState(b, record, 6, "已注销");
            afterSaleOrder(b, (String) record.get("id")).put("handleTime", now());
            return null;
        });
        b.on("POST", "/cancel/all/cancelLogout", r -> callOff(b, (String) b.gson.fromJson(r.body, Map.class).get("id")));
        b.on("POST", "/app/logout/cancelApply", r -> callOff(b, (String) b.gson.fromJson(r.body, Map.class).get("subOrderId")));
        b.on("GET", "/cancel/all/checkStatus", r -> cancellation(b, r.param("id")));
        b.on("GET", "/cancel/all/getSubmitAgain", r -> cancellation(b, r.param("id")));
        // The service fee: an Alipay order (paid at the host, see cancellationPaid) or the wallet balance.
        b.on("POST", "/app/afterSaleOrderPayRecord/aliOrWxCreatCancellationPayOrder", r -> {
            Map<String, Object> record = unpaid(b, r.param("etcCancellationId"));
            record.put("payMethod", r.param("payMethod"));
            return map("codeUrl", "https://qr.alipay.example/" + record.get("id"));
        });
        b.on("POST", "/cancel/all/pay/wallet", r -> {
            Map<String, Object> record = unpaid(b, r.param("id"));
            Map<String, Object> wallet = wallet(b, r);
            if (wallet == null) throw new Backend.Fail(500, "钱包不存在");
            int fee = ((Number) record.get("servicefee")).intValue();
            int balance = ((Number) wallet.get("balance")).intValue();
            if (balance < fee) throw new Backend.Fail(500, "钱包余额不足");
            wallet.put("balance", balance - fee);
            wallet.put("availableAmountStr", String.format("%.2f", (balance - fee) / 100.0));
            record.put("payMethod", "WALLET");
            cancellationState(b, record, 2, "待审核");
            return record;
        });
        // A V2 application waiting for the user's confirmation, as the review leaves it.
        b.data.put("cancellation:C0900", new java.util.LinkedHashMap<>(map("id", "C0900", "subOrderId", "C0900", "type", "1",
                "etcTypeId", "52012", "mobileNumber", "13800000000", "plateNumber", "川F24680", "colorCode", "0",
                "refundReason", "不再使用", "servicefee", 2000, "status", 3, "statusDesc", "审核成功")));
        b.<List<Map<String, Object>>>get("afterSaleOrders").add(map("orderNo", "C0900", "subOrderId", "C0900", "mobileNumber", "13800000000",
                "createTime", "2024-05-03 09:00:00", "submitTime", "2024-05-03 09:00:00", "plateNumber", "川F24680", "color", "0",
                "etcTypeId", "52012", "afterSaleType", 1, "subOrderState", 3, "amountStr", "20.00", "amount", "2000"));

        // Invoices.
        // payTime in milliseconds, as the app formats it
        b.data.put("invoiceTypes", List.of(map("feeName", "通行费服务费", "costType", 5), map("feeName", "设备费", "costType", 3)));
        // each the user's whose ETC has its plate; isInvoiced: the order may be invoiced (the app selects only those);
        // invoiceDone: an invoice was applied for
        b.data.put("invoiceOrders", new CopyOnWriteArrayList<>(List.of(
                map("tradeNo", "T20240501001", "costType", "5", "costTypeName", "通行费服务费", "costCount", "1050",
                        "costCountStr", "10.50", "plateNumber", "川A12345", "color", "蓝色", "carType", 1, "packageId", 1,
                        "packageName", "记账卡", "isInvoiced", true, "payTime", "1714530000000"),
                map("tradeNo", "T20240502001", "costType", "3", "costTypeName", "设备费", "costCount", "9900",
                        "costCountStr", "99.00", "plateNumber", "川A67890", "color", "蓝色", "carType", 1, "packageId", 1,
                        "packageName", "记账卡", "isInvoiced", true, "payTime", "1714611600000"))));
        // Invoice applications, newest first, each with the mobile of the user who applied; an invoiced one (status 5)
        // holds its files (invoicePic, travelPic).
        b.data.put("invoiceRecords", new CopyOnWriteArrayList<>(List.of(map("id", "I0900", "mobileNumber", "13800000000", "created", 1714208400000L,
                "totalMoney", "4500", "totalMoneyStr", "45.00", "status", 5, "statusStr", "已开票", "invoiceHeader", 2, "invoiceType", 2,
                "buyName", "张三", "invoicePolymerizeList", List.of(map("plateNumber", "川A12345", "plateNumberColor", "蓝色",
                        "feeType", "5", "feeName", "通行费服务费")),
                "invoicePic", List.of(b.baseUrl() + "static/invoice.pdf"), "travelPic", List.of()))));
        b.on("GET", "/app/invoice/V2/getInvoiceType", r -> b.get("invoiceTypes"));
        // The user's plates, one for each of the user's ETCs.
        b.on("GET", "/app/invoice/getCarPlateNumber", r -> {
            List<Map<String, Object>> plates = new ArrayList<>();
            for (Map<String, Object> etc : mine(b, r, b.get("serviceEtcs"))) {
                plates.add(map("plateNumber", etc.get("plateNumber"), "color", etc.get("color"), "carType", etc.containsKey("trucks") ? 2 : 1,
                        "etcNo", etc.get("etcNo"), "etcOrderId", etc.get("etcOrderId"), "packageId", 1, "packageName", etc.get("etcTypeName")));
            }
            return plates;
        });
        b.on("GET", "/app/invoice/V2/getInvoiceList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : mine(b, r, b.get("invoiceOrders"))) {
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
            records.add(0, map("id", id, "mobileNumber", AppShellEndpoints.mobile(b, r), "created", System.currentTimeMillis(), "totalMoney", String.valueOf(fen),
                    "totalMoneyStr", String.format("%.2f", fen / 100.0), "status", 1, "statusStr", "开票中",
                    "invoiceHeader", Integer.parseInt(String.valueOf(body.get("invoiceHeader"))),
                    "invoiceType", Integer.parseInt(String.valueOf(body.get("invoiceType"))),
                    "buyName", body.get("buyName"), "buyDutyParagraph", body.get("buyDutyParagraph"),
                    "invoicePolymerizeList", polymerize));
            return null;
        });
        b.on("GET", "/app/invoice/V2/getInvoiceHistoryList", r -> page(mine(b, r, b.get("invoiceRecords")), r.param("pageNum"), r.param("pageSize")));
        b.on("GET", "/app/invoice/V2/getInvoiceHistoryItemById", r -> invoiceRecord(b, r.param("id")));
        b.on("GET", "/app/invoice/invoicePreviewById", r -> {
            Map<String, Object> rec = invoiceRecord(b, r.param("id"));
            if (!Integer.valueOf(5).equals(rec.get("status"))) throw new Backend.Fail(500, "发票尚未开具");
            return map("invoicePic", rec.get("invoicePic"), "travelPic", rec.get("travelPic"));
        });

        // Wallet refund.
        b.data.put("serviceWallet", map("id", "W1", "walletNo", "W0001", "name", "张三", "idNo", "510100199001011234",
                "mobile", "13800000000", "balance", 5000, "availableAmountStr", "50.00", "withdrawalAmountStr", "50.00",
                "frozenAmountStr", "0.00", "totalAccount", "50.00", "openType", 1));
        // Refund applications, newest first, each of the wallet it names (refundStatus 1 under review, 2 refunded, 3 failed
        // with its reason). The wallet and the applications answered are the signed-in user's.
        b.data.put("refundRecords", new CopyOnWriteArrayList<>(List.of(map("orderNo", "R0900", "walletNo", "W0001", "name", "张三",
                "idNo", "510100199001011234", "bankUserName", "张三", "bankNo", "6222020200009876543", "bankName", "建设银行成都分行",
                "bankMobile", "13800000000", "applyAmountStr", "30.00", "createTime", "2024-04-20 09:30:00", "refundStatus", 3,
                "refundStatusDesc", "退款失败", "reason", "银行卡户名与身份信息不一致"))));
        b.on("GET", "/walletAccount/queryWalletAccountInfo", r -> wallet(b, r));
        b.on("POST", "/refundRecord/userApplyRefund", r -> {
            Map<String, Object> body = b.gson.fromJson(r.body, Map.class);
            Map<String, Object> wallet = wallet(b, r);
            if (wallet == null) throw new Backend.Fail(500, "钱包不存在");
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
        b.on("GET", "/refundRecord/queryRefundRecordList", r -> {
            Map<String, Object> wallet = wallet(b, r);
            return page(Backend.where(b.get("refundRecords"), "walletNo", wallet == null ? null : wallet.get("walletNo")), r);
        });
        b.on("GET", "/refundRecord/queryRefundRecordInfo", r -> {
            for (Map<String, Object> rec : b.<List<Map<String, Object>>>get("refundRecords")) {
                if (rec.get("orderNo").equals(r.param("orderNo"))) return rec;
            }
            throw new Backend.Fail(500, "申请记录不存在");
        });

        // Device replacement, each the user's whose ETC it replaces (status 0 to pay, 1 under review, 2 approved, 6 called off; state: the new device's activation,
        // 0 not started; createTime and updateTime in milliseconds). Ids of other parts' replacements are theirs to answer.
        b.data.put("cardtagChanges", new CopyOnWriteArrayList<>(List.of(map("id", "G0900", "changeId", "G0900", "etcOrderId", "E5401",
                "etcTypeId", "5401", "plateNumber", "川D22222", "color", "绿色", "oldEtcCard", "54011900000000002222",
                "oldObuNumber", "5401190000002222", "warranty", 1, "replaceType", 2, "replaceWay", 2, "payment", "0", "status", 2,
                "state", 0, "createTime", "1714788000000", "updateTime", "1714874400000"))));
        // An approved on-site replacement of the HN ETC E1001's card and OBU: its new device is activated over Bluetooth.
        b.<List<Map<String, Object>>>get("cardtagChanges").add(map("id", "G0901", "changeId", "G0901", "etcOrderId", "E1001",
                "etcTypeId", "43012", "plateNumber", "川A12345", "color", "蓝色", "oldEtcCard", "51011900000000001234",
                "oldObuNumber", "5101190000001234", "warranty", 1, "replaceType", 3, "replaceWay", 1, "payment", "0", "status", 2,
                "state", 0, "createTime", "1714957200000", "updateTime", "1714957200000"));
        // An ETC of the list as its activation's result page reads the order (the prepaid part answers its own ids first):
        // warrantyStatus 1 once a warranty extension of it is paid.
        b.on("GET", "/zsjj/etc/prepayOrderInfo", r -> {
            Map<String, Object> etc = etc(b, "id", r.param("etcOrderId"));
            if (etc == null) throw new Backend.NotMine("订单不存在");
            Map<String, Object> order = new java.util.LinkedHashMap<>(etc);
            boolean extended = b.<Map<String, Map<String, Object>>>get("warrantyOrders").values().stream()
                    .anyMatch(w -> order.get("id").equals(w.get("etcOrderId")) && "2".equals(w.get("payStatus")));
            order.put("warrantyStatus", extended ? 1 : 0);
            return order;
        });
        b.on("GET", "/app/etcObuChange/userCarList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> etc : mine(b, r, b.get("serviceEtcs"))) {
                Map<String, Object> car = map("etcOrderId", etc.get("etcOrderId"), "etcTypeId", etc.get("etcTypeId"), "etcType", etc.get("etcTypeName"),
                        "plateNumber", etc.get("plateNumber"), "color", etc.get("color"), "colorCode", etc.get("colorCode"),
                        "oldEtcCard", etc.get("etcNo"), "oldObuNumber", etc.get("obuNo"), "warranty", etc.get("warranty"));
                // the latest replacement of this ETC, if any, gives its state
                for (Map<String, Object> change : b.<List<Map<String, Object>>>get("cardtagChanges")) {
                    if (etc.get("etcOrderId").equals(change.get("etcOrderId"))) {
                        for (String k : List.of("changeId", "status", "state", "replaceType", "replaceWay", "payment", "createTime",
                                "returnNumber", "sendNumber")) car.put(k, change.get(k));
                        break;
                    }
                }
                list.add(car);
            }
            return list;
        });
        // An application: in warranty it costs nothing (payment "0") and waits for review; out of warranty it costs 50
        // yuan and, once paid, needs no review.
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
            change.put("state", 0);
            change.put("createTime", String.valueOf(System.currentTimeMillis()));
            change.put("updateTime", change.get("createTime"));
            changes.add(0, change);
            return change;
        });
        b.on("GET", "/app/etcObuChange/details", r -> cardtagChange(b, r.param("id")));
        b.on("POST", "/app/etcObuChange/applyCancel", r -> {
            cardtagChange(b, r.param("changeId")).put("status", 6);
            cardtagChange(b, r.param("changeId")).put("updateTime", String.valueOf(System.currentTimeMillis()));
            return null;
        });
        // Each record with the card type of the ETC it replaces.
        b.on("GET", "/app/etcObuChange/recordList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> change : mine(b, r, b.get("cardtagChanges"))) {
                Map<String, Object> etc = etc(b, "etcOrderId", change.get("etcOrderId"));
                Map<String, Object> record = new java.util.LinkedHashMap<>(change);
                if (etc != null) record.put("etcType", etc.get("etcTypeName"));
                list.add(record);
            }
            return list;
        });
        b.on("POST", "/app/etcObuChange/check", r -> null);
        // The Alipay order of an unpaid application (paid at the host, see cardtagChangePaid).
        b.on("POST", "/app/etcObuChange/aliOrWxPay", r -> {
            Map<String, Object> change = cardtagChange(b, r.param("changeId"));
            if (((Number) change.get("status")).intValue() != 0) throw new Backend.Fail(500, "订单无需支付");
            change.put("payMethod", r.param("payMethod"));
            return map("codeUrl", "https://qr.alipay.example/" + change.get("id"));
        });
        // The tracking number of the old device mailed back.
        b.on("POST", "/app/etcObuChange/updateExpress", r -> {
            cardtagChange(b, r.param("changeId")).put("returnNumber", r.param("returnNumber"));
            return null;
        });
        // The application and the ETC it replaces, as the activation of the new device reads them.
        b.on("POST", "/app/etcObuChange/queryCardObuInfo", r -> {
            Map<String, Object> change = cardtagChange(b, (String) b.gson.fromJson(r.body, Map.class).get("changeId"));
            Map<String, Object> etc = etc(b, "etcOrderId", change.get("etcOrderId"));
            Map<String, Object> info = new java.util.LinkedHashMap<>(change);
            info.put("userPhone", etc.get("mobileNumber"));
            return map("etcObuChange", info, "obuOrderFlag", false, "obuOrderId", "O" + change.get("etcOrderId"),
                    "jsonObject", map("etcNo", etc.get("etcNo"), "obuNo", etc.get("obuNo")));
        });
    }

    static Map<String, Object> cardtagChange(Backend b, String id) {
        for (Map<String, Object> change : b.<List<Map<String, Object>>>get("cardtagChanges")) {
            if (change.get("id").equals(id)) return change;
        }
        throw new Backend.NotMine("更换订单不存在");
    }

    /** The host (Alipay, WeChat) reports a replacement paid: out of warranty, it is approved at once. */
    public static void cardtagChangePaid(Backend b, String changeId) {
        cardtagChange(b, changeId).put("status", 2);
        cardtagChange(b, changeId).put("updateTime", String.valueOf(System.currentTimeMillis()));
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

    /** The vehicle section of a car ETC's details. */
    static Map<String, Object> car(String seat, String length, String width, String height, String licence) {
        return map("owner", "张三", "useType", "0", "seat", seat, "vehLength", length, "vehWidth", width, "vehHeight", height,
                "vehicleType", "1", "plateUrlUp", licence, "plateUrlDown", licence);
    }

    static Map<String, Object> etc(Backend b, String key, Object value) {
        for (Map<String, Object> etc : b.<List<Map<String, Object>>>get("serviceEtcs")) {
            if (value != null && value.equals(etc.get(key))) return etc;
        }
        return null;
    }

    /** QueryEtcDetailsRes of one ETC of the list; another part's id goes on to that part. */
    static Map<String, Object> etcDetails(Backend b, String id) {
        Map<String, Object> etc = etc(b, "id", id);
        if (etc == null) throw new Backend.NotMine("订单不存在");
        Map<String, Object> details = map("driver", map("name", etc.get("name"), "idCard", "510100199001011234", "mobileNumber", etc.get("mobileNumber")),
                "etcOrder", map("id", etc.get("etcOrderId"), "plateNumber", etc.get("plateNumber"), "color", etc.get("color"),
                        "colorCode", etc.get("colorCode"), "etcNo", etc.get("etcNo"), "transType", "1",
                        "innerStatus", String.valueOf(etc.get("innerStatus"))),
                "obuOrder", map("obuNo", etc.get("obuNo")), "currStatus", etc.get("currStatus"), "userOrderId", etc.get("id"));
        for (String section : List.of("vehicle", "trucks")) if (etc.containsKey(section)) details.put(section, etc.get(section));
        return details;
    }

    static Map<String, Object> invoiceRecord(Backend b, String id) {
        for (Map<String, Object> rec : b.<List<Map<String, Object>>>get("invoiceRecords")) {
            if (rec.get("id").equals(id)) return rec;
        }
        throw new Backend.Fail(500, "开票记录不存在");
    }

    static Map<String, Object> passage(Backend b, String id) {
        for (String list : List.of("serviceTransactions", "serviceTransactionHistory")) {
            for (Map<String, Object> p : b.<List<Map<String, Object>>>get(list)) if (p.get("id").equals(id)) return p;
        }
        throw new Backend.Fail(500, "通行记录不存在");
    }

    /**
     * Toll stations along one motorway of each province, by the province code that opens the card type of its issuer
     * (etcTypeId: 43012 Hunan, 5401 Tibet, ...), with their distance (km) from the first.
     */
    static final Map<String, Object[][]> STATIONS = Map.of(
            "51", new Object[][]{{"成都东站", 0}, {"德阳站", 62}, {"绵阳站", 118}, {"江油站", 160}, {"广元站", 290}},
            "43", new Object[][]{{"岳阳站", 0}, {"汨罗站", 72}, {"长沙站", 150}, {"湘潭站", 198}, {"衡阳站", 320}, {"郴州站", 470}},
            "54", new Object[][]{{"林芝站", 0}, {"工布江达站", 130}, {"墨竹工卡站", 330}, {"达孜站", 378}, {"拉萨站", 400}, {"曲水站", 462}},
            "52", new Object[][]{{"遵义站", 0}, {"息烽站", 88}, {"贵阳站", 150}, {"清镇站", 178}, {"安顺站", 240}},
            "32", new Object[][]{{"南京站", 0}, {"镇江站", 70}, {"常州站", 140}, {"无锡站", 185}, {"苏州站", 230}});

    /**
     * Two passages of an ETC (its card, plate and plate colour), the latest a day ago: a trip between two stations of its
     * issuer's province, drawn from its card number, and the way back, each 0.45 yuan a km, 90 km/h. An ETC of a
     * province without stations here has none.
     */
    static void addPassages(Backend b, Map<String, Object> etc) {
        List<Map<String, Object>> list = b.get("serviceTransactions");
        String etcNo = String.valueOf(etc.get("etcNo")), type = String.valueOf(etc.get("etcTypeId"));
        Object[][] stations = STATIONS.get(type.substring(0, Math.min(2, type.length())));
        if (stations == null) return;
        int seed = Math.floorMod(etcNo.hashCode(), 1000), n = stations.length;
        int en = seed % n, ex = (en + 1 + seed / n % (n - 1)) % n;
        int[][] trips = {{en, ex}, {ex, en}};
        for (int i = 0; i < trips.length; i++) {
            Object[] from = stations[trips[i][0]], to = stations[trips[i][1]];
            int km = Math.abs((Integer) to[1] - (Integer) from[1]), fen = km * 45;
            long enTime = System.currentTimeMillis() - (i + 1) * 86_400_000L;
            String fee = String.format("%.2f", fen / 100.0);
            list.add(map("id", "P" + (list.size() + 1), "tradeNo", "P" + etcNo + (i + 1), "etcNo", etcNo,
                    "plateNumber", etc.get("plateNumber"), "color", etc.get("color"), "enStationName", from[0],
                    "enTime", String.valueOf(enTime), "exStationName", to[0], "exTime", String.valueOf(enTime + km * 40_000L),
                    "copeWithFeeStr", fee, "transFeeStr", fee, "transFee", String.valueOf(fen), "transFeeAmount", fee, "serviceFeeAmount", "0.00",
                    "feeResultFlag", 0, "clsBillsUrl", b.baseUrl() + "static/advert.html"));
        }
    }

    /**
     * The card asked for when it is one of the signed-in user's ETCs (as the app reads the user's ETC lists), else null;
     * one with no passages yet gets its own first.
     */
    static synchronized String heldEtcNo(Backend b, Backend.Request r) throws Exception {
        String etcNo = r.param("etcNo");
        for (String list : List.of("GET /app/etcAfterSaleOrder/queryActivationCarList", "GET /user/v1.0/zsprepay-vehicle-list",
                "GET /app/etc-order/queryUserEtcOrder")) {
            Backend.Handler held = b.handlers.get(list);
            for (Object etc : held == null ? List.of() : (List<?>) held.handle(r)) {
                if (etcNo != null && etcNo.equals(((Map<?, ?>) etc).get("etcNo"))) {
                    @SuppressWarnings("unchecked") Map<String, Object> found = (Map<String, Object>) etc;
                    if (byEtcNo(b.get("serviceTransactions"), etcNo).isEmpty()) addPassages(b, found);
                    return etcNo;
                }
            }
        }
        return null;
    }

    /**
     * The records of a list that are the signed-in user's: by their mobileNumber, else by the owner of the ETC they name
     * (etcOrderId, else plate).
     */
    static List<Map<String, Object>> mine(Backend b, Backend.Request r, List<Map<String, Object>> list) {
        Object mobile = AppShellEndpoints.mobile(b, r);
        List<Map<String, Object>> own = new ArrayList<>();
        for (Map<String, Object> o : list) {
            Map<String, Object> etc = o.containsKey("mobileNumber") ? o : etc(b, "etcOrderId", o.get("etcOrderId"));
            if (etc == null) etc = etc(b, "plateNumber", o.get("plateNumber"));
            if (etc != null && mobile.equals(etc.get("mobileNumber"))) own.add(o);
        }
        return own;
    }

    /** The signed-in user's wallet (the service part's, else another part's of that mobile); null when the user has none. */
    static Map<String, Object> wallet(Backend b, Backend.Request r) {
        Object mobile = AppShellEndpoints.mobile(b, r);
        Map<String, Object> wallet = b.get("serviceWallet");
        if (mobile.equals(wallet.get("mobile"))) return wallet;
        Map<String, Map<String, Object>> others = b.get("advWallets");
        return others == null ? null : others.get(mobile);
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

    static Map<String, Object> cancellation(Backend b, String id) {
        Map<String, Object> record = b.get("cancellation:" + id);
        if (record == null) throw new Backend.Fail(500, "注销申请不存在");
        return record;
    }

    static Map<String, Object> cancelCfg(int fee, Object etcOrderId) {
        return map("wx", true, "wallet", true, "servicefee", fee, "etcOrderId", etcOrderId,
                "cancelCycleDesc", "审核通过后7个工作日内退款", "promptInfo", "");
    }

    /** A new application (to pay when its ETC has a fee, else under review), or a resubmission reviewed again. */
    static Map<String, Object> submitCancellation(Backend b, Backend.Request r, Map<String, Object> record) {
        Object again = record.get("subOrderId");
        if (again != null && b.data.containsKey("cancellation:" + again)) {
            record.put("id", again);
            record.put("servicefee", cancellation(b, (String) again).get("servicefee"));
            b.data.put("cancellation:" + again, record);
            cancellationState(b, record, 2, "待审核");
            afterSaleOrder(b, (String) again).put("remarks", null);
            return map("subOrderId", again);
        }
        Map<String, Object> etc = etc(b, "etcOrderId", record.get("etcOrderId"));
        int fee = etc == null ? otherCardFee(b, (String) record.get("type")) : ((Number) etc.get("cancelFee")).intValue();
        String id = "C" + (1000 + b.<List<Map<String, Object>>>get("afterSaleOrders").size());
        record.put("id", id);
        record.put("servicefee", fee);
        b.data.put("cancellation:" + id, record);
        b.<List<Map<String, Object>>>get("afterSaleOrders").add(0, map("orderNo", id, "subOrderId", id, "mobileNumber", AppShellEndpoints.mobile(b, r),
                "createTime", now(), "submitTime", now(), "plateNumber", record.get("plateNumber"), "color", record.get("plateColor"),
                "etcTypeId", record.get("etcTypeId"), "afterSaleType", 1, "amountStr", String.format("%.2f", fee / 100.0), "amount", String.valueOf(fee)));
        if (fee > 0) cancellationState(b, record, 1, "待支付");
        else cancellationState(b, record, 2, "审核中");
        return map("subOrderId", id);
    }

    /** The fee to cancel a card of another channel, by its card type (page configs of serviceType 6). */
    static int otherCardFee(Backend b, String cardType) {
        for (Map<String, Object> c : b.<List<Map<String, Object>>>get("servicePageConfigs")) {
            if (Integer.valueOf(6).equals(c.get("serviceType")) && String.valueOf(c.get("interiorType")).contains("\"cardType\":\"" + cardType + "\"")) {
                return ((Number) c.get("cancelFee")).intValue();
            }
        }
        return 0;
    }

    /** Sets the state of an application and of its after-sale order. */
    static void cancellationState(Backend b, Map<String, Object> record, int status, String desc) {
        record.put("status", status);
        record.put("statusDesc", desc);
        Map<String, Object> order = afterSaleOrder(b, (String) record.get("id"));
        order.put("subOrderState", status);
        order.put("subOrderStateDesc", desc);
    }

    static Object callOff(Backend b, String id) {
        Map<String, Object> order = afterSaleOrder(b, id);
        if (order == null) throw new Backend.Fail(500, "订单不存在");
        order.put("subOrderState", 11);
        order.put("subOrderStateDesc", null);
        Map<String, Object> record = b.get("cancellation:" + id);
        if (record != null) record.put("status", 11);
        return null;
    }

    static Map<String, Object> unpaid(Backend b, String id) {
        Map<String, Object> record = cancellation(b, id);
        if (((Number) record.get("status")).intValue() != 1) throw new Backend.Fail(500, "订单无需支付");
        return record;
    }

    /** The host (Alipay, WeChat) reports the service fee of a cancellation paid: the application goes to review. */
    public static void cancellationPaid(Backend b, String id) {
        cancellationState(b, unpaid(b, id), 2, "待审核");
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
