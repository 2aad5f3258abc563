package com.lannovio.obusdk.user.api;

import com.lannovio.obusdk.data.ServiceStatus;

/**
 * 测试命令
 */
public interface TestInterfaceApi {

    /**
     * 读取序列号
     */
    ServiceStatus readSn();

    /**
     * 写入序列号
     *
     * @param sn 序列号
     */
    ServiceStatus writeSn(String sn);

    /**
     * 读取版本
     */
    ServiceStatus readVersion();

    /**
     * 读取版本标识
     */
    ServiceStatus readVerId();

    /**
     * 读取MAC
     */
    ServiceStatus readMac();

    /**
     * 写入MAC
     *
     * @param mac 设备MAC
     */
    ServiceStatus writeMac(String mac);

    /**
     * 写入密钥
     *
     * @param key   密钥
     * @param index 密钥索引
     */
    ServiceStatus writeKey(String key, int index);

    /**
     * 测试圈存操作
     */
    ServiceStatus transferCard(int type, int flag);

    /**
     * 启动载波
     */
    void openCarrier();

    /**
     * 测试消费功能
     */
    ServiceStatus purchaseCard(int type, int flag);

    /**
     * 获取车载终端电量
     */
    ServiceStatus readElectricity();

    /**
     * 握手
     */
    ServiceStatus shakeHand(String flag);

    /**
     * 读取卡记录
     *
     * @param length 读取长度
     */
    ServiceStatus doReadCardRecordCommand(int length, int flag, String[] flages);

    /**
     * 是否开启数据交互日志
     *
     * @param isEnable 数据交互日志开关
     */
    ServiceStatus logSwitch(boolean isEnable);
}
