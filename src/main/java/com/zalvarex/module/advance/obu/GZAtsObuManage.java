/*
 * Implements IObuManage over the ArtcBleAPI Bluetooth library for devices whose names start with a
 * configured prefix. Each device operation wraps one asynchronous library call in an RxJava
 * Observable. On success it emits a single ObuResult with status 0; on failure it errors with the
 * library message. None of these Observables call onComplete. Commands are hex strings sent
 * through postCommand, whose first argument is 0 for ETC commands and 1 for OBU commands.
 * Responses are checked for a trailing 9000 and then sliced at fixed hex offsets. connectDevice
 * includes the handshake, and isConnect tracks the link.
 */
package com.zalvarex.module.advance.obu;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import com.altator.artcbleapi.imp.ArtcInterface;
import com.altator.artcbleapi.invoke.ArtcBleAPI;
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
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class GZAtsObuManage implements IObuManage {

    /**
     * Case-insensitive prefix test against each name in OBUConfig.artcDeviceNameInGZ. Null or
     * empty names fail, and so do names shorter than a prefix. With a prefix "AB", "abc123"
     * matches but "A" does not.
     */
    public static boolean checkBle(String bleName) {
        if (bleName != null && bleName.length() > 0) {
            for (String startName : OBUConfig.artcDeviceNameInGZ) {
                if (bleName.length() >= startName.length() && startName.equalsIgnoreCase(bleName.substring(0, startName.length()))) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Takes the last entry of the application's activity list as the context for every
     * ArtcBleAPI.getInstance call, or null when the list is empty.
     */
    public Activity getContext() {
        if (!StringUtils.isListEmpty(MainApplication.mainApplication.activities)) {
            return MainApplication.mainApplication.activities.get(MainApplication.mainApplication.activities.size() - 1);
        }
        return null;
    }

    /**
     * Set true when the library reports a connection and back to false by the disconnect monitor
     * registered in connectDevice.
     */
    boolean isConnect;

    @Override
    public boolean isConnected() {
        return isConnect;
    }

    @Override
    public Observable<ObuResult> connectDevice(BluetoothDevice obuDevice) {

        // Registered as soon as connectDevice is called, before anyone subscribes, so the monitor
        // is in place even if the returned Observable is never subscribed.
        ArtcBleAPI.getInstance(getContext()).monitorBleDisconnect(() -> isConnect = false);

        // The status-0 connect result is replaced by concatMap with the handshake's own result.
        // Subscribers therefore only see the handshake outcome, and a failure in either step
        // arrives as onError.
        return Observable.create((ObservableOnSubscribe<ObuResult>) emitter -> {
            ArtcBleAPI.getInstance(getContext()).connectBleDev(obuDevice, new ArtcInterface.BleConnectCallBack() {
                @Override
                public void onFail(String errorMsg) {
                    emitter.onError(new Exception(errorMsg));
                }

                @Override
                public void onSuccess() {
                    isConnect = true;
                    ObuResult result = new ObuResult();
                    result.status = 0;
                    emitter.onNext(result);
                }
            });
        }).concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(@NonNull ObuResult obuResult) throws Exception {
                return handshake();
            }
        });

    }

    /**
     * Sends the library handshake. The reply string is only logged; the emitted result carries
     * status 0 and no data.
     */
    public Observable<ObuResult> handshake() {
        return Observable.create((ObservableOnSubscribe<ObuResult>) emitter -> {
            ArtcBleAPI.getInstance(getContext()).Handshake(new ArtcInterface.SendDevDataCallBack() {
                @Override
                public void onFail(String errorMsg) {
                    LogUtil.writeLog("贵州艾特斯握手失败:" + errorMsg);
                    emitter.onError(new Exception(errorMsg));
                }

                @Override
                public void onSuccess(String reply) {
                    LogUtil.writeLog("贵州艾特斯握手成功:" + reply);
                    ObuResult result = new ObuResult();
                    result.status = 0;
                    emitter.onNext(result);
                }
            });
        });
    }


    @Override
    public void disconnectDevice() {
        // Fire-and-forget: it subscribes at once on a new thread, and the observer ignores every
        // signal, so the caller learns neither success nor failure.
        Observable.create(new ObservableOnSubscribe<ObuResult>() {
            @Override
            public void subscribe(ObservableEmitter<ObuResult> emitter) throws Exception {
                ArtcBleAPI.getInstance(getContext()).passiveDisconnectDev(new ArtcInterface.BleDevDisconnectCallBack() {
                    @Override
                    public void onResult(int code, String errorInfo) {
                        // Result code 0 is treated as success; any other code becomes an error
                        // carrying errorInfo.
                        if (code==0) {
                            LogUtil.writeLog("贵州艾特斯强制断电成功");
                            ObuResult result = new ObuResult();
                            result.status = 0;
                            emitter.onNext(result);
                        }else {
                            LogUtil.writeLog("贵州艾特斯强制断电失败:" + errorInfo);
                            // tryOnError drops the error instead of sending it to the global
                            // RxJava handler if the emitter is already disposed.
                            emitter.tryOnError(new Exception(errorInfo));
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObuResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObuResult obuResult) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    @Override
    public Observable<ObuResult> etcCommand(String command) {
        // The command is split on commas so one call can carry several hex commands. For example,
        // "A,B" sends two, and the library returns one response per command.
        return Observable.create((ObservableOnSubscribe<ObuResult>) emitter -> {
            LogUtil.writeLog("贵州艾特斯etcCommand：" + command);
            ArtcBleAPI.getInstance(getContext()).postCommand(0, command.split(","), new ArtcInterface.SendDataCallBack() {
                @Override
                public void onFail(String errorMsg) {
                    LogUtil.writeLog("贵州艾特斯etcCommand失败：" + errorMsg);
                    emitter.onError(new Exception(errorMsg));
                }

                @Override
                public void onSuccess(String[] results) {
                    LogUtil.writeLog("贵州艾特斯etcCommand成功");
                    ObuResult result = new ObuResult();
                    result.status = 0;
                    result.resultData = results;
                    // data holds only the first response, while resultData keeps the whole array
                    // for callers that sent several commands.
                    result.data = results[0];
                    emitter.onNext(result);
                }
            });
        });
    }

    @Override
    public Observable<ObuResult> obuCommand(String command) {
        return Observable.create((ObservableOnSubscribe<ObuResult>) emitter -> {
            LogUtil.writeLog("贵州艾特斯obuCommand：" + command);
            // Same as etcCommand except that the first argument is 1 and success is not logged.
            ArtcBleAPI.getInstance(getContext()).postCommand(1, command.split(","), new ArtcInterface.SendDataCallBack() {
                @Override
                public void onFail(String errorMsg) {
                    LogUtil.writeLog("贵州艾特斯obuCommand失败:" + errorMsg);
                    emitter.onError(new Exception(errorMsg));
                }

                @Override
                public void onSuccess(String[] results) {
                    ObuResult result = new ObuResult();
                    result.status = 0;
                    result.resultData = results;
                    result.data = results[0];
                    emitter.onNext(result);
                }
            });
        });
    }

    @Override
    public Observable<ObuResult> getEtcRandom() {
        // Same command string as getObuRandom, sent through the ETC path instead.
        return etcCommand("0084000004");
    }

    @Override
    public Observable<ObuResult> getObuRandom() {
        return obuCommand("0084000004");
    }


    @Override
    public ETCCreditForLoadResult createEtcCreditForLoadResult(String data) {
        return null;
    }

    @Override
    public List<ETCTransactionRecord> createEtcTransactionRecords(String data) {
        return null;
    }

    @Override
    public Observable<ObuResult> getCardInformation() {
        // Runs inEtc0015 first; when it emits, the card record is read with one more ETC command.
        // The select step's own response is discarded.
        return inEtc0015().concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(@NonNull ObuResult obuResult) throws Exception {
                return Observable.create((ObservableOnSubscribe<ObuResult>) emitter -> {
                    String[] command = new String[]{
                            "00B095002B"
                    };
                    LogUtil.writeLog("贵州艾特斯etcCommand：" + "00B095002B");
                    ArtcBleAPI.getInstance(getContext()).postCommand(0, command, new ArtcInterface.SendDataCallBack() {
                        @Override
                        public void onFail(String errorMsg) {
                            LogUtil.writeLog("贵州艾特斯读取卡信息失败:" + errorMsg);
                            emitter.onError(new Exception(errorMsg));
                        }

                        @Override
                        public void onSuccess(String[] results) {
                            System.out.println(Arrays.toString(results));
                            // A single command was sent, so exactly one response is expected; any
                            // other count is reported as a read failure.
                            if (results.length != 1) {
                                LogUtil.writeLog("贵州艾特斯读取卡信息失败");
                                emitter.onError(new Exception("读取卡信息失败"));
                                return;
                            }

                            // The response is hex text whose last four characters must be 9000;
                            // anything else is treated as a failed read.
                            if (results[0].endsWith("9000")) {
                                LogUtil.writeLog("贵州艾特斯读取卡信息成功,卡号：" + results[0].substring(0, results[0].length() - 4));
                                ObuResult result = new ObuResult();
                                result.status = 0;

                                // The whole response, status included, becomes bytes, so byte
                                // offset n matches hex offset 2n. For example, byte 28 starts at
                                // hex 56, and the 12 bytes from there span hex 56 to 80.
                                byte[] bytes = ByteUtil.hexToBin(results[0]);
                                ETCCardInfo cardInfo = new ETCCardInfo();
                                cardInfo.provider = ByteUtil.byteToString(bytes, 0, 8);
                                cardInfo.vehicleNumber = ByteUtil.byteToString(bytes, 28, 12);

                                // Copied as hex text: type is byte 8 and version byte 9. The id
                                // covers bytes 10 to 19, the two dates bytes 20 to 23 and 24 to
                                // 27, and the user type is byte 40.
                                cardInfo.cardVersion = results[0].substring(18, 20);
                                cardInfo.cardType = results[0].substring(16, 18);
                                cardInfo.cardId = results[0].substring(20, 40);
                                cardInfo.signedDate = results[0].substring(40, 48);
                                cardInfo.expiredDate = results[0].substring(48, 56);
                                cardInfo.userType = results[0].substring(80, 82);

                                // Bit 0x40 of byte 9, the version byte read above, selects the
                                // layout. When set, plate colour is byte 41 and vehicle model byte
                                // 42; otherwise plate colour is byte 42 and the model defaults to
                                // "00". A version of 0x40 sets the bit; 0x10 does not.
                                if ((bytes[9] & 0x40) == 0x40) {
                                    cardInfo.plateColor = results[0].substring(82, 84);
                                    cardInfo.vehicleModel = results[0].substring(84, 86);
                                } else {
                                    cardInfo.plateColor = results[0].substring(84, 86);
                                    cardInfo.vehicleModel = "00";
                                }
                                // The card info travels as JSON in data, the same form
                                // createEtcCardInfo parses.
                                result.data = new Gson().toJson(cardInfo);
                                emitter.onNext(result);
                            } else {
                                LogUtil.writeLog("贵州艾特斯读取卡信息失败");
                                emitter.onError(new Exception("读取卡信息失败"));
                            }
                        }
                    });
                });
            }
        });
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

    @Override
    public String getPinCode(String version) {
        return null;
    }


    @Override
    public Observable<ObuResult> getDeviceInformation() {
        // Sends two OBU commands in one call, a select followed by a read. Two responses are
        // expected, and only the second, the read, is checked.
        return Observable.create((ObservableOnSubscribe<ObuResult>) emitter -> {
            LogUtil.writeLog("贵州艾特斯obuCommand：" + "[00A40000023F00, 00B0810A08]");
            ArtcBleAPI.getInstance(getContext()).postCommand(1, new String[]{"00A40000023F00", "00B0810A08"},
                    new ArtcInterface.SendDataCallBack() {
                        @Override
                        public void onFail(String errorMsg) {
                            LogUtil.writeLog("贵州艾特斯读取设备信息失败:" + errorMsg);
                            emitter.onError(new Exception(errorMsg));
                        }

                        @Override
                        public void onSuccess(String[] results) {
                            LogUtil.writeLog("贵州艾特斯读取设备信息执行结果：" + Arrays.toString(results));
                            // Any count other than two means the sequence did not finish, and it
                            // is reported as a failure.
                            if (results.length != 2) {
                                LogUtil.writeLog("贵州艾特斯读取设备信息失败");
                                emitter.onError(new Exception("读取设备信息失败"));
                                return;
                            }

                            if (results[1].endsWith("9000")) {
                                LogUtil.writeLog("贵州艾特斯读取设备信息成功,OBU号：" + results[1].substring(0, results[1].length() - 4));
                                ObuResult result = new ObuResult();
                                result.status = 0;
                                // The OBU number is the second response without its four-character
                                // status, so "A1B2C3D49000" yields "A1B2C3D4".
                                result.data = results[1].substring(0, results[1].length() - 4);
                                emitter.onNext(result);
                            } else {
                                LogUtil.writeLog("贵州艾特斯读取设备信息失败:" + results[1]);
                                emitter.onError(new Exception("读取设备信息失败"));
                            }
                        }
                    });
        });
    }

    @Override
    public Observable<ObuResult> getObuInfo() {
        // Same select-then-read sequence as getDeviceInformation with a different read command.
        // The result is parsed into ObuData instead of returned raw.
        return Observable.create((ObservableOnSubscribe<ObuResult>) emitter -> {
            LogUtil.writeLog("贵州艾特斯obuCommand：" + "[00A40000023F00, 00B081001B]");
            ArtcBleAPI.getInstance(getContext()).postCommand(1, new String[]{"00A40000023F00", "00B081001B"},
                    new ArtcInterface.SendDataCallBack() {
                        @Override
                        public void onFail(String errorMsg) {
                            LogUtil.writeLog("贵州艾特斯读取设备信息失败:" + errorMsg);
                            emitter.onError(new Exception(errorMsg));
                        }

                        @Override
                        public void onSuccess(String[] results) {
                            System.out.println(Arrays.toString(results));
                            if (results.length != 2) {
                                LogUtil.writeLog("贵州艾特斯读取设备信息失败");
                                emitter.onError(new Exception("读取设备信息失败"));
                                return;
                            }

                            if (results[1].endsWith("9000")) {
                                LogUtil.writeLog("贵州艾特斯读取设备信息成功,OBU号：" + results[1].substring(0, results[1].length() - 4));
                                ObuResult result = new ObuResult();
                                result.status = 0;
                                ObuData obuData = new ObuData();
                                // Hex offsets into the second response: version is byte 9, the OBU
                                // number bytes 10 to 17, and the two dates bytes 18 to 21 and 22
                                // to 25.
                                obuData.version = results[1].substring(18, 20);
                                obuData.obuNo = results[1].substring(20, 36);
                                obuData.DateOfSigning = results[1].substring(36, 44);
                                obuData.ExpirationData = results[1].substring(44, 52);
                                // Takes the single hex digit at offset 53, the low nibble of byte
                                // 26, not the whole byte.
                                obuData.obuTagStatus = results[1].substring(53, 54);
                                // Serialised as JSON, the form createObuData reads back.
                                result.data = new Gson().toJson(obuData);
                                emitter.onNext(result);
                            } else {
                                LogUtil.writeLog("贵州艾特斯读取设备信息失败:" + results[1]);
                                emitter.onError(new Exception("读取设备信息失败"));
                            }
                        }
                    });
        });
    }


    /**
     * Each in* helper sends one fixed select command. The Etc helpers use etcCommand and the Obu
     * helpers obuCommand, with the same three command strings on each side.
     */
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
    public ETCObuInfo createETCObuInfo(String data) {
        // Stores the given string unparsed as Sn; for example, the bare number from
        // getDeviceInformation would be stored as is.
        ETCObuInfo obuInfo=new ETCObuInfo();
        obuInfo.Sn=data;
        return obuInfo;
    }

    @Override
    public ObuData createObuData(String data) {
        // Expects the JSON written by getObuInfo; Gson leaves fields missing from the input at
        // their defaults.
        return new Gson().fromJson(data, ObuData.class);
    }

    @Override
    public ETCCardInfo createEtcCardInfo(String data) {
        // Expects the JSON written by getCardInformation.
        return new Gson().fromJson(data, ETCCardInfo.class);
    }

    @Override
    public String getDeviceType() {
        // Fixed type string reported for every device this manager handles, whatever its name
        // prefix.
        return "HN92";
    }


}
