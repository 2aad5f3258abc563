/*
 * ARouter path constants whose first segment, app, is the group ARouter loads them under;
 * ServiceManage passes SERVICE_APP and SERVICE_USER to ARouter to fetch the app and user services.
 */
package com.zalvarex.common.rouer;

public class RouterAPP {

    //首页
    public static final String ACTIVITY_MAIN = "/app/MainActivity";
    //拍照
    public static final String ACTIVITY_VIDEO = "/app/VideoActivity";
    //h5相关
    public static final String ACTIVITY_WEB = "/app/WebActivity";
    //h5图片
    public static final String ACTIVITY_IMAGE_PAGE = "/app/ImagePageActivity";
    //h5 pdf
    public static final String ACTIVITY_PDF_PAGE = "/app/PdfPageActivity";
    //登录
    public static final String ACTIVITY_LOGIN = "/app/LoginActivity";
    //h5Pay
    public static final String ACTIVITY_PAY_WEB = "/app/WebPayActivity";
    //units
    public static final String ACTIVITY_AGREEMENT_CAR_LIST = "/app/ACTIVITY_AGREEMENT_CAR_LIST";
    public static final String ACTIVITY_CHOOSE_ADDRESS = "/app/AddressListActivity";
    public static final String ACTIVITY_MESSAGE = "/app/MessageActivity";
    public static final String ACTIVITY_CASHIER = "/app/CashierActivity";

    public static final String SERVICE_APP = "/app/AppService";
    /**
     * ARouter matches paths exactly, so this string must stay identical to the path on the user
     * service implementation, spelling included.
     */
    public static final String SERVICE_USER = "/app/UserSerice";
}
