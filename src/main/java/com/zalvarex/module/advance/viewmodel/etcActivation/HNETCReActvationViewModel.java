/*
 * Re-activates a connected OBU for an order. After the base class has connected and loaded the
 * order details, operation reads the device info, then the card info, and starts actvationOBU.
 * actvationOBU is a single RxJava chain in which each step begins only after the previous one
 * succeeds. The chain enters a device file, sends a fixed command and builds a second command from
 * its reply, sends the trimmed reply to the server for decryption, then enters another file and
 * reads a random value. It then sends that random value and the contract dates to the server,
 * writes the returned file data plus mac to the device, and confirms with the server. Every step
 * rechecks the stop flag, and any stop or failure ends the chain in a failed status.
 * submitPicturep separately submits the front photo URL for the order.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.http.model.ResultException;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuData;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HNETCReActvationViewModel extends HNETCOperationViewModel {

    @Override
    public void putBundle(Bundle bundle) {
        super.putBundle(bundle);
    }

    @Override
    public MutableLiveData<IResultData<Map<String, String>>> submitPicturep(Context context, String bussType, String imgCarFront, String urlCarFront, String imgCarFrontBlock, String urlCarFrontBlock) {
        Map<String, String> params = new HashMap<>();
        if (mOBUHandle == null) {
            return null;
        }

        if (ldEtcDetals.getValue() == null) {
            return null;
        }
        params.put("carHeadUrl", imgCarFront);
        params.put("orderNo", etcOrderId);
        params.put("obuOrderId", ldEtcDetals.getValue().obuOrderId);
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).submitReActivtionHN(urlCarFront, etcOrderId, ldEtcDetals.getValue().obuOrderId), this, false);
    }

    @Override
    public void operation() {
        if (isStopOperation()) {
            postStatus(false, "用户主动中断操作");
            return;
        }
        switchStep(ETCActivationStatus.Step.writeCard);


        getObuManage().getObuInfo().concatMap(result -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (result.status == 0) {
                obuData = getObuManage().createObuData(result.data);
                return getObuManage().getCardInformation();
            } else {
                throw new ResultException(-1, "获取设备信息失败");
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ObuResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ObuResult obuResult) {
                if (obuResult.status == 0) {
                    etcCardInfo = getObuManage().createEtcCardInfo(obuResult.data);
                    actvationOBU();
                } else {
                    postStatus(false, obuResult.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // ResultException and other Exceptions post their own message. Any other
                // Throwable, such as an Error, gets the generic failure text.
                if (e instanceof ResultException) {
                    postStatus(false, ((ResultException) e).getMessage());
                } else if (e instanceof Exception) {
                    postStatus(false, ((Exception) e).getMessage());
                } else {
                    postStatus(false, "ETC校验错误");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Both fields are set by operation before actvationOBU runs. actvationOBU reads obuData for
     * the request parameters, and both fields fill the success map.
     */
    ETCCardInfo etcCardInfo;
    ObuData obuData;

    public void actvationOBU() {
        if (isStopOperation()) {
            postStatus(false, "用户主动中断操作");
            return;
        }

        //激活
        Map<String, String> params = new HashMap<>();
        params.put("etcTypeId", "43012");
        params.put("etcOrderId", etcOrderId);
        // The details must already be loaded by connectSuccess; a null current value makes this
        // line throw before any device command is sent.
        params.put("obuOrderId", ldEtcDetals.getValue().obuOrderId);
        params.put("orderNo", etcOrderId);
        params.put("serialNumber", obuData.obuNo);
        params.put("contractVersion", obuData.getVersionBin());
        getObuManage().inObuDF01().concatMap(result -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (result.status == 0) {
                return getObuManage().obuCommand("0084000008");
            } else {
                throw new ResultException(-1, "获取设备信息失败");
            }
        }).concatMap(result -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (result.status == 0) {
                // Drops the last 4 characters of the reply. For example, a 20-character reply
                // leaves 16 characters, which are wrapped between the fixed prefix and suffix. OBU
                // version "48" selects the other suffix. A reply shorter than 4 characters throws,
                // and the message reaches onError.
                String xxx = result.data.substring(0, result.data.length() - 4);
                String content = "00B400000A" + xxx + "4F00";
                if ("48".equals(obuData.version)) {
                    content = "00B400000A" + xxx + "4F40";
                }
                return getObuManage().obuCommand(content);
            } else {
                throw new ResultException(-1, "获取设备信息失败");
            }
        }).concatMap(result -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (result.status == 0) {
                // The second device reply is trimmed the same way, by removing its last 4
                // characters, before being sent for decryption.
                params.put("content", result.data.substring(0, result.data.length() - 4));
                return HttpManage.createApi(AdvApi.class).carDecryptForHN(params);
            } else {
                throw new ResultException(-1, "获取设备信息失败");
            }
        }).concatMap(data -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (data.isSuccess()) {
                // content is removed so the later re-activation and confirm requests do not carry
                // it.
                params.remove("content");
            } else {
                throw new ResultException(data.code, data.message);
            }
            return getObuManage().inObu0016();
        }).concatMap(result -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (result.status == 0) {
                return getObuManage().getObuRandom();
            } else {
                throw new ResultException(-1, "获取设备信息失败");
            }
        }).concatMap(result -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");

            }
            if (result.status == 0) {
                // Only the first 8 characters of the random reply are sent. For example, a
                // 12-character reply contributes characters 0 to 7. A reply shorter than 8
                // characters throws StringIndexOutOfBoundsException, which ends in onError.
                params.put("random", result.data.substring(0, 8));
                params.put("startTime", obuData.DateOfSigning);
                params.put("expireTime", obuData.ExpirationData);
                params.put("contractVersion", obuData.getVersionBin());
                return HttpManage.createApi(AdvApi.class).reActiveObuForHN(params);
            } else {
                throw new ResultException(-1, "获取设备信息失败");
            }

        }).concatMap(data -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (data.isSuccess()) {
                // The device command is the server's fileData followed by its mac. If either key
                // is missing, Java string concatenation inserts the text "null".
                String content = data.data.get("fileData") + data.data.get("mac");
                return getObuManage().obuCommand(content);
            } else {
                throw new ResultException(data.code, data.message);
            }
        }).concatMap(result -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (result.status == 0) {
                // random is removed so the confirm request carries the base keys plus startTime
                // and expireTime.
                params.remove("random");
                return HttpManage.createApi(AdvApi.class).reActiveObuConfirmForHN(params);
            } else {
                throw new ResultException(-1, "写入指令失败");
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseData<Map<String, String>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseData<Map<String, String>> result) {
                // On success the status carries the card id and OBU number read earlier in
                // operation.
                if (result.isSuccess()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("cardNo", etcCardInfo.cardId);
                    map.put("obuNo", obuData.obuNo);
                    postStatus(true, "重新激活成功", map);
                } else {
                    postStatus(false, result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ResultException) {
                    postStatus(false, ((ResultException) e).getMessage());
                } else if (e instanceof Exception) {
                    postStatus(false, ((Exception) e).getMessage());
                } else {
                    postStatus(false, "ETC校验错误");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
