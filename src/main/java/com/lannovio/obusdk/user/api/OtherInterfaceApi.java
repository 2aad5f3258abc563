package com.lannovio.obusdk.user.api;

import com.lannovio.obusdk.data.ObuInfoBasic;
import com.lannovio.obusdk.data.ServiceStatus;
import com.lannovio.obusdk.manage.OnCardCheckListener;
import com.lannovio.obusdk.manage.OnObuActionListener;
import com.lannovio.obusdk.manage.OnObuFlashLedListener;

/**
 * 其他命令
 */
public interface OtherInterfaceApi {
    /**
     * SP发送数据给OBU
     */
    ServiceStatus sendLightNums(int sender, int data);

    /**
     * 启动卡状态监听
     *
     * @param isStart     true -- 启动监听
     * @param period      卡状态监听周期（单位：毫秒ms）
     * @param orientation 回调
     */
    ServiceStatus startCardCheckListener(boolean isStart, int period, OnCardCheckListener orientation);

    /**
     * 启动(监听)OBU操作动作
     *
     * @param isStart     true -- 启动监听
     *                    false -- 停止监听
     * @param orientation 回调
     */
    ServiceStatus startObuActionListener(boolean isStart, OnObuActionListener orientation);

    /**
     * 获取阅读器状态信息
     */
    ServiceStatus qryReaderState();

    /**
     * 生成RSA公私密钥对
     *
     * @param keyLen 密钥长度
     */
    ServiceStatus genRsaKey(int keyLen);

    /**
     * 获取RSA公钥
     *
     * @param pulKey 公钥
     */
    ServiceStatus getPubkey(byte[] pulKey);

    /**
     * 公钥加密
     *
     * @param plain   明文
     * @param palenln 明文长度
     * @param cbuffer 密文
     */
    ServiceStatus pubkeyEncypt(byte[] plain, int palenln, byte[] cbuffer);

    /**
     * 私钥解密
     *
     * @param cipher 密文
     * @param chlen  密文长度
     * @param ubuff  明文
     */
    ServiceStatus prikeyDecypt(byte[] cipher, int chlen, byte[] ubuff);

    /**
     * 公钥验签
     *
     * @param src     数据源
     * @param datalen 长度
     * @param signm   签名信息
     * @param signlen 签名信息长度
     */
    ServiceStatus pubkeyVerify(byte[] src, int datalen, byte[] signm, int signlen);

    /**
     * RSA数据签名
     *
     * @param src    数据源
     * @param slen   长度
     * @param signed 签名信息
     */
    ServiceStatus getDataSign(byte[] src, int slen, byte[] signed);

    /**
     * 发送APDU数据到OBU执行
     */
    ServiceStatus sendReaderApdu(byte length, String senderData, String[] callbackData);

    /**
     * 保存证书
     *
     * @param cert 证书内容
     */
    ServiceStatus saveCert(String cert);

    /**
     * 获取证书信息
     */
    ServiceStatus getCert();

    /**
     * 获取阅读器信息
     */
    ServiceStatus qryReaderInfo(ObuInfoBasic obuInfoBasic);

    /**
     * 检测阅读器
     */
    ServiceStatus checkReader(byte[] checkReaders, int length);

    /**
     * 启动OBU闪灯监听
     */
    ServiceStatus startObuFlashLedListener(OnObuFlashLedListener orientation);
}
