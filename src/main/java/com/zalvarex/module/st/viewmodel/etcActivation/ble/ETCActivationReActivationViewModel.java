/*
 * Reactivates an OBU over Bluetooth for an existing order. reActivation stores order and vehicle
 * fields from a Bundle and starts the base class scan. Once connected, activationSuccess runs one
 * sequential chain: it reads the device and card, checks the card against the stored ETC number,
 * and gets a random value from the OBU. It then asks the server for activation data, writes that
 * data to the OBU and confirms with the server. Fields set along the way are shared between chain
 * steps and reused in the final confirm request, and any step that throws ends the chain with its
 * message posted as the failure.
 */
package com.zalvarex.module.st.viewmodel.etcActivation.ble;

import android.os.Bundle;
import android.util.Log;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ETCObuInfo;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.st.http.HttpApi;
import com.zalvarex.module.st.obu.bean.ETCActivationStatus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ETCActivationReActivationViewModel extends ETCActivationViewModel {
    ETCCardInfo etcCardInfo;
    String customerId;
    String etcOrderId;
    String obuOrderId;
    String colorCode;
    String plateNumber;
    String thirdUserId;
    String obuId;
    String cpuCardId;
    /**
     * First eight hex characters of the OBU random, lowercased; set in the random step and sent to
     * the server.
     */
    String rand;
    String etcNo;

    /**
     * Bundle keys vehicleCode and vehicleColor fill plateNumber and colorCode. A missing key
     * leaves its field null, and a null etcNo makes the later card check fail. The fields are set
     * before scanning starts, so they are ready when connectSuccess runs.
     */
    public void reActivation(Bundle bundle) {
        customerId = bundle.getString("customerId");
        etcOrderId = bundle.getString("etcOrderId");
        obuOrderId = bundle.getString("obuOrderId");
        thirdUserId = bundle.getString("thirdUserId");
        plateNumber=bundle.getString("vehicleCode");
        colorCode=bundle.getString("vehicleColor");
        etcNo=bundle.getString("etcNo");
        scanBle();
    }

    @Override
    public void connectFail() {
        super.connectFail();
        switchStep(ETCActivationStatus.Step.reActivation);
        postStatus(false, "获取卡信息失败");
    }

    @Override
    public void connectSuccess() {
        // Calls the base hook, then runs the whole activation chain on the connected device.
        super.connectSuccess();
        switchStep(ETCActivationStatus.Step.reActivation);
        activationSuccess();
    }

    public void activationSuccess() {

        //获取设备信息->获取卡信息->inObu0016->获取随机数->请求激活->写卡->确认激活
        obuManagerFactory.getObuManage().getDeviceInformation().concatMap(
                obuResult -> {
                    // A non-zero status and a failed parse both fall through to the same exception
                    // below.
                    if (obuResult.status == 0) {
                        ETCObuInfo etcObuInfo = obuManagerFactory.getObuManage().createETCObuInfo(obuResult.data);
                        if (etcObuInfo != null) {
                            obuId = etcObuInfo.Sn;
                            return obuManagerFactory.getObuManage().getCardInformation();
                        }
                    }
                    throw new Exception("激活失败");
                }).concatMap(
                cardResult -> {
                    if (cardResult.status == 0) {
                        etcCardInfo = obuManagerFactory.getObuManage().createEtcCardInfo(cardResult.data);
                        // The card read from the device must equal the etcNo passed in; a null
                        // card or a different id stops activation here.
                        if (etcCardInfo == null || !etcCardInfo.cardId.equals(etcNo))
                            throw new Exception("激活失败,设备信息不一致");

                        cpuCardId = etcCardInfo.cardId;
                        return obuManagerFactory.getObuManage().inObu0016();
                    } else
                        throw new Exception("激活失败,获取设备信息失败");
                }
        ).concatMap(result ->
        {
            if (result.status == 0) {
                return obuManagerFactory.getObuManage().getObuRandom();
            } else {
                throw new Exception("激活失败,获取设备信息失败");
            }
        })
                .concatMap(hexResult -> {
                    if (hexResult.status == 0) {
                        // Example: random data "A1B2C3D4E5F6" gives rand "a1b2c3d4". Data shorter
                        // than eight characters makes substring throw, which ends the chain in
                        // onError.
                        rand = hexResult.data.toLowerCase().substring(0, 8);
                        Map<String, String> param = new HashMap<>();
                        param.put("cpuCardId", cpuCardId);
                        param.put("obuId", obuId);

                        param.put("customerId", customerId);
                        param.put("etcOrderId", etcOrderId);
                        param.put("obuOrderId", obuOrderId);
                        param.put("rand", rand);
                        param.put("online", "1");
                        // reservationId is filled from the thirdUserId value read from the Bundle.
                        param.put("reservationId", thirdUserId);

                        param.put("vehicleCode", plateNumber);
                        param.put("vehicleColor", colorCode);
                        Log.e("activationSuccess", "obuActivation=" + param.toString());
                        return HttpManage.createApi(HttpApi.class).obuActivation(param);
                    } else {
                        throw new Exception("激活失败,获取设备信息失败");
                    }
                }).concatMap(data -> {
            if (data.isSuccess()) {
                Log.e("activationSuccess", "获取issue_info");
                // The issue_info string from the server response is passed unchanged to the OBU as
                // a command.
                String issueInfo = data.getData().get("issue_info");
                Log.e("activationSuccess", "issue_info=" + issueInfo);
                return obuManagerFactory.getObuManage().obuCommand(issueInfo);
            } else {
                throw new Exception(data.message);
            }
        }).concatMap(result -> {
                    if (result.status == 0) {
                        Map<String, String> param = new HashMap<>();
                        // The confirm request marks this as a repeat activation by sending
                        // activateAgain as "1".
                        param.put("activateAgain", 1 + "");
                        param.put("cpuCardId", cpuCardId);
                        param.put("etcOrderId", etcOrderId);
                        param.put("obuId", obuId);
                        param.put("obuOrderId", obuOrderId);
                        param.put("vehicleCode",plateNumber);
                        param.put("vehicleColor",colorCode);
                        return HttpManage.createApi(HttpApi.class).confirmActivation(param);
                    } else
                        throw new Exception("激活失败,写卡失败");
                }
        ).subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> data) {
                        // Only a successful confirm stamps the OBU id onto the card and publishes
                        // it; otherwise the server message is posted as the failure.
                        if (data.isSuccess()) {
                            etcCardInfo.obuNo = obuId;
                            liveDataStatus.getValue().setData(etcCardInfo);
                            postStatus(true, "激活成功");
                        } else
                            postStatus(false, data.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Receives exceptions thrown by any chain step, carrying the text given
                        // where each was thrown.
                        postStatus(false, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
