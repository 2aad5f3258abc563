/*
 * Runs the card-reading step once the base class has connected to a card. It reads the card's
 * basic info and checks it against `cardId` when that is set. It then reads the stored transaction
 * records and uploads them, and publishes the outcome through the shared status LiveData.
 * `connectSuccess` fills `etcCardInfo`, which `saveConsume` then reads. `onCleared` drops any
 * pending subscriptions.
 */
package com.zalvarex.module.st.viewmodel.etcActivation.nfc;

import android.util.Log;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ETCTransactionRecord;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.st.http.HttpApi;
import com.zalvarex.module.st.obu.bean.ETCActivationStatus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ETCActivationNFCGetCardInfoViewModel extends ETCActivationNFCViewModel{
    public static final String Tag = "NFCGetCardInfoViewModel";
    /**
     * Set by `connectSuccess` and read by `saveConsume`, so `saveConsume` must only run after a
     * successful info read has filled it.
     */
    ETCCardInfo etcCardInfo;
    /**
     * When non-null, the card just read must carry an equal `cardId`, otherwise the step fails
     * with a mismatch message.
     */
    String cardId;
    String cardTransactionRecord;//卡中储存的交易记录
    List<ETCTransactionRecord> listEtcTransactionRecord;
    /**
     * Holds the info-read and upload subscriptions so that clearing the view model stops their
     * callbacks from touching the status.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ETCActivationNFCGetCardInfoViewModel() {
        super();
    }

    @Override
    protected void onCleared() {
        // `clear` disposes every held subscription but leaves the container usable. Then the base
        // class finishes its own cleanup.
        disposables.clear();
        super.onCleared();
    }

    @Override
    public void connectSuccess() {
        super.connectSuccess();
        // Publishes the new step before the asynchronous read starts, so observers see it while
        // the card is being read.
        switchStep(ETCActivationStatus.Step.getCardInfo);
        disposables.add(nfcManage.getCardInformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Status 0 is the only success case. Any other status gets the same retry
                    // message as a thrown error.
                    if (result.status==0){
                        etcCardInfo=nfcManage.createEtcCardInfo(result.data);
                        Log.e(Tag, "getCardInformation:"+etcCardInfo.toString());
                        if (etcCardInfo!=null){
                            if (cardId!=null){
                                // A different card than expected posts an explicit failure ("card
                                // info does not match") and returns before any records are read or
                                // uploaded.
                                if (!etcCardInfo.cardId.equals(cardId)){
                                    postStatus(false,"卡片信息不匹配");
                                    return;
                                }
                            }
                            saveConsume();
                        }else {
                            postStatus("获取卡片信息失败,请重新接触卡片");
                        }
                    }else {
                        // The single-argument `postStatus` only replaces the message, so the
                        // success/fail state keeps whatever it held before.
                        postStatus("获取卡片信息失败,请重新接触卡片");
                    }
                },e->{
                    postStatus("获取卡片信息失败,请重新接触卡片");
                }));



    }

    public void saveConsume(){
        // The PIN is derived from the card version. A null result skips the record read, and only
        // the basic info is published as success.
        String pinCode= nfcManage.getPinCode(etcCardInfo.cardVersion);
        if (pinCode==null){
            //pin码获取失败,仅更新卡片基础信息
            liveDataStatus.getValue().setData(etcCardInfo);
            postStatus(true,"获取卡信息成功");
        }else {
            nfcManage.readCardTransactionRecord(pinCode,50)
                    .concatMap(result -> {
                        if (result.status != 0) {
                            throw new Exception("");
                        }
                        cardTransactionRecord=result.data;
                        listEtcTransactionRecord=nfcManage.createEtcTransactionRecords(cardTransactionRecord);
                        // Uploads the raw record string with the card id and the source label
                        // "nfc". The parsed list is kept locally only.
                        return HttpManage.createApi(HttpApi.class).saveConsume(etcCardInfo.cardId,result.data,"nfc");
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseData<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.e(Tag, "saveConsume->onSubscribe");
                            // Registering here lets `onCleared` cancel an upload that is still in
                            // flight.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ResponseData<Object> data) {
                            Log.e(Tag, "saveConsume->onSubscribe,data="+data.toString());
                            // The status object is mutated in place and then re-posted by
                            // `postStatus`.
                            liveDataStatus.getValue().setData(etcCardInfo);
                            postStatus(true,"获取卡信息成功");
                        }

                        @Override
                        public void onError(Throwable e) {
                            //更新数据接口错误,不更新车辆消费信息
                            liveDataStatus.getValue().setData(etcCardInfo);
                            postStatus(true,"获取卡信息成功");
                            Log.e(Tag, "saveConsume->onError");
                        }

                        @Override
                        public void onComplete() {
                            Log.e(Tag, "saveConsume->onComplete");
                        }
                    });
        }
    }
}
