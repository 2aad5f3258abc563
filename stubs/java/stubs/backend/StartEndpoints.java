/*
 * Part of the backend stand-in (see Backend): the endpoints the app's start and main screen call (the signed-in user's
 * card types, adverts, system config, version, messages, push registration, page statistics) and the seed data they
 * answer from.
 */
package stubs.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

class StartEndpoints {

    static void install(Backend b) {
        // Adverts by position (showApp); the start advert is "YXTAPP_Open".
        b.data.put("adverts", new CopyOnWriteArrayList<>(List.of(map("id", "1", "name", "开屏广告", "showApp", "YXTAPP_Open",
                "url", b.baseUrl() + "static/advert.png", "toType", "app", "toUrlAndroid", b.baseUrl() + "static/advert.html",
                "status", 1, "frequency", 0, "type", 3, "sort", 1))));
        b.data.put("sysConfig", new CopyOnWriteArrayList<Map<String, Object>>());
        // Latest version, a setting of the stand-in: -Dlatest=versionName:buildCode. Unset, it is the installed build
        // (manifest 1.0.0, versionCode 1), so no update is offered.
        String[] latest = System.getProperty("latest", "1.0.0:1").split(":");
        b.data.put("version", map("projectCode", 4, "projectName", "畅行ETC", "versionCode", latest[0], "buildCode", Integer.parseInt(latest[1]),
                "forcedUpdating", 0, "readme", "", "downloadUrl", b.baseUrl() + "static/app.apk", "device", 1, "status", 1));
        // Messages {id, mobile (its user's), title, content, page, url, readStatus, sendTime}, newest first.
        b.data.put("messages", new CopyOnWriteArrayList<Map<String, Object>>());
        b.data.put("analyse", new CopyOnWriteArrayList<Map<String, String>>());
        // The home screens' banner (post-paid, prepaid and st homes).
        b.<List<Map<String, Object>>>get("adverts").add(map("id", "2", "name", "首页banner", "showApp", "YXTAPP_home",
                "url", b.baseUrl() + "static/advert.png", "toType", "app", "toUrlAndroid", b.baseUrl() + "static/advert.html",
                "status", 1, "frequency", 0, "type", 3, "sort", 1));

        // The signed-in user's card types {code, name, typeId}, from what the parts hold of the user: 2 记账卡 (a prepaid
        // wallet, advWallets by mobile), 1 储值卡 (a stored-value card of the user's), 9 微信代扣 (a post-paid ETC of the
        // user's mobile); none for a user the stand-in holds nothing for (the app then shows its no-card home).
        b.on("GET", "/app/user/queryAppType", r -> {
            Object mobile = AppShellEndpoints.mobile(b, r);
            List<Map<String, Object>> types = new ArrayList<>();
            if (((Map<?, ?>) b.data.getOrDefault("advWallets", Map.of())).containsKey(mobile)) types.add(map("code", 2, "name", "记账卡", "typeId", "2"));
            if (!Backend.where(b.getOrDefault("stCards"), "mobileNumber", mobile).isEmpty()) types.add(map("code", 1, "name", "储值卡", "typeId", "1"));
            if (!Backend.where(b.getOrDefault("butoutEtcOrders"), "mobileNumber", mobile).isEmpty()) types.add(map("code", 9, "name", "微信代扣", "typeId", "9"));
            return types;
        });
        b.on("GET", "/ad/selectListByApp", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> ad : b.<List<Map<String, Object>>>get("adverts")) {
                if (ad.get("showApp").equals(r.param("showApp"))) list.add(ad);
            }
            return list;
        });
        b.on("GET", "/em/v1.0/sys-config/get-config", r -> b.get("sysConfig"));
        b.on("POST", "/sysConfig/queryByKey", r -> {
            for (Map<String, Object> c : b.<List<Map<String, Object>>>get("sysConfig")) {
                if (c.get("name").equals(r.param("configKey"))) return c.get("value");
            }
            return null;
        });
        b.on("GET", "/app/version/queryNewVersion", r -> b.get("version"));
        // Common questions of every part (the lists the parts seed), by the types asked for.
        b.on("GET", "/app/questionConfig/queryQuestionConfigList", r -> {
            List<String> types = List.of(r.param("serviceTypeList").split(","));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String name : List.of("serviceQuestions", "vipQuestions")) {
                for (Map<String, Object> q : b.<Map<String, Object>>getOrDefault(name)) {
                    if (types.contains(String.valueOf(q.get("qaType")))) list.add(q);
                }
            }
            return list;
        });

        b.on("GET", "/app/message/queryUnreadNum", r -> {
            int n = 0;
            for (Map<String, Object> m : messages(b, r)) if (((Number) m.get("readStatus")).intValue() == 0) n++;
            return n;
        });
        b.on("GET", "/app/message/queryRecentMessage", r -> {
            for (Map<String, Object> m : messages(b, r)) {
                if (((Number) m.get("readStatus")).intValue() == 0) {
                    return map("id", String.valueOf(m.get("id")), "messageTypeId", "1", "title", m.get("title"), "notice", true);
                }
            }
            return null;
        });
        b.on("GET", "/app/message/queryMessageList", r -> {
            int page = Integer.parseInt(r.param("pageNum"));
            int size = Integer.parseInt(r.param("pageSize"));
            List<Map<String, Object>> all = messages(b, r);
            return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        });
        b.on("POST", "/app/message/editMessageStatus", r -> {
            for (Map<String, Object> m : messages(b, r)) {
                if (String.valueOf(m.get("id")).equals(r.param("id"))) m.put("readStatus", 1);
            }
            return null;
        });
        b.on("POST", "/app/message/regRegistrationId", r -> {
            b.data.put("registration", map("isOpen", r.param("isOpen"), "registrationId", r.param("registrationId")));
            return null;
        });

        for (String path : new String[]{"/data/analyse/functiondata", "/data/analyse/functiondata/notlogin",
                "/data/analyse/pagedata", "/data/analyse/pagedata/notlogin"}) {
            b.on("POST", path, r -> {
                b.<List<Map<String, String>>>get("analyse").add(new LinkedHashMap<>(r.form));
                return null;
            });
        }

        b.on("GET", "/static/advert.png", r -> png(720, 1280, new Color(0x2B6DE5), new Color(0xFFC83D)));
        b.on("GET", "/static/advert.html", r ->
                "<html><body><h1>畅行ETC</h1><p>开屏广告活动页</p></body></html>".getBytes(StandardCharsets.UTF_8));
    }

    /** The signed-in user's messages. */
    static List<Map<String, Object>> messages(Backend b, Backend.Request r) {
        return Backend.where(b.get("messages"), "mobile", AppShellEndpoints.mobile(b, r));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** A plain placeholder picture: one colour with a band of another. */
    static byte[] png(int w, int h, Color background, Color band) throws Exception {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, w, h);
        g.setColor(band);
        g.fillRect(0, h * 2 / 5, w, h / 5);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
