/*
 * Base view model for the NFC activation flow. It keeps one `ETCActivationStatus` instance in
 * LiveData, mutates it in place and re-posts that same instance after each change. `connetc`
 * connects through `nfcManage` and, when status is 0, calls the `connectSuccess` hook that
 * subclasses override to continue the flow. Helpers also send log text to a server endpoint,
 * either before the result is published or fire-and-forget.
 */
package com.zalvarex.module.st.viewmodel.etcActivation.nfc;

import android.nfc.Tag;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.http.HttpApi;
import com.zalvarex.module.st.obu.bean.ETCActivationStatus;
import com.zalvarex.module.st.obu.nfc.INFCManage;
import com.zalvarex.module.st.obu.nfc.NFCManagerFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

public class ETCActivationNFCViewModel extends BaseViewModel {
    /**
     * Obtained from the factory with a null argument and shared with subclasses for every card
     * operation.
     */
    protected INFCManage nfcManage = NFCManagerFactory.getInstance().getNFCManage(null);
    /**
     * Always holds a non-null status after construction. Every `postStatus` and `switchStep` call
     * dereferences `getValue()` directly.
     */
    MutableLiveData<ETCActivationStatus> liveDataStatus = new MutableLiveData<>();

    public void setData(Bundle bundle){
    }

    public ETCActivationNFCViewModel() {
        super();
        // `setValue` makes the value visible at once, so `getValue()` works right away. `setValue`
        // requires the main thread, so construction must happen there.
        this.liveDataStatus.setValue(new ETCActivationStatus());
    }

    protected void postStatus(String message){
        this.liveDataStatus.getValue().setMessage(message);
        // `postValue` hands delivery to the main thread. Because the same instance is posted each
        // time, observers see its latest state even when several posts merge into one.
        this.liveDataStatus.postValue(liveDataStatus.getValue());
    }

    /**
     * Sets success or fail first, then the message, so observers never get the new message with
     * the old state.
     */
    protected void postStatus(boolean isSucces,String message){
        if (isSucces){
            this.liveDataStatus.getValue().success();
        }else {
            this.liveDataStatus.getValue().fail();
        }
        this.liveDataStatus.getValue().setMessage(message);
        this.liveDataStatus.postValue(liveDataStatus.getValue());
    }

    /**
     * 将最后的结果提交到日志接口,然后再返回最终结果
     * @param isSucces
     * @param message
     * @param log
     */
    protected void postStatus(boolean isSucces,String message,String log){
        // The final status is posted in both `onNext` and `onError`, so a failed log upload never
        // hides the step's result.
        HttpManage.createApi(HttpApi.class)
                .outputLog(log)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<ResponseData<Object>>() {
                    @Override
                    public void onNext(ResponseData<Object> objectResponseData) {
                        postStatus(isSucces,message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        postStatus(isSucces,message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }




    /**
     * Adds the "nfc" prefix, for example "read ok" becomes "nfcread ok".
     */
    public String createLog(String log){
        return "nfc"+log;
    }

    public void sendLog(String log){
        // Fire-and-forget: every callback ignores its result, including errors.
        HttpManage.createApi(HttpApi.class)
                .outputLog(log)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<ResponseData<Object>>() {
                    @Override
                    public void onNext(ResponseData<Object> objectResponseData) {
                        //无处理
                    }

                    @Override
                    public void onError(Throwable e) {
                        //无处理
                    }

                    @Override
                    public void onComplete() {
                        //无处理
                    }
                });
    }



    protected void switchStep(ETCActivationStatus.Step s){
        // Same in-place mutate-and-post pattern as `postStatus`, touching only the step.
        this.liveDataStatus.getValue().switchStep(s);
        this.liveDataStatus.postValue(liveDataStatus.getValue());
    }

    /**
     * Exposed as read-only `LiveData` so only this class and subclasses can change the status.
     */
    public LiveData<ETCActivationStatus> getLiveDataStatus() {
        return liveDataStatus;
    }

    public void connetc(Tag tag){
        // Moves to the connect step before starting the asynchronous connect.
        switchStep(ETCActivationStatus.Step.connect);
        nfcManage.connect(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.status==0){
                        // Runs on the main thread because of `observeOn`, so subclass overrides
                        // may update state directly.
                        connectSuccess();
                    }else {
                        postStatus("连接卡片失败，请重新接触卡片");
                    }
                },e->{
                    postStatus("连接卡片失败，请重新接触卡片");
                });
    }

    /**
     * 连接卡片成功后调用,由子类实现
     */
    public void connectSuccess(){}

}
