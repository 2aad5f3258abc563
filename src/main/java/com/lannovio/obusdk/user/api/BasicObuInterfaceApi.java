package com.lannovio.obusdk.user.api;

import android.content.Context;

import com.lannovio.obusdk.data.CardConsumeRecord;
import com.lannovio.obusdk.data.CardOwner;
import com.lannovio.obusdk.data.CardTransactionRecord;
import com.lannovio.obusdk.data.Device;
import com.lannovio.obusdk.data.ServiceStatus;

import java.util.List;

/**
 * OBU基本信息管理接口
 */
public interface BasicObuInterfaceApi {

    /**
     * 初始化
     */
    void initialize(Context context);

    /**
     * 释放资源(销毁)
     */
    void releaseResources();

    /**
     * 是否连接成功车载终端(SDK状态)
     */
    boolean isConnected();

    /**
     * 获取扫描结果
     */
    ServiceStatus getScanResult(List<Device> result, long timeout);

    /**
     * 连接设备
     */
    ServiceStatus connectDevice();

    /**
     * 连接指定设备
     *
     * @param address 蓝牙地址
     */
    ServiceStatus connectDevice(final String address);

    /**
     * 断开连接车载终端
     */
    void disconnectDevice();

    /**
     * 模块复位
     */
    ServiceStatus moduleReset(final byte flag);

    /**
     * 获取设备信息
     */
    ServiceStatus getDeviceInformation();

    /**
     * COS指令
     */
    ServiceStatus cosCommand(final byte cmd, final String pdu);

    /**
     * 获取车载终端信息
     */
    ServiceStatus getCardInformation();

    /**
     * 透明传输命令
     *
     * @param mode   模式
     * @param cmd    指令
     * @param cmdLen 指令长度
     * @param result 返回结果
     */
    ServiceStatus transCommand(final boolean tag, final byte mode, final byte[] cmd, final int cmdLen, byte[] result);

    /**
     * 启用设备
     */
    ServiceStatus obuActive();

    /**
     * 圈存第二步
     */
    ServiceStatus loadCreditWriteCard(final String pdu);

    /**
     * 圈存取MAC1
     */
    ServiceStatus loadCreditGetMac1(final String one, final int two, final String three, final String four, final String five, final String six);

    /**
     * 透传APDU指令
     */
    ServiceStatus seCommand(final String pdu);

    /**
     * 透传APDU指令
     */
    ServiceStatus cardCommand(final String pdu);

    /**
     * 读取车主信息
     */
    ServiceStatus readCardOwnerInfo(final String checkCode, final CardOwner cardOwner);

    /**
     * 读取车载终端流水记录
     */
    ServiceStatus readCardConsumeRecord(int checkCode, List<CardConsumeRecord> cardConsumeRecords);

    /**
     * 读取车载终端交易记录
     */
    ServiceStatus readCardTransactionRecord(String checkCode, int length, List<CardTransactionRecord> transactionRecords);
}
