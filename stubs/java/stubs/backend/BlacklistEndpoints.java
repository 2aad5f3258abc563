/*
 * Part of the backend stand-in (see Backend): the ETC blacklist endpoints of the service module
 * (com.zalvarex.module.service.http.ServiceAPI queryBlackData, relieveBlacklist) and the seed data they answer from:
 * the blacklist entries by etcNo, each with its reason and the action that clears it (type 1 self-service removal,
 * 2 repayment, 3 customer service, 5 signing withholding). A removal takes a type-1 entry off the list, so a later
 * query finds the card clear.
 */
package stubs.backend;

import static stubs.backend.StartEndpoints.map;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BlacklistEndpoints {

    public static void install(Backend b) {
        Map<String, Map<String, Object>> blacklist = new ConcurrentHashMap<>();
        blacklist.put("51011901220000012345", map("tips", "您的ETC设备拆卸后未重新激活，已被列入黑名单，可自助解除。", "type", 1));
        blacklist.put("51011901220000067890", map("tips", "您的ETC卡存在欠费未补缴，已被列入黑名单，补缴后自动解除。", "type", 2));
        b.data.put("blacklist", blacklist);

        b.on("GET", "/app/blacklist/queryBlackReason", r -> {
            Map<String, Object> entry = b.<Map<String, Map<String, Object>>>get("blacklist").get(String.valueOf(r.param("etcNo")));
            return entry != null ? entry : map("tips", "该ETC卡不在黑名单中", "type", 0);
        });
        b.on("POST", "/app/blacklist/relieveBlacklist", r -> {
            String etcNo = String.valueOf(b.gson.fromJson(r.body, Map.class).get("etcNo"));
            Map<String, Map<String, Object>> list = b.get("blacklist");
            Map<String, Object> entry = list.get(etcNo);
            if (entry == null) throw new Backend.Fail(500, "该ETC卡不在黑名单中");
            if (((Number) entry.get("type")).intValue() != 1) throw new Backend.Fail(500, "该黑名单不支持自助解除");
            list.remove(etcNo);
            return map("tips", "黑名单已解除，约2小时后生效，请勿在生效前通行。", "status", 1);
        });
    }
}
