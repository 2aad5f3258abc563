/*
 * Defines the keys under which values are saved through SPUtils. Each string is itself the stored
 * key, so changing one leaves data saved under the old key unreadable.
 */
package com.zalvarex.app.config;

public class ConstSP {


    public static final String CHANGE_PHONE_1_CODE_TIME = "CHANGE_PHONE_1_CODE_TIME";
    /**
     * 修改手机号里的短信验证码的时间
     */
    public static final String CHANGE_PHONE_2_CODE_TIME = "CHANGE_PHONE_2_CODE_TIME";

    /**
     * 登录时候获取验证码的时间
     */
    public static final String LOGIN_CODE_TIME = "LOGIN_CODE_TIME";



    /**
     * 微信重复支付的操作
     */
    public static final String SP_WX_MINI_ID_1 = "WX_MINI_ID_1";
    public static final String SP_WX_MINI_ID_2 = "SP_WX_MINI_ID_2";
    public static final String SP_WX_MINI_ID_3 = "WX_MINI_ID_3";

    /**
     * 字符串set，保存添加的白名单
     */
    public static final String SP_WHITE_PATH = "SP_WHITE_PATH";

    public static final String SP_LAST_VERSION = "SP_LAST_VERSION";

    /**
     * 消息总开关
     */
    public static final String SP_MESSAGE_SWITCH = "SP_MESSAGE_SWITCH";
    /**
     * 消息通知弹框
     */
    public static final String SP_LAST_OPEN_NOTIFY_DIALOG_TIME = "SP_LAST_OPEN_NOTIFY_DIALOG_TIME";


    public static final String SP_MARKER_LIFE = "SP_MARKER_LIFE";
    /**
     * 测试OBU
     */
    public static final String SP_TEST_OBU = "SP_TEST_OBU";
    /**
     * 广告弹框
     */
    public static final String SP_ADVTER_DIALOG = "SP_ADVTER_DIALOG";
    /**
     * 广告启动页
     */
    public static final String SP_ADVTER_START_APP = "SP_ADVTER_START_APP";
}
