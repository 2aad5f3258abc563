/*
 * Drives the ETC cancellation form. It uploads the front and back card photos to object storage
 * and posts their full URLs. It sends a verification code, with a 60-second cooldown that is saved
 * through SPUtils, and a one-second countdown shows the seconds left. It looks up the cancellation
 * fee, submits the cancellation with the user's bank details, and loads a record by id. Each
 * request writes to its own LiveData, which the screen observes through the getters.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.base.library.application.MainApplication;
import com.base.library.http.ResultSubscriber;
import com.base.library.http.model.IResultData;
import com.base.library.util.SPUtils;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.OSSListener;
import com.zalvarex.common.util.UploadUtils;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.bean.CancelETCBean;
import com.zalvarex.module.st.bean.CancellationFee;
import com.zalvarex.module.st.bean.CancellationRecordRes;
import com.zalvarex.module.st.http.HttpApi;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CheckCancellationViewModel extends BaseViewModel {
    /**
     * Business code sent with the verification code request.
     */
    public static final String BIZ = "DEP_OBU_CANCEL";
    /**
     * Pass FRONT_TYPE to uploadImage for the front photo, and any other value goes to the back
     * photo.
     */
    public static final int FRONT_TYPE = 31;
    public static final int BACK_TYPE = 32;

    MutableLiveData<String> liveDataUploadFront = new MutableLiveData<>();
    MutableLiveData<String> liveDataUploadBack = new MutableLiveData<>();

    public LiveData<String> getUploadFront() {
        return liveDataUploadFront;
    }

    public LiveData<String> getUploadBack() {
        return liveDataUploadBack;
    }

    /**
     * Uploads under the file's own name and posts the full URL on success, or null on failure, to
     * the LiveData that type selects.
     */
    public void uploadImage(File file, final int type) {
        UploadUtils.uploadFile(MainApplication.appContext, file.getName(),
                file.getPath()
                , "sample-bucket", new OSSListener() {

                    @Override
                    public void onSuccess(String ossKey) {
                        String fullPath = "https://sample-bucket.oss.example/" + ossKey;
                        if (FRONT_TYPE == type) {
                            liveDataUploadFront.postValue(fullPath);
                        } else {
                            liveDataUploadBack.postValue(fullPath);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        if (FRONT_TYPE == type) {
                            liveDataUploadFront.postValue(null);
                        } else {
                            liveDataUploadBack.postValue(null);
                        }
                    }
                });
    }

    MutableLiveData<Long> timeLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> getCodeSuccess = new MutableLiveData<>();
    /**
     * The running countdown, kept so a new countdown can dispose the old one first.
     */
    ResultSubscriber<Long> mResultSubscriber = null;

    public LiveData<Long> getTimeLiveData() {
        return timeLiveData;
    }

    public MutableLiveData<Boolean> getGetCodeSuccess() {
        return getCodeSuccess;
    }

    /**
     * Resumes a countdown left over from an earlier send. E.g. a code sent 15,500 ms ago gives
     * (60,000 − 15,500) / 1000 = 44 seconds, since integer division rounds down. With no saved
     * time the default 0 makes the elapsed time huge, so no countdown starts.
     */
    public void isCode() {
        long time = SPUtils.instance().getLong("DEP_OBU_CODE_TIME", 0);
        if (System.currentTimeMillis() - time < 60 * 1000) signTime((time + 60 * 1000 - System.currentTimeMillis()) / 1000);
    }

    /**
     * Within the cooldown it restarts the countdown and reports success without sending a new
     * code. Otherwise it sends one.
     */
    public void getCode(String phone) {
        long time = SPUtils.instance().getLong("DEP_OBU_CODE_TIME", 0);

        if (System.currentTimeMillis() - time < 60 * 1000) {
            signTime((time + 60 * 1000 - System.currentTimeMillis()) / 1000);
            getCodeSuccess.postValue(true);
        } else net_getCode(phone);
    }

    public void signTime(long time) {
        // Without this, two intervals would post alternating values to timeLiveData.
        if (mResultSubscriber != null) mResultSubscriber.dispose();
        final long temp = time;
        mResultSubscriber = new ResultSubscriber<Long>(this) {
            @Override
            public void onNext(Long aLong) {
                // interval emits 0, 1, 2, … so the posted value counts down from temp. E.g. temp
                // 60 posts 60, 59, … 0 and then disposes at 0.
                aLong = temp - aLong;
                timeLiveData.postValue(aLong);
                if (aLong <= 0) dispose();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {

            }
        };
        // The first tick comes at once, and ticks are dropped rather than buffered if the main
        // thread falls behind.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mResultSubscriber);
    }

    public void net_getCode(String phone) {
        HttpManage.request(HttpManage.createApi(HttpApi.class).verifyCodeMsg(BIZ, phone), this, true, new HttpManage.ResultListener<Object>() {
            @Override
            public void success(Object data) {
                // The send time is saved before the countdown starts, so isCode and getCode see
                // the cooldown even after this ViewModel is recreated.
                SPUtils.instance().put("DEP_OBU_CODE_TIME", System.currentTimeMillis()).apply();
                signTime(60);
                showToast("验证码已发送");
                getCodeSuccess.postValue(true);
            }

            @Override
            public void error(int code, String msg) {
                getCodeSuccess.postValue(false);
            }
        });
    }

    MutableLiveData<IResultData<CancellationFee>> cancellationFeeLiveData = new MutableLiveData<>();

    public MutableLiveData<IResultData<CancellationFee>> getCancellationFee() {
        return cancellationFeeLiveData;
    }

    /**
     * Both outcomes post the whole IResultData, so the observer checks the fee result itself.
     */
    public void queryDepositCancellationFee(String etcOrderId) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).queryDepositCancellationFee(etcOrderId)
                , this, true, new HttpManage.ResultDataListener<CancellationFee>() {
                    @Override
                    public void success(IResultData<CancellationFee> data) {
                        cancellationFeeLiveData.postValue(data);
                    }

                    @Override
                    public void error(IResultData<CancellationFee> data) {
                        cancellationFeeLiveData.postValue(data);
                    }
                });
    }

    MutableLiveData<IResultData<CancellationRecordRes>> subCancellationRecordLiveData = new MutableLiveData<>();

    public MutableLiveData<IResultData<CancellationRecordRes>> getSubCancellationRecordLiveData() {
        return subCancellationRecordLiveData;
    }

    /**
     * Packs the ten arguments into a map under keys that match their parameter names. Each is put
     * as given, null or not.
     */
    public void subCancellationRecord(String bankName,
                                      String bankNo,
                                      String cardBalance,
                                      String cpuUrlUp,
                                      String cpuUrlDown,
                                      String etcOrderId,
                                      String strategyId,
                                      String mobileNumber,
                                      String name,
                                      String verificationCode) {
        Map<String, String> params = new HashMap<>();
        params.put("bankName", bankName);
        params.put("bankNo", bankNo);
        params.put("cardBalance", cardBalance);
        params.put("cpuUrlDown", cpuUrlDown);
        params.put("cpuUrlUp", cpuUrlUp);
        params.put("etcOrderId", etcOrderId);
        params.put("strategyId", strategyId);
        params.put("mobileNumber", mobileNumber);
        params.put("name", name);
        params.put("verificationCode", verificationCode);

        HttpManage.requestData(HttpManage.createApi(HttpApi.class).subCancellationRecord(params)
                , this, true, new HttpManage.ResultDataListener<CancellationRecordRes>() {
                    @Override
                    public void success(IResultData<CancellationRecordRes> data) {
                        subCancellationRecordLiveData.postValue(data);
                    }

                    @Override
                    public void error(IResultData<CancellationRecordRes> data) {
                        subCancellationRecordLiveData.postValue(data);
                    }
                });
    }

    /**
     * Sends the change for the record with this id, and neither outcome is posted to any LiveData.
     */
    public void changeCancellationRecord(String id) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).changeCancellationRecord(id)
                , this, true, new HttpManage.ResultDataListener<Object>() {
                    @Override
                    public void success(IResultData<Object> data) {

                    }

                    @Override
                    public void error(IResultData<Object> data) {

                    }
                });
    }

    MutableLiveData<IResultData<CancelETCBean>> cancelETCBeanLiveData = new MutableLiveData<>();

    public MutableLiveData<IResultData<CancelETCBean>> getCancelETCBeanLiveData() {
        return cancelETCBeanLiveData;
    }

    /**
     * Loads one cancellation record by id into cancelETCBeanLiveData, whether the request succeeds
     * or fails.
     */
    public void queryCancellationRecord(String id) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).queryCancellationRecord(id), this, true,
                new HttpManage.ResultDataListener<CancelETCBean>() {
                    @Override
                    public void success(IResultData<CancelETCBean> data) {
                        cancelETCBeanLiveData.postValue(data);
                    }

                    @Override
                    public void error(IResultData<CancelETCBean> data) {
                        cancelETCBeanLiveData.postValue(data);
                    }
                });
    }
}
