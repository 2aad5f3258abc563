/*
 * Part of the backend stand-in (see Backend): the car-life endpoints (com.zalvarex.carlife.api.CarLifeApiService and the
 * car-life advert position) and the seed data they answer from: recommend tabs, the menu of partner services and the
 * partner pages they open, nearby fuel stations and car-wash stores (sorted and paged as asked), inquiry records, and
 * the rider-card partner's free-login links.
 */
package stubs.backend;

import static stubs.backend.StartEndpoints.map;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CarLifeEndpoints {

    public static void install(Backend b) {
        String page = b.baseUrl() + "static/carlife/partner.html";
        b.data.put("carLifeTabs", new CopyOnWriteArrayList<>(List.of(
                map("show", 1, "index", 1, "key", "oil", "name", "加油", "desc", "优惠至85折"),
                map("show", 1, "index", 2, "key", "washCar", "name", "洗车", "desc", "全国门店通用"),
                map("show", 1, "index", 3, "key", "beauty", "name", "美容", "desc", "打蜡杀菌"),
                map("show", 1, "index", 4, "key", "maintain", "name", "保养", "desc", "正品保障"),
                map("show", 1, "index", 5, "key", "riderOil", "name", "骑士卡", "desc", "加油享优惠"))));
        // status "0" open, "1" unavailable; auth: the URL needs a signed-in user.
        b.data.put("kingKongMenus", new CopyOnWriteArrayList<>(List.of(
                map("name", "二手车估价", "picture", b.baseUrl() + "static/advert.png", "status", "0", "auth", false,
                        "firmId", "58", "firmType", "1", "firmIsDisplayDetail", 0, "firmDetail", "本服务由58同城提供"),
                map("name", "违章查询", "picture", b.baseUrl() + "static/advert.png", "status", "0", "auth", true,
                        "firmId", "wz", "firmType", "2", "firmIsDisplayDetail", 1, "firmDetail", ""),
                map("name", "车险", "picture", b.baseUrl() + "static/advert.png", "status", "1", "auth", false,
                        "firmId", "cx", "firmType", "3", "firmIsDisplayDetail", 1, "firmDetail", ""))));
        b.data.put("gasStations", new CopyOnWriteArrayList<>(List.of(
                map("storeId", "1001", "storeName", "中石化城东加油站", "address", "城东大道88号", "distance", 1200.0,
                        "vipPrice", 712, "cityPrice", 768, "storePrice", 760, "lat", "30.28", "lon", "120.17",
                        "tagVOList", List.of(map("title", "24小时营业"), map("title", "可开发票"))),
                map("storeId", "1002", "storeName", "中石油西湖加油站", "address", "西湖路12号", "distance", 3500.0,
                        "vipPrice", 698, "cityPrice", 768, "storePrice", 755, "lat", "30.25", "lon", "120.15",
                        "tagVOList", List.of(map("title", "便利店"))))));
        // Orange-cow service types by store type (1 wash, 2 beauty, 5 maintain).
        b.data.put("orangeCowTypes", map(
                "1", List.of(map("id", "11", "name", "标准洗车", "serviceCode", "W01", "type", "1"),
                        map("id", "12", "name", "精洗", "serviceCode", "W02", "type", "1")),
                "2", List.of(map("id", "21", "name", "打蜡", "serviceCode", "B01", "type", "2")),
                "5", List.of(map("id", "51", "name", "小保养", "serviceCode", "M01", "type", "5"))));
        b.data.put("orangeCowStores", new CopyOnWriteArrayList<>(List.of(
                store("S001", "1", "亮车坊(城东店)", "W01", "标准洗车", "35", "10"),
                store("S002", "1", "速洗汽车美容", "W02", "精洗", "68", "0"),
                store("S003", "2", "车之美养护中心", "B01", "打蜡", "120", "20"),
                store("S004", "5", "途虎养车工场店", "M01", "小保养", "299", "50"))));
        b.data.put("connHis58", new CopyOnWriteArrayList<>(List.of(
                map("vehicleType", "大众 朗逸 2023款", "consultDate", "2024-05-01 10:20"))));
        b.data.put("timeStagesStatus", "1");
        // Banner of the car-life tab and the advert row of the fuel list (StartEndpoints answers ad/selectListByApp).
        List<Map<String, Object>> adverts = b.get("adverts");
        adverts.add(map("id", "21", "name", "车生活banner", "showApp", "YXTAPP_carLife", "url", b.baseUrl() + "static/advert.png",
                "toType", "app", "toUrlAndroid", page, "status", 1, "frequency", 0, "type", 3, "sort", 1));
        adverts.add(map("id", "22", "name", "加油优惠", "showApp", "YXTAPP_carLifeOil", "url", b.baseUrl() + "static/advert.png",
                "toType", "app", "toUrlAndroid", page, "status", 1, "frequency", 0, "type", 3, "sort", 1));

        b.on("GET", "/app/carLife/queryTabConfig", r -> b.get("carLifeTabs"));
        b.on("GET", "/app/carLife/kingKong/queryMenus", r -> b.get("kingKongMenus"));
        b.on("GET", "/app/carLife/kingKong/getSkipUrl", r -> page + "?firmId=" + r.param("firmId"));
        b.on("GET", "/app/carLife/kingKong/getSkipUrlNoAuth", r -> page + "?firmId=" + r.param("firmId"));
        b.on("GET", "/app/carLife/58/queryConnHis", r -> {
            List<Map<String, Object>> all = b.get("connHis58");
            int p = Integer.parseInt(r.param("pageNum")), size = Integer.parseInt(r.param("pageSize"));
            return map("list", new ArrayList<>(all.subList(Math.min(all.size(), (p - 1) * size), Math.min(all.size(), p * size))));
        });
        b.on("GET", "/app/carLife/58/getCustomServiceUrl", r -> page + "?service=58");
        b.on("GET", "/app/carLife/finance/isShowTimeStages", r -> map("status", b.get("timeStagesStatus")));
        // The rider-card (qsk) partner's pages: no pathType is the card itself, 1 and 2 its order lists; the
        // free-login links name the signed-in user.
        b.data.put("qskPages", map("card", "骑士卡", "1", "骑士卡订单", "2", "团油订单", "groupFuelCoupon", "团油加油"));
        b.on("GET", "/qsk/getExclusiveLoginUrl", r -> qsk(b, r, r.param("pathType") == null ? "card" : r.param("pathType")));
        b.on("GET", "/qsk/getGroupFuelCouponLoginJumpUrl", r -> qsk(b, r, "groupFuelCoupon"));
        b.on("GET", "/static/carlife/qsk.html", r -> ("<html><body><h1>" + b.<Map<String, Object>>get("qskPages").get(r.param("page"))
                + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        b.on("GET", "/app/carLife/getChauffeurUrl", r -> page + "?service=chauffeur");
        b.on("GET", "/app/carLife/oil/queryGasStation", r -> {
            List<Map<String, Object>> list = new ArrayList<>(b.<List<Map<String, Object>>>get("gasStations"));
            // sort "1" nearest first, "2" cheapest first
            String key = "2".equals(r.param("sort")) ? "vipPrice" : "distance";
            list.sort(Comparator.comparingDouble(s -> ((Number) s.get(key)).doubleValue()));
            return list;
        });
        b.on("GET", "/app/carLife/orangeCow/queryService", r -> b.<Map<String, Object>>get("orangeCowTypes").get(r.param("types")));
        b.on("GET", "/app/carLife/orangeCow/queryStoreList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String codes = r.param("serviceCodes");
            for (Map<String, Object> s : b.<List<Map<String, Object>>>get("orangeCowStores")) {
                if (!s.get("type").equals(r.param("type"))) continue;
                if (codes != null && !codes.contains((String) s.get("code"))) continue;
                list.add(s);
            }
            int p = Integer.parseInt(r.param("pageNum")), size = Integer.parseInt(r.param("pageSize"));
            return map("totalCount", list.size(), "carWashStoreList",
                    new ArrayList<>(list.subList(Math.min(list.size(), (p - 1) * size), Math.min(list.size(), p * size))));
        });
        b.on("GET", "/static/carlife/partner.html", r ->
                "<html><body><h1>车生活</h1><p>合作商服务页</p></body></html>".getBytes(StandardCharsets.UTF_8));
    }

    /** The free-login link of a rider-card page for the signed-in user. */
    static String qsk(Backend b, Backend.Request r, String page) {
        if (!b.<Map<String, Object>>get("qskPages").containsKey(page)) throw new Backend.Fail(500, "页面不存在");
        Map<String, Object> user = AppShellEndpoints.signedIn(b, r);
        return b.baseUrl() + "static/carlife/qsk.html?page=" + page + "&member=" + user.get("id");
    }

    static Map<String, Object> store(String shopCode, String type, String name, String code, String service, String price,
                                     String preferential) {
        return map("shopCode", shopCode, "type", type, "code", code, "shopName", name, "address", "文一路" + shopCode.substring(1) + "号",
                "score", "4.8", "totalNum", "1024", "openTimeStart", "08:00", "openTimeEnd", "20:00", "isOpen", 1, "isStatus", 1,
                "distance", "1500", "doorPhotoUrl", "",
                "serviceList", List.of(map("serviceName", service, "serviceCode", code, "price", price, "preferentialAmount", preferential)));
    }
}
