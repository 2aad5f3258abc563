/*
 * Re-activation flow for a truck OBU and ETC card, run after the parent's scan and connect.
 * operation() reads OBU and card info over Bluetooth and checks the order online to get a posID.
 * actvationOBU() then relays between server and device to write the vehicle file and the system
 * file, and confirms both writes. Values needed by later steps are kept in fields: obuData and
 * etcCardInfo from the device reads, posID from the online check, and posTSN made just before the
 * writes, so operation must finish before actvationOBU runs. submitAgainActiv separately uploads a
 * new vehicle photo and submits it, and checkSpecialBusiness queries by plate.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.ResultAllDataSubscriber;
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
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.ObservableSource;
import org.reactivestreams.Publisher;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class HBETCReActvationViewModel extends HBETCOperationViewModel {
    String reActvationOrderId;

    String posID;

    String posTSN;

    ObuData obuData;

    ETCCardInfo etcCardInfo;

    /**
     * nextInt(800000) gives 0 to 799999, so adding 100000 yields a six-digit number from 100000 to
     * 899999; for example, 23456 becomes 123456. A new value is made after each successful online
     * check.
     */
    public void createPosTSN() {
        posTSN = "" + (new Random().nextInt(800000) + 100000);
    }

    @Override
    public void putBundle(Bundle bundle) {
        // Runs the parent first so the plate, order id and OBU mode are set, then reads the
        // re-activation order id used as orderNo in the write flow.
        super.putBundle(bundle);
        reActvationOrderId = bundle.getString("reActvationOrderId");
    }

    /**
     * Returns null unless an OBU mode is set and ETC details are loaded. It uploads the new photo,
     * then submits the card number, OBU fields, order number and a three-element image id array:
     * the details' imgUpId and imgDownId followed by the new upload's id. The String result is
     * wrapped in a map so callers get the same IResultData<Map> type as submitPicturep.
     */
    public MutableLiveData<IResultData<Map<String, String>>> submitAgainActiv(final Context context, final String imgCarFront, EtcDetailsInfo etcDetailsInfo) {
        MutableLiveData<IResultData<Map<String, String>>> liveData = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        if (mOBUHandle == null) return null;
        if (ldEtcDetals.getValue() == null) return null;
        map.put("", "13011");
        map.put("imgType", "8");
        String imgBase64 = PhotoUtil.toBase64(new File(imgCarFront), (Activity) context);
        if (!TextUtils.isEmpty(imgBase64)) map.put("imgUpBase64", imgBase64);
        map.put("plateColor", colorCode);
        map.put("plateNumer", plateNumber);
        HttpManage.createApi(AdvApi.class)
                .uploadImage(map)
                .concatMap(new Function<ResponseData<Map<String, String>>, Publisher<ResponseData<String>>>() {
                    @Override
                    public Publisher<ResponseData<String>> apply(ResponseData<Map<String, String>> data) throws Exception {
                        // A missing data map stops the chain with a ResultException that ends in
                        // onError.
                        if (data.data == null) throw new ResultException(-1, "上传图片失败");
                        String uploadedId = data.data.get("");
                        String[] imagePropertyIDList = new String[3];
                        imagePropertyIDList[0] = etcDetailsInfo.imgUpId;
                        imagePropertyIDList[1] = etcDetailsInfo.imgDownId;
                        imagePropertyIDList[2] = uploadedId;
                        Map<String, Object> orderParam = new HashMap<>();
                        orderParam.put("cardNo", etcDetailsInfo.etcNo);
                        orderParam.put("", etcDetailsInfo.obuNo);
                        orderParam.put("", etcDetailsInfo.obuOrderId);
                        orderParam.put("orderNo", etcDetailsInfo.orderNo);
                        orderParam.put("imagePropertyIDList", imagePropertyIDList);
                        return HttpManage.createApi(AdvApi.class).submitAgainActiv(orderParam);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultAllDataSubscriber<String>(HBETCReActvationViewModel.this, false) {
                    @Override
                    public void onSuccess(IResultData<String> data) {
                        // Rebuilds the result as a map response: code and message are copied, and
                        // the server's string goes under the key order.
                        ResponseData<Map<String, String>> response = new ResponseData<>();
                        response.code = data.getCode();
                        response.message = data.getMessage();
                        response.data = new HashMap<>();
                        response.data.put("order", data.getData());
                        liveData.postValue(response);
                    }

                    @Override
                    public void onError(IResultData data) {
                        super.onError(data);
                        // On error only code and message are copied and data stays null, so
                        // observers must check the code before reading the map.
                        ResponseData<Map<String, String>> response = new ResponseData<>();
                        response.code = data.getCode();
                        response.message = data.getMessage();
                        liveData.postValue(response);
                    }
                });
        return liveData;
    }

    /**
     * 开始激活操作
     */
    @Override
    public void operation() {
        // Sets the writeCard step, then chains three steps: read OBU info, read card info, then
        // run the online order check. A non-zero device status at either read throws and ends in
        // onError with a failure status.
        switchStep(ETCActivationStatus.Step.writeCard);
        getObuManage().getObuInfo()
                .concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
                    @Override
                    public ObservableSource<ObuResult> apply(ObuResult result) throws Exception {
                        if (result.status != 0) throw new ResultException(-1, "");
                        // obuData must be stored here because the online check and the later
                        // writes read obuNo from it.
                        obuData = getObuManage().createObuData(result.data);
                        return getObuManage().getCardInformation();
                    }
                })
                .concatMap(new Function<ObuResult, ObservableSource<ResponseData<String>>>() {
                    @Override
                    public ObservableSource<ResponseData<String>> apply(ObuResult result) throws Exception {
                        if (result.status != 0) throw new ResultException(-1, "");
                        etcCardInfo = getObuManage().createEtcCardInfo(result.data);
                        Map<String, String> map = new HashMap<>();
                        map.put("", "13011");
                        map.put("", etcOrderId);
                        map.put("orderNo", reActvationOrderId);
                        map.put("cardNo", etcCardInfo.cardId);
                        map.put("", obuData.obuNo);
                        map.put("orderType", "2");
                        return HttpManage.createApi(AdvApi.class).orderOnlineCheck(map);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<String> res) {
                        // On success the server's data becomes posID, a fresh posTSN is made and
                        // the write flow starts. A failed response posts its message.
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
                        // A ResultException or any other Exception shows its message; any other
                        // Throwable posts an empty message.
                        if (e instanceof ResultException) {
                            postStatus(false, ((ResultException) e).getMessage());
                        } else if (e instanceof Exception) {
                            postStatus(false, ((Exception) e).getMessage());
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
     * Builds one shared request map from etcOrderId, the re-activation order id, card id, OBU
     * number, posID and posTSN. Later steps add and remove keys in it, so the step order decides
     * each request's content. Needs etcCardInfo, obuData and posID from operation().
     */
    public void actvationOBU() {
        Map<String, String> map = new HashMap<>();
        map.put("", "13011");
        map.put("", etcOrderId);
        map.put("orderNo", reActvationOrderId);
        map.put("cardNo", etcCardInfo.cardId);
        map.put("", obuData.obuNo);
        map.put("posID", posID);
        map.put("", posTSN);
        getObuManage().inObuDF01().concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(ObuResult result) throws Exception {
                if (result.status != 0) throw new ResultException(-1, "");
                return getObuManage().getObuRandom();
            }
        }).concatMap(new Function<ObuResult, ObservableSource<ResponseData<Map<String, String>>>>() {
            @Override
            public ObservableSource<ResponseData<Map<String, String>>> apply(ObuResult result) throws Exception {
                if (result.status != 0) throw new ResultException(-1, "");
                // Takes the first 8 hex characters (4 bytes) of the OBU random and sends them
                // Base64-encoded as random for the vehicle-file command. For example, a reply
                // starting A1B2C3D4 is lowercased and gives bytes a1 b2 c3 d4.
                String clientRandom_50h = result.data.toLowerCase().substring(0, 8);
                byte[] clientRandom = new byte[4];
                System.arraycopy(ByteUtil.hexToBin(clientRandom_50h), 0, clientRandom, 0, 4);
                map.put("random", Base64.encode(clientRandom));
                LogUtil.writeLog("" + new GsonBuilder().disableHtmlEscaping().create().toJson(map));
                return HttpManage.createApi(AdvApi.class).writeOBUVhicleCmd(map);
            }
        })
                .concatMap(new Function<ResponseData<Map<String, String>>, ObservableSource<ObuResult>>() {
                    @Override
                    public ObservableSource<ObuResult> apply(ResponseData<Map<String, String>> data) throws Exception {
                        // The server returns randomReturn, kept as randomOfTrans for the next
                        // device step, and writeVehicleInfoCmd, which is Base64-decoded and sent
                        // to the OBU as hex.
                        if (!data.isSuccess()) throw new ResultException(data.getCode(), data.getMessage());
                        map.put("randomOfTrans", data.getData().get("randomReturn"));
                        LogUtil.writeLog("" + new GsonBuilder().disableHtmlEscaping().create().toJson(data));
                        byte[] writeVehicleInfoCmd = Base64.decode(data.getData().get("writeVehicleInfoCmd"));
                        String hexcmd = ByteUtil.binToHex(writeVehicleInfoCmd, 0, writeVehicleInfoCmd.length);
                        return getObuManage().obuCommand(hexcmd);
                    }
                })
                .concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
                    @Override
                    public ObservableSource<ObuResult> apply(ObuResult result) throws Exception {
                        if (result.status != 0) throw new ResultException(-1, "");
                        // Sends the stored randomOfTrans to the OBU as a hex command. Its reply
                        // supplies the encrypted vehicle info.
                        byte[] randomOfTrans = Base64.decode(map.get("randomOfTrans"));
                        String hexcmd = ByteUtil.binToHex(randomOfTrans, 0, randomOfTrans.length);
                        return getObuManage().obuCommand("" + hexcmd + "");
                    }
                })
                .concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
                    @Override
                    public ObservableSource<ObuResult> apply(ObuResult result) throws Exception {
                        if (result.status != 0) throw new ResultException(-1, "");
                        // Drops the last 4 hex characters (2 bytes) of the reply before
                        // Base64-encoding the rest as vehicleInfoOfEncrypt. For a 20-character
                        // reply, only the first 16 characters are kept.
                        map.put("vehicleInfoOfEncrypt", Base64.encode(ByteUtil.hexToBin(result.data.substring(0, result.data.length() - 4))));
                        return getObuManage().inObu0016();
                    }
                })
                .concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
                    @Override
                    public ObservableSource<ObuResult> apply(ObuResult result) throws Exception {
                        // Entering the 0016 file is followed by a new OBU random, so the
                        // system-file command is built from a fresh value.
                        if (result.status != 0) throw new ResultException(-1, "进入OBU0016文件失败");
                        return getObuManage().getObuRandom();
                    }
                })
                .concatMap(new Function<ObuResult, ObservableSource<ResponseData<Map<String, String>>>>() {
                    @Override
                    public ObservableSource<ResponseData<Map<String, String>>> apply(ObuResult result) throws Exception {
                        if (result.status != 0) throw new ResultException(-1, "");
                        String clientRandom_50h = result.data.toLowerCase().substring(0, 8);
                        // Uses the same 8-character prefix as before, converted directly with
                        // hexToBase64, and replaces the earlier random in the map.
                        map.put("random", ByteUtil.hexToBase64(clientRandom_50h));
                        return HttpManage.createApi(AdvApi.class).writeOBUSysCmd(map);
                    }
                })
                .concatMap(new Function<ResponseData<Map<String, String>>, ObservableSource<ObuResult>>() {
                    @Override
                    public ObservableSource<ObuResult> apply(ResponseData<Map<String, String>> data) throws Exception {
                        if (!data.isSuccess()) throw new ResultException(data.getCode(), data.getMessage());
                        // The server's writeSystemInfoCmd is Base64-decoded, turned into hex and
                        // sent to the OBU.
                        byte[] writeSystemInfoCmd = Base64.decode(data.getData().get("writeSystemInfoCmd"));
                        String hexcmd = ByteUtil.binToHex(writeSystemInfoCmd, 0, writeSystemInfoCmd.length);
                        return getObuManage().obuCommand(hexcmd);
                    }
                })
                .concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
                    @Override
                    public ObservableSource<ObuResult> apply(ObuResult result) throws Exception {
                        if (result.status != 0) throw new ResultException(-1, "");
                        // OBU info is read again after both writes so the confirm request carries
                        // the signing and expiry dates now on the device.
                        return getObuManage().getObuInfo();
                    }
                })
                .concatMap(new Function<ObuResult, ObservableSource<ResponseData<Map<String, String>>>>() {
                    @Override
                    public ObservableSource<ResponseData<Map<String, String>>> apply(ObuResult result) throws Exception {
                        if (result.status != 0) throw new ResultException(-1, "");
                        obuData = getObuManage().createObuData(result.data);
                        // The randoms and the encrypted vehicle info are removed, so the confirm
                        // request carries the order, card and OBU fields plus the new dates, the
                        // disassembly state and obuOrderId. ldEtcDetals was filled in
                        // connectSuccess before operation started.
                        map.remove("random");
                        map.remove("randomOfTrans");
                        map.remove("vehicleInfoOfEncrypt");
                        map.put("signedDate", obuData.DateOfSigning);
                        map.put("expiredDate", obuData.ExpirationData);
                        map.put("disassemblyState", "1");
                        map.put("", ldEtcDetals.getValue().obuOrderId);
                        return HttpManage.createApi(AdvApi.class).writeObuConfirm(map);
                    }
                })
                .concatMap(new Function<ResponseData<Map<String, String>>, ObservableSource<ResponseData<Map<String, String>>>>() {
                    @Override
                    public ObservableSource<ResponseData<Map<String, String>>> apply(ResponseData<Map<String, String>> data) throws Exception {
                        // The card confirm runs only after the OBU confirm succeeds and reuses the
                        // same map.
                        if (!data.isSuccess()) throw new ResultException(data.getCode(), data.getMessage());
                        map.put("", ldEtcDetals.getValue().obuOrderId);
                        return HttpManage.createApi(AdvApi.class).writeCardConfirm(map);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> res) {
                        // Success posts a status carrying a new map with the card id and OBU
                        // number. A failed card confirm posts its message.
                        if (res.isSuccess()) {
                            Map<String, String> map = new HashMap<>();
                            map.put("cardNo", etcCardInfo.cardId);
                            map.put("", obuData.obuNo);
                            postStatus(true, "重新激活成功", map);
                        } else {
                            postStatus(false, res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A ResultException or any other Exception shows its message; any other
                        // Throwable posts an empty message.
                        if (e instanceof ResultException) {
                            postStatus(false, ((ResultException) e).getMessage());
                        } else if (e instanceof Exception) {
                            postStatus(false, ((Exception) e).getMessage());
                        } else {
                            postStatus(false, "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void orderConfirm() {

    }

    /**
     * Sends the plate colour and number, and returns the LiveData from HttpManage.requestLD for
     * the caller to observe.
     */
    public LiveData<IResultData<Object>> checkSpecialBusiness(String plateColor,String plateNumer) {
        Map<String, String> map = new HashMap<>();
        map.put("plateColor", plateColor);
        map.put("plateNumer", plateNumer);
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).checkSpecialBusiness(map), HBETCReActvationViewModel.this, false, null);
    }
}
