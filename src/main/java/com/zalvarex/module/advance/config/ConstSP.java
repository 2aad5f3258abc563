/*
 * Collects the key strings the module uses for SP storage. For an SMS flow identified by an
 * OBUHandle value, it also picks the key under which that flow's verification-code time is stored.
 */
package com.zalvarex.module.advance.config;

import com.zalvarex.module.advance.bean.OBUHandle;

public class ConstSP {


    /**
     * 保存默认记录使用的消费券的信息
     */
    public static final String SP_ADV_DEFAULT_CARD = "SP_ADV_DEFAULT_CARD";

    /**
     * 是否展示弹窗
     */
    public static final String SP_ADV_IS_SHOW_DIALOG = "SP_ADV_IS_SHOW_DIALOG";

    /**
     * 借记卡代扣使用信息 SP存储
     */
    public static final String SP_ADV_WITHHOLDING_DEFAULT_CARD = "SP_ADV_DEFAULT_CARD";

    public static final String SP_CHANGE_CARDTAG_CODE_TIME = "SP_CHANGE_CARDTAG_CODE_TIME";

    public static final String SP_SMS_DEFAULT_CODE = "SP_SMS_DEFAULT_CODE";//没有特定业务的短信验证码,默认
    public static final String SP_SMS_WITHHOLD_BANK_TIME = "SP_SMS_WITHHOLD_BANK_TIME";

    public static final String SP_ZS_ACTIVATION_CODE_TIME = "ZS_ACTIVATION_CODE_TIME"; //浙商激活验证码
    public static final String SP_ZS_REACTIVATION_CODE_TIME = "ZS_REACTIVATION_CODE_TIME"; //浙商重新激活验证码

    public static final String SP_ZS_TRUCK_ACTIVATION_CODE_TIME = "SP_ZS_TRUCK_ACTIVATION_CODE_TIME"; //浙商货车绑卡激活验证码
    public static final String SP_ZS_TRUCK_REACTIVATION_CODE_TIME = "SP_ZS_TRUCK_REACTIVATION_CODE_TIME"; //浙商货车替换卡重新激活验证码

    public static final String ZS_SMS_VERSIONNO = "ZS_SMS_VERSIONNO"; //浙商短信版本号

    /**
     * Each activation and reactivation flow gets its own key, so their stored times stay apart.
     * The six card, tag and OBU change handles share one key, so they read and write the same
     * stored value. Every other handle falls back to the default key. A null argument throws
     * NullPointerException from the enum switch.
     */
    public static String getZSSMSSP(OBUHandle obuHandle){
        switch (obuHandle){
            case ZSActivation:
                return SP_ZS_ACTIVATION_CODE_TIME;
            case ZSReActivation:
                return SP_ZS_REACTIVATION_CODE_TIME;
            case ZSTruckActivation:
                return SP_ZS_TRUCK_ACTIVATION_CODE_TIME;
            case ZSTruckReActivation:
                return SP_ZS_TRUCK_REACTIVATION_CODE_TIME;
            case ZSChangeCard:
            case ZSChangeObu:
            case ZSChangeCardtag:
            case GZChangeCard:
            case GZChangeCardtag:
            case GZChangeObu:
                return SP_CHANGE_CARDTAG_CODE_TIME;
            default:
                return SP_SMS_DEFAULT_CODE;
        }
    }

    /**
     * 后台存储的钱包地址key
     */
    public static final String SP_USER_WALLET = "SP_USER_WALLET";


}
