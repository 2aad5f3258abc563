/*
 * Part of the backend stand-in (see Backend): the car-life endpoints (com.zalvarex.carlife.api.CarLifeApiService and the
 * car-life advert position) and the seed data they answer from: recommend tabs, the menu of partner services and the
 * partner pages they open, the fuel stations near the user's fix that sell the fuel asked for (with that fuel's prices)
 * and car-wash stores of the type asked for near the fix (nearest first, paged as asked, distances from the fix), inquiry
 * records, and
 * the rider-card partner's free-login links.
 */
package stubs.backend;

import static stubs.backend.StartEndpoints.map;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CarLifeEndpoints {

    /** How far (metres) from the fix the fuel stations and stores listed lie at most. */
    static final double NEARBY = 50000;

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
        // Fuel stations with their coordinates and, per fuel they sell, {vipPrice, cityPrice, storePrice} in fen per litre.
        b.data.put("gasStations", new CopyOnWriteArrayList<>(List.of(
                station("1001", "中石化城东加油站", "杭州市城东大道88号", "30.28", "120.17", List.of(map("title", "24小时营业"), map("title", "可开发票")),
                        "92#", List.of(712, 768, 760), "95#", List.of(758, 818, 810), "0#", List.of(705, 740, 735)),
                station("1002", "中石油西湖加油站", "杭州市西湖路12号", "30.25", "120.15", List.of(map("title", "便利店")),
                        "92#", List.of(698, 768, 755), "95#", List.of(745, 818, 805), "98#", List.of(845, 918, 905)),
                station("2001", "中石化新街口加油站", "南京市中山南路1号", "32.045", "118.785", List.of(map("title", "24小时营业")),
                        "92#", List.of(715, 770, 762), "95#", List.of(762, 820, 812), "0#", List.of(705, 742, 736)),
                station("2002", "中石油中山东路加油站", "南京市中山东路300号", "32.04", "118.82", List.of(map("title", "洗车")),
                        "92#", List.of(702, 770, 758), "95#", List.of(749, 820, 806), "98#", List.of(850, 920, 908)),
                station("2003", "中海油河西加油站", "南京市江东中路100号", "32.00", "118.73", List.of(),
                        "92#", List.of(699, 770, 750), "0#", List.of(690, 742, 730)),
                station("3001", "中石化天府广场加油站", "成都市人民南路一段8号", "30.657", "104.066", List.of(map("title", "可开发票")),
                        "92#", List.of(720, 776, 768), "95#", List.of(768, 826, 818), "0#", List.of(712, 748, 740)),
                station("3002", "中石油春熙路加油站", "成都市东大街66号", "30.655", "104.08", List.of(map("title", "便利店")),
                        "92#", List.of(708, 776, 760), "95#", List.of(755, 826, 812)))));
        // Orange-cow service types by store type (1 wash, 2 beauty, 5 maintain).
        b.data.put("orangeCowTypes", map(
                "1", List.of(map("id", "11", "name", "标准洗车", "serviceCode", "W01", "type", "1"),
                        map("id", "12", "name", "精洗", "serviceCode", "W02", "type", "1")),
                "2", List.of(map("id", "21", "name", "打蜡", "serviceCode", "B01", "type", "2")),
                "5", List.of(map("id", "51", "name", "小保养", "serviceCode", "M01", "type", "5"))));
        b.data.put("orangeCowStores", new CopyOnWriteArrayList<>(List.of(
                store("S001", "1", "亮车坊(城东店)", "W01", "标准洗车", "35", "10", "30.29", "120.13"),
                store("S002", "1", "速洗汽车美容", "W02", "精洗", "68", "0", "30.28", "120.12"),
                store("S003", "2", "车之美养护中心", "B01", "打蜡", "120", "20", "30.30", "120.15"),
                store("S004", "5", "途虎养车工场店", "M01", "小保养", "299", "50", "30.26", "120.18"))));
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
            // the stations within NEARBY metres of the fix that sell the fuel asked for (the app's default is 92#), with
            // that fuel's prices and their distance from the fix
            double lat = Double.parseDouble(r.param("latitude")), lon = Double.parseDouble(r.param("longitude"));
            String fuel = r.param("oilType") == null ? "92#" : r.param("oilType");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> s : b.<List<Map<String, Object>>>get("gasStations")) {
                @SuppressWarnings("unchecked") List<Integer> prices = ((Map<String, List<Integer>>) s.get("fuels")).get(fuel);
                double distance = distance(lat, lon, s.get("lat"), s.get("lon"));
                if (prices == null || distance > NEARBY) continue;
                Map<String, Object> station = new LinkedHashMap<>(s);
                station.remove("fuels");
                station.putAll(map("distance", distance, "vipPrice", prices.get(0), "cityPrice", prices.get(1), "storePrice", prices.get(2)));
                list.add(station);
            }
            // sort "1" nearest first, "2" cheapest first
            String key = "2".equals(r.param("sort")) ? "vipPrice" : "distance";
            list.sort(Comparator.comparingDouble(s -> ((Number) s.get(key)).doubleValue()));
            return list;
        });
        b.on("GET", "/app/carLife/orangeCow/queryService", r -> b.<Map<String, Object>>get("orangeCowTypes").get(r.param("types")));
        b.on("GET", "/app/carLife/orangeCow/queryStoreList", r -> {
            // the stores of the type (and services) asked for within NEARBY metres of the fix, nearest first
            List<Map<String, Object>> list = new ArrayList<>();
            String codes = r.param("serviceCodes");
            for (Map<String, Object> s : b.<List<Map<String, Object>>>get("orangeCowStores")) {
                if (!s.get("type").equals(r.param("type"))) continue;
                if (codes != null && !codes.contains((String) s.get("code"))) continue;
                double distance = distance(Double.parseDouble(r.param("latitude")), Double.parseDouble(r.param("longitude")),
                        s.get("latitude"), s.get("longitude"));
                if (distance > NEARBY) continue;
                Map<String, Object> store = new LinkedHashMap<>(s);
                store.put("distance", String.format("%.0f", distance));
                list.add(store);
            }
            list.sort(Comparator.comparingDouble(s -> Double.parseDouble((String) s.get("distance"))));
            int p = Integer.parseInt(r.param("pageNum")), size = Integer.parseInt(r.param("pageSize"));
            return map("totalCount", list.size(), "carWashStoreList",
                    new ArrayList<>(list.subList(Math.min(list.size(), (p - 1) * size), Math.min(list.size(), p * size))));
        });
        b.on("GET", "/static/carlife/partner.html", r ->
                "<html><body><h1>车生活</h1><p>合作商服务页</p></body></html>".getBytes(StandardCharsets.UTF_8));
    }

    /** A fuel station; fuels as fuel, [vipPrice, cityPrice, storePrice], ... */
    static Map<String, Object> station(String storeId, String name, String address, String lat, String lon,
                                       List<Map<String, Object>> tags, Object... fuels) {
        return map("storeId", storeId, "storeName", name, "address", address, "lat", lat, "lon", lon, "tagVOList", tags,
                "fuels", map(fuels));
    }

    /** Great-circle distance in metres between a fix and a place's coordinates (degrees, the place's as text). */
    static double distance(double lat, double lon, Object toLat, Object toLon) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(Double.parseDouble((String) toLat));
        double dp = p2 - p1, dl = Math.toRadians(Double.parseDouble((String) toLon) - lon);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }

    /** The free-login link of a rider-card page for the signed-in user. */
    static String qsk(Backend b, Backend.Request r, String page) {
        if (!b.<Map<String, Object>>get("qskPages").containsKey(page)) throw new Backend.Fail(500, "页面不存在");
        Map<String, Object> user = AppShellEndpoints.signedIn(b, r);
        return b.baseUrl() + "static/carlife/qsk.html?page=" + page + "&member=" + user.get("id");
    }

    static Map<String, Object> store(String shopCode, String type, String name, String code, String service, String price,
                                     String preferential, String latitude, String longitude) {
        return map("shopCode", shopCode, "type", type, "code", code, "shopName", name, "address", "文一路" + shopCode.substring(1) + "号",
                "score", "4.8", "totalNum", "1024", "openTimeStart", "08:00", "openTimeEnd", "20:00", "isOpen", 1, "isStatus", 1,
                "latitude", latitude, "longitude", longitude, "doorPhotoUrl", "",
                "serviceList", List.of(map("serviceName", service, "serviceCode", code, "price", price, "preferentialAmount", preferential)));
    }
}
