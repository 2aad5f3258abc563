package com.app.library.remote.data.constans;

import com.app.library.remote.data.utils.RemoteDataUtil;

/**
 * 发行渠道参数：接入方标识、密钥、版本号、设备 ID 与 RemoteDataUtil 共用同一组静态字段，
 * 这里只多出服务器地址。
 */
public class RemoteConstant extends RemoteDataUtil {

    /**
     * 服务器地址，IssueInit.initIssueChannel 设置；为 null 时 ApiStrategy 读系统属性 yx.base.url
     */
    public static String BASE_URL = null;
}
