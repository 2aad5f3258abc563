package com.lannovio.obusdk.manage;

import com.lannovio.obusdk.data.CardConsumeRecord;
import com.lannovio.obusdk.data.CardInformation;
import com.lannovio.obusdk.data.CardOwner;
import com.lannovio.obusdk.data.CardTransactionRecord;
import com.lannovio.obusdk.data.CreditForLoadResult;

import java.util.List;

/**
 * Operations on one linked OBU over Bluetooth. Query methods fill the object or list passed in
 * rather than returning the data.
 */
public interface BlueToothManageInterface {

    public String SdkVersion();  //返回版本信息

    public boolean initialize();

    /**
     * 开始扫描蓝牙设备
     * @param discoverableSeconds 扫描设备时间
     * @return true：成功 false:失败
     */
    public boolean startDiscovery(long discoverableSeconds);

    boolean cancelDiscovery();

    boolean connect(String address);

    void disconnect();

    void close();

    String getVersion();

    /**
     * 获取连接的蓝牙设备MAC地址
     */
    public String getLinkDeviceMacAddress();

    /**
     * 获取连接的蓝牙设备名称
     */
    public String getLinkDeviceName();

    /**
     * 获取卡片信息
     * @param cardInformation 用于返回卡片信息
     */
    public int getCardInformation(CardInformation cardInformation);

    /**
     * 圈存，获取MAC1
     * @param apduMode 指令模式
     * @param balance 金额
     * @param type 交易类型
     * @param time 交易时间
     * @param crdNum 卡内编号
     * @param creditForLoadResult 用于返回圈存结果
     */
    public int loadCreditGetMac1(int apduMode, String balance, String type , String time , String crdNum , CreditForLoadResult creditForLoadResult);


    /**
     * 圈存写卡
     * @param apduMode 指令数据
     * @param creditForLoadResult 用于返回圈存结果
     */
    public int loadCreditWriteCard(String apduMode, CreditForLoadResult creditForLoadResult);


    /**
     * 读卡信息
     * @param cpuCardInfo 用于返回卡信息
     */
    public int ReadCardInfo(CpuCardInfo cpuCardInfo);


    /**
     * 读取持卡人信息
     * @param cardOwner 用于返回持卡人信息
     */
    public int readCardOwnerRecord(String apduType, CardOwner cardOwner);

    /**
     * 读取消费记录
     * @param initData
     * @param mList 用于返回记录
     */
    public int readCardConsumeRecord(int initData, List<CardConsumeRecord> mList);


    /**
     * 读取交易记录
     * @param apduType
     * @param initData
     * @param mList 用于返回记录
     */
    public int readCardTransactionRecord(String apduType , int initData , List<CardTransactionRecord> mList);


    /**
     * 握手接口
     */
    public String shakeHands();
    /**
     * 设置参数
     * @param data 参数
     */
    public void setParameter(int[] data);

    /**
     * Java arrays cannot grow, so the caller must allocate out large enough for whatever is
     * written into it.
     */
    public int transCommand (boolean first , byte last , byte [] in , int inLen , byte [] out);

}
