/*
 * Reports analytics events. onEventObject sends each event to Umeng under the um_ prefix with an
 * isLogin attribute added. It then swaps a newer event_100xx id for its older id where a mapping
 * exists and passes the result, prefixed with Android_, to StatisticsViewModel for network
 * statistics. getPageEvent resolves a page name to its event through a map fetched from the app
 * service. Both maps are built lazily on first use and cached in static fields.
 */
package com.zalvarex.common.config;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.StatisticsViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计相关的event
 * event 由UM_EVENT_HEAD和"event_"+对应的功能Id组成
 */
public class ConfigStatistics {

    /**
     * Stays null until getPageEvent first runs; after that it is never reloaded.
     */
    private static Map<String, String> MAP_EVENT_PAGE;
    /**
     * Added at send time, so the event constants here hold only the event_ part.
     */
    public final static String UM_EVENT_HEAD = "um_";
    public final static String ANDROID_EVENT = "Android_";

    //=====================================V2===========================================================
    public static final String EVENT_1 = "event_1";
    public static final String EVENT_2 = "event_2";
    public static final String EVENT_3 = "event_3";
    public static final String EVENT_4 = "event_4";
    public static final String EVENT_5 = "event_5";
    public static final String EVENT_6 = "event_6";
    public static final String EVENT_7 = "event_7";
    public static final String EVENT_8 = "event_8";
    public static final String EVENT_9 = "event_9";
    public static final String EVENT_10 = "event_10";
    public static final String EVENT_11 = "event_11";
    public static final String EVENT_12 = "event_12";
    public static final String EVENT_13 = "event_13";
    public static final String EVENT_14 = "event_14";
    public static final String EVENT_15 = "event_15";
    public static final String EVENT_16 = "event_16";
    public static final String EVENT_17 = "event_17";
    public static final String EVENT_18 = "event_18";
    public static final String EVENT_19 = "event_19";
    public static final String EVENT_20 = "event_20";
    public static final String EVENT_21 = "event_21";
    public static final String EVENT_22 = "event_22";
    public static final String EVENT_23 = "event_23";
    public static final String EVENT_24 = "event_24";
    public static final String EVENT_25 = "event_25";

    public static final String EVENT_32 = "event_32";
    public static final String EVENT_33 = "event_33";

    public static final String EVENT_47 = "event_47";
    public static final String EVENT_48 = "event_48";
    public static final String EVENT_49 = "event_49";
    public static final String EVENT_50 = "event_50";
    public static final String EVENT_51 = "event_51";

    public static final String EVENT_53 = "event_53";
    public static final String EVENT_54 = "event_54";

    public static final String EVENT_55 = "event_55";
    public static final String EVENT_56 = "event_56";


    /**
     * 根据页面名称获取对应的统计点
     *
     * @param pageName
     * @return
     */
    public static String getPageEvent(String pageName) {
        // If there is no app service at the first call, an empty map is cached, and every later
        // lookup returns null even once the service exists.
        if (MAP_EVENT_PAGE == null) {
            //获取平台参数
            IAppService appService = ServiceManage.getInstance().getAppService();
            if (appService != null) {
                MAP_EVENT_PAGE = appService.getPageEventMap();
            } else {
                MAP_EVENT_PAGE = new HashMap<>();
            }
        }
        return MAP_EVENT_PAGE.get(pageName);
    }

    /**
     * 判断是V2事件则转化V2
     */
    static Map<String, String> mapUMToV2ToV1;

    /**
     * Returns the older event id for a newer one, or null when there is no mapping; several newer
     * ids share one target, so event_10033 through event_10037 all give event_33.
     */
    private static String convertUMV2(String val) {
        if (mapUMToV2ToV1 == null) {
            mapUMToV2ToV1 = new HashMap<>();
            mapUMToV2ToV1.put("event_10006", "event_9");

            mapUMToV2ToV1.put("event_10007", "event_10");
            mapUMToV2ToV1.put("event_10008", "event_11");
            mapUMToV2ToV1.put("event_10009", "event_12");

            mapUMToV2ToV1.put("event_10012", "event_10");
            mapUMToV2ToV1.put("event_10013", "event_11");
            mapUMToV2ToV1.put("event_10014", "event_12");

            mapUMToV2ToV1.put("event_10017", "event_11");

            mapUMToV2ToV1.put("event_10019", "event_15");

            mapUMToV2ToV1.put("event_10021", "event_17");

            mapUMToV2ToV1.put("event_10024", "event_18");

            mapUMToV2ToV1.put("event_10033", "event_33");
            mapUMToV2ToV1.put("event_10034", "event_33");
            mapUMToV2ToV1.put("event_10035", "event_33");
            mapUMToV2ToV1.put("event_10036", "event_33");
            mapUMToV2ToV1.put("event_10037", "event_33");
        }
        return mapUMToV2ToV1.get(val);
    }

    /**
     * 友盟自定义数据
     */
    public static void onEventObject(Context context, String event) {
        onEventObject(context, event, null);
    }


    public static void onEventObjectParameter(Context context, String event, String... params) {
        // An explicit null array skips pairing and sends no attributes besides isLogin.
        if (params != null) {
            // For example, params a, 1, b yield {a=1}, and a single param leaves the map empty.
            Map<String, Object> text = new HashMap<>();
            //按键值对成对取参数，多余的最后一个参数忽略
            for (int i = 0; i + 1 < params.length; i += 2) {
                text.put(params[i], params[i + 1]);
            }
            onEventObject(context, event, text);
        } else {
            onEventObject(context, event, null);
        }
    }

    /**
     * For example, event_10007 reaches Umeng as um_event_10007 and the network as
     * Android_event_10, while event_5 becomes um_event_5 and Android_event_5.
     */
    public static void onEventObject(Context context, String event, Map<String, Object> text) {
        //友盟统计
        if (text == null) {
            text = new HashMap<>();
        }
        // Changes the caller's map in place and overwrites any isLogin key the caller supplied;
        // the value is read at send time.
        text.put("isLogin", ServiceManage.getInstance().getUserService().isLogin() ? "已登录" : "未登录");
        MobclickAgent.onEventObject(context, UM_EVENT_HEAD + event, text);

        if (convertUMV2(event) != null) {
            //完成V1网络事件统计
            event = convertUMV2(event);
        }
        //进行网络统计
        StatisticsViewModel.getInstance().netFunctionStatistics(ANDROID_EVENT + event);
    }

}
