package com.lannovio.obusdk.user.api;

import com.lannovio.obusdk.data.ServiceStatus;

/**
 * OBU与SP之间身份鉴别逻辑
 */
public interface AuthObuInterfaceApi {
    /**
     * 身份鉴别
     */
    ServiceStatus intAuthDev(final int type, final String pdu, final String dataCount);

    /**
     * 国密安全初始化
     */
    ServiceStatus initAuthDevWithKey(String versionNum);
}
