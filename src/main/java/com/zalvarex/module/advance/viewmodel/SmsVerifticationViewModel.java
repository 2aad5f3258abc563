/*
 * Throttles SMS code requests to one per 60 seconds for each caller-supplied key, runs a seconds
 * countdown for display, and sends and verifies codes through endpoints chosen by the OBUHandle
 * kind. The last send time is kept in SPUtils under the key, so the window outlasts this view
 * model and is shared by every caller using the same key. getCode (or isSendCode when a screen
 * opens) decides whether a send is allowed. getCodeSuccess stores the timestamp and starts the
 * countdown, and the window applies only after it has run. Every result reaches the UI only
 * through LiveData posts.
 */
package com.zalvarex.module.advance.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.ResultSubscriber;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.SPUtils;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SmsVerifticationViewModel extends BaseViewModel {
    /**
     * Remaining seconds from the current countdown, posted once per tick down to 0.
     */
    MutableLiveData<Long> timeLiveData = new MutableLiveData<>();
    /**
     * The running countdown, kept so the next signTime can dispose it first; this stops two
     * countdowns from posting into timeLiveData together.
     */
    ResultSubscriber<Long> mResultSubscriber = null;

    /**
     * True means a send may go ahead now; false means the key is still inside its 60 s window.
     */
    MutableLiveData<Boolean> SendSmsLiveData = new MutableLiveData<>();
    /**
     * Raw outcome of netGetSmsCode, posted on both success and error, so observers must check its
     * status themselves.
     */
    MutableLiveData<IResultData<Map<String, String>>> getCodeSuccess = new MutableLiveData<>();
    /**
     * True when verification succeeds, false on any error.
     */
    MutableLiveData<Boolean> VerifyActivationMsgLiveData = new MutableLiveData<>();


    public LiveData<Long> getTimeLiveData() {
        return timeLiveData;
    }


    /**
     * Returns true while the send stored under key is less than 60000 ms old, and then resumes the
     * countdown with the whole seconds left. For example, a send 45500 ms ago gives (60000 -
     * 45500) / 1000 = 14, since integer division drops the fraction. A key never stored reads as
     * 0, so the difference is huge and the method returns false without starting a countdown.
     */
    public boolean isSendCode(String key) {
        long outTime = 1 * 60 * 1000;//60s超时
        long lastTime = SPUtils.instance().getLong(key, 0);
        long currentTime = System.currentTimeMillis();
        boolean sendCode = false;
        //如果现在时间-上次发送时间<60s
        if (currentTime - lastTime < outTime) {
            sendCode = true;
            signTime((lastTime + outTime - System.currentTimeMillis()) / 1000);
        }
        return sendCode;
    }


    /**
     * Same window check as isSendCode. Inside the window it resumes the countdown and posts false;
     * otherwise net_getCode posts true. Neither branch stores a timestamp.
     */
    public void getCode(String key) {
        long outTime = 1 * 60 * 1000;//60s超时
        long lastTime = SPUtils.instance().getLong(key, 0);
        long currentTime = System.currentTimeMillis();
        //如果现在时间-上次发送时间<60s
        if (currentTime - lastTime < outTime) {
            signTime((lastTime + outTime - System.currentTimeMillis()) / 1000);
            SendSmsLiveData.postValue(false);
        } else {
            net_getCode();
        }

    }


    /**
     * Records now as the send time for key, then counts down from 60, which matches the 60000 ms
     * window checked by isSendCode and getCode.
     */
    public void getCodeSuccess(String key) {
        SPUtils.instance().put(key, System.currentTimeMillis()).apply();
        signTime(60);

    }


    /**
     * Posts time, time-1 … 0 once per second on the main thread, then disposes. The first tick has
     * no delay, so the start value shows at once. A countdown still running is stopped first.
     */
    public void signTime(final long time) {
        if (mResultSubscriber != null) mResultSubscriber.dispose();
        mResultSubscriber = new ResultSubscriber<Long>(SmsVerifticationViewModel.this) {
            @Override
            public void onNext(Long aLong) {
                // interval emits 0, 1, 2…, so with time 60 this posts 60, 59 … 0 and disposes
                // after posting 0. A time of 0 or less posts once and stops.
                long endSecond = time - aLong;
                timeLiveData.postValue(endSecond);
                if (endSecond <= 0)
                    dispose();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }
        };
        // onBackpressureDrop discards ticks the main thread cannot take yet instead of failing
        // with a backpressure error, and observeOn delivers each tick on the main thread.
        Flowable.interval(0, 1, TimeUnit.SECONDS) //0毫秒后开始第一发射，此后每隔一秒发射一次
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mResultSubscriber);
    }

    public MutableLiveData<Boolean> getSendSmsLiveData() {
        return SendSmsLiveData;
    }

    /**
     * Only signals that a send is allowed; it makes no request itself.
     */
    public void net_getCode() {
        SendSmsLiveData.postValue(true);
    }

    /**
     * Maps the handle to the bussType code sent with both the send and verify requests. ZS
     * re-activations give "4", the ZS change kinds give "2", and every other handle keeps "1".
     */
    public static String getBussType(OBUHandle activationHandle) {
        String bussType = "1";//新发行
        switch (activationHandle) {
            case ZSReActivation:
            case ZSTruckReActivation:
                //重签
                bussType = "4";
                break;
            case ZSChangeObu:
            case ZSChangeCard:
            case ZSChangeCardtag:
                bussType = "2";
                break;
            default:
                break;
        }
        return bussType;
    }

    public MutableLiveData<IResultData<Map<String, String>>> getGetCodeSuccess() {
        return getCodeSuccess;
    }

    /**
     * The change kinds (ZS, GZ and plain) call sendActivationMsgForChange with mobileNumber and
     * changeId. The ZS activation and re-activation kinds call sendActivationMsg with bussType,
     * tel and orderNo. plateNumber and cheParbox are not placed in either map.
     */
    public void netGetSmsCode(OBUHandle activationHandle, String phone, String etcOrderId, String plateNumber, String cheParbox, String id) {
        Map<String, String> map = new HashMap<>();
        Flowable<ResponseData<Map<String, String>>> flowable = null;
        switch (activationHandle) {
            case ZSChangeObu:
            case ZSChangeCard:
            case ZSChangeCardtag:
            case GZChangeCard:
            case GZChangeCardtag:
            case GZChangeObu:
            case ChangeCard:
            case ChangeCardtag:
            case ChangeObu:
                //获取验证码
                map.put("mobileNumber", phone);
                map.put("changeId", id);
                flowable = HttpManage.createApi(AdvApi.class).sendActivationMsgForChange(map);
                break;
            case ZSActivation:
            case ZSTruckActivation:
            case ZSReActivation:
            case ZSTruckReActivation:
                //获取验证码
                map.put("bussType", getBussType(activationHandle));
                map.put("tel", phone);
                map.put("orderNo", etcOrderId);
                flowable = HttpManage.createApi(AdvApi.class).sendActivationMsg(map);
                break;

            default:
                break;
        }
        // Both callbacks post the whole IResultData to the same LiveData, so success and failure
        // reach one observer.
        HttpManage.requestData(flowable, this, false, new HttpManage.ResultDataListener<Map<String, String>>() {

            @Override
            public void success(IResultData<Map<String, String>> data) {
                getCodeSuccess.postValue(data);
            }

            @Override
            public void error(IResultData<Map<String, String>> data) {
                getCodeSuccess.postValue(data);
            }

        });
    }

    public MutableLiveData<Boolean> getVerifyActivationMsgLiveData() {
        return VerifyActivationMsgLiveData;
    }

    /**
     * The change kinds send orderNo, plateNumber, color, mobileNumber, changeId and code. The ZS
     * activation kinds send bussType, tel, orderNo, securityCode and versionNo. The outcome is
     * reduced to a boolean, and the error code and message are dropped.
     */
    public void netVerifyActivationMsgCode(OBUHandle activationHandle, String phone, String etcOrderId, String code, String VersionNo, String plateNumber, String cheParbox, String id) {
        Map<String, String> map = new HashMap<>();
        Flowable<ResponseData<Object>> flowable = null;
        switch (activationHandle) {
            case ZSChangeObu:
            case ZSChangeCard:
            case ZSChangeCardtag:
            case GZChangeCard:
            case GZChangeCardtag:
            case GZChangeObu:
            case ChangeCard:
            case ChangeCardtag:
            case ChangeObu:
                map.put("orderNo", etcOrderId);
                map.put("plateNumber", plateNumber);
                map.put("color", cheParbox);
                map.put("mobileNumber", phone);
                map.put("changeId", id);
                map.put("code", code);
                flowable = HttpManage.createApi(AdvApi.class).verifyActivationMsgCodeForChange(map);
                break;
            case ZSActivation:
            case ZSTruckActivation:
            case ZSReActivation:
            case ZSTruckReActivation:
                //校验验证码
                map.put("bussType", getBussType(activationHandle));
                map.put("tel", phone);
                map.put("orderNo", etcOrderId);
                map.put("securityCode", code);
                map.put("versionNo", VersionNo);
                flowable = HttpManage.createApi(AdvApi.class).verifyActivationMsgCode(map);
                break;
            default:
                break;
        }
        HttpManage.request(flowable, this, true, new HttpManage.ResultListener<Object>() {
            @Override
            public void success(Object data) {
                VerifyActivationMsgLiveData.postValue(true);
            }

            @Override
            public void error(int code, String msg) {
                VerifyActivationMsgLiveData.postValue(false);
            }
        });
    }


}
