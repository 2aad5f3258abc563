/*
 * Contract for a Bluetooth device manager. It covers connecting and disconnecting, command and
 * file-read operations that each return an RxJava Observable of ObuResult, and factory methods
 * that build bean objects from hex strings. Two members, getDeviceType and getPinCode, return
 * plain strings synchronously, and isConnected reports connection state directly.
 */
package com.zalvarex.common.etc;

import android.bluetooth.BluetoothDevice;

import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ETCCreditForLoadResult;
import com.zalvarex.common.etc.bean.ETCObuInfo;
import com.zalvarex.common.etc.bean.ETCTransactionRecord;
import com.zalvarex.common.etc.bean.ObuData;
import com.zalvarex.common.etc.bean.ObuResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 电子标签管理器
 */
public interface IObuManage {

    boolean isConnected();
    //连接obu
    Observable<ObuResult> connectDevice(BluetoothDevice device);
    //断开链接
    void disconnectDevice();
    //获取obu型号
    String getDeviceType();

    //获取obu
    Observable<ObuResult> getObuInfo();
    Observable<ObuResult> getObuRandom();
    /**
     * Unlike the surrounding operations, this one returns its String directly instead of through
     * an Observable.
     */
    String getPinCode(String pinCode);
    Observable<ObuResult> obuCommand(String plate);

    Observable<ObuResult> getEtcRandom();


    Observable<ObuResult> getDeviceInformation();
    Observable<ObuResult> getCardInformation();


    //读取ETC卡文件
    Observable<ObuResult> inEtc0015();
    Observable<ObuResult> inEtc0016();
    Observable<ObuResult> inEtcDF01();

    //读取obu文件
    Observable<ObuResult> inObu0015();
    Observable<ObuResult> inObu0016();
    Observable<ObuResult> inObuDF01();

    //圈存
    Observable<ObuResult> loadCreditGetMac1(int keyVer,String desKey,String amount,String pinRandom);
    Observable<ObuResult> loadCreditWriteCard(String pinRandom);


    Observable<ObuResult> etcCommand(String plate);
    //读取交易记录
    Observable<ObuResult> readCardTransactionRecord(String type, int number);

    ETCCreditForLoadResult createEtcCreditForLoadResult(String s);


    //由返回数据创建 Bean
    ETCCardInfo createEtcCardInfo(String hexString);
    ETCObuInfo createETCObuInfo(String hexString);

    ObuData createObuData(String hexString);

    /**
     * Returns a list, so one hex string may carry several records.
     * ETCTransactionRecord.parseFromString returns false for blank slots whose serial is FFFF.
     */
    List<ETCTransactionRecord> createEtcTransactionRecords(String hexString);

}
