package com.lannovio.obusdk.user.api;

import com.lannovio.obusdk.data.ServiceStatus;

/**
 * 银联接口
 */
public interface UnionPayInterfaceApi {
    /**
     * 写EF04文件
     */
    ServiceStatus writeEF04(final String pdu);

    /**
     * 读EF04文件
     */
    ServiceStatus readEF04();
}
