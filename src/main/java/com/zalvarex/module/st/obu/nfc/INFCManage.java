/*
 * Declares the card operations an NFC manager offers: connecting, reading card data and records, a
 * recharge whose write step takes the MAC2 string, and raw or directory-select commands. Each
 * returns an Observable of NFCResult. The create methods turn the JSON in NFCResult.data back into
 * beans.
 */
package com.zalvarex.module.st.obu.nfc;

import android.nfc.Tag;

import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ETCCreditForLoadResult;
import com.zalvarex.common.etc.bean.ETCTransactionRecord;

import io.reactivex.Observable;

import java.util.List;

/**
 *  NFC 操作接口
 *
 */
public interface INFCManage {

    boolean isConnected();
    Observable<NFCResult> connect(Tag tag);

    Observable<NFCResult> getCardInformation();
    /**
     * In STNFCManage the first argument is sent to the card as the PIN, and a maxNumber at or
     * below zero still reads one record.
     */
    Observable<NFCResult> readCardTransactionRecord(String cardId,  int maxNumber);
    Observable<NFCResult> loadCreditGetMac1(int credit, String cardId, String terminalNo, String pinCode);
    /**
     * 圈存写卡
     *
     * @param mac：MAC2
     *
     */
    Observable<NFCResult> loadCreditWriteCard(String mac);

    ETCCardInfo createEtcCardInfo(String data);
    List<ETCTransactionRecord> createEtcTransactionRecords(String data);
    ETCCreditForLoadResult createEtcCreditForLoadResult(String data);

    /***
     *根据卡版本获取密码
     * @param cardVersion
     * @return
     */
    String getPinCode(String cardVersion);

    Observable<NFCResult> command(String cmd);


    /*********************  初始化相关 **********************************/
    //选择0015目录
    Observable<NFCResult> inEtc0015();
    //选择0016目录
    Observable<NFCResult> inEtc0016();
    //选择DF01目录
    Observable<NFCResult> inEtcDF01();
    //获取随机数
    Observable<NFCResult> getEtcRandom();
}
