/*
 * Drives a Bluetooth OBU and the ETC card inside it through the ArtcBleAPI singleton, and exposes
 * each step as an RxJava Observable for IObuManage callers. connectDevice opens the link, keeps
 * the resulting BluetoothGatt in a field and chains into handshake. A disconnect monitor
 * registered at the same time tears that gatt down again. Card and OBU traffic goes through
 * postCommand, with channel 0 for card commands and channel 1 for OBU commands. The read methods
 * check for a trailing 9000 in the reply, slice fixed hex offsets into beans and serialise them
 * with Gson, and the create methods turn that JSON back into beans.
 */
package com.zalvarex.module.advance.obu;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.altator.hunaninterface.imp.ArtcInterface;
import com.altator.hunaninterface.invoke.ArtcBleAPI;
import com.base.library.application.MainApplication;
import com.base.library.util.LogUtil;
import com.base.library.util.StringUtils;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * 湖南艾特斯OBU管理
 */
public class HNAtsObuManage implements IObuManage {
    /**
     * Set in the connect success callback and cleared by the disconnect monitor in connectDevice;
     * it stays null until a connect succeeds.
     */
    BluetoothGatt gatt;

    /**
     * 蓝牙名称是否以湖南艾特斯设备前缀开头
     */
    public static boolean checkBle(String bleName) {
        // Null or empty names are rejected. Each prefix is compared case-insensitively against the
        // start of the name: "hn92A1B2" matches "HN92", while "HN9" is shorter than the prefix and
        // is skipped.
        if (bleName != null && bleName.length() > 0) {
            for (String startName : OBUConfig.artcDeviceNameInHN) {
                if (bleName.length() >= startName.length() && startName.equalsIgnoreCase(bleName.substring(0, startName.length()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the Activity added last to the application's activities list, used as context for
     * ArtcBleAPI.getInstance; returns null when the list is empty.
     */
    public Activity getContext() {
        if (!StringUtils.isListEmpty(MainApplication.mainApplication.activities)) {
            return MainApplication.mainApplication.activities.get(MainApplication.mainApplication.activities.size() - 1);
        }
        return null;
    }

    @Override
    public boolean isConnected() {
        // Asks the library singleton for the link state; the gatt field is not consulted.
        return ArtcBleAPI.getInstance(getContext()).isConnected();
    }

    @Override
    public Observable<ObuResult> connectDevice(BluetoothDevice bluetoothDevice) {
        // The connect result is only a trigger: concatMap replaces it with handshake(), so
        // subscribers receive the handshake's status 0 or its error, and a connect failure never
        // reaches the handshake.
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {

            @Override
            public void subscribe(ObservableEmitter<ObuResult> emitter) {
                // Registered on each subscription before connecting. When the link drops, the
                // saved gatt is disconnected and closed, its service cache is cleared through
                // refresh, and the field is nulled for the next connect.
                ArtcBleAPI.getInstance(getContext()).monitorBleDisconnect(() -> {
                    if ((null != HNAtsObuManage.this.gatt)) {
                        HNAtsObuManage.this.gatt.disconnect();
                        HNAtsObuManage.this.gatt.close();
                        refresh(HNAtsObuManage.this.gatt);
                        HNAtsObuManage.this.gatt = null;
                    }
                });
                ArtcBleAPI.getInstance(getContext()).connectBleDev(bluetoothDevice, new ArtcInterface.BleConnectCallBack() {
                    @Override
                    public void onSuccess() {
                        // The gatt is taken from the library's bleManager so that the disconnect
                        // monitor above can close it later.
                        gatt = ArtcBleAPI.getInstance(getContext()).bleManager.gatt;
                        ObuResult obuResult = new ObuResult();
                        obuResult.status = 0;
                        emitter.onNext(obuResult);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        emitter.onError(new Exception(errorMsg));
                    }
                });
            }
        }).concatMap((Function<ObuResult, ObservableSource<ObuResult>>) objectObservable -> handshake());
    }


    /**
     * Calls the hidden BluetoothGatt.refresh() by reflection to drop Android's cached GATT
     * services, so a later connect discovers them again. Reflection errors are printed and
     * swallowed so that teardown in the disconnect monitor carries on.
     */
    private boolean refresh(BluetoothGatt gatt) {
        if (gatt == null) {
            return false;
        }
        try {
            Method localMethod = gatt.getClass().getMethod("refresh", new Class[0]);
            if (localMethod != null) {
                ((Boolean) localMethod.invoke(gatt, new Object[0])).booleanValue();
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
     * 与设备握手
     */
    public Observable<ObuResult> handshake() {
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {
            @Override
            public void subscribe(ObservableEmitter<ObuResult> emitter) {
                ArtcBleAPI.getInstance(getContext()).Handshake(new ArtcInterface.SendDevDataCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // The handshake reply string is only logged; a success emits status 0 with
                        // no data.
                        LogUtil.writeLog("湖南艾特斯握手成功:" + result);
                        ObuResult obuResult = new ObuResult();
                        obuResult.status = 0;
                        emitter.onNext(obuResult);
                    }

                    @Override
                    public void onFail(String message) {
                        LogUtil.writeLog("湖南艾特斯握手失败:" + message);
                        emitter.onError(new Exception(message));
                    }
                });
            }
        });
    }

    /**
     * 断开蓝牙连接
     */
    @Override
    public void disconnectDevice() {
        // Fire-and-forget: disconnect runs on a new thread and every observer callback is empty.
        // The outcome, errors included, is discarded rather than reaching RxJava's global error
        // handler.
        disconnect().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ObuResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ObuResult result) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 断电
     */
    public Observable<ObuResult> obuOutage() {
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {
            @Override
            public void subscribe(ObservableEmitter<ObuResult> emitter) {
                ArtcBleAPI.getInstance(getContext()).ForceDisconnectBleDev(new ArtcInterface.BleDevDisconnectCallBack() {
                    @Override
                    public void onResult(int ml, String errorinfo) {
                        // ml equal to 0 means success; any other code becomes an error carrying
                        // errorinfo. tryOnError drops an error that arrives after the subscriber
                        // has disposed, instead of sending it to RxJava's global handler.
                        if (ml == 0) {
                            LogUtil.writeLog("湖南艾特斯强制断电成功");
                            ObuResult obuResult = new ObuResult();
                            obuResult.status = 0;
                            emitter.onNext(obuResult);
                        } else {
                            LogUtil.writeLog("湖南艾特斯强制断电失败:" + errorinfo);
                            emitter.tryOnError(new Exception(errorinfo));
                        }
                    }
                });
            }
        });
    }

    /**
     * 断开连接
     */
    public Observable<ObuResult> disconnect() {
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {
            @Override
            public void subscribe(ObservableEmitter<ObuResult> emitter) {
                ArtcBleAPI.getInstance(getContext()).disconnectDevice(new ArtcInterface.BleDevDisconnectCallBack() {
                    @Override
                    public void onResult(int ml, String errorinfo) {
                        // Same result rule as obuOutage: 0 is success, and any other code is
                        // reported through tryOnError.
                        if (ml == 0) {
                            LogUtil.writeLog("湖南艾特斯断开连接成功");
                            ObuResult obuResult = new ObuResult();
                            obuResult.status = 0;
                            emitter.onNext(obuResult);
                        } else {
                            LogUtil.writeLog("湖南艾特斯断开连接失败:" + errorinfo);
                            emitter.tryOnError(new Exception(errorinfo));
                        }
                    }
                });
            }
        });
    }

    /**
     * 向ETC发送apdu指令
     */
    @Override
    public Observable<ObuResult> etcCommand(String cmd) {
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {
            @Override
            public void subscribe(ObservableEmitter<ObuResult> emitter) {
                LogUtil.writeLog("湖南艾特斯etcCommand：" + cmd);
                // Several commands can be joined with '+' and sent in one postCommand call on
                // channel 0. For "00A40000021001+0084000004" two commands are sent, but only
                // results[0], the reply to the first, goes into data. Status 0 is set whatever the
                // reply contains, so callers must read the status themselves.
                String commandsArray[] = cmd.split("\\+");
                ArtcBleAPI.getInstance(getContext()).postCommand(0, commandsArray, new ArtcInterface.SendDataCallBack() {

                    @Override
                    public void onSuccess(String[] results) {
                        LogUtil.writeLog("湖南艾特斯etcCommand成功");
                        ObuResult obuResult = new ObuResult();
                        obuResult.status = 0;
                        obuResult.data = results[0];
                        emitter.onNext(obuResult);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        LogUtil.writeLog("湖南艾特斯etcCommand失败：" + errorMsg);
                        emitter.onError(new Exception(errorMsg));
                    }
                });
            }
        });
    }

    /**
     * 向OBU发送命令
     */
    @Override
    public Observable<ObuResult> obuCommand(String cmd) {
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {
            @Override
            public void subscribe(ObservableEmitter<ObuResult> emitter) {
                LogUtil.writeLog("湖南艾特斯obuCommand：" + cmd);
                // Splits on '+' as etcCommand does, but sends on channel 1. A success is not
                // logged, and only the first reply is returned.
                String[] commandsArray = cmd.split("\\+");
                ArtcBleAPI.getInstance(getContext()).postCommand(1, commandsArray, new ArtcInterface.SendDataCallBack() {
                    @Override
                    public void onSuccess(String[] results) {
                        ObuResult obuResult = new ObuResult();
                        obuResult.status = 0;
                        obuResult.data = results[0];
                        emitter.onNext(obuResult);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        LogUtil.writeLog("湖南艾特斯obuCommand失败:" + errorMsg);
                        emitter.onError(new Exception(errorMsg));
                    }
                });
            }
        });
    }

    /**
     * 向ETC发送指令，读取ETC随机数
     */
    @Override
    public Observable<ObuResult> getEtcRandom() {
        // The reply in data is whatever the card returns, trailing status included; no 9000 check
        // happens here.
        return etcCommand("0084000004");
    }

    /**
     * 向OBU发送指令，读取OBU随机数
     */
    @Override
    public Observable<ObuResult> getObuRandom() {
        return obuCommand("0084000004");
    }

    /**
     * 获取ETC卡数据
     */
    @Override
    public Observable<ObuResult> getCardInformation() {
        // inEtc0015 runs first and its reply is ignored, even one not ending in 9000. Only an
        // error from that step stops the chain before the read below.
        return inEtc0015().concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(ObuResult obuResult) {
                return Observable.create(new ObservableOnSubscribe<ObuResult>() {
                    @Override
                    public void subscribe(ObservableEmitter<ObuResult> emitter) {
                        String commands[] = new String[]{"00B095002B"};
                        LogUtil.writeLog("湖南艾特斯etcCommand：00B095002B");
                        ArtcBleAPI.getInstance(getContext()).postCommand(0, commands, new ArtcInterface.SendDataCallBack() {
                            @Override
                            public void onSuccess(String[] results) {
                                System.out.println(Arrays.toString(results));
                                // Exactly one reply is expected for the single read command; any
                                // other count is an error.
                                if (results.length != 1) {
                                    LogUtil.writeLog("湖南艾特斯读取卡信息失败");
                                    emitter.onError(new Exception("读取卡信息失败"));
                                    return;
                                } else if (results[0].endsWith("9000")) {
                                    // The log strips the last four characters, but the parsing
                                    // below works on the full reply, status included.
                                    LogUtil.writeLog("湖南艾特斯读取卡信息成功,卡号：" + results[0].substring(0, results[0].length() - 4));
                                    ObuResult obuResult = new ObuResult();
                                    obuResult.status = 0;
                                    // bt holds the same reply as bytes, so byte i sits at hex
                                    // characters 2i to 2i+2. Provider is bytes 0-7 and
                                    // vehicleNumber bytes 28-39, and the hex fields below use the
                                    // matching character ranges.
                                    byte[] bt = ByteUtil.hexToBin(results[0]);

                                    ETCCardInfo cardInfo = new ETCCardInfo();
                                    cardInfo.provider = ByteUtil.byteToString(bt, 0, 8);
                                    cardInfo.vehicleNumber = ByteUtil.byteToString(bt, 28, 12);
                                    cardInfo.cardVersion = results[0].substring(18, 20);
                                    cardInfo.cardType = results[0].substring(16, 18);
                                    cardInfo.cardId = results[0].substring(20, 40);
                                    cardInfo.signedDate = results[0].substring(40, 48);
                                    cardInfo.expiredDate = results[0].substring(48, 56);
                                    cardInfo.userType = results[0].substring(80, 82);
                                    // bt[9] is the byte also stored as cardVersion (hex 18-20). If
                                    // its 0x40 bit is set, plate colour is byte 41 and the model
                                    // is byte 42; otherwise plate colour is byte 42 and the model
                                    // defaults to "00". For example, "40" gives 0x40 & 0x40 = 0x40
                                    // and takes the first branch, while "10" gives 0 and takes the
                                    // second. Both branches need a reply of at least 86 hex
                                    // characters.
                                    if ((bt[9] & 0x40) == 0x40) {
                                        cardInfo.plateColor = results[0].substring(82, 84);
                                        cardInfo.vehicleModel = results[0].substring(84, 86);
                                    } else {
                                        cardInfo.plateColor = results[0].substring(84, 86);
                                        cardInfo.vehicleModel = "00";
                                    }

                                    // Emitted as JSON; createEtcCardInfo parses it back into
                                    // ETCCardInfo.
                                    obuResult.data = new Gson().toJson(cardInfo);
                                    emitter.onNext(obuResult);
                                } else {
                                    LogUtil.writeLog("湖南艾特斯读取卡信息失败");
                                    emitter.onError(new Exception("读取卡信息失败"));
                                }
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                LogUtil.writeLog("湖南艾特斯读取卡信息失败:" + errorMsg);
                                emitter.onError(new Exception(errorMsg));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 读取设备信息，返回OBU号
     */
    @Override
    public Observable<ObuResult> getDeviceInformation() {
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {
            @Override
            public void subscribe(ObservableEmitter<ObuResult> emitter) {
                LogUtil.writeLog("湖南艾特斯obuCommand：[00A40000023F00, 00B0810A08]");
                // Both commands go out on channel 1 in one call, the directory entry first, so
                // results[1] is the reply to the read.
                String[] commands = new String[]{"00A40000023F00", "00B0810A08"};
                ArtcBleAPI.getInstance(getContext()).postCommand(1, commands, new ArtcInterface.SendDataCallBack() {
                    @Override
                    public void onSuccess(String[] results) {
                        LogUtil.writeLog("湖南艾特斯读取设备信息执行结果：" + Arrays.toString(results));
                        if (results.length != 2) {
                            LogUtil.writeLog("湖南艾特斯读取设备信息失败");
                            emitter.onError(new Exception("读取设备信息失败"));
                            return;
                        } else if (results[1].endsWith("9000")) {
                            LogUtil.writeLog("湖南艾特斯读取设备信息成功,OBU号：" + results[1].substring(0, results[1].length() - 4));
                            ObuResult obuResult = new ObuResult();
                            obuResult.status = 0;
                            obuResult.data = results[1].substring(0, results[1].length() - 4);
                            emitter.onNext(obuResult);
                        } else {
                            LogUtil.writeLog("湖南艾特斯读取设备信息失败:" + results[1]);
                            emitter.onError(new Exception("读取设备信息失败"));
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        LogUtil.writeLog("湖南艾特斯读取设备信息失败:" + errorMsg);
                        emitter.onError(new Exception(errorMsg));
                    }
                });
            }
        });
    }

    /**
     * 获取OBU数据
     */
    @Override
    public Observable<ObuResult> getObuInfo() {
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {
            @Override
            public void subscribe(ObservableEmitter<ObuResult> emitter) {
                LogUtil.writeLog("湖南艾特斯obuCommand：[00A40000023F00, 00B081001B]");
                // Uses the same two-command pattern as getDeviceInformation with a different read
                // command; results[1] is then parsed at fixed hex offsets.
                String[] commands = new String[]{"00A40000023F00", "00B081001B"};
                ArtcBleAPI.getInstance(getContext()).postCommand(1, commands, new ArtcInterface.SendDataCallBack() {
                    @Override
                    public void onSuccess(String[] results) {
                        System.out.println(Arrays.toString(results));
                        if (results.length != 2) {
                            LogUtil.writeLog("湖南艾特斯读取设备信息失败");
                            emitter.onError(new Exception("读取设备信息失败"));
                            return;
                        } else if (results[1].endsWith("9000")) {
                            LogUtil.writeLog("湖南艾特斯读取设备信息成功,OBU号：" + results[1].substring(0, results[1].length() - 4));
                            ObuResult obuResult = new ObuResult();
                            obuResult.status = 0;
                            ObuData data = new ObuData();
                            // The first 8 bytes are decoded as GBK text. Everything outside the
                            // CJK range U+4E00–U+9FA5 is then removed, so padding, digits and
                            // Latin letters are dropped and only Chinese characters remain.
                            data.supplier = ByteUtil.hexStr2Str(results[1].substring(0, 16),"gbk");
                            data.supplier = data.supplier.replaceAll("[^\\u4E00-\\u9FA5]", "");
                            data.type = results[1].substring(16, 18);
                            data.version = results[1].substring(18, 20);
                            data.obuNo = results[1].substring(20, 36);
                            data.DateOfSigning = results[1].substring(36, 44);
                            data.ExpirationData = results[1].substring(44, 52);
                            // Takes the single hex character at index 53, the low half of the byte
                            // at 52-54; character 52 is not stored. This field needs a reply of at
                            // least 54 characters.
                            data.obuTagStatus = results[1].substring(53, 54);

                            obuResult.data = new Gson().toJson(data);
                            emitter.onNext(obuResult);
                        } else {
                            LogUtil.writeLog("湖南艾特斯读取设备信息失败:" + results[1]);
                            emitter.onError(new Exception("读取设备信息失败"));
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        LogUtil.writeLog("湖南艾特斯读取设备信息失败:" + errorMsg);
                        emitter.onError(new Exception(errorMsg));
                    }
                });
            }
        });
    }

    public Observable<ObuResult> getOBUId() {
        return Observable.create(new ObservableOnSubscribe<ObuResult>() {

            @Override
            public void subscribe(ObservableEmitter<ObuResult> emitter) {
                LogUtil.writeLog("湖南艾特斯获取OBU_ID");
                // The reply to getDeviceInfo("C6") is passed on unchanged as data, with no status
                // check.
                ArtcBleAPI.getInstance(getContext()).getDeviceInfo("C6", new ArtcInterface.SendDevDataCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ObuResult obuResult = new ObuResult();
                        obuResult.status = 0;
                        obuResult.data = result;
                        emitter.onNext(obuResult);
                    }

                    @Override
                    public void onFail(String message) {
                        LogUtil.writeLog("湖南艾特斯获取OBU_ID:" + message);
                        emitter.onError(new Exception(message));
                    }

                });
            }
        });
    }

    /**
     * 进入1001目录
     */
    @Override
    public Observable<ObuResult> inEtc0015() {
        // These directory helpers only wrap etcCommand or obuCommand with a fixed command. The
        // same three directories can be entered on the card through channel 0 and on the OBU
        // through channel 1.
        return etcCommand("00A40000021001");
    }

    /**
     * 进入3f00目录
     */
    @Override
    public Observable<ObuResult> inEtc0016() {
        return etcCommand("00A40000023F00");
    }

    /**
     * 进入DF01目录
     */
    @Override
    public Observable<ObuResult> inEtcDF01() {
        return etcCommand("00A4000002DF01");
    }

    /**
     * 进入OBU的1001目录
     */
    @Override
    public Observable<ObuResult> inObu0015() {
        return obuCommand("00A40000021001");
    }

    /**
     * 进入3f00目录
     */
    @Override
    public Observable<ObuResult> inObu0016() {
        return obuCommand("00A40000023F00");
    }

    /**
     * 进入DF01目录
     */
    @Override
    public Observable<ObuResult> inObuDF01() {
        return obuCommand("00A4000002DF01");
    }

    @Override
    public ETCObuInfo createETCObuInfo(String json) {
        ETCObuInfo obuInfo = new ETCObuInfo();
        // The string is stored as the serial number without any parsing.
        obuInfo.Sn = json;
        return obuInfo;
    }

    @Override
    public ObuData createObuData(String json) {
        // Parses JSON of the form getObuInfo emits back into ObuData.
        return new Gson().fromJson(json, ObuData.class);
    }

    @Override
    public String getDeviceType() {
        // Matches the Bluetooth name prefix in OBUConfig.artcDeviceNameInHN that checkBle accepts.
        return "HN92";
    }

    @Override
    public ETCCardInfo createEtcCardInfo(String json) {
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
    public String getPinCode(String cardVersion) {
        return null;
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
}
