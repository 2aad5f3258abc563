/*
 * Mixes one ARouter path, SERVICE_UNIMP, with uni mini-program app ids and page paths. The page
 * paths have no leading slash and no ARouter group, so they are not ARouter routes.
 */
package com.zalvarex.common.rouer;

public class RouterUniMP {
    /**
     * A key name, distinct from the app id values declared below it.
     */
    public static final String ROUTER_UNMP_APPID_KEY = "JUMP_UNMP_APPID_KEY";
    public static final String SERVICE_MAIN_UNIMP_ID = "__UNI__AF787D1";
    public static final String SERVICE_MESSAGE_PAGE = "pages/messageCenter/index";
    public static final String MESSAGE_TYPE_PAGE = "pages/messageCenter/list/list";
    public static final String SERVICE_UNIMP = "/UniMP/UnimpService";
    public static final String XJ_OIL_ORDER_PAGE = "pages/sub/orderList/orderList";
    public static final String XJ_OIL_DETAILS_PAGE = "pages/sub/stationDetail/stationDetail";
    public static final String SERVICE_OIL_UNIMP_ID = "__UNI__A4FDB6C";
    public static final String ORANGE_COW_ORDER_PAGE = "pages/cn_car_wash/order/list";
    public static final String ORANGE_COW_DETAILS_PAGE = "pages/cn_car_wash/storeDetail";
}
