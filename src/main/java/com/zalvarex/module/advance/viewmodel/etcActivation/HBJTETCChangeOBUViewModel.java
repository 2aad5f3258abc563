/*
 * Runs an OBU write for a change order, and also uploads vehicle pictures through submitPicturep.
 * operation reads the OBU info, then the card info, and on success calls actvationOBU.
 * actvationOBU first enters DF01 and exchanges a random for a vehicle info command from the
 * server. It runs that command, sends a second command built from the server's randomOfTrans, and
 * keeps the Base64 of the reply as vehicleInfoOfEncrypt. It then enters 0016 to fetch and run a
 * system info command, rereads the OBU info and confirms with the server. One shared map carries
 * values between steps, and temporary keys are removed before the confirm; each step checks
 * isStopOperation and turns failures into a ResultException reported by onError.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.http.model.ResultException;
import com.base.library.util.Base64;
import com.base.library.util.LogUtil;
import com.base.library.util.PhotoUtil;
import com.google.gson.GsonBuilder;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuData;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ByteUtil;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class HBJTETCChangeOBUViewModel extends HBJTETCOperationViewModel {

    /**
     * Read from the bundle in putBundle; Bundle.getString gives null if the key is absent.
     */
    String changeId;
    /**
     * Set in operation's onNext and read by actvationOBU and the final onNext for the card id.
     */
    ETCCardInfo etcCardInfo;

    /**
     * First set from the initial OBU info read, then replaced by the reread near the end of
     * actvationOBU, whose values feed the confirm request.
     */
    ObuData obuData;

    String posTSN;

    /**
     * Draws a value from 0 to 5999 as unpadded decimal text; for example, 5999 gives "5999".
     */
    public void createPosTSN() {
        Random rnd = new Random();
        int ret = rnd.nextInt(6000);
        posTSN = ""+ret;
    }

    @Override
    public void putBundle(Bundle bundle) {
        super.putBundle(bundle);
        changeId = bundle.getString("");
    }

    /**
     * Returns null when mOBUHandle is null or the order details are not loaded. Otherwise it
     * returns the LiveData from HttpManage.requestLD for the picture submit request.
     */
    @Override
    public MutableLiveData<IResultData<Map<String, String>>> submitPicturep(Context context, String bussType, String imgCarFront, String urlCarFront, String imgCarFrontBlock, String urlCarFrontBlock) {
        Map<String, String> param = new HashMap<>();
        // Both checks run before ldEtcDetals.getValue() is dereferenced below.
        if (mOBUHandle == null) return null;
        if ((ldEtcDetals.getValue() == null)) {
            return null;
        }
        // carHeadUrl and picDataUrl both receive urlCarFront.
        param.put("carHeadUrl", urlCarFront);
        param.put("orderNo", etcOrderId);
        param.put("",etcOrderId);
        param.put("picDataUrl", urlCarFront);
        param.put("carBodyUrl", urlCarFrontBlock);
        // The image file is turned into Base64 here; context must be an Activity or the cast
        // throws ClassCastException.
        param.put("", PhotoUtil.toBase64(new File(imgCarFront), (Activity) context));
        param.put("", ldEtcDetals.getValue().obuOrderId);
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).submitPicForHBJT(param), this, false);
    }

    @Override
    public void operation() {

        // Returns before any device access if the operation was already stopped.
        if(checkStopOperation()) {
            return;
        }
        switchStep(ETCActivationStatus.Step.writeCard);

        // The OBU info is read before the card info, so obuData exists when the card read
        // completes.
        getObuManage().getObuInfo()
                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "");
                    }

                    obuData = getObuManage().createObuData(result.data);

                    return getObuManage().getCardInformation();
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObuResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObuResult res) {
                        // A fresh posTSN is drawn for each write attempt before actvationOBU
                        // builds its map.
                        if(res.status == 0) {
                            etcCardInfo = getObuManage().createEtcCardInfo(res.data);
                            createPosTSN();
                            actvationOBU();
                        } else {
                            postStatus(false, res.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Non-Exception throwables such as Errors fall through to the fixed
                        // message.
                        if(e instanceof ResultException) {
                            postStatus(false, ((ResultException)e).getMessage());
                        } else if(e instanceof Exception) {
                            postStatus(false, ((Exception)e).getMessage());
                        } else {
                            postStatus(false, "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes the first four characters, for example "1234567890" becomes "567890"; fewer than
     * four characters throws StringIndexOutOfBoundsException.
     */
    public String getCardNo(String cardNo) {
        //去除卡号前4位
        return cardNo.substring(4);
    }

    public void actvationOBU() {

        if(checkStopOperation()) {
            return;
        }

        // A single map is mutated across all steps; random, randomOfTrans and vehicleInfoOfEncrypt
        // are added along the way and removed before the confirm.
        Map<String, String> map = new HashMap<>();

        map.put("changeId", changeId);

        map.put("", etcTypeId);

        map.put("", etcOrderId);

        map.put("faceCardNum", getCardNo(etcCardInfo.cardId));

        map.put("serialNumber", obuData.obuNo);

        map.put("", etcCardInfo.cardId);

        map.put("", obuData.obuNo);

        map.put("phyCardNum", "FFFFFFFF");

        // Throws NullPointerException if ldEtcDetals has no value yet.
        map.put("orderNo", ldEtcDetals.getValue().orderNo);

        map.put("", posTSN+"");


        // DF01 must be entered before the random is requested.
        getObuManage().inObuDF01()
                .concatMap(result -> {
                    if (isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if (result.status != 0) {
                        throw new ResultException(-1, "");
                    }
                    return getObuManage().getObuRandom();
                })

                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "");
                    }

                    // The first eight characters of the lowercased random, for example "a1b2c3d4"
                    // from "A1B2C3D4E5", go through ByteUtil.hexToBin. Its first four bytes are
                    // copied and Base64-encoded. arraycopy throws IndexOutOfBoundsException if
                    // hexToBin returns fewer than four bytes.
                    String random = result.data.toLowerCase().substring(0, 8);
                    byte[] randomBytes = new byte[4];
                    System.arraycopy(ByteUtil.hexToBin(random), 0, randomBytes, 0, 4);
                    map.put("random", Base64.encode(randomBytes));
                    LogUtil.writeLog("" + new GsonBuilder().disableHtmlEscaping().create().toJson(map));

                    return HttpManage.createApi(AdvApi.class).getObservableWriteVehicleCmdForChange(map);
                })

                .concatMap(data -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(!data.isSuccess()) {
                        throw new ResultException(data.getCode(), data.getMessage());
                    }
                    // The server's randomReturn is kept in the map under randomOfTrans, because
                    // the next step builds its command from it.
                    map.put("randomOfTrans", data.getData().get("randomReturn"));
                    LogUtil.writeLog("" + new GsonBuilder().disableHtmlEscaping().create().toJson(data));

                    // The server sends the command as Base64; it is decoded and converted to hex
                    // before going to the OBU.
                    byte[] bytes = Base64.decode(data.getData().get("writeVehicleInfoCmd"));
                    String command = ByteUtil.binToHex(bytes, 0, bytes.length);

                    return getObuManage().obuCommand(command);
                })

                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "");
                    }

                    // randomOfTrans is read back from the map and decoded, then wrapped into the
                    // next command; the obuData.version check picks the variant used for that
                    // version.
                    byte[] randomTrans = Base64.decode(map.get("randomOfTrans"));
                    String randomOfTrans = ByteUtil.binToHex(randomTrans, 0, randomTrans.length);

                    String command = "" + randomOfTrans + "";
                    if("48".equals(obuData.version)) {
                        command = "" + randomOfTrans + "";
                    }
                    return getObuManage().obuCommand(command);
                })

                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "");
                    }
                    String data = result.data;

                    String status = null;
                    // A trailing "9000" is stripped only when the last occurrence of it ends the
                    // string. For example, "ABCD9000" gives "ABCD", but "9000AB" is kept whole
                    // because the substring from the last match is "9000AB". A null data throws
                    // NullPointerException.
                    int index = data.lastIndexOf("9000");
                    if (index != -1) {
                        status = data.substring(data.lastIndexOf("9000"));
                    }

                    if ("9000".equals(status)) {
                        data = data.substring(0, data.length() - 4);
                    }

                    // The remaining reply is converted with hexToBin and Base64-encoded, then sent
                    // as vehicleInfoOfEncrypt with the system command request.
                    byte[] b = ByteUtil.hexToBin(data);

                    data = Base64.encode(b);

                    map.put("vehicleInfoOfEncrypt", data);

                    // The 0016 file is entered only after the vehicle info exchange succeeded.
                    return getObuManage().inObu0016();
                })

                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "进入OBU0016文件失败");
                    }
                    return getObuManage().getObuRandom();
                })

                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "");
                    }

                    // The new random replaces the earlier one in the map, again cut to its first
                    // eight characters before conversion with hexToBase64.
                    String random = result.data.toLowerCase().substring(0, 8);
                    random = ByteUtil.hexToBase64(random);

                    map.put("random", random);
                    return HttpManage.createApi(AdvApi.class).getObservableWriteSysCmdForChange(map);
                })

                .concatMap(data -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(!data.isSuccess()) {
                        throw new ResultException(data.getCode(), data.getMessage());
                    }

                    // writeSystemInfoCmd arrives as Base64 and is converted to hex before being
                    // sent to the OBU.
                    byte[] bytes = Base64.decode(data.getData().get("writeSystemInfoCmd"));
                    String command = ByteUtil.binToHex(bytes, 0, bytes.length);

                    return getObuManage().obuCommand(command);
                })

                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "");
                    }

                    // The OBU info is reread after the write, so the confirm carries the signing
                    // and expiry dates now stored on the device.
                    return getObuManage().getObuInfo();
                })

                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "");
                    }
                    obuData = getObuManage().createObuData(result.data);
                    // Removes the values used only by the write steps, so the confirm request does
                    // not carry them.
                    map.remove("random");
                    map.remove("randomOfTrans");
                    map.remove("vehicleInfoOfEncrypt");

                    map.put("signedDate", obuData.DateOfSigning);
                    map.put("expiredDate", obuData.ExpirationData);
                    // The disassembly state is always sent as "1" on confirm.
                    map.put("disassemblyState", "1");
                    map.put("", ldEtcDetals.getValue().obuOrderId);
                    return HttpManage.createApi(AdvApi.class).confirmObservableObuForChange(map);
                })

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> res) {
                        // The obuNo posted here comes from the reread obuData, not from the first
                        // OBU read.
                        if(res.isSuccess()) {
                            Map<String, String> data = new HashMap<>();
                            data.put("cardNo", etcCardInfo.cardId);
                            data.put("", obuData.obuNo);
                            postStatus(true, "", data);
                        } else {
                            postStatus(false, res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from any step, including server failures with their own message,
                        // end here and are posted as failures.
                        if(e instanceof ResultException) {
                            postStatus(false, ((ResultException)e).getMessage());
                        } else if(e instanceof Exception) {
                            postStatus(false, ((Exception)e).getMessage());
                        } else {
                            postStatus(false, "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
