package com.zalvarex.bankcard.config;

/**
 * sp key
 */

public class ConstSP {

    /** 卡管家广告是否弹窗 */
    public final static String SP_ADV_IS_SHOW_DIALOG = "SP_ADV_IS_SHOW_DIALOG";

    /** 卡管家默认卡 */
    public final static String SP_ADV_DEFAULT_CARD = "SP_ADV_DEFAULT_CARD";

    /** 卡管家默认代扣卡 */
    public final static String SP_ADV_WITHHOLDING_DEFAULT_CARD = "SP_ADV_DEFAULT_CARD";

    /** 卡管家短信版本version*/
    public final static String ZS_SMS_VERSIONNO = "ZS_SMS_VERSIONNO";

    /** 卡管家短信激活码获取时间 **/
    public final static String SP_ZS_ACTIVATION_CODE_TIME = "ZS_ACTIVATION_CODE_TIME";

    /** 卡管家短信重新激活码获取时间 **/
    public final static String SP_ZS_REACTIVATION_CODE_TIME = "ZS_REACTIVATION_CODE_TIME";

    // 货车
    /** 卡管家货车激活码获取时间 **/
    public final static String SP_ZS_TRUCK_ACTIVATION_CODE_TIME = "SP_ZS_TRUCK_ACTIVATION_CODE_TIME";

    /** 卡管家货车重激活码获取时间 **/
    public final static String SP_ZS_TRUCK_REACTIVATION_CODE_TIME = "SP_ZS_TRUCK_REACTIVATION_CODE_TIME";

    /**
     * 修改卡标签
     * 验证码获取时间
     */
    public final static String SP_CHANGE_CARDTAG_CODE_TIME = "SP_CHANGE_CARDTAG_CODE_TIME";

    /** 用户帐号钱包信息 */
    public final static String SP_USER_WALLET = "SP_USER_WALLET";


    /**短信验证码 */
    public final static String SP_SMS_DEFAULT_CODE = "SP_SMS_DEFAULT_CODE";


    /** 卡管家设置代扣认证短信获取时间 **/
    public final static String SP_SMS_WITHHOLD_BANK_TIME = "SP_SMS_WITHHOLD_BANK_TIME";

}
