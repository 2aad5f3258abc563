/*
 * Re-activates an ETC on-board unit and its card by alternating device commands with server
 * requests, then reports the outcome through postStatus. operation() reads the unit and the card,
 * then asks the server to check the order; on success it generates a transaction number and calls
 * actvationOBU(). That second chain writes vehicle data and then system data to the unit, re-reads
 * the unit, and confirms both writes with the server. Both chains run on a new thread and deliver
 * results on the main thread. Each step checks isStopOperation() and the step status, and throws
 * ResultException to end the chain. The fields set in operation() are read later by
 * actvationOBU(). submitPicturep uploads vehicle photo data on its own.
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

/**
 * ETC重新激活
 */
public class HBJTETCReActvationViewModel extends HBJTETCOperationViewModel {

    /**
     * Holds the data string returned by the online order check; it is sent as "posID" in every
     * activation request.
     */
    String posID;
    String posTSN;
    ObuData obuData;
    ETCCardInfo etcCardInfo;

    /**
     * nextInt(800000) returns 0 to 799999, and adding 100000 gives 100000 to 899999, so the number
     * always has six digits; a draw of 23456 gives "123456".
     */
    public void createPosTSN() {
        posTSN = "" + (new Random().nextInt(800000) + 100000);
    }


    /**
     * Only delegates; no extra bundle keys are read here.
     */
    @Override
    public void putBundle(Bundle bundle) {
        super.putBundle(bundle);
    }

    /**
     * Returns null instead of LiveData when no unit handle exists or the ETC details have not
     * loaded, so callers must null-check the result. The ctx argument is cast to Activity for
     * PhotoUtil, so it must be an Activity.
     */
    @Override
    public MutableLiveData<IResultData<Map<String, String>>> submitPicturep(
            Context ctx, String bussType, String imgCarFront, String urlCarFront
            , String imgCarFrontBlock, String urlCarFrontBlock
    ) {
        Map<String, String> para = new HashMap<>();
        if (mOBUHandle == null) return null;
        if (ldEtcDetals.getValue() == null) return null;

        para.put("carHeadUrl",urlCarFront);
        para.put("orderNo",etcOrderId);
        para.put("",etcOrderId);
        para.put("picDataUrl",urlCarFront);
        para.put("carBodyUrl",urlCarFrontBlock);
        // The local image file at imgCarFront is read and sent Base64-encoded, alongside the
        // remote URLs.
        para.put("",PhotoUtil.toBase64(new File(imgCarFront),(Activity) ctx));
        para.put("",ldEtcDetals.getValue().obuOrderId);

        MutableLiveData<IResultData<Map<String, String>>> ld =
                HttpManage.requestLD(HttpManage.createApi(AdvApi.class)
                        .submitPicForHBJTRe(para), this, false);

        return ld;

    }

    @Override
    public void operation() {

        // Returns before any device I/O once a stop has been requested.
        if (checkStopOperation())   return;

        switchStep(ETCActivationStatus.Step.writeCard);

        getObuManage().getObuInfo()
                .concatMap(data
                        -> {
                    if (isStopOperation())
                        throw new ResultException(-1, "用户主动中断操作");

                    // A non-zero status from the unit aborts the chain; a null message becomes an
                    // empty string.
                    if (data.status != 0)       //读OBU失败
                        throw new ResultException(-1
                                , data.message == null ? "" : data.message);

                    // Kept in a field because actvationOBU later reads obuNo and version from it.
                    obuData = getObuManage().createObuData(data.data);

                    //读obu成功
                    return getObuManage().getCardInformation();
                }).concatMap(data
                        -> {
                    if (isStopOperation())
                        throw new ResultException(-1, "用户主动中断操作");

                    if (data.status != 0)
                        throw new ResultException(-1, "");

                    // Kept in a field because the card number is sent by actvationOBU and returned
                    // in the final result map.
                    etcCardInfo = getObuManage().createEtcCardInfo(data.data);

                    Map<String, String> para = new HashMap<>();
                    para.put("", etcTypeId);
                    para.put("", etcOrderId);
                    para.put("", etcCardInfo.cardId);
                    para.put("", obuData.obuNo);
                    para.put("orderType", "2");//重新激活

                    return HttpManage.createApi(AdvApi.class)
                            .orderOnlineCheckReForHBJT(para);

                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<String> res) {
                        // Only a successful check starts activation, and only after posID and
                        // posTSN are set, because actvationOBU sends both.
                        if (res.isSuccess()) {
                            posID = res.getData();

                            createPosTSN();
                            actvationOBU();
                        } else {
                            postStatus(false, res.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ResultException is tested first, and any other Exception also gives its
                        // own message; a Throwable that is not an Exception reports an empty
                        // message.
                        if (e instanceof ResultException)
                            postStatus(false, ((ResultException) e).getMessage());
                        else if (e instanceof Exception)
                            postStatus(false, ((Exception) e).getMessage());
                        else
                            postStatus(false, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Must run after operation() has filled etcCardInfo, obuData and posID, and after
     * createPosTSN(). Each device or server step starts only after the previous one succeeds.
     */
    public void actvationOBU() {

        if (checkStopOperation())   return;

        // Every later step of the chain shares this map and changes it: "random", "randomOfTrans"
        // and "vehicleInfoOfEncrypt" are added along the way and removed before the confirm calls.
        Map<String, String> para = new HashMap<>();
        para.put("", etcTypeId);
        para.put("", etcOrderId);
        para.put("cardNo", etcCardInfo.cardId);
        para.put("", obuData.obuNo);
        para.put("posID", posID);
        para.put("", posTSN);

        getObuManage().inObuDF01().concatMap(data
                -> {
            if (isStopOperation())
                throw new ResultException(-1, "用户主动中断操作");

            if (data.status != 0)
                throw new ResultException(-1, "");

            return getObuManage().getObuRandom();
        }).concatMap(data
                -> {
            if (isStopOperation())
                throw new ResultException(-1, "用户主动中断操作");

            if (data.status != 0)
                throw new ResultException(-1, "");

            // Uses the first 8 hex characters, which are 4 bytes, of the unit's random. For
            // example "A1B2C3D4..." becomes "a1b2c3d4", then the bytes a1 b2 c3 d4, then Base64
            // "obLD1A==". A reply shorter than 8 characters throws and ends in onError.
            String rand8 = data.data.toLowerCase().substring(0, 8);
            byte rand4[] = new byte[4];
            System.arraycopy(ByteUtil.hexToBin(rand8), 0, rand4, 0, 4);
            para.put("random", Base64.encode(rand4));
            LogUtil.writeLog("" + new GsonBuilder().disableHtmlEscaping().create().toJson(para));
            return HttpManage.createApi(AdvApi.class)
                    .writeOBUVhicleCmdReForHBJT(para);
        }).concatMap(data
                -> {
            if (isStopOperation())
                throw new ResultException(-1, "用户主动中断操作");

            if (!data.isSuccess())
                throw new ResultException(data.getCode(), data.getMessage());

            // The server's random is kept so the next step can build the unit command from it; it
            // also goes out with the following server request.
            para.put("randomOfTrans", data.getData().get("randomReturn"));

            LogUtil.writeLog("" + new GsonBuilder().disableHtmlEscaping().create().toJson(data));
            // The server sends the command in Base64, and obuCommand needs hex, so it is decoded
            // and hex-encoded.
            byte by[] = Base64.decode(data.getData().get("writeVehicleInfoCmd"));
            String vhicleCommand = ByteUtil.binToHex(by, 0, by.length);

            return getObuManage().obuCommand(vhicleCommand);
        }).concatMap(data
                -> {
            if (isStopOperation())
                throw new ResultException(-1, "用户主动中断操作");

            if (data.status != 0)
                throw new ResultException(-1, "");

            // The server random is turned back from Base64 into hex and placed in a command whose
            // template depends on obuData.version.
            byte bytes[] = Base64.decode(para.get("randomOfTrans"));
            String random = ByteUtil.binToHex(bytes, 0, bytes.length);
            String cmdDF25 = "" + random + "";
            if ("48".equals(obuData.version))
                cmdDF25 =
                        "" + random + "";
            return getObuManage().obuCommand(cmdDF25);
        }).concatMap(data
                -> {
            if (isStopOperation())
                throw new ResultException(-1, "用户主动中断操作");

            if (data.status != 0)
                throw new ResultException(-1, "");

            String vhicleInfoOfEncrypt = data.data;

            // strip a trailing "9000" status word
            if ("9000".equals(vhicleInfoOfEncrypt.lastIndexOf("9000") != -1 ? vhicleInfoOfEncrypt.substring(vhicleInfoOfEncrypt.lastIndexOf("9000")) : null)) {
                // Stripping happens only when the last "9000" sits at the very end. In "ABCD9000"
                // it does, giving "ABCD". In "AB90001234" the last match leaves the suffix
                // "90001234", so nothing is removed.
                vhicleInfoOfEncrypt = vhicleInfoOfEncrypt.substring(0, vhicleInfoOfEncrypt.length() - 4);
            }

            byte[] by = ByteUtil.hexToBin(vhicleInfoOfEncrypt);
            // Sent as Base64 because the server takes binary fields in that form.
            vhicleInfoOfEncrypt = Base64.encode(by);
            para.put("vehicleInfoOfEncrypt", vhicleInfoOfEncrypt);

                // Selects the 0016 file so the system-data write goes to it rather than the
                // vehicle file.
                return getObuManage().inObu0016();
        }).concatMap(data ->
                {
                    if (isStopOperation())
                        throw new ResultException(-1, "用户主动中断操作");

                    if (data.status != 0)
                        throw new ResultException(-1, "进入OBU0016文件失败");

                    return getObuManage().getObuRandom();
            }).concatMap(data
                -> {
            if (isStopOperation())
                throw new ResultException(-1, "用户主动中断操作");

            if (data.status != 0)
                throw new ResultException(-1, "");

            // Takes the same first 4 bytes as before but converts them with hexToBase64. The
            // result replaces the earlier "random" entry in the shared map.
            String rand8 = data.data.toLowerCase().substring(0, 8);

            rand8 = ByteUtil.hexToBase64(rand8);
            para.put("random", rand8);

            return HttpManage.createApi(AdvApi.class).writeOBUSysCmdReForHBJT(para);
        }).concatMap(data
                -> {
            if (isStopOperation())
                throw new ResultException(-1, "用户主动中断操作");

            if (!data.isSuccess())
                throw new ResultException(data.getCode(), data.getMessage());

            // Decoded and sent the same way as the vehicle command; the unit must return status 0
            // before the info is read again.
            byte by[] = Base64.decode(data.getData().get("writeSystemInfoCmd"));
            String vhicleCommand = ByteUtil.binToHex(by, 0, by.length);

            return getObuManage().obuCommand(vhicleCommand);
        }).concatMap(data
                -> {
            if (isStopOperation())
                throw new ResultException(-1, "用户主动中断操作");

            if (data.status != 0)
                throw new ResultException(-1, "");

            // Reads the unit again after the writes so the confirm request carries the signing and
            // expiry dates now stored on it.
            return getObuManage().getObuInfo();
        }).concatMap(data
                -> {

            if (isStopOperation())
                throw new ResultException(-1, "用户主动中断操作");

            if (data.status != 0)
                throw new ResultException(-1, "");

            // Replaces the obuData read in operation(); the success handler reads obuNo from this
            // newer copy.
            obuData = getObuManage().createObuData(data.data);

            // Removes the temporary values used while writing, so the confirm requests carry only
            // the order fields and the new dates.
            para.remove("random");
            para.remove("randomOfTrans");
            para.remove("vehicleInfoOfEncrypt");
            para.put("signedDate", obuData.DateOfSigning);
            para.put("expiredDate", obuData.ExpirationData);
            para.put("disassemblyState", "1");
            para.put("", ldEtcDetals.getValue().obuOrderId);

            return HttpManage.createApi(AdvApi.class).writeObuConfirmReForHBJT(para);
        }).concatMap(data
                -> {
            if (isStopOperation())
                throw new ResultException(-1, "用户主动中断操作");

            if (!data.isSuccess())
                throw new ResultException(data.getCode(), data.getMessage());

            // The card confirm reuses the same map, including the dates and disassemblyState added
            // for the unit confirm.
            para.put("", ldEtcDetals.getValue().obuOrderId);

            return HttpManage.createApi(AdvApi.class).writeCardConfirmReForHBJT(para);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> res) {
                        // Success is reported only after both confirms pass, with the card number
                        // and unit number in the result map.
                        if (res.isSuccess()) {
                            Map resultMap = new HashMap();
                            resultMap.put("cardNo", etcCardInfo.cardId);
                            resultMap.put("", obuData.obuNo);
                            postStatus(true, "重新激活成功", resultMap);
                        } else {
                            postStatus(false, res.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are mapped to messages the same way as in operation().
                        if (e instanceof ResultException)
                            postStatus(false, ((ResultException) e).getMessage());
                        else if (e instanceof Exception)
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
