/*
 * Implements IObuManage for device type "JL". Apart from the type name, each operation gives a
 * fixed answer: isConnected is false, disconnectDevice does nothing, and every other method
 * returns null, whether an Observable, a parsed bean, a pin code or a record list.
 */
package com.zalvarex.module.st.obu.ble;

import android.bluetooth.BluetoothDevice;

import com.zalvarex.common.etc.IObuManage;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ETCCreditForLoadResult;
import com.zalvarex.common.etc.bean.ETCObuInfo;
import com.zalvarex.common.etc.bean.ETCTransactionRecord;
import com.zalvarex.common.etc.bean.ObuData;
import com.zalvarex.common.etc.bean.ObuResult;

import io.reactivex.Observable;

import java.util.List;

public class JLObuManage implements IObuManage {

    /**
     * 设备类型
     */
    public String getDeviceType() {
        // This string is the only non-null value the class returns.
        return "JL";
    }

    public boolean isConnected() {
        // Returns false even after connectDevice has been called.
        return false;
    }

    /**
     * Returns null instead of an Observable, so subscribing straight to the result throws a
     * NullPointerException; callers must check for null first.
     */
    public Observable<ObuResult> connectDevice(BluetoothDevice device) {
        return null;
    }

    public void disconnectDevice() {

    }

    public Observable<ObuResult> inEtc0015() {
        return null;
    }

    public Observable<ObuResult> inEtc0016() {
        return null;
    }

    public Observable<ObuResult> inEtcDF01() {
        return null;
    }

    public Observable<ObuResult> getEtcRandom() {
        return null;
    }

    public Observable<ObuResult> etcCommand(String command) {
        return null;
    }

    public Observable<ObuResult> inObu0015() {
        return null;
    }

    public Observable<ObuResult> inObu0016() {
        return null;
    }

    public Observable<ObuResult> inObuDF01() {
        return null;
    }

    public Observable<ObuResult> getObuRandom() {
        return null;
    }

    public Observable<ObuResult> obuCommand(String command) {
        return null;
    }

    public Observable<ObuResult> getCardInformation() {
        return null;
    }

    public Observable<ObuResult> getDeviceInformation() {
        return null;
    }

    public Observable<ObuResult> getObuInfo() {
        return null;
    }

    /**
     * The pin code and count are not read; the result is null for any arguments.
     */
    public Observable<ObuResult> readCardTransactionRecord(String pinCode, int count) {
        return null;
    }

    /**
     * The amount, tac, host id and pin code are all ignored, and null is returned.
     */
    public Observable<ObuResult> loadCreditGetMac1(int money, String tac, String hostId, String pinCode) {
        return null;
    }

    public Observable<ObuResult> loadCreditWriteCard(String data) {
        return null;
    }

    /**
     * This method and the parsers below it ignore data and return null, so callers must not
     * dereference their results.
     */
    public ObuData createObuData(String data) {
        return null;
    }

    public ETCCardInfo createEtcCardInfo(String data) {
        return null;
    }

    public ETCObuInfo createETCObuInfo(String data) {
        return null;
    }

    public String getPinCode(String cardVersion) {
        return null;
    }

    /**
     * Returns null rather than an empty list, so iterating over the result fails.
     */
    public List<ETCTransactionRecord> createEtcTransactionRecords(String data) {
        return null;
    }

    public ETCCreditForLoadResult createEtcCreditForLoadResult(String data) {
        return null;
    }
}
