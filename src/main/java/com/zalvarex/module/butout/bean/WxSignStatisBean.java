/*
 * Plain data holder whose snake_case field names match the keys of a WeChat response. user_state
 * is the field WxSignPageActivity passes to isNeedSign.
 */
package com.zalvarex.module.butout.bean;

public class WxSignStatisBean{
    public String return_code;
    public String return_msg;
    public String result_code;
    public String appid;
    public String mch_id;
    public String nonce_str;
    public String sign;
    public String user_state;
    public String sub_mch_id;
    public String sub_appid;
    public String path;

}
