/*
 * Adapts the ObuInterface SDK singleton to the IObuManage contract, for devices whose Bluetooth
 * names match OBUConfig.jyDeviceName. Each device operation wraps one or more synchronous
 * ObuInterface calls in Observable.create, logs the returned ServiceStatus, emits it once and
 * completes. toObuResult then turns that status into an ObuResult whose data is always a string.
 * The create* methods parse those data strings back into the app's ETC beans, so the JSON or
 * query-string form produced on the way out is the form they expect on the way in. The class holds
 * no fields; all connection state lives in the ObuInterface singleton.
 */
package com.zalvarex.module.st.obu.ble;

import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.text.TextUtils;

import com.base.library.util.LogUtil;
import com.lannovio.obusdk.data.CardInformation;
import com.lannovio.obusdk.data.DeviceInformation;
import com.lannovio.obusdk.data.ServiceStatus;
import com.lannovio.obusdk.user.interfaces.ObuInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

import java.util.ArrayList;
import java.util.List;

public class JYObuManager implements IObuManage{
    public JYObuManager() {

    }

    /**
     * Case-insensitive prefix match against each entry of OBUConfig.jyDeviceName. For example,
     * "gv_bt_wx01" matches "GV_BT_WX", and "GVX" matches "GV". A name shorter than a prefix is
     * skipped for that prefix, so "G" fails every entry. Null or empty names return false without
     * checking any prefix.
     */
    public static boolean checkBle(String bleName) {
        boolean isSuccess = false;
        if (bleName != null && bleName.length() > 0) {
            for (String deviceName : OBUConfig.jyDeviceName) {
                if (bleName.length() >= deviceName.length()) {
                    String namePrefix = bleName.substring(0, deviceName.length());
                    if (deviceName.equalsIgnoreCase(namePrefix)) {
                        isSuccess = true;
                        break;
                    }
                }
            }
        }
        return isSuccess;
    }

    /**
     * concatMap emits exactly one ObuResult per ServiceStatus, in order, copying status and
     * message unchanged.
     */
    public Observable<ObuResult> toObuResult(Observable<ServiceStatus> serviceStatusObservable) {
        return serviceStatusObservable
                .concatMap((item) -> {
                    ObuResult result = new ObuResult();
                    result.status = item.getStatus();
                    result.message = item.getMessage();
                    // String data is passed through as is, so already-serialized payloads, such as
                    // getObuInfo's JSON, are not quoted a second time. Any other object is
                    // serialized with Gson, and null data becomes "" rather than null.
                    if (item.getData() != null && item.getData() instanceof String) {
                        result.data = item.getData() != null ? item.getData().toString() : "";
                    } else {
                        result.data = item.getData() != null ? new Gson().toJson(item.getData()) : "";
                    }
                    return Observable.just(result);
                });
    }

    @Override
    public boolean isConnected() {
        return ObuInterface.getInstance().isConnected();
    }

    @Override
    public Observable<ObuResult> connectDevice(BluetoothDevice bluetoothDevice) {
        // Nothing runs until subscription, and each new subscription repeats the connect call on
        // the subscribing thread unless a scheduler is applied. bluetoothDevice must be non-null,
        // because only its address is passed on.
        return toObuResult(Observable.<ServiceStatus>create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                LogUtil.writeLog("-------********-----********-------*******------------");
                LogUtil.writeLog("-------**--------------**----------**-----------------");
                LogUtil.writeLog("----智-*******---源--- **-----易-- **---------行------");
                LogUtil.writeLog("-------**--------------**----------**-----------------");
                LogUtil.writeLog("-------********--------**----------*******------------");
                ServiceStatus serviceStatus = ObuInterface.getInstance().connectDevice(bluetoothDevice.getAddress());
                LogUtil.writeLog("金溢设备连接,返回数据:" + serviceStatus.toString());
                e.onNext(serviceStatus);
                e.onComplete();
            }
        }));
    }

    @Override
    public void disconnectDevice() {
        LogUtil.writeLog("金溢设备APP主动断开连接");
        ObuInterface.getInstance().disconnectDevice();
    }

    @Override
    public Observable<ObuResult> loadCreditWriteCard(String mac) {
        return toObuResult(Observable.<ServiceStatus>create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                LogUtil.writeLog("金溢设备loadCreditWriteCard,mac=" + mac);
                ServiceStatus serviceStatus = ObuInterface.getInstance().loadCreditWriteCard(mac);
                // On status 0, the case the rest of this class treats as success, the message text
                // is copied into data, so the ObuResult carries it in its data field.
                if (serviceStatus.getStatus() == 0) {
                    serviceStatus.setData(serviceStatus.getMessage());
                }
                LogUtil.writeLog("金溢设备loadCreditWriteCard,返回数据：" + serviceStatus.toString());
                e.onNext(serviceStatus);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> etcCommand(String cmd) {
        return toObuResult(Observable.<ServiceStatus>create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                // Differs from obuCommand only in the first cosCommand argument: 0 here and 0x02
                // there. Every etc* and obu* helper below funnels through one of these two
                // methods.
                ServiceStatus serviceStatus = ObuInterface.getInstance().cosCommand((byte) 0, cmd);
                LogUtil.writeLog("金溢设备etcCommand,cmd=" + cmd + "返回数据：" + serviceStatus.toString());
                e.onNext(serviceStatus);
                e.onComplete();
            }
        })
        );
    }

    @Override
    public Observable<ObuResult> obuCommand(String cmd) {
        return toObuResult(Observable.<ServiceStatus>create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                ServiceStatus serviceStatus = ObuInterface.getInstance().cosCommand((byte) 0x02, cmd);
                LogUtil.writeLog("金溢设备obuCommand,cmd=" + cmd + "返回数据：" + serviceStatus.toString());
                e.onNext(serviceStatus);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> getCardInformation() {
        return toObuResult(Observable.<ServiceStatus>create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                ServiceStatus serviceStatus = ObuInterface.getInstance().getCardInformation();
                LogUtil.writeLog("金溢设备获取卡信息，返回数据：" + serviceStatus.toString());
                if (serviceStatus.getData() != null) {
                    LogUtil.writeLog("金溢设备获取卡信息，数据详情：" + serviceStatus.getData().toString());
                }
                e.onNext(serviceStatus);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> getDeviceInformation() {
        return toObuResult(Observable.<ServiceStatus>create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                ServiceStatus serviceStatus = ObuInterface.getInstance().getDeviceInformation();
                LogUtil.writeLog("金溢设备获取设备信息，返回数据：" + serviceStatus.toString());
                if (serviceStatus.getData() != null) {
                    LogUtil.writeLog("金溢设备获取设备信息，数据详情：" + serviceStatus.getData().toString());
                }
                e.onNext(serviceStatus);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> readCardTransactionRecord(String pinCode, int maxNumber) {
        return toObuResult(Observable.<ServiceStatus>create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {

                // The SDK fills this list as an out-parameter. Setting it as the data lets
                // toObuResult serialize the records to JSON, which createEtcTransactionRecords
                // later reads back as ETCTransactionRecord objects.
                ArrayList tradeItems = new ArrayList<>();
                ServiceStatus serviceStatus = ObuInterface.getInstance().readCardTransactionRecord(pinCode, maxNumber, tradeItems);
                serviceStatus.setData(tradeItems);
                LogUtil.writeLog("金溢设备获取交易流水，pinCode=" + pinCode);
                LogUtil.writeLog("金溢设备获取交易流水，返回数据：" + serviceStatus.toString());
                LogUtil.writeLog("金溢设备交易流水，数据详情：" + tradeItems.toString());
                e.onNext(serviceStatus);
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> loadCreditGetMac1(int credit, String cardId, String terminalNo, String pinCode) {
        return toObuResult(Observable.<ServiceStatus>create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                LogUtil.writeLog("金溢设备loadCreditGetMac1，credit=" + credit + ",cardId=" + cardId + ",terminalNo=" + terminalNo + ",pinCode=" + pinCode);
                // The SDK takes cardId before credit, the reverse of this method's own parameter
                // order, and two fixed trailing arguments, "02" and "01".
                ServiceStatus serviceStatus = ObuInterface.getInstance().loadCreditGetMac1(cardId, credit, terminalNo, pinCode, "02", "01");
                LogUtil.writeLog("金溢设备loadCreditGetMac1，返回数据" + serviceStatus.toString());
                if (serviceStatus.getData() != null) {
                    LogUtil.writeLog("金溢设备loadCreditGetMac1，数据详情：" + serviceStatus.getData().toString());
                }
                e.onNext(serviceStatus);
                e.onComplete();
            }
        }));
    }

    /**
     * Chooses the PIN from the first character of cardVersion. "1x" gives "888888", "4x" gives
     * "313233343536", and any other leading character, or a null or empty version, gives null.
     * substring(0, 1) is reached only after the emptiness check, so it cannot go out of range.
     */
    @Override
    public String getPinCode(String cardVersion) {

        LogUtil.writeLog("金溢设备getPinCode，cardVersion=" + cardVersion);


        if (TextUtils.isEmpty(cardVersion)) {
            LogUtil.writeLog("金溢设备getPinCode，返回NULL");
            return null;
        }

        if ("1".equals(cardVersion.substring(0, 1))) {
            LogUtil.writeLog("金溢设备getPinCode，返回 888888");
            return "888888";
        }

        if ("4".equals(cardVersion.substring(0, 1))) {
            LogUtil.writeLog("金溢设备getPinCode，返回 313233343536");
            return "313233343536";
        }

        LogUtil.writeLog("金溢设备getPinCode，返回NULL");
        return null;
    }

    @Override
    public Observable<ObuResult> inEtc0015() {
        // Each of the six select helpers sends the same command prefix joined with a file
        // identifier, through etcCommand or obuCommand. They do no waiting and no parsing of their
        // own.
        LogUtil.writeLog("金溢设备 inEtc0015");
        return etcCommand("00A4000002" + "1001");
    }

    @Override
    public Observable<ObuResult> inEtcDF01() {
        LogUtil.writeLog("金溢设备 inEtcDF01");
        return etcCommand("00A4000002" + "DF01");
    }

    @Override
    public Observable<ObuResult> inEtc0016() {
        LogUtil.writeLog("金溢设备 inEtc0016");
        return etcCommand("00A4000002" + "3F00");
    }

    @Override
    public Observable<ObuResult> inObu0015() {
        LogUtil.writeLog("金溢设备 inObu0015");
        return obuCommand("00A4000002" + "1001");
    }

    @Override
    public Observable<ObuResult> inObuDF01() {
        LogUtil.writeLog("金溢设备 inObuDF01");
        return obuCommand("00A4000002" + "DF01");
    }

    @Override
    public Observable<ObuResult> inObu0016() {
        LogUtil.writeLog("金溢设备 inObu0016");
        return obuCommand("00A4000002" + "3F00");
    }

    @Override
    public Observable<ObuResult> getEtcRandom() {
        LogUtil.writeLog("金溢设备 getEtcRandom");
        // The same random-number request goes to the ETC side here and to the OBU side in
        // getObuRandom.
        return etcCommand("0084000004");
    }

    @Override
    public Observable<ObuResult> getObuRandom() {
        LogUtil.writeLog("金溢设备 getObuRandom");
        return obuCommand("0084000004");
    }

    @Override
    public Observable<ObuResult> getObuInfo() {
        return toObuResult(Observable.<ServiceStatus>create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> e) throws Exception {
                //进入Obu 3F00
                ServiceStatus select3F00 = ObuInterface.getInstance().cosCommand((byte) 0x02, "00A4000002" + "3F00");
                // The read is attempted only after the select returns status 0. Otherwise the
                // select's own status is emitted, so the caller sees which step failed.
                if (select3F00.getStatus() != 0) {
                    e.onNext(select3F00);
                    e.onComplete();
                    return;
                }

                ServiceStatus obuInfo = ObuInterface.getInstance().cosCommand((byte) 0x02, "00B081001B");
                if (obuInfo.getStatus() == 0) {
                    String info = (String) obuInfo.getData();
                    ObuData result = new ObuData();
                    // Fixed character offsets into the response: [18,20) version, [20,36) obuNo,
                    // [36,44) signing date, [44,52) expiry, [53,54) tag status. A response shorter
                    // than 54 characters throws inside subscribe, which Observable.create delivers
                    // as onError.
                    result.version = info.substring(18, 20);
                    result.obuNo = info.substring(20, 36);
                    result.DateOfSigning = info.substring(36, 44);
                    result.ExpirationData = info.substring(44, 52);
                    result.obuTagStatus = info.substring(53, 54);
                    // The data is replaced with JSON of ObuData. It is a String, so toObuResult
                    // forwards it unchanged, and createObuData can parse it back.
                    obuInfo.setData(new Gson().toJson(result));
                }
                LogUtil.writeLog("金溢设备getObuInfo，返回数据" + obuInfo.toString());
                if (obuInfo.getData() != null) {
                    LogUtil.writeLog("金溢设备getObuInfo，数据详情：" + obuInfo.getData().toString());
                }
                e.onNext(obuInfo);
                e.onComplete();
            }
        }));
    }

    @Override
    public ETCCardInfo createEtcCardInfo(String json) {

        // Copies the SDK's CardInformation fields into ETCCardInfo one by one. Malformed JSON, and
        // also null or empty json (for which Gson yields null, causing a NullPointerException on
        // the first getter), are caught, logged and turned into a null return.
        Gson gson = new Gson();
        try {
            CardInformation cardInformation = gson.fromJson(json, CardInformation.class);
            ETCCardInfo cardInfo = new ETCCardInfo();
            cardInfo.cardId = cardInformation.getCardId();
            cardInfo.cardType = cardInformation.getCardType();
            cardInfo.cardVersion = cardInformation.getCardVersion();
            cardInfo.provider = cardInformation.getProvider();
            cardInfo.signedDate = cardInformation.getSignedDate();
            cardInfo.expiredDate = cardInformation.getExpiredDate();
            cardInfo.vehicleNumber = cardInformation.getVehicleNumber();
            cardInfo.userType = cardInformation.getUserType();
            cardInfo.plateColor = cardInformation.getPlateColor();
            cardInfo.vehicleModel = cardInformation.getVehicleModel();
            cardInfo.balanceInt = cardInformation.getBalance();
            cardInfo.cardStatus = cardInformation.getCardStatus();
            LogUtil.writeLog(cardInfo.toString());
            return cardInfo;
        } catch (Exception e) {
            LogUtil.writeLog("金溢设备createEtcCardInfo，解析失败：" + e.toString());
        }
        return null;
    }

    @Override
    public ETCObuInfo createETCObuInfo(String json) {

        Gson gson = new Gson();
        try {
            // Same pattern as createEtcCardInfo, reading public fields of DeviceInformation. Any
            // parse failure is caught and logged, and the method returns null.
            DeviceInformation obuInformation = gson.fromJson(json, DeviceInformation.class);
            ETCObuInfo obuInfo = new ETCObuInfo();
            obuInfo.Battery = obuInformation.Battery;
            obuInfo.DevAddress = obuInformation.DevAddress;
            obuInfo.DevName = obuInformation.DevName;
            obuInfo.Sn = obuInformation.Sn;
            obuInfo.VerId = obuInformation.VerId;
            obuInfo.Version = obuInformation.Version;
            LogUtil.writeLog(obuInfo.toString());
            return obuInfo;
        } catch (Exception e) {
            LogUtil.writeLog("金溢设备createETCObuInfo，解析失败：" + e.toString());
        }
        return null;
    }

    @Override
    public ObuData createObuData(String json) {
        // Unlike the two methods above, this has no catch, so malformed JSON throws to the caller.
        // Null or empty input returns null.
        Gson gson = new Gson();
        return gson.fromJson(json, ObuData.class);
    }

    @Override
    public String getDeviceType() {
        return "JY";
    }

    @Override
    public List<ETCTransactionRecord> createEtcTransactionRecords(String json) {
        // The TypeToken keeps the generic element type, so Gson builds ETCTransactionRecord
        // objects rather than untyped maps. Malformed JSON throws to the caller.
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<ArrayList<ETCTransactionRecord>>() {
        }.getType());
    }

    @Override
    public ETCCreditForLoadResult createEtcCreditForLoadResult(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        ETCCreditForLoadResult result = new ETCCreditForLoadResult();
        // data is a query string; parse it through a dummy URL to read its parameters
        Uri uri = Uri.parse("http://1.com?" + data);
        // Missing keys come back as null. For example, "a_cbb=100&a_on=7" gives sOldMoney "100"
        // and sPaySerial "7", with sRand and sMac1 null.
        result.sOldMoney = uri.getQueryParameter("a_cbb");
        result.sPaySerial = uri.getQueryParameter("a_on");
        result.sRand = uri.getQueryParameter("a_rnd");
        result.sMac1 = uri.getQueryParameter("a_m1");
        LogUtil.writeLog(result.toString());
        return result;
    }
}
