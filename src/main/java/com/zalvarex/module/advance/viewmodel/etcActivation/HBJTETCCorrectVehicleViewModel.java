/*
 * Re-runs OBU activation to correct a vehicle's record on a connected device. operation() reads
 * the OBU and card data and sends them to a server check, which returns a posID. actvationOBU()
 * then alternates device commands with server calls in one sequential chain. The server builds the
 * vehicle-info and system-info write commands from device randoms, the device executes them, and
 * the OBU and card writes are then confirmed. A shared request map carries fields between steps.
 * Before each step the chain checks for a stop request and a nonzero device status, and any
 * exception ends it in onError, which posts a failure status.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.http.model.ResultException;
import com.base.library.util.Base64;
import com.base.library.util.LogUtil;
import com.google.gson.GsonBuilder;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ByteUtil;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class HBJTETCCorrectVehicleViewModel extends HBJTETCOperationViewModel{
    @Override
    public void putBundle(Bundle bundle) {
        super.putBundle(bundle);
        // Fills this class's own etcTypeId, which the request maps below use. The parent's field
        // of the same name, set by super.putBundle, is the one the parent's getObuManage() reads.
        etcTypeId = bundle.getString("");
    }

    /**
     * Shared between operation() and actvationOBU(): posID comes from the check response, posTSN
     * is generated locally, and obuData and etcCardInfo are read from the device, so
     * actvationOBU() must only run after operation() has filled them.
     */
    String posID, posTSN, etcTypeId;
    ObuData obuData;
    ETCCardInfo etcCardInfo;

    @Override
    public void operation() {
        if (checkStopOperation()) return;
        switchStep(ETCActivationStatus.Step.writeCard);

        // Runs off the main thread and delivers on the main thread; each concatMap starts only
        // after the previous device or server call has emitted.
        getObuManage().getObuInfo()
                .concatMap(result -> {
                    // Throwing here, rather than returning, skips every later step and routes the
                    // message to onError, which posts it as a failed status.
                    if (isStopOperation()) throw new ResultException(-1, "用户主动中断操作");
                    if (result.status != 0)
                        throw new ResultException(-1, "");
                    // Kept in the field because actvationOBU() later reads obuNo and version from
                    // it.
                    obuData = getObuManage().createObuData(result.data);
                    return getObuManage().getCardInformation();
                })
                .concatMap(result -> {
                    if (isStopOperation()) throw new ResultException(-1, "用户主动中断操作");
                    if (result.status != 0)
                        throw new ResultException(-1, "");
                    etcCardInfo = getObuManage().createEtcCardInfo(result.data);

                    Map<String, String> map = new HashMap<>();
                    map.put("", etcTypeId);
                    map.put("", etcOrderId);
                    map.put("cardNo", etcCardInfo.cardId);
                    map.put("", obuData.obuNo);
                    // The server response's data string becomes posID on success.
                    return HttpManage.createApi(AdvApi.class).correctVehicleCheck(map);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseData<String> res) {
                        if (res.isSuccess()) {
                            posID = res.getData();
                            // posTSN must be set before actvationOBU() copies it into its request
                            // map.
                            createPosTSN();
                            actvationOBU();
                        } else {
                            postStatus(false, res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Device status failures and stop requests arrive here as ResultException
                        // carrying their own message; other exceptions post their message.
                        if (e instanceof ResultException) {
                            postStatus(false, ((ResultException) e).getMessage());

                        } else if (e instanceof Exception)
                            postStatus(false, ((Exception) e).getMessage());
                        else
                            postStatus(false, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public MutableLiveData<IResultData<Map<String, String>>> submitPicturep(Context context, String bussType, String imgCarFront, String urlCarFront, String imgCarFrontBlock, String urlCarFrontBlock) {
        // This flow uploads no pictures, so callers receive null.
        return null;
    }

    public void createPosTSN() {
        Random random = new Random();
        // nextInt(800000) yields 0 to 799999, so posTSN is always six digits: 0 gives "100000" and
        // 799999 gives "899999".
        posTSN = "" + (random.nextInt(800000) + 100000);
    }

    public void actvationOBU() {
        if (checkStopOperation()) return;
        // One map is mutated by several steps in order; concatMap runs them sequentially, so each
        // step sees the entries written by the ones before it.
        Map<String, String> map = new HashMap();
        map.put("", etcTypeId);
        map.put("", etcOrderId);
        map.put("cardNo", etcCardInfo.cardId);
        map.put("", obuData.obuNo);
        map.put("posID", posID);
        map.put("", posTSN);

        getObuManage().inObuDF01().
                concatMap(result -> {
                    if (isStopOperation()) throw new ResultException(-1, "用户主动中断操作");
                    if (result.status != 0)
                        throw new ResultException(-1, "");
                    return getObuManage().getObuRandom();
                }).
                concatMap(result -> {
                    if (isStopOperation()) throw new ResultException(-1, "用户主动中断操作");
                    if (result.status != 0)
                        throw new ResultException(-1, "");
                    // Keeps the first 8 hex characters, which are 4 bytes. For example,
                    // "A1B2C3D4..." becomes bytes a1 b2 c3 d4 and is sent as "obLD1A==". A reply
                    // shorter than 8 characters makes substring throw, which ends in onError.
                    String randomHex = result.data.toLowerCase().substring(0, 8);
                    byte[] randomBytes = new byte[4];
                    System.arraycopy(ByteUtil.hexToBin(randomHex), 0, randomBytes, 0, randomBytes.length);
                    map.put("random", Base64.encode(randomBytes));
                    LogUtil.writeLog("" + new GsonBuilder().disableHtmlEscaping().create().toJson(map));
                    return HttpManage.createApi(AdvApi.class).writeOBUVhicleCmdReForHBJT(map);
                }).
                concatMap(data -> {
                    if (isStopOperation()) throw new ResultException(-1, "用户主动中断操作");
                    if (!data.isSuccess()) throw new ResultException(data.getCode(), data.getMessage());
                    // Saved so the next step can build the device command from it; it is removed
                    // again before the confirm calls.
                    map.put("randomOfTrans", data.getData().get("randomReturn"));
                    LogUtil.writeLog("" + new GsonBuilder().disableHtmlEscaping().create().toJson(data));
                    // The server sends the command as Base64, but obuCommand takes hex, so it is
                    // decoded and re-encoded as hex.
                    byte[] cmdBytes = Base64.decode(data.getData().get("writeVehicleInfoCmd"));
                    String cmd = ByteUtil.binToHex(cmdBytes, 0, cmdBytes.length);
                    return getObuManage().obuCommand(cmd);
                }).
                concatMap(result -> {
                    if (isStopOperation()) throw new ResultException(-1, "用户主动中断操作");
                    if (result.status != 0) throw new ResultException(-1, "");
                    byte[] randomTrans = Base64.decode(map.get("randomOfTrans"));
                    String randomTransStr = ByteUtil.binToHex(randomTrans, 0, randomTrans.length);
                    // Wraps the hex random in a device command; OBUs whose version is "48" get a
                    // separate form.
                    String cmd = "" + randomTransStr + "";
                    if ("48".equals(obuData.version))
                        cmd = "" + randomTransStr + "";
                    return getObuManage().obuCommand(cmd);
                }).
                concatMap(result -> {
                    if (isStopOperation()) throw new ResultException(-1, "用户主动中断操作");
                    if (result.status != 0) throw new ResultException(-1, "");
                    String rt = result.data;
                    // Strips a status word "9000" only when it ends the reply. "ABCD9000" becomes
                    // "ABCD", while "90001234" is left whole because the suffix taken from the
                    // last "9000" is longer than four characters.
                    String index = rt.lastIndexOf("9000") != -1 ? rt.substring(rt.lastIndexOf("9000")) : null;
                    if ("9000".equals(index)) {
                        rt = rt.substring(0, rt.length() - 4);
                    }
                    map.put("vehicleInfoOfEncrypt", Base64.encode(ByteUtil.hexToBin(rt)));
                    // Switches to the 0016 file for the system-info write that follows.
                    return getObuManage().inObu0016();
                }).
                concatMap(result -> {
                    if (isStopOperation()) throw new ResultException(-1, "用户主动中断操作");
                    if (result.status != 0)
                        throw new ResultException(-1, "进入OBU0016文件失败");
                    return getObuManage().getObuRandom();
                }).
                concatMap(result -> {
                    if (isStopOperation()) throw new ResultException(-1, "用户主动中断操作");
                    if (result.status != 0)
                        throw new ResultException(-1, "");
                    // Same 4-byte random as before, now read after entering 0016 and converted by
                    // hexToBase64.
                    map.put("random", ByteUtil.hexToBase64(result.data.toLowerCase().substring(0, 8)));
                    return HttpManage.createApi(AdvApi.class).writeOBUSysCmdReForHBJT(map);
                }).
                concatMap(data -> {
                    if (isStopOperation()) throw new ResultException(-1, "用户主动中断操作");
                    if (!data.isSuccess()) throw new ResultException(data.getCode(), data.getMessage());
                    byte[] cmdBytes = Base64.decode(data.getData().get("writeSystemInfoCmd"));
                    String cmd = ByteUtil.binToHex(cmdBytes, 0, cmdBytes.length);
                    return getObuManage().obuCommand(cmd);
                }).
                concatMap(result -> {
                    if (isStopOperation()) throw new ResultException(-1, "用户主动中断操作");
                    if (result.status != 0)
                        throw new ResultException(-1, "");
                    // Reads the OBU again so the confirm calls carry the signing and expiry dates
                    // as the device now holds them.
                    return getObuManage().getObuInfo();
                }).
                concatMap(result -> {
                    if (isStopOperation()) throw new ResultException(-1, "用户主动中断操作");
                    if (result.status != 0)
                        throw new ResultException(-1, "");
                    obuData = getObuManage().createObuData(result.data);
                    // Drops the write-step fields so that only identification and date fields go
                    // to the confirm calls.
                    map.remove("random");
                    map.remove("randomOfTrans");
                    map.remove("vehicleInfoOfEncrypt");
                    map.put("signedDate", obuData.DateOfSigning);
                    map.put("expiredDate", obuData.ExpirationData);
                    map.put("disassemblyState", "1");
                    // Reads the details that connectSuccess stored before operation() began; a
                    // null value throws here and ends in onError.
                    map.put("", ldEtcDetals.getValue().obuOrderId);
                    return HttpManage.createApi(AdvApi.class).writeObuConfirmReForHBJT(map);
                }).
                concatMap(data -> {
                    if (isStopOperation()) throw new ResultException(-1, "用户主动中断操作");
                    if (!data.isSuccess()) throw new ResultException(data.getCode(), data.getMessage());
                    map.put("", ldEtcDetals.getValue().obuOrderId);
                    // Sent only after the OBU confirm succeeds; its response is the one delivered
                    // to onNext.
                    return HttpManage.createApi(AdvApi.class).writeCardConfirmReForHBJTCorrectVehicle(map);
                }).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> res) {
                        if (res.isSuccess()) {
                            // Holds the result payload built from the card number and the re-read
                            // OBU number.
                            Map map = new HashMap();
                            map.put("cardNo", etcCardInfo.cardId);
                            map.put("", obuData.obuNo);
                            // Success is posted only when the final card confirm reports success;
                            // every earlier failure has already gone to onError.
                            postStatus(true, "重新激活成功", map);
                        } else {
                            postStatus(false, res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof ResultException) {
                            postStatus(false, ((ResultException) e).getMessage());

                        } else if (e instanceof Exception)
                            postStatus(false, ((Exception) e).getMessage());
                        else
                            postStatus(false, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
