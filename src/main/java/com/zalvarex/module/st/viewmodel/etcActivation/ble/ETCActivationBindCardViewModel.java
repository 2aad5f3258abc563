/*
 * Reads an ETC card from an OBU over Bluetooth and uploads its transaction records. After the base
 * class connects, connectSuccess reads device information and then card information. It checks the
 * card against the id given to getCardInfo, stamps the OBU serial onto the card, and hands off to
 * saveConsume. saveConsume reads records with a PIN chosen by card version, uploads them, and then
 * publishes the card through the shared status LiveData. Subscriptions are collected in one
 * CompositeDisposable that onCleared clears.
 */
package com.zalvarex.module.st.viewmodel.etcActivation.ble;

import android.util.Log;

import com.base.library.http.model.ResponseData;
import com.base.library.util.LogUtil;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ETCObuInfo;
import com.zalvarex.common.etc.bean.ETCTransactionRecord;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.st.http.HttpApi;
import com.zalvarex.module.st.obu.bean.ETCActivationStatus;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ETCActivationBindCardViewModel extends ETCActivationViewModel {
    public static final String Tag = "BindCardViewModel";
    ETCObuInfo etcObuInfo;
    ETCCardInfo etcCardInfo;
    /**
     * Expected card id, set by getCardInfo; when it is null the card id is not compared.
     */
    String cardId;
    List<ETCTransactionRecord> listEtcTransactionRecord;
    String cardTransactionRecord;
    /**
     * Holds the read chain and the upload subscription, so both are cancelled when the view model
     * is cleared.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        // Clears this class's subscriptions before the base class disposes the connection, stops
        // scanning and disconnects.
        disposables.clear();
        super.onCleared();
    }

    @Override
    public void connectFail() {
        super.connectFail();
        // Moves to the card-info step before posting, so the failure is shown against that step.
        switchStep(ETCActivationStatus.Step.getCardInfo);
        postStatus(false, "获取卡信息失败");
    }

    @Override
    public void connectSuccess() {
        switchStep(ETCActivationStatus.Step.getCardInfo);
        disposables.add(obuManagerFactory.getObuManage().getDeviceInformation().concatMap(
                resutl -> {
                    // Card information is read only after the device information parses. A
                    // non-zero status or a null parse throws, which skips the card read and lands
                    // in the error handler below.
                    if (resutl.status == 0) {
                        etcObuInfo = obuManagerFactory.getObuManage().createETCObuInfo(resutl.data);
                        if (etcObuInfo != null) {
                            LogUtil.writeLog("getDeviceInformation:" + etcObuInfo.toString());
                            Log.e(Tag, "getDeviceInformation:" + etcObuInfo.toString());

                            return obuManagerFactory.getObuManage().getCardInformation();
                        } else
                            throw new Exception("");
                    } else
                        throw new Exception("");
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.status == 0) {
                        etcCardInfo = obuManagerFactory.getObuManage().createEtcCardInfo(result.data);
                        Log.e(Tag, "getCardInformation:" + etcCardInfo);
                        if (etcCardInfo != null) {
                            LogUtil.writeLog("getCardInformation:" + etcCardInfo.toString());
                            // Example: after getCardInfo("A"), a card reporting "B" posts a
                            // mismatch failure and stops. After getCardInfo(null), any card is
                            // accepted.
                            if (cardId != null) {
                                if (!etcCardInfo.cardId.equals(cardId)) {
                                    postStatus(false, "设备信息不匹配");
                                    return;
                                }
                            }
                            // Uses the OBU info saved in the first step; it is non-null here
                            // because that step throws otherwise.
                            etcCardInfo.obuNo = etcObuInfo.Sn;
                            saveConsume();
                        } else
                            postStatus(false, "设备未激活，请先激活设备");
                    } else
                        postStatus(false, "获取卡信息失败，请返回重试");
                }, e -> {
                    postStatus(false, "操作失败，请确认蓝牙和GPS已打开");
                }));
    }

    public void saveConsume() {
        // The PIN depends on the card version. A null PIN means no records are read, and the card
        // is published as a success straight away.
        String pinCode = obuManagerFactory.getObuManage().getPinCode(etcCardInfo.cardVersion);
        if (pinCode == null) {
            liveDataStatus.getValue().setData(etcCardInfo);
            postStatus(true, "获取卡信息成功");
            return;
        }

        // Reads transaction records with the PIN, passing 50. It parses them into the list kept on
        // this object, then uploads the raw record string with the card id and device type.
        obuManagerFactory.getObuManage().readCardTransactionRecord(pinCode, 50)
                .concatMap(new Function<ObuResult, ObservableSource<ResponseData<Object>>>() {
                    @Override
                    public ObservableSource<ResponseData<Object>> apply(ObuResult result) throws Exception {
                        if (result.status == 0) {
                            cardTransactionRecord=result.data;
                            listEtcTransactionRecord = obuManagerFactory.getObuManage().createEtcTransactionRecords(cardTransactionRecord);
                            return HttpManage.createApi(HttpApi.class)
                                    .saveConsume(etcCardInfo.cardId, result.data, obuManagerFactory.getObuManage().getDeviceType());
                        } else
                            throw new Exception(result.message);
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag, "saveConsume->onSubscribe");
                        // The subscription is registered here because subscribe with an Observer
                        // returns nothing; onCleared relies on it being in disposables to cancel.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseData<Object> data) {
                        Log.e(Tag, "saveConsume->onSubscribe" + ",data=" + data.toString());
                        liveDataStatus.getValue().setData(etcCardInfo);
                        postStatus(true, "获取卡信息成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed record read or upload still publishes the card as a success, so
                        // the card result does not depend on the upload.
                        liveDataStatus.getValue().setData(etcCardInfo);
                        postStatus(true, "获取卡信息成功");
                        Log.e(Tag, "saveConsume->onError");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag, "saveConsume->onComplete");
                    }
                });
    }


    /**
     * Stores the id the card must match, then starts scanning; connectSuccess runs once the base
     * class connects.
     */
    public void getCardInfo(String cardId) {
        this.cardId = cardId;
        scanBle();
    }


}
