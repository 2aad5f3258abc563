package com.lannovio.obusdk.user.api;

import com.lannovio.obusdk.data.ServiceStatus;

/**
 * 湖南数据交互
 */
public interface HnObuInterfaceApi {
    /**
     * 密文指令
     */
    ServiceStatus miwenCommand(final String pdu, final String dataCount);

    /**
     * 激活ESAM
     */
    ServiceStatus esamActive(final String pdu);

    /**
     * 圈存请求数据
     */
    ServiceStatus loadCreditT0reqData(final String pdu);

    /**
     * 透传A1指令
     */
    ServiceStatus transA1(String hexString);

    /**
     * 获取设备SE信息
     */
    ServiceStatus getDeviceSE();
}
