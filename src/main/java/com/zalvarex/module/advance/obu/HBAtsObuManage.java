/*
 * Talks to an OBU over Bluetooth LE through the Artc_HB_BleAPI SDK singleton, and exposes each
 * operation as an RxJava Observable. On success it emits an ObuResult with status 0; otherwise it
 * signals an Exception. Every exchange takes the same path: build a request content object, turn
 * it into bytes, split it with makeDataFrame, pack the frames, send them with sendData, then parse
 * the reply with the matching response type and check its status byte. connectDevice opens the
 * link, stores the GATT handle in the static gatt field that the disconnect paths read, and chains
 * the handshake. Read operations decode fixed hex offsets of the replies into beans, which they
 * serialize with Gson.
 */
package com.zalvarex.module.advance.obu;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import app.ble.codec.BleManager;
import com.base.library.application.MainApplication;
import com.base.library.util.LogUtil;
import com.base.library.util.StringUtils;
import com.example.hebei_sdk.invoke.ArtcDataContent;
import com.example.hebei_sdk.invoke.ArtcInterface;
import com.example.hebei_sdk.invoke.Artc_HB_BleAPI;
import com.google.gson.Gson;
import com.zalvarex.common.etc.IObuManage;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ETCCreditForLoadResult;
import com.zalvarex.common.etc.bean.ETCObuInfo;
import com.zalvarex.common.etc.bean.ETCTransactionRecord;
import com.zalvarex.common.etc.bean.ObuData;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.common.util.ByteUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HBAtsObuManage implements IObuManage {

    /**
     * Static, so one handle is shared by every instance of this class. It is filled from
     * BleManager after a successful connect, and the disconnect monitor nulls it after
     * disconnecting and closing it.
     */
    static BluetoothGatt gatt;
    /**
     * Per-instance flag returned by isConnected. It becomes true only in the connect success
     * callback and false only in the disconnect monitor.
     */
    boolean isConnect;
    /**
     * Matches a Bluetooth name against OBUConfig.artcDeviceName by case-insensitive prefix. A null
     * or empty name returns false, and entries longer than the name are skipped so substring
     * cannot run past its end. With a hypothetical entry "ABC", the name "abc-1234" gives
     * substring(0, 3) = "abc", which equalsIgnoreCase accepts, so it returns true. The name "ab"
     * is shorter than the entry and is skipped.
     */
    public static boolean checkBle(String name) {
        if (name != null && name.length() > 0) {
            for (String device : OBUConfig.artcDeviceName) {
                if (name.length() >= device.length()) {
                    if (device.equalsIgnoreCase(name.substring(0, device.length()))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the last activity in the application's activity list, or null when the list is
     * empty. Every SDK call in this class passes this value to Artc_HB_BleAPI.getInstance.
     */
    public Activity getContext() {
        if (!StringUtils.isListEmpty(MainApplication.mainApplication.activities)) {
            return MainApplication.mainApplication.activities.get(MainApplication.mainApplication.activities.size() - 1);
        }
        return null;
    }

    @Override
    public boolean isConnected() {
        return isConnect;
    }

    @Override
    public Observable<ObuResult> connectDevice(final BluetoothDevice device) {
        // The monitor is registered as soon as connectDevice is called, not when the returned
        // Observable is subscribed, so it is set up even if the connection is never attempted.
        Artc_HB_BleAPI.getInstance(getContext()).monitorBleDisconnect(new ArtcInterface.BleDisconnectCallBack() {
            @Override
            public void onDisconnected() {
                // Clears the flag first. The handle is then disconnected, closed, passed to
                // refresh and finally set to null, so disconnectDevice's null check skips it
                // afterwards.
                isConnect = false;
                if (gatt != null) {
                    gatt.disconnect();
                    gatt.close();
                    refresh(gatt);
                    gatt = null;
                }
            }
        });

        return Observable.create(
                new ObservableOnSubscribe<ObuResult>() {
                    @Override
                    public void subscribe(final ObservableEmitter<ObuResult> emitter) throws Exception {
                        // The SDK connect request is issued only at subscription time. On success
                        // the emitter gets one status-0 result, which concatMap below turns into
                        // the handshake exchange.
                        Artc_HB_BleAPI.getInstance(getContext()).startConnectBleDevice(MainApplication.appContext,
                                device
                                , new ArtcInterface.BleConnectCallBack() {

                                    @Override
                                    public void onFail(String errMsg) {
                                        emitter.onError(new Exception(errMsg));
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // Copies the handle held by the BleManager singleton, so
                                        // that onDisconnected and disconnectDevice can later act
                                        // on the same GATT object.
                                        gatt = BleManager.getInstance().gatt;
                                        isConnect = true;
                                        ObuResult result = new ObuResult();
                                        result.status = 0;
                                        emitter.onNext(result);
                                    }
                                });
                    }
                })
                .concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
                    @Override
                    public ObservableSource<ObuResult> apply(@NonNull ObuResult obuResult) throws Exception {
                        return handshake();
                    }
                });

    }

    /**
     * Looks up a public no-argument method named refresh on the handle's runtime class by
     * reflection and invokes it. Lookup and invocation exceptions are printed and swallowed, and
     * false is returned on every path.
     */
    private boolean refresh(BluetoothGatt gatt) {
        if (gatt == null) return false;
        try {
            Method refresh = gatt.getClass().getMethod("refresh");
            if (refresh != null) {
                refresh.invoke(gatt);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends an A2 request built with no arguments and parses the reply as B2. A null parse result
     * or a non-zero status fails the stream with an Exception, and status 0 emits one status-0
     * result. connectDevice calls this right after the link comes up.
     */
    public Observable<ObuResult> handshake() {
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {
            @Override
            public void subscribe(final ObservableEmitter<ObuResult> emitter) throws Exception {
                ArtcDataContent.A2DataContent a2DataContent = new ArtcDataContent.A2DataContent();
                byte[] bytes = a2DataContent.toBytes();
                // makeDataFrame splits the content bytes into a list of frames, and
                // WechatPackagePack wraps those frames into the packets that sendData writes. The
                // same two steps come before every send in this class.
                ArrayList<byte[]> dataFrames = Artc_HB_BleAPI.getInstance(getContext())
                        .makeDataFrame(bytes);
                ArrayList<byte[]> packets = Artc_HB_BleAPI.getInstance(getContext()).WechatPackagePack(dataFrames);

                Artc_HB_BleAPI.getInstance(getContext()).sendData(packets, new ArtcInterface.BleSendDataCallBack() {
                    @Override
                    public void onFail(String errMsg) {
                        emitter.onError(new Exception(errMsg));
                    }

                    @Override
                    public void onSuccess(byte[] dataOk) {
                        ArtcDataContent.B2DataContent b2DataContent = ArtcDataContent.B2DataContent.parseData(dataOk);
                        if (b2DataContent == null) {
                            LogUtil.writeLog("河北艾特斯握手失败");
                            emitter.onError(new Exception("握手失败"));
                        } else {
                            // The B2 payload is logged in hex before the status check, so a
                            // refused handshake is logged with its data as well.
                            LogUtil.writeLog("河北艾特斯握手执行结果：" + Artc_HB_BleAPI.getInstance(getContext()).bytes2hex(b2DataContent.data));
                            if (b2DataContent.status == 0) {
                                LogUtil.writeLog("河北艾特斯握手成功");
                                ObuResult result = new ObuResult();
                                result.status = 0;
                                emitter.onNext(result);
                            } else {
                                LogUtil.writeLog("河北艾特斯握手失败");
                                emitter.onError(new Exception("握手失败"));
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void disconnectDevice() {

        Observable.create(new ObservableOnSubscribe<ObuResult>() {
                    @Override
                    public void subscribe(final ObservableEmitter<ObuResult> emitter) {
                        // The A5 request carries the single byte 0xC3, and its reply is parsed as
                        // B5.
                        ArtcDataContent.A5DataContent a5DataContent = new ArtcDataContent.A5DataContent(new byte[]{(byte) 0xC3});
                        byte[] bytes = a5DataContent.toBytes();
                        ArrayList<byte[]> dataFrames = Artc_HB_BleAPI.getInstance(getContext())
                                .makeDataFrame(bytes);
                        ArrayList<byte[]> packets = Artc_HB_BleAPI.getInstance(getContext()).WechatPackagePack(dataFrames);

                        Artc_HB_BleAPI.getInstance(getContext()).sendData(packets, new ArtcInterface.BleSendDataCallBack() {
                            @Override
                            public void onFail(String errMsg) {
                                // tryOnError, unlike the onError used elsewhere in this class,
                                // drops an error that arrives after the emitter is disposed or
                                // terminated instead of routing it to RxJava's global error
                                // handler.
                                emitter.tryOnError(new Exception(errMsg));
                            }

                            @Override
                            public void onSuccess(byte[] dataOk) {
                                ArtcDataContent.B5DataContent b5DataContent = ArtcDataContent.B5DataContent.parseData(dataOk);
                                // The link is disconnected before the reply status is even
                                // checked. Then the callback thread sleeps for one second before
                                // reporting. Closing the handle and nulling it are left to the
                                // disconnect monitor that connectDevice registered.
                                if (gatt != null) {
                                    gatt.disconnect();
                                    //注销等待
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (b5DataContent == null) {
                                    LogUtil.writeLog("河北艾特斯强制断电失败");
                                    emitter.tryOnError(new Exception("强制断电失败"));
                                } else {
                                    LogUtil.writeLog("河北艾特斯强制断电执行结果：" + Artc_HB_BleAPI.getInstance(getContext()).bytes2hex(b5DataContent.cos));
                                    if (b5DataContent.status == 0) {
                                        LogUtil.writeLog("河北艾特斯强制断电成功");
                                        ObuResult result = new ObuResult();
                                        result.status = 0;
                                        emitter.onNext(result);
                                    } else {
                                        LogUtil.writeLog("河北艾特斯强制断电失败");
                                        emitter.tryOnError(new Exception("强制断电失败"));
                                    }
                                }
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers
                        .mainThread()).subscribe(
                new Observer<ObuResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull ObuResult value) {

                    }
                }
        );
    }

    @Override
    public Observable<ObuResult> etcCommand(final String command) {
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {
            @Override
            public void subscribe(final ObservableEmitter<ObuResult> emitter) throws Exception {

                LogUtil.writeLog("河北艾特斯etcCommand：" + command);
                // split takes a regular expression, hence the escaped plus. "X+Y" gives ["X",
                // "Y"], and both go to getCosByTLV in that order; a string with no plus gives a
                // one-element array.
                String[] split = command.split("\\+");
                byte[] cosByTLV = Artc_HB_BleAPI.getInstance(getContext()).getCosByTLV(split);
                ArtcDataContent.A3DataContent a3DataContent = new ArtcDataContent.A3DataContent((byte) 0, cosByTLV);
                byte[] bytes = a3DataContent.toBytes();

                ArrayList<byte[]> dataFrames = Artc_HB_BleAPI.getInstance(getContext()).makeDataFrame(bytes);
                ArrayList<byte[]> packets = Artc_HB_BleAPI.getInstance(getContext()).WechatPackagePack(dataFrames);

                Artc_HB_BleAPI.getInstance(getContext()).sendData(packets, new ArtcInterface.BleSendDataCallBack() {
                    @Override
                    public void onFail(String errMsg) {
                        emitter.onError(new Exception(errMsg));
                    }

                    @Override
                    public void onSuccess(byte[] dataOk) {
                        ArtcDataContent.B3DataContent b3DataContent = ArtcDataContent.B3DataContent.parseData(dataOk);
                        if (b3DataContent == null) {
                            LogUtil.writeLog("河北艾特斯etcCommand失败");
                            emitter.onError(new Exception("发送ETC指令失败"));
                        } else {
                            LogUtil.writeLog("河北艾特斯etcCommand执行结果：" + Artc_HB_BleAPI.getInstance(getContext()).bytes2hex(b3DataContent.cos));
                            if (b3DataContent.status == 0) {
                                LogUtil.writeLog("河北艾特斯etcCommand成功");
                                String[] data = Artc_HB_BleAPI.getInstance(getContext()).parseAPDUs(b3DataContent.cos);
                                ObuResult result = new ObuResult();
                                result.status = 0;
                                result.data = data[0];
                                emitter.onNext(result);
                            } else {
                                LogUtil.writeLog("河北艾特斯etcCommand失败");
                                emitter.onError(new Exception("发送ETC指令失败"));
                            }
                        }
                    }
                });

            }
        });
    }

    @Override
    public Observable<ObuResult> obuCommand(final String command) {
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {
            @Override
            public void subscribe(final ObservableEmitter<ObuResult> emitter) {
                LogUtil.writeLog("河北艾特斯obuCommand：" + command);
                String[] split = command.split("\\+");
                byte[] cosByTLV = Artc_HB_BleAPI.getInstance(getContext()).getCosByTLV(split);
                ArtcDataContent.ACDataContent acDataContent = new ArtcDataContent.ACDataContent((byte) 0, cosByTLV);
                byte[] bytes = acDataContent.toBytes();

                ArrayList<byte[]> dataFrames = Artc_HB_BleAPI.getInstance(getContext()).makeDataFrame(bytes);
                // ByteUtil.binToHex is given the full range of each array, from offset 0 to its
                // length, so the whole frame is logged.
                for (byte[] b : dataFrames) {
                    LogUtil.writeLog("dataFrame=" + ByteUtil.binToHex(b, 0, b.length));
                }
                ArrayList<byte[]> packets = Artc_HB_BleAPI.getInstance(getContext()).WechatPackagePack(dataFrames);
                for (byte[] b : packets) {
                    LogUtil.writeLog("sendData=" + ByteUtil.binToHex(b, 0, b.length));
                }
                Artc_HB_BleAPI.getInstance(getContext()).sendData(packets, new ArtcInterface.BleSendDataCallBack() {
                    @Override
                    public void onFail(String errMsg) {
                        emitter.onError(new Exception(errMsg));
                    }

                    @Override
                    public void onSuccess(byte[] dataOk) {
                        ArtcDataContent.BCDataContent bcDataContent = ArtcDataContent.BCDataContent.parseData(dataOk);
                        if (bcDataContent == null) {
                            LogUtil.writeLog("河北艾特斯obuCommand失败");
                            emitter.onError(new Exception("发送OBU指令失败"));
                        } else {
                            LogUtil.writeLog("河北艾特斯obuCommand执行结果：" + Artc_HB_BleAPI.getInstance(getContext()).bytes2hex(bcDataContent.cos));
                            if (bcDataContent.status == 0) {
                                LogUtil.writeLog("河北艾特斯obuCommand成功");
                                String[] data = Artc_HB_BleAPI.getInstance(getContext()).parseAPDUs(bcDataContent.cos);
                                ObuResult result = new ObuResult();
                                result.status = 0;
                                result.data = data[0];
                                emitter.onNext(result);
                            } else {
                                LogUtil.writeLog("河北艾特斯obuCommand失败");
                                emitter.onError(new Exception("发送OBU指令失败"));
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Sends the same fixed command string as getObuRandom, but through etcCommand. The two methods
     * differ only in the request and reply types used.
     */
    @Override
    public Observable<ObuResult> getEtcRandom() {
        return etcCommand("0084000004");
    }

    @Override
    public Observable<ObuResult> getObuRandom() {
        return obuCommand("0084000004");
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
    public Observable<ObuResult> readCardTransactionRecord(String pinCode, int maxNumber) {
        return null;
    }

    /**
     * First runs inEtc0015 through etcCommand. concatMap then sends a fixed read command as a
     * separate A3 request, only after that first step emits, and an error in either step fails the
     * whole stream. On success it emits the decoded card fields as ETCCardInfo JSON, which
     * createEtcCardInfo parses back.
     */
    @Override
    public Observable<ObuResult> getCardInformation() {
        return inEtc0015().concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(@NonNull ObuResult obuResult) throws Exception {
                return Observable.create(new ObservableOnSubscribe<ObuResult>() {
                    @Override
                    public void subscribe(final ObservableEmitter<ObuResult> emitter) {
                        // A one-element array, so getCosByTLV packs a single command and
                        // parseAPDUs below is expected to return exactly one response string.
                        byte[] cosByTLV = Artc_HB_BleAPI.getInstance(getContext()).getCosByTLV(new String[]{"00B095002B"});
                        ArtcDataContent.A3DataContent a3DataContent = new ArtcDataContent.A3DataContent((byte) 0, cosByTLV);
                        byte[] bytes = a3DataContent.toBytes();

                        LogUtil.writeLog("河北艾特斯etcCommand：" + "00B095002B");

                        ArrayList<byte[]> dataFrames = Artc_HB_BleAPI.getInstance(getContext()).makeDataFrame(bytes);
                        ArrayList<byte[]> packets = Artc_HB_BleAPI.getInstance(getContext()).WechatPackagePack(dataFrames);

                        Artc_HB_BleAPI.getInstance(getContext()).sendData(packets, new ArtcInterface.BleSendDataCallBack() {
                            @Override
                            public void onFail(String errMsg) {
                                emitter.onError(new Exception(errMsg));
                            }

                            @Override
                            public void onSuccess(byte[] dataOk) {
                                ArtcDataContent.B3DataContent b3DataContent = ArtcDataContent.B3DataContent.parseData(dataOk);
                                if (b3DataContent == null) {
                                    LogUtil.writeLog("河北艾特斯读取卡信息失败");
                                    emitter.onError(new Exception("读取卡信息失败"));
                                } else {
                                    LogUtil.writeLog("河北艾特斯读取卡信息执行结果：" + Artc_HB_BleAPI.getInstance(getContext()).bytes2hex(b3DataContent.cos));
                                    if (b3DataContent.status == 0) {
                                        String[] aPDUs = Artc_HB_BleAPI.getInstance(getContext()).parseAPDUs(b3DataContent.cos);
                                        System.out.println(Arrays.toString(aPDUs));
                                        if (aPDUs.length != 1) {
                                            LogUtil.writeLog("河北艾特斯读取卡信息失败");
                                            emitter.onError(new Exception("读取卡信息失败"));
                                        } else {
                                            // The response must end in 9000. The last four hex
                                            // characters are dropped only for the log line;
                                            // hexToBin converts the whole string, so every byte
                                            // offset below counts from the start of the response.
                                            if (aPDUs[0].endsWith("9000")) {
                                                LogUtil.writeLog("河北艾特斯读取卡信息成功,卡号：" + aPDUs[0].substring(0, aPDUs[0].length() - 4));
                                                ObuResult obuResult = new ObuResult();
                                                obuResult.status = 0;
                                                byte[] bytes = ByteUtil.hexToBin(aPDUs[0]);

                                                ETCCardInfo etcCardInfo = new ETCCardInfo();
                                                // Hex offsets are twice the byte offsets. provider
                                                // is bytes 0–7, cardType byte 8 (hex 16–18),
                                                // cardVersion byte 9 (hex 18–20), cardId bytes 10–19
                                                // and signedDate bytes 20–23. expiredDate is bytes
                                                // 24–27, vehicleNumber bytes 28–39 (hex 56–80) and
                                                // userType byte 40. Together with the plate fields
                                                // below, the offsets assume at least 43 bytes before
                                                // the status.
                                                etcCardInfo.provider = ByteUtil.byteToString(bytes, 0, 8);
                                                etcCardInfo.vehicleNumber = ByteUtil.byteToString(bytes, 28, 12);
                                                etcCardInfo.cardVersion = aPDUs[0].substring(18, 20);
                                                etcCardInfo.cardType = aPDUs[0].substring(16, 18);
                                                etcCardInfo.cardId = aPDUs[0].substring(20, 40);
                                                etcCardInfo.signedDate = aPDUs[0].substring(40, 48);
                                                etcCardInfo.expiredDate = aPDUs[0].substring(48, 56);
                                                etcCardInfo.userType = aPDUs[0].substring(80, 82);

                                                // bytes[9] is the same byte that cardVersion was cut
                                                // from. If its 0x40 bit is set, plate colour is byte
                                                // 41 and vehicle model is byte 42. Otherwise plate
                                                // colour comes from byte 42 and vehicle model is
                                                // fixed at "00". For example, 0x41 & 0x40 = 0x40
                                                // takes the first branch, while 0x21 & 0x40 = 0
                                                // takes the second.
                                                if ((bytes[9] & 0x40) == 0x40) {
                                                    etcCardInfo.plateColor = aPDUs[0].substring(82, 84);
                                                    etcCardInfo.vehicleModel = aPDUs[0].substring(84, 86);
                                                } else {
                                                    etcCardInfo.plateColor = aPDUs[0].substring(84, 86);
                                                    etcCardInfo.vehicleModel = "00";
                                                }
                                                obuResult.data = new Gson().toJson(etcCardInfo);
                                                emitter.onNext(obuResult);
                                            } else {
                                                LogUtil.writeLog("河北艾特斯读取卡信息失败");
                                                emitter.onError(new Exception("读取卡信息失败"));
                                            }
                                        }
                                    } else {
                                        // A non-zero status byte is wrapped in a one-byte array so
                                        // bytes2hex can log it as two hex digits.
                                        LogUtil.writeLog("河北艾特斯读取卡信息失败:" + Artc_HB_BleAPI.getInstance(getContext()).bytes2hex(new byte[]{b3DataContent.status}));
                                        emitter.onError(new Exception("读取卡信息失败"));
                                    }
                                }
                            }
                        });

                    }
                });
            }
        });
    }

    @Override
    public Observable<ObuResult> getDeviceInformation() {
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {
            @Override
            public void subscribe(final ObservableEmitter<ObuResult> emitter) {
                LogUtil.writeLog("河北艾特斯obuCommand：" + "[00A40000023F00, 00B0810A08]");
                byte[] cosByTLV = Artc_HB_BleAPI.getInstance(getContext()).getCosByTLV(new String[]{"00A40000023F00", "00B0810A08"});
                ArtcDataContent.ACDataContent acDataContent = new ArtcDataContent.ACDataContent((byte) 0, cosByTLV);
                byte[] bytes = acDataContent.toBytes();

                ArrayList<byte[]> dataFrames = Artc_HB_BleAPI.getInstance(getContext()).makeDataFrame(bytes);
                ArrayList<byte[]> packets = Artc_HB_BleAPI.getInstance(getContext()).WechatPackagePack(dataFrames);

                Artc_HB_BleAPI.getInstance(getContext()).sendData(packets, new ArtcInterface.BleSendDataCallBack() {
                    @Override
                    public void onFail(String errMsg) {
                        emitter.onError(new Exception(errMsg));
                    }

                    @Override
                    public void onSuccess(byte[] dataOk) {
                        ArtcDataContent.BCDataContent bcDataContent = ArtcDataContent.BCDataContent.parseData(dataOk);
                        if (bcDataContent == null) {
                            LogUtil.writeLog("河北艾特斯读取设备信息失败");
                            emitter.onError(new Exception("读取设备信息失败"));
                        } else {
                            LogUtil.writeLog("河北艾特斯读取设备信息执行结果：" + Artc_HB_BleAPI.getInstance(getContext()).bytes2hex(bcDataContent.cos));
                            if (bcDataContent.status == 0) {
                                String[] aPDUs = Artc_HB_BleAPI.getInstance(getContext()).parseAPDUs(bcDataContent.cos);
                                System.out.println(Arrays.toString(aPDUs));
                                if (aPDUs.length != 2) {
                                    LogUtil.writeLog("河北艾特斯读取设备信息失败");
                                    emitter.onError(new Exception("读取设备信息失败"));
                                } else {
                                    if (aPDUs[1].endsWith("9000")) {
                                        LogUtil.writeLog("河北艾特斯读取设备信息成功,OBU号：" + aPDUs[1].substring(0, aPDUs[1].length() - 4));
                                        ObuResult result = new ObuResult();
                                        result.status = 0;
                                        result.data = aPDUs[1].substring(0, aPDUs[1].length() - 4);
                                        emitter.onNext(result);
                                    } else {
                                        LogUtil.writeLog("河北艾特斯读取设备信息失败:"+aPDUs[1]);
                                        emitter.onError(new Exception("读取设备信息失败"));
                                    }
                                }

                            } else {
                                LogUtil.writeLog("河北艾特斯读取设备信息失败:" + Artc_HB_BleAPI.getInstance(getContext()).bytes2hex(new byte[]{bcDataContent.status}));
                                emitter.onError(new Exception("读取设备信息失败"));
                            }
                        }

                    }
                });
            }
        });
    }

    @Override
    public Observable<ObuResult> getObuInfo() {
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {
            @Override
            public void subscribe(final ObservableEmitter<ObuResult> emitter) {
                LogUtil.writeLog("河北艾特斯obuCommand：" + "[00A40000023F00, 00B081001B]");
                byte[] cosByTLV = Artc_HB_BleAPI.getInstance(getContext()).getCosByTLV(new String[]{"00A40000023F00", "00B081001B"});
                ArtcDataContent.ACDataContent acDataContent = new ArtcDataContent.ACDataContent((byte) 0, cosByTLV);
                byte[] bytes = acDataContent.toBytes();

                ArrayList<byte[]> dataFrames = Artc_HB_BleAPI.getInstance(getContext()).makeDataFrame(bytes);
                ArrayList<byte[]> packets = Artc_HB_BleAPI.getInstance(getContext()).WechatPackagePack(dataFrames);

                Artc_HB_BleAPI.getInstance(getContext()).sendData(packets, new ArtcInterface.BleSendDataCallBack() {
                    @Override
                    public void onFail(String errMsg) {
                        emitter.onError(new Exception(errMsg));
                    }

                    @Override
                    public void onSuccess(byte[] dataOk) {
                        ArtcDataContent.BCDataContent bcDataContent = ArtcDataContent.BCDataContent.parseData(dataOk);
                        if (bcDataContent == null) {
                            LogUtil.writeLog("河北艾特斯读取设备信息失败");
                            emitter.onError(new Exception("读取设备信息失败"));
                        } else {
                            LogUtil.writeLog("河北艾特斯读取设备信息执行结果：" + Artc_HB_BleAPI.getInstance(getContext()).bytes2hex(bcDataContent.cos));
                            if (bcDataContent.status == 0) {
                                String[] aPDUs = Artc_HB_BleAPI.getInstance(getContext()).parseAPDUs(bcDataContent.cos);
                                System.out.println(Arrays.toString(aPDUs));
                                if (aPDUs.length != 2) {
                                    LogUtil.writeLog("河北艾特斯读取设备信息失败");
                                    emitter.onError(new Exception("读取设备信息失败"));
                                } else {
                                    if (aPDUs[1].endsWith("9000")) {
                                        LogUtil.writeLog("河北艾特斯读取设备信息成功,OBU号：" + aPDUs[1].substring(0, aPDUs[1].length() - 4));
                                        ObuResult result = new ObuResult();
                                        result.status = 0;
                                        ObuData obuData = new ObuData();
                                        // Offsets again count hex characters from the start of the
                                        // response. version is byte 9, obuNo bytes 10–17,
                                        // DateOfSigning bytes 18–21 and ExpirationData bytes
                                        // 22–25. obuTagStatus takes only the hex character at
                                        // index 53, the low nibble of byte 26: a byte 26 of 0x01
                                        // gives "1".
                                        obuData.version = aPDUs[1].substring(18, 20);
                                        obuData.obuNo = aPDUs[1].substring(20, 36);
                                        obuData.DateOfSigning = aPDUs[1].substring(36, 44);
                                        obuData.ExpirationData = aPDUs[1].substring(44, 52);
                                        obuData.obuTagStatus = aPDUs[1].substring(53, 54);
                                        result.data = new Gson().toJson(obuData);
                                        emitter.onNext(result);
                                    } else {
                                        LogUtil.writeLog("河北艾特斯读取设备信息失败:"+aPDUs[1]);
                                        emitter.onError(new Exception("读取设备信息失败"));
                                    }
                                }

                            } else {
                                LogUtil.writeLog("河北艾特斯读取设备信息失败:" + Artc_HB_BleAPI.getInstance(getContext()).bytes2hex(new byte[]{bcDataContent.status}));
                                emitter.onError(new Exception("读取设备信息失败"));
                            }
                        }

                    }
                });
            }
        });
    }

    @Override
    public Observable<ObuResult> inEtc0015() {
        return etcCommand("00A40000021001");
    }

    @Override
    public Observable<ObuResult> inEtc0016() {
        return etcCommand("00A40000023F00");
    }

    @Override
    public Observable<ObuResult> inEtcDF01() {
        return etcCommand("00A4000002DF01");
    }

    @Override
    public Observable<ObuResult> inObu0015() {
        return obuCommand("00A40000021001");
    }

    @Override
    public Observable<ObuResult> inObu0016() {
        return obuCommand("00A40000023F00");
    }

    @Override
    public Observable<ObuResult> inObuDF01() {
        return obuCommand("00A4000002DF01");
    }

    @Override
    public ETCObuInfo createETCObuInfo(String json) {
        ETCObuInfo etcObuInfo = new ETCObuInfo();
        etcObuInfo.Sn = json;
        return etcObuInfo;
    }

    @Override
    public ObuData createObuData(String json) {
        // Reverses the Gson serialization done in getObuInfo. Gson returns null for a null string
        // and throws JsonSyntaxException on malformed input.
        return new Gson().fromJson(json, ObuData.class);
    }

    @Override
    public ETCCardInfo createEtcCardInfo(String json) {
        // Reverses the Gson serialization done in getCardInformation, with the same null and
        // malformed-input behaviour as createObuData.
        return new Gson().fromJson(json, ETCCardInfo.class);
    }

    @Override
    public ETCCreditForLoadResult createEtcCreditForLoadResult(String data) {
        return null;
    }

    @Override
    public List<ETCTransactionRecord> createEtcTransactionRecords(String json) {
        return null;
    }

    @Override
    public String getDeviceType() {
        return "ETC-ATS";
    }

    @Override
    public String getPinCode(String cardVersion) {
        return null;
    }
}
