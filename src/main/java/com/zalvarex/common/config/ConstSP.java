/*
 * Holds key names whose values equal their constant names, plus a helper that scopes a key to the
 * signed-in user through ServiceManage's user service.
 */
package com.zalvarex.common.config;

import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;

public class ConstSP {

    public static final String SP_NET_HOST = "SP_NET_HOST";
    public static final String SP_NET_TYPE = "SP_NET_TYPE";

    //用户登录成功后存储的数据
    public static final String SP_USER_DATA = "SP_USER_DATA";

    //首次启动应用同意协议
    public static final String SP_FIRST_AGREEMENT = "SP_FIRST_AGREEMENT";


    /**
     * 添加userId
     */
    public static String getLoginKey(String key) {
        if (key == null) {
            return null;
        }
        IUserService userService = ServiceManage.getInstance().getUserService();
        // When a user is present, "SP_USER_DATA" becomes "SP_USER_DATA:42" for user id 42. With no
        // user service or no id, the key is returned unchanged; a null key returns null before the
        // service is touched.
        return userService != null && userService.getUserId() != null ? (key + ":" + userService.getUserId()) : key;
    }

}
