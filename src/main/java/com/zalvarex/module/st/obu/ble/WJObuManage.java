/*
 * Adapts the WJBleAPI Bluetooth SDK to the IObuManage interface, so callers drive the device
 * through RxJava Observables and get ObuResult values back. Each device call is wrapped in
 * Observable.create, so the SDK call runs only on subscription, once per subscriber, on the
 * subscribing thread. toObuResult turns the SDK's ServiceStatus into an ObuResult. Reads that
 * return structured data serialize it to JSON in the service info, and the matching create methods
 * parse that JSON back into the common bean types. checkBle writes the static type field, and
 * isConnected reads global flags in BuleCommonConstants.
 */
package com.zalvarex.module.st.obu.ble;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.base.library.application.MainApplication;
import com.base.library.util.LogUtil;
import com.lannovio.obusdk.manage.MyUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldaria.etcble.bean.CardInformation;
import com.aldaria.etcble.bean.DeviceInformation;
import com.aldaria.etcble.bean.LoadInitCreditBean;
import com.aldaria.etcble.bean.ServiceStatus;
import com.aldaria.etcble.constants.BuleCommonConstants;
import com.aldaria.etcble.service.WJBleAPI;
import com.zalvarex.common.etc.IObuManage;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ETCCreditForLoadResult;
import com.zalvarex.common.etc.bean.ETCObuInfo;
import com.zalvarex.common.etc.bean.ETCTransactionRecord;
import com.zalvarex.common.etc.bean.ObuData;
import com.zalvarex.common.etc.bean.ObuResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 万集设备管理
 */

public class WJObuManage implements IObuManage {

    /**
     * Static, so it is shared by every instance; checkBle writes it on a name match.
     */
    public static String type = "WJ";

    /**
     * Tests whether a Bluetooth name starts, ignoring case, with any prefix in
     * OBUConfig.wjDeviceName; null or empty names return false and leave type alone. For a
     * configured prefix "ab", "AB-123" matches but "A" does not, because the length check runs
     * before the substring call.
     */
    public static boolean checkBle(String devName) {
        if (devName != null && devName.length() > 0) {
            for (String deviceName : OBUConfig.wjDeviceName) {
                if (devName.length() >= deviceName.length() && deviceName.equalsIgnoreCase(devName.substring(0, deviceName.length()))) {
                    type = "WJ";
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isConnected() {
        // Either condition counts as connected: the SDK's global connection flag, or an MTU size
        // of exactly 20 in the same shared constants class.
        if (BuleCommonConstants.conflag) {
            return true;
        }
        return BuleCommonConstants.mtuSize == 20;
    }

    /**
     * The blocking SDK connect runs inside subscribe, so nothing connects until subscription. The
     * whole ServiceStatus is logged as JSON, then emitted once and completed.
     */
    @Override
    public Observable<ObuResult> connectDevice(BluetoothDevice device) {
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                ServiceStatus result = WJBleAPI.getInstance(MainApplication.appContext).connectDevice();
                LogUtil.writeLog("-------********-----********-------*******------------");
                LogUtil.writeLog("-------**--------------**----------**-----------------");
                LogUtil.writeLog("----示-*******---例--- **-----科-- **---------技------");
                LogUtil.writeLog("-------**--------------**----------**-----------------");
                LogUtil.writeLog("-------********--------**----------*******------------");
                LogUtil.writeLog("万集设备连接,返回数据:" + new Gson().toJson(result));
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    /**
     * Unlike the other operations, this acts at once and synchronously rather than through an
     * Observable.
     */
    @Override
    public void disconnectDevice() {
        LogUtil.writeLog("万集设备APP主动断开连接");
        WJBleAPI.getInstance(MainApplication.appContext).disconnectDevice();
    }

    /**
     * Sends a raw hex command through cosCommand with first argument 0. obuCommand is identical
     * except that it passes 1, and several helpers below are thin calls to one of these two.
     */
    @Override
    public Observable<ObuResult> etcCommand(String command) {
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                ServiceStatus result = WJBleAPI.getInstance(MainApplication.appContext).cosCommand(0, command);
                LogUtil.writeLog("万集设备etcCommand,cmd=" + command + "返回数据：" + new Gson().toJson(result));
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> obuCommand(String command) {
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                ServiceStatus result = WJBleAPI.getInstance(MainApplication.appContext).cosCommand(1, command);
                LogUtil.writeLog("万集设备obuCommand,cmd=" + command + "返回数据：" + new Gson().toJson(result));
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> getEtcRandom() {
        // getEtcRandom and getObuRandom send the same command string; they differ only in which of
        // the two routes carries it.
        LogUtil.writeLog("万集设备 getEtcRandom");
        return etcCommand("0084000004");
    }

    @Override
    public Observable<ObuResult> getObuRandom() {
        LogUtil.writeLog("万集设备 getObuRandom");
        return obuCommand("0084000004");
    }

    @Override
    public Observable<ObuResult> getCardInformation() {
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                // The SDK fills the passed-in CardInformation. Only on service code 0 is it
                // serialized into the service info, for createEtcCardInfo to parse; otherwise the
                // SDK's own info string reaches the caller.
                CardInformation cardInformation = new CardInformation();
                ServiceStatus result = WJBleAPI.getInstance(MainApplication.appContext).getCardInfo(cardInformation);
                if (result.getServiceCode() == 0) {
                    result.setServiceInfo(new Gson().toJson(cardInformation));
                }
                LogUtil.writeLog("万集设备获取卡信息，返回数据：" + new Gson().toJson(result));
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> getDeviceInformation() {
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                // Same fill-then-serialize pattern as getCardInformation; the JSON produced on
                // success is what createETCObuInfo parses.
                DeviceInformation deviceInformation = new DeviceInformation();
                ServiceStatus result = WJBleAPI.getInstance(MainApplication.appContext).getDeviceInformation(deviceInformation);
                if (result.getServiceCode() == 0) {
                    result.setServiceInfo(new Gson().toJson(deviceInformation));
                }
                LogUtil.writeLog("万集设备获取设备信息，返回数据：" + new Gson().toJson(result));
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> getObuInfo() {
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                // Two commands in order: the first must return code 0 before the read is sent. A
                // nonzero code from the first is emitted unchanged, and the read is skipped.
                ServiceStatus result = WJBleAPI.getInstance(MainApplication.appContext).cosCommand(1, "00A40000023F00");
                if (result.getServiceCode() != 0) {
                    e.onNext(result);
                    e.onComplete();
                    return;
                }
                result = WJBleAPI.getInstance(MainApplication.appContext).cosCommand(1, "00B081001B");
                if (result.getServiceCode() == 0) {
                    String info = result.getServiceInfo();
                    ObuData data = new ObuData();
                    // Fixed character offsets into the hex response: version 18–20, obuNo 20–36
                    // (16 characters), signing date 36–44, expiry 44–52, and tag status 53–54,
                    // skipping the character at 52. A response shorter than 54 characters makes
                    // substring throw, which Observable.create delivers as onError.
                    data.version = info.substring(18, 20);
                    data.obuNo = info.substring(20, 36);
                    data.DateOfSigning = info.substring(36, 44);
                    data.ExpirationData = info.substring(44, 52);
                    data.obuTagStatus = info.substring(53, 54);
                    result.setServiceInfo(new Gson().toJson(data));
                }
                LogUtil.writeLog("万集设备getObuInfo，返回数据：" + new Gson().toJson(result));
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> readCardTransactionRecord(String pinCode, int maxNumber) {
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {

            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                // Records are first read directly with commands; the SDK's own
                // readCardTransactionRecord runs only if that path yields no records.
                LogUtil.writeLog("万集设备获取交易流水，pinCode=" + pinCode);
                List<ETCTransactionRecord> etcTransactionRecordList = new ArrayList<>();
                // 1.切换到客户目录
                if (!TextUtils.isEmpty(pinCode) && WJBleAPI.getInstance(MainApplication.appContext)
                        .cosCommand(0, "00A40000021001").getServiceCode() == 0) {
                    // 2.输入pin
                    String pinCodeLen = "0" + pinCode.length() / 2; // 获取pinCode 的长度
                    String pinCodeCommand = "00200000" + pinCodeLen + pinCode;
                    if (WJBleAPI.getInstance(MainApplication.appContext).cosCommand(0, pinCodeCommand).getServiceCode() == 0) {
                        // 3.循环获取交易记录
                        int seek = 0;
                        boolean recodeFlag = false;
                        // With maxNumber 3, seek runs 1, 2, 3 and the loop exits after the third
                        // read. With maxNumber 0 or a negative value, the body runs once.
                        do {
                            seek++;
                            // seek is incremented before use, so record numbering starts at 1. The
                            // number sent is the first byte of MyUtil.intToBytes(seek), rendered
                            // as hex by MyUtil.binToHex.
                            String record = "00B2" + MyUtil.binToHex(MyUtil.intToBytes(seek), 0, 1) + "C417";
                            ServiceStatus serviceStatusGetRecord = WJBleAPI.getInstance(MainApplication.appContext).cosCommand(0, record);
                            if (serviceStatusGetRecord.getServiceCode() == 0) {
                                ETCTransactionRecord etcTransactionRecord = new ETCTransactionRecord();
                                // A record that is read but fails parseFromString sets the flag to
                                // false and ends the loop; only parsed records are added to the
                                // list.
                                recodeFlag = etcTransactionRecord.parseFromString(serviceStatusGetRecord.getServiceInfo());
                                if (recodeFlag) {
                                    etcTransactionRecordList.add(etcTransactionRecord);
                                }
                            }
                            if (!recodeFlag) {
                                break;
                            }
                            // maxNumber > 0 时最多读取 maxNumber 条，否则只读取一条
                        } while (maxNumber > 0 && seek < maxNumber);
                    }
                }
                // When records were read directly, this fresh ServiceStatus is what gets returned.
                // Only when the list is empty does the SDK call replace it and fill the same list.
                ServiceStatus serviceStatus = new ServiceStatus();
                if (etcTransactionRecordList.size() == 0) {
                    serviceStatus = WJBleAPI.getInstance(MainApplication.appContext).readCardTransactionRecord(pinCode, maxNumber, etcTransactionRecordList);
                }
                if (serviceStatus.getServiceCode() == 0) {
                    // The list is serialized whether the direct reads or the SDK filled it, and
                    // createEtcTransactionRecords parses it back.
                    serviceStatus.setServiceInfo(new Gson().toJson(etcTransactionRecordList));
                }
                LogUtil.writeLog("万集设备获取交易流水，返回数据：" + new Gson().toJson(serviceStatus));
                e.onNext(serviceStatus);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> loadCreditGetMac1(int credit, String cardId, String terminalNo, String pinCode) {
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {

            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                LogUtil.writeLog("万集设备loadCreditGetMac1，credit=" + credit + ",cardId=" + cardId + ",terminalNo=" + terminalNo + ",pinCode=" + pinCode);
                LoadInitCreditBean initCredit = new LoadInitCreditBean();
                // The SDK fills initCredit, and the "02" and "01" arguments are the same on every
                // call. On success, initCredit's JSON becomes the service info that
                // createEtcCreditForLoadResult reads.
                ServiceStatus serviceStatus = WJBleAPI.getInstance(MainApplication.appContext).loadCreditGetMac1(cardId, credit, terminalNo, pinCode, "02", "01", initCredit);
                if (serviceStatus.getServiceCode() == 0) {
                    serviceStatus.setServiceInfo(new Gson().toJson(initCredit));
                }
                // Logs through the ServiceStatus string conversion, unlike the other methods,
                // which log Gson JSON.
                LogUtil.writeLog("万集设备loadCreditGetMac1，返回数据" + serviceStatus);
                e.onNext(serviceStatus);
                e.onComplete();
            }
        }));
    }

    /**
     * Picks a fixed PIN from the first character of cardVersion: "1" and "4" each map to their own
     * constant. Anything else, or an empty version, returns null, which makes
     * readCardTransactionRecord skip its direct command path.
     */
    @Override
    public String getPinCode(String cardVersion) {
        LogUtil.writeLog("万集设备getPinCode，cardVersion=" + cardVersion);
        if (TextUtils.isEmpty(cardVersion)) {
            LogUtil.writeLog("万集设备getPinCode，返回NULL");
            return null;
        }
        if ("1".equals(cardVersion.substring(0, 1))) {
            LogUtil.writeLog("万集设备getPinCode，返回 888888");
            return "888888";
        } else if ("4".equals(cardVersion.substring(0, 1))) {
            LogUtil.writeLog("万集设备getPinCode，返回 313233343536");
            return "313233343536";
        }
        LogUtil.writeLog("万集设备getPinCode，返回NULL");
        return null;
    }

    @Override
    public Observable<ObuResult> inEtc0015() {
        LogUtil.writeLog("万集设备 inEtc0015");
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                // Only the service code is set, from In_Icc_Dir's int result, with false here and
                // true in inEtc0016. The service info is never set, so message and data carry no
                // SDK text.
                ServiceStatus status = new ServiceStatus();
                status.setServiceCode(WJBleAPI.getInstance(MainApplication.appContext).In_Icc_Dir(false));
                e.onNext(status);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> inEtcDF01() {
        LogUtil.writeLog("万集设备 inEtcDF01");
        // Goes through etcCommand rather than a dedicated SDK call, so the result carries the raw
        // response info.
        return etcCommand("00A4000002DF01");
    }

    @Override
    public Observable<ObuResult> inEtc0016() {
        LogUtil.writeLog("万集设备 inEtc0016");
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                ServiceStatus status = new ServiceStatus();
                status.setServiceCode(WJBleAPI.getInstance(MainApplication.appContext).In_Icc_Dir(true));
                e.onNext(status);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> inObu0015() {
        LogUtil.writeLog("万集设备 inObu0015");
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {

            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                // The ESAM selects pass "1001" here, "DF01" in inObuDF01 and "3F00" in inObu0016;
                // each emits the SDK status unchanged.
                ServiceStatus result = WJBleAPI.getInstance(MainApplication.appContext).selectorESAMDir("1001");
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> inObuDF01() {
        LogUtil.writeLog("万集设备 inObuDF01");
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {

            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                ServiceStatus result = WJBleAPI.getInstance(MainApplication.appContext).selectorESAMDir("DF01");
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> inObu0016() {
        LogUtil.writeLog("万集设备 inObu0016");
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                ServiceStatus result = WJBleAPI.getInstance(MainApplication.appContext).selectorESAMDir("3F00");
                e.onNext(result);
                e.onComplete();
            }
        }));
    }

    /**
     * Passes mac unchanged to the SDK and emits its ServiceStatus as returned, logging both the
     * input and the JSON result.
     */
    @Override
    public Observable<ObuResult> loadCreditWriteCard(String mac) {
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                LogUtil.writeLog("万集设备loadCreditWriteCard,mac=" + mac);
                ServiceStatus result = WJBleAPI.getInstance(MainApplication.appContext).loadCreditWriteCard(mac);
                LogUtil.writeLog("万集设备loadCreditWriteCard,返回数据：" + new Gson().toJson(result));
                e.onNext(result);
                e.onComplete();

            }
        }));
    }

    /**
     * Every source in this class emits one ServiceStatus, so concatMap yields one ObuResult, and
     * errors from the source pass through untouched. message and data both get the same info
     * string: JSON from a successful read, or whatever text the SDK put there otherwise.
     */
    public Observable<ObuResult> toObuResult(Observable<ServiceStatus> observable) {
        return observable.concatMap(new Function<ServiceStatus, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(ServiceStatus serviceStatus) throws Exception {
                ObuResult result = new ObuResult();
                result.status = serviceStatus.getServiceCode();
                result.message = serviceStatus.getServiceInfo();
                result.data = serviceStatus.getServiceInfo();
                return Observable.just(result);
            }
        });
    }

    @Override
    public ETCObuInfo createETCObuInfo(String json) {
        Gson gson = new Gson();

        // Any parse failure is logged and turned into a null return. This includes the
        // NullPointerException when Gson yields null for null or empty JSON.
        try {
            DeviceInformation deviceInformation = gson.fromJson(json, DeviceInformation.class);
            ETCObuInfo info = new ETCObuInfo();
            info.Battery = deviceInformation.Battery;
            info.DevAddress = deviceInformation.DevAddress;
            info.DevName = deviceInformation.DevName;
            info.Sn = deviceInformation.Sn;
            info.VerId = deviceInformation.VerId;
            info.Version = deviceInformation.Version;
            LogUtil.writeLog(deviceInformation.toString());
            return info;
        } catch (Exception e) {
            LogUtil.writeLog("万集设备createETCObuInfo，解析失败：" + e.toString());
            return null;
        }
    }

    @Override
    public ObuData createObuData(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, ObuData.class);
    }

    @Override
    public ETCCardInfo createEtcCardInfo(String json) {
        Gson gson = new Gson();

        try {
            CardInformation card = gson.fromJson(json, CardInformation.class);
            ETCCardInfo info = new ETCCardInfo();
            info.cardId = card.getCardId();
            info.cardType = card.getCardType();
            info.cardVersion = card.getCardVersion();
            info.provider = card.getProvider();
            info.signedDate = card.getSignedDate();
            info.expiredDate = card.getExpiredDate();
            info.vehicleNumber = card.getVehicleNumber();
            info.userType = card.getUserType();
            info.plateColor = card.getPlateColor();
            // vehicleModel is read from getVehicleMode, and balanceInt from getBalance.
            info.vehicleModel = card.getVehicleMode();
            info.balanceInt = card.getBalance();
            LogUtil.writeLog(info.toString());
            return info;
        } catch (Exception e) {
            LogUtil.writeLog("万集设备createEtcCardInfo，解析失败：" + e.toString());
            return null;
        }
    }

    @Override
    public List<ETCTransactionRecord> createEtcTransactionRecords(String json) {
        Gson gson = new Gson();
        // TypeToken keeps the generic element type, so Gson builds ETCTransactionRecord objects
        // rather than generic maps.
        Type type = new TypeToken<ArrayList<ETCTransactionRecord>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @Override
    public ETCCreditForLoadResult createEtcCreditForLoadResult(String json) {
        Gson gson = new Gson();
        // Unguarded: bad JSON throws, and a null bean fails at the first getter. The balance
        // becomes sOldMoney and the transaction number becomes sPaySerial.
        LoadInitCreditBean bean = gson.fromJson(json, LoadInitCreditBean.class);
        ETCCreditForLoadResult result = new ETCCreditForLoadResult();
        result.sMac1 = bean.getMac1();
        result.sRand = bean.getRandom();
        result.sKeyVersion = bean.getKeyVersion();
        result.sOldMoney = bean.getBalance();
        result.sPaySerial = bean.getTranNum();
        LogUtil.writeLog(bean.toString());
        return result;
    }

    @Override
    public String getDeviceType() {
        return "WJ";
    }
}
