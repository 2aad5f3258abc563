/*
 * Adapts the ObuInterface Bluetooth SDK singleton to the IObuManage contract. Each device call
 * runs inside an Observable.create block, which wraps the SDK's ServiceStatus reply. toObuResult
 * then converts that reply into an ObuResult with a code, a message and a string payload. A
 * connect call must come first; the flag it sets is what isConnected reports. The create* helpers
 * parse the string payloads from those results back into bean objects.
 */
package com.zalvarex.module.advance.obu;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.base.library.application.MainApplication;
import com.base.library.util.LogUtil;
import com.lannovio.ble.sdk.callback.OnConnectCallback;
import com.lannovio.ble.sdk.entity.CardInformation;
import com.lannovio.ble.sdk.entity.DeviceInformation;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.manager.entity.ServiceStatus;
import com.lannovio.ble.sdk.manager.impl.ObuInterface;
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
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class HBGVObuManager implements IObuManage {

    /**
     * Matches a Bluetooth device name case-insensitively against each prefix in
     * OBUConfig.gvDeviceNameINHB. If the list held "XY", then "xy-01" would match, while "x" would
     * not, because it is shorter than the prefix. A null or empty name returns false without
     * reading the list.
     */
    public static boolean checkBle(String devName) {
        if (devName == null || devName.length() <= 0) {
            return false;
        }
        for (String startName : OBUConfig.gvDeviceNameINHB) {
            if (devName.length() >= startName.length()
                    && startName.equalsIgnoreCase(devName.substring(0, startName.length()))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Uses the application-wide context for every SDK lookup, so no Activity is held by the
     * singleton.
     */
    public Context getContext() {
        return MainApplication.mainApplication;
    }

    /**
     * Written by the connect callbacks and by disconnectDevice, and read by isConnected.
     */
    boolean isConnect;

    /**
     * Turns each ServiceStatus into exactly one ObuResult, and concatMap keeps the replies in
     * order. The payload becomes a string in one of four ways. A String is used as is. A String[]
     * gives its first element. A null gives "". Any other object is serialized to JSON with Gson,
     * so the create* parsers below can read it back.
     */
    public Observable<ObuResult> toObuResult(Observable<ServiceStatus> serviceStatusObservable) {
        return serviceStatusObservable.concatMap(new Function<ServiceStatus, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(ServiceStatus serviceStatus) throws Exception {
                ObuResult obuResult = new ObuResult();
                obuResult.status =serviceStatus.getCode();
                obuResult.message= serviceStatus.getMessage();
                // An empty String[] throws here, and the exception reaches the subscriber as
                // onError.
                obuResult.data= serviceStatus.getData()!=null&&serviceStatus.getData() instanceof  String?(String) serviceStatus.getData():(serviceStatus.getData()!=null&&serviceStatus.getData() instanceof String[]?((String[]) serviceStatus.getData())[0]:(serviceStatus.getData()==null?"":new Gson().toJson( serviceStatus.getData())));
                return Observable.just(obuResult);
            }
        });
    }

    @Override
    public boolean isConnected() {
        return isConnect;
    }

    @Override
    public Observable<ObuResult> connectDevice(BluetoothDevice bluetoothDevice) {
        // The SDK connect call is started on the Android main thread because of subscribeOn below.
        // The stream completes from the SDK callback, not when subscribe returns.
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> emitter) throws Exception {
                LogUtil.writeLog("-------********-----********-------*******------------");
                LogUtil.writeLog("-------**--------------**----------**-----------------");
                LogUtil.writeLog("----示-*******---例--- **-----应-- **---------用------");
                LogUtil.writeLog("-------**--------------**----------**-----------------");
                LogUtil.writeLog("-------********--------**----------*******------------");
                ObuInterface.getInstance(getContext()).connectDevice(bluetoothDevice.getAddress(), new OnConnectCallback() {
                    @Override
                    public void onConnected() {
                        // Set before emitting, so a subscriber that calls isConnected on
                        // completion sees true.
                        isConnect=true;
                        LogUtil.writeLog("金溢设备连接,连接成功");
                        // Success and failure both emit a freshly built ServiceStatus and
                        // complete. Only the isConnect flag differs between the two paths.
                        emitter.onNext(new ServiceStatus<>());
                        emitter.onComplete();

                    }

                    @Override
                    public void onDisconnect() {
                        // A later drop only clears the flag. The emitter has usually completed by
                        // then, so nothing is emitted.
                        LogUtil.writeLog("金溢设备连接断开");
                        isConnect=false;
                    }

                    @Override
                    public void onConnectFail(GvApiResult gvApiResult) {
                        isConnect=false;
                        LogUtil.writeLog("金溢设备连接,连接失败");
                        emitter.onNext(new ServiceStatus<>());
                        emitter.onComplete();
                    }
                });
            }
        })).subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void disconnectDevice() {
        LogUtil.writeLog("金溢设备APP主动断开连接");
        // The flag is cleared before the SDK call, so isConnected reads false even while the
        // disconnect is still in progress.
        isConnect=false;
        ObuInterface.getInstance(getContext()).disconnect();
    }

    @Override
    public Observable<ObuResult> etcCommand(String cmd) {
        // Sends one command to the card through cardCommand, which takes an array, so the single
        // command is wrapped. With no subscribeOn, the blocking call runs on whatever thread
        // subscribes.
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> emitter) throws Exception {
                String[] stringArray = new String[]{cmd};
                ServiceStatus serviceStatus = ObuInterface.getInstance(getContext()).cardCommand(stringArray);
                // If the SDK returns null, calling toString here throws, and Observable.create
                // passes the exception on as onError.
                LogUtil.writeLog("金溢设备etcCommand,cmd="+cmd+"返回数据："+serviceStatus.toString());
                emitter.onNext(serviceStatus);
                emitter.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> obuCommand(String cmd) {
        // Works the same way as etcCommand, but the command goes to esamCommand instead of
        // cardCommand.
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> emitter) throws Exception {
                String[] stringArray = new String[]{cmd};
                ServiceStatus serviceStatus = ObuInterface.getInstance(getContext()).esamCommand(stringArray);
                LogUtil.writeLog("金溢设备obuCommand,cmd="+cmd+"返回数据："+serviceStatus.toString());
                emitter.onNext(serviceStatus);
                emitter.onComplete();
            }
        }));

    }

    @Override
    public Observable<ObuResult> getCardInformation() {
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> emitter) throws Exception {
                // Any non-null payload is passed on as an object, so toObuResult serializes it to
                // JSON for createEtcCardInfo.
                ServiceStatus serviceStatus = ObuInterface.getInstance(getContext()).getCardInformation();
                LogUtil.writeLog("金溢设备获取卡信息，返回数据："+serviceStatus.toString());
                if(serviceStatus.getData()!=null){
                    LogUtil.writeLog("金溢设备获取卡信息，数据详情："+serviceStatus.getData().toString());
                }
                emitter.onNext(serviceStatus);
                emitter.onComplete();
            }
        }));
    }

    @Override
    public Observable<ObuResult> getDeviceInformation() {
        return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceStatus> emitter) throws Exception {
                // The payload follows the same JSON path, and createETCObuInfo parses it back.
                ServiceStatus serviceStatus = ObuInterface.getInstance(getContext()).getDeviceInformation();
                LogUtil.writeLog("金溢设备获取设备信息，返回数据："+serviceStatus.toString());
                if(serviceStatus.getData()!=null){
                    LogUtil.writeLog("金溢设备获取设备信息，数据详情："+serviceStatus.getData().toString());
                }
                emitter.onNext(serviceStatus);
                emitter.onComplete();
            }
        }));
    }

    @Override
    public String getPinCode(String cardVersion) {
        LogUtil.writeLog("金溢设备getPinCode，cardVersion="+cardVersion);
        if(TextUtils.isEmpty(cardVersion)){
            LogUtil.writeLog("金溢设备getPinCode，返回NULL");
            return null;
        }else  if("1".equals(cardVersion.substring(0,1))){

            LogUtil.writeLog("金溢设备getPinCode，返回 888888");
            return  "888888";
        }else  if("4".equals(cardVersion.substring(0,1))){
            LogUtil.writeLog("金溢设备getPinCode，返回 313233343536");
            return  "313233343536";
        }else {
            LogUtil.writeLog("金溢设备getPinCode，返回NULL");
            return null;
        }

    }

    @Override
    public Observable<ObuResult> readCardTransactionRecord(String pinCode, int maxNumber) {
        return null;
    }

    @Override
    public Observable<ObuResult> inEtc0015() {
        LogUtil.writeLog("金溢设备 inEtc0015");
        return etcCommand("00A40000021001");
    }

    @Override
    public Observable<ObuResult> inEtcDF01() {
        LogUtil.writeLog("金溢设备 inEtcDF01");
        return etcCommand("00A4000002DF01");

    }

    @Override
    public Observable<ObuResult> inEtc0016() {
        LogUtil.writeLog("金溢设备 inEtc0016");
        return etcCommand("00A40000023F00");
    }

    @Override
    public Observable<ObuResult> inObu0015() {
        LogUtil.writeLog("金溢设备 inObu0015");
        return obuCommand("00A40000021001");
    }

    @Override
    public Observable<ObuResult> inObuDF01() {
        LogUtil.writeLog("金溢设备 inObuDF01");
        return obuCommand("00A4000002DF01");
    }

    @Override
    public Observable<ObuResult> inObu0016() {
        LogUtil.writeLog("金溢设备 inObu0016");
        return  obuCommand("00A40000023F00");
    }

    @Override
    public Observable<ObuResult> getEtcRandom() {
        LogUtil.writeLog("金溢设备 getEtcRandom");
        return etcCommand("0084000004");
    }

    @Override
    public Observable<ObuResult> getObuRandom() {
        LogUtil.writeLog("金溢设备 getObuRandom");
        return  obuCommand("0084000004");
    }

    @Override
    public Observable<ObuResult> loadCreditGetMac1(int credit, String cardId, String terminalNo, String pinCode) {
        return null;
    }

    @Override
    public Observable<ObuResult> loadCreditWriteCard(String mac) {
        return null;
    }

    @Override
    public Observable<ObuResult> getObuInfo() {

       // Runs two ESAM commands in a row. If the first reply has a non-zero code, that reply is
       // emitted and the second command is skipped.
       return toObuResult(Observable.create(new ObservableOnSubscribe<ServiceStatus>() {
           @Override
           public void subscribe(ObservableEmitter<ServiceStatus> emitter) throws Exception {
               String[] stringArray = new String[]{"00A40000023F00"};
               ServiceStatus serviceStatus = ObuInterface.getInstance(getContext()).esamCommand(stringArray);
               if(serviceStatus.getCode()!=0){
                   emitter.onNext(serviceStatus);
                   emitter.onComplete();
                    return;
               }
               String[] stringArray2 = new String[]{"00B081001B"};
               ServiceStatus serviceStatus2 = ObuInterface.getInstance(getContext()).esamCommand(stringArray2);
               // On success the response is a hex string, and its fields are fixed character
               // ranges. With a 54-character reply, version is characters 18 and 19, obuNo is the
               // 16 characters from 20 to 35, and each date is the next 8 characters. The tag
               // status is the single character at 53, so character 52 is skipped. A shorter reply
               // throws and ends as onError.
               if(serviceStatus2.getCode()==0){
                   String data  = ((String[])serviceStatus2.getData())[0];
                   ObuData obuData=new ObuData();
                   obuData.version=data.substring(18,20);
                   obuData.obuNo=data.substring(20,36);
                   obuData.DateOfSigning=data.substring(36,44);
                   obuData.ExpirationData=data.substring(44,52);
                   obuData.obuTagStatus=data.substring(53,54);
                   // Replacing the data with JSON makes toObuResult pass it through as a String,
                   // which createObuData later decodes.
                   serviceStatus2.setData(new Gson().toJson(obuData));
               }
               LogUtil.writeLog("金溢设备getObuInfo，返回数据"+serviceStatus2.toString());
               if(serviceStatus2.getData()!=null){
                   LogUtil.writeLog("金溢设备getObuInfo，数据详情："+serviceStatus2.getData().toString());
               }
               emitter.onNext(serviceStatus2);
               emitter.onComplete();
           }
       }));

    }

    /**
     * A null data string makes Gson return null, and the getter call then throws. That exception,
     * like any malformed JSON, is caught, logged with the raw input, and turned into a null
     * return.
     */
    @Override
    public ETCCardInfo createEtcCardInfo(String data) {
        Gson gson = new Gson();
        try {
            CardInformation cardInformation = gson.fromJson(data, CardInformation.class);
            ETCCardInfo etcCardInfo = new ETCCardInfo();
            etcCardInfo.cardId = cardInformation.getCardId();
            etcCardInfo.cardType = cardInformation.getCardType();
            etcCardInfo.cardVersion = cardInformation.getCardVersion();
            etcCardInfo.provider = cardInformation.getProvider();
            etcCardInfo.signedDate = cardInformation.getSignedDate();
            etcCardInfo.expiredDate = cardInformation.getExpiredDate();
            etcCardInfo.vehicleNumber = cardInformation.getVehicleNumber();
            etcCardInfo.userType = cardInformation.getUserType();
            etcCardInfo.plateColor = cardInformation.getPlateColor();
            etcCardInfo.vehicleModel = cardInformation.getVehicleModel();
            // The SDK's balance value is copied into balanceInt as returned.
            etcCardInfo.balanceInt = cardInformation.getBalance();
            LogUtil.writeLog(etcCardInfo.toString());
            return etcCardInfo;
        }catch (Exception e){
            LogUtil.writeLog("金溢设备createEtcCardInfo解析异常：" + e + "，data=" + data);

        }

        return null;
    }

    @Override
    public ETCObuInfo createETCObuInfo(String data) {
        Gson gson = new Gson();
        try {
            DeviceInformation deviceInformation = gson.fromJson(data, DeviceInformation.class);
            ETCObuInfo etcObuInfo = new ETCObuInfo();
            etcObuInfo.Battery = deviceInformation.getBattery();
            etcObuInfo.DevAddress = deviceInformation.getDevAddress();
            etcObuInfo.DevName = deviceInformation.getDevName();
            etcObuInfo.Sn = deviceInformation.getSn();
            etcObuInfo.VerId = deviceInformation.getVerId();
            etcObuInfo.Version = deviceInformation.getVersion();
            LogUtil.writeLog(etcObuInfo.toString());
            return etcObuInfo;
        }catch (Exception e){
            LogUtil.writeLog("金溢设备createETCObuInfo解析异常：" + e + "，data=" + data);

        }
        return null;

    }

    @Override
    public ObuData createObuData(String data) {
        return new Gson().fromJson(data, ObuData.class);
    }

    @Override
    public List<ETCTransactionRecord> createEtcTransactionRecords(String data) {
        // The TypeToken keeps the element type. Without it Gson would fill the list with generic
        // maps instead of ETCTransactionRecord objects.
        return new Gson().fromJson(data, new TypeToken<ArrayList<ETCTransactionRecord>>(){}.getType());
    }

    @Override
    public ETCCreditForLoadResult createEtcCreditForLoadResult(String data) {
        // Reads data as an URL query string by putting a placeholder host in front and letting Uri
        // split and decode the pairs. For example, "a_cbb=100&a_on=7" gives sOldMoney "100" and
        // sPaySerial "7", while sRand and sMac1 stay null because their keys are absent. Empty or
        // null input returns null.
        if (!TextUtils.isEmpty(data)) {
            ETCCreditForLoadResult creditForLoadResult = new ETCCreditForLoadResult();
            Uri uri = Uri.parse("http://1.com?"+data);
            creditForLoadResult.sOldMoney = uri.getQueryParameter("a_cbb");
            creditForLoadResult.sPaySerial = uri.getQueryParameter("a_on");
            creditForLoadResult.sRand = uri.getQueryParameter("a_rnd");
            creditForLoadResult.sMac1 = uri.getQueryParameter("a_m1");
            LogUtil.writeLog(creditForLoadResult.toString());
            return creditForLoadResult;
        }
        return null;
    }

    @Override
    public String getDeviceType() {
        // Returns a fixed tag for this manager, and no other member reads it.
        return "JY";
    }



}
