/*
 * Runs a server-guided reactivation of an ETC card and OBU pair. operationPrepare fetches the
 * order details into prepareLd, and goOperation reads them from there to open the car-image upload
 * screen. operation reads the OBU and card from the device and asks the server for a first
 * command. writerCmd runs each command on the card or the OBU, reports the joined reply, and calls
 * itself with the next command the server returns. When no command is left it calls
 * reActvationConfirm, which needs the obuData stored by operation. Every failure ends in
 * postStatus(false, ...).
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.http.model.ResultException;
import com.base.library.livedata.OptionalMutableLiveData;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuData;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.activity.etc_activation.gz.UploadCarImageActivity;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.GZCmd;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.QueryEtcDetailsRes;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpInterface;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class GZETCReActvationViewModel extends GZETCOperationViewModel implements ETCOperationJumpInterface {
    /**
     * Holds either a success code with the EtcDetailsInfo as data, or the error code and message.
     * It is set with postValue because the HTTP callbacks may not run on the main thread.
     */
    MutableLiveData<ResponseData> prepareLd = new OptionalMutableLiveData();//检测数据

    /**
     * Both fields are filled by operation; obuData.obuNo is later sent as the serialNumber in
     * reActvationConfirm.
     */
    ETCCardInfo etcCardInfo;
    ObuData obuData;


    /**
     * Returns true at once; the real outcome arrives later in prepareLd. etcTypeId, businessId and
     * tag are not used here.
     */
    @Override
    public boolean operationPrepare(String etcTypeId, String etcOrderId,
                                    String businessId, Object tag) {
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryTruckEtcDetails(etcOrderId, "52012"),
                this,false, new HttpManage.ResultListener<QueryEtcDetailsRes>() {
                    @Override
                    public void success(QueryEtcDetailsRes data) {
                        // A successful query is wrapped in a ResponseData with the success code,
                        // so observers of prepareLd read success and failure the same way.
                        ResponseData res = new ResponseData();
                        res.code = res.getSuccessCode();
                        res.data = data.getEtcDetailsInfo();
                        prepareLd.postValue(res);
                    }

                    @Override
                    public void error(int code, String msg) {
                        ResponseData res = new ResponseData();
                        res.code = code;
                        res.message = msg;
                        prepareLd.postValue(res);
                    }
                });
        return true;
    }

    /**
     * Precondition: prepareLd must already hold a successful response from operationPrepare,
     * because its data is cast to EtcDetailsInfo without checks.
     */
    @Override
    public void goOperation(Context mContext, String etcTypeId, String etcOrderId) {
        EtcDetailsInfo etcDetailsInfo = (EtcDetailsInfo) prepareLd.getValue().data;
        Bundle bundle = new Bundle();
        // The handle is passed as its enum position, so reordering the OBUHandle constants changes
        // what the upload screen receives.
        bundle.putInt("obuhandle", OBUHandle.GZReActivation.ordinal());
        bundle.putString("", etcDetailsInfo.etcTypeId);
        bundle.putString("", etcDetailsInfo.etcOrderId);
        bundle.putString("vehiclePlate", etcDetailsInfo.plateNumber);
        bundle.putString("vehiclePlateColor", etcDetailsInfo.colorCode);
        ActivityJumpUtil.startActivity((Activity) mContext, UploadCarImageActivity.class, bundle);
    }



    @Override
    public LiveData<ResponseData> getPrepareLD() {
        return prepareLd;
    }

    /**
     * Returns null until both mOBUHandle and the loaded order details exist, so callers must
     * handle null. Otherwise it returns the LiveData that requestLD fills from the submitReActive
     * call.
     */
    @Override
    public MutableLiveData<IResultData<Map<String, String>>> submitPicturep(Context context, String bussType, String imgCarFront, String urlCarFront, String imgCarFrontBlock, String urlCarFrontBlock) {
        Map<String, String> map = new HashMap<>();
        if (mOBUHandle == null) {
            return null;
        }
        if (ldEtcDetals.getValue() == null) {
            return null;
        }
        map.put("carHeadUrl", imgCarFront);
        map.put("orderNo", etcOrderId);
        map.put("", ldEtcDetals.getValue().obuOrderId);
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class)
                .submitReActive(urlCarFront, etcOrderId, etcOrderId), this, false);
    }

    @Override
    public void operation() {
        // The step is switched before any device I/O starts.
        switchStep(ETCActivationStatus.Step.writeCard);
        // concatMap runs each device or server call only after the previous one has emitted. A
        // non-zero status throws a ResultException, which skips the remaining steps and goes
        // straight to onError. The whole chain runs on a new thread, and the observer runs on the
        // main thread.
        getObuManage().getObuInfo().concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            obuData = getObuManage().createObuData(result.data);
            return getObuManage().getCardInformation();
        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            etcCardInfo = getObuManage().createEtcCardInfo(result.data);

            // The apply request is built from the inherited colorCode, plateNumber and etcOrderId
            // fields together with a fixed code.
            Map<String, String> map = new HashMap<>();
            map.put("color", colorCode);
            map.put("plateNumber", plateNumber);
            map.put("", "52012");
            map.put("", etcOrderId);
            return HttpManage.createApi(AdvApi.class).reActivationApplyForGZ(map);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<GZCmd>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<GZCmd> res) {
                        // A successful reply carries the first command, which starts the writerCmd
                        // loop.
                        if (res.isSuccess()) {
                            writerCmd(res.data);
                        } else {
                            postStatus(false, res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A ResultException is also an Exception, so both of the first two
                        // branches post getMessage(). Only throwables that are not Exceptions,
                        // such as Errors, report an empty message.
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

    // Runs each command sent by the server and reports its result, until no command is left
    public void writerCmd(GZCmd gzCmd) {
        // A null command, or an empty cmd or cmdType, ends the whole flow as a failure before
        // anything is sent to the device.
        if (gzCmd == null || TextUtils.isEmpty(gzCmd.cmd) || TextUtils.isEmpty(gzCmd.cmdType)) {
            postStatus(false, "");
            return;
        }
        Observable<ObuResult> observable;
        // A type of "CARD" goes to the card through etcCommand, the other accepted type goes to
        // the OBU, and any other type fails the flow.
        if ("CARD".equals(gzCmd.cmdType)) {
            observable = getObuManage().etcCommand(gzCmd.cmd);
        } else if ("".equals(gzCmd.cmdType)) {
            observable = getObuManage().obuCommand(gzCmd.cmd);
        } else {
            postStatus(false, "");
            return;
        }

        observable.concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, result.message);
            }

            // The reply parts are joined with commas; for example, ["9000","AB12"] becomes
            // "9000,AB12". An empty resultData array throws on index 0, and RxJava routes that
            // exception to onError.
            gzCmd.cmdResult = result.resultData[0];
            for (int i = 1; i < result.resultData.length; i++) {
                gzCmd.cmdResult += "," + result.resultData[i];
            }
            // The command, now carrying its result, is posted back, and the server's reply holds
            // the next command.
            return HttpManage.createApi(AdvApi.class).reActivationCmdResultForGZ(gzCmd);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<GZCmd>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<GZCmd> res) {
                        // A reply with a non-empty cmd starts the next round; each round is a new
                        // subscription. A reply whose data has no cmd means the sequence is
                        // finished. A failed reply or null data ends the flow with the server
                        // message.
                        if (res.isSuccess() && res.data != null) {
                            if (res.data != null && !TextUtils.isEmpty(res.data.cmd)) {
                                writerCmd(res.data);
                            } else {
                                reActvationConfirm();
                            }
                        } else {
                            postStatus(false, res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Must run after operation, because it reads obuData.obuNo, which operation sets.
     */
    public void reActvationConfirm() {
        Map<String, String> map = new HashMap<>();
        map.put("bussType", "4");// 重新激活为4
        map.put("orderNo", "1");
        map.put("", etcOrderId);
        map.put("serialNumber", obuData.obuNo);
        HttpManage.request(HttpManage.createApi(AdvApi.class).reActiveConfirmForGZ(map),
                this,false, new HttpManage.ResultListener<Object>() {
                    @Override
                    public void success(Object data) {
                        // On success the flow ends with the fixed "reactivation succeeded" text;
                        // on error the server message is posted.
                        postStatus(true, "重新激活成功");
                    }

                    @Override
                    public void error(int code, String msg) {
                        postStatus(false, msg);
                    }
                });
    }

}
