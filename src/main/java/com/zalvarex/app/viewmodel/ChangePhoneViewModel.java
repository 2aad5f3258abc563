/*
 * Sends the phone-change SMS code and runs a 60-second resend countdown. The last successful send
 * time is stored in preferences under a key chosen by the caller, so the countdown survives the
 * screen being rebuilt. isCode only resumes a running window. getCode either resumes it or asks
 * the server for a new code. signTime posts the remaining seconds to timeLiveData once a second.
 */
package com.zalvarex.app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.ResultSubscriber;
import com.base.library.util.SPUtils;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChangePhoneViewModel extends BaseViewModel {
    MutableLiveData<Long> timeLiveData = new MutableLiveData<>();

    public LiveData<Long> getTimeLiveData() {
        return timeLiveData;
    }

    /**
     * Current countdown subscriber, kept so a new countdown can dispose of the previous one.
     */
    ResultSubscriber<Long> mResultSubscriber = null;

    public void isCode(String sp) {
        // A missing key reads 0, so the elapsed time is huge and no countdown starts. Example:
        // sent 15,500 ms ago gives (60000 - 15500) / 1000 = 44 seconds left, since integer
        // division truncates.
        long timeMillis = SPUtils.instance().getLong(sp, 0L);
        if (System.currentTimeMillis() - timeMillis < 60000) {
            long count = (timeMillis + 60000 - System.currentTimeMillis()) / 1000;
            signTime(count);
        }
    }

    /*
     * 获取验证码,上次发送未满60秒时继续倒计时
     * */
    public void getCode(final String phone, final String sp) {
        long timeMillis = SPUtils.instance().getLong(sp, 0L);
        if (System.currentTimeMillis() - timeMillis < 60000) {
            //开始倒计时
            long count = (timeMillis + 60000 - System.currentTimeMillis()) / 1000;
            signTime(count);
            // Reports success without a new request, because the earlier code is still inside its
            // 60-second window.
            getCodeSuccess.postValue(true);
        } else {
            net_getCode(phone, sp);
        }
    }

    /**
     * Posts time, time-1, … down to 0, one value per second. interval emits ticks 0, 1, 2, …, each
     * value is time minus the tick, and the subscriber disposes itself at 0 or below. With time 3,
     * observers get 3, 2, 1, 0.
     */
    public void signTime(final long time) {
        if (mResultSubscriber != null) {
            mResultSubscriber.dispose();
        }
        mResultSubscriber = new ResultSubscriber<Long>(this) {
            @Override
            public void onNext(Long aLong) {
                long value = time - aLong;
                timeLiveData.postValue(value);
                if (value <= 0) {
                    dispose();
                }
            }


            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }
        };
        // The first tick comes at once, so the full value appears without a one-second delay.
        // onBackpressureDrop discards ticks the main thread cannot yet take instead of buffering
        // them.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                //background 释放内存
                .onBackpressureDrop()
                //后台线程取数据
                .subscribeOn(Schedulers.io())
                //主线程处理
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(mResultSubscriber);
    }

    MutableLiveData<Boolean> getCodeSuccess = new MutableLiveData<>();

    public MutableLiveData<Boolean> getGetCodeSuccess() {
        return getCodeSuccess;
    }

    public void net_getCode(String phone, final String sp) {
        HttpManage.request(
                HttpManage.createApi(AppApi.class).changePhoneVerifyCode(phone),
                this,
                true,
                new HttpManage.ResultListener<Object>() {
                    @Override
                    public void success(Object data) {
                        // The send time is recorded before the countdown starts, so later isCode
                        // or getCode calls with the same key resume the same window.
                        SPUtils.instance().put(sp, System.currentTimeMillis()).apply();
                        signTime(60L);
                        showToast("验证码已发送");
                        getCodeSuccess.postValue(true);
                    }

                    @Override
                    public void error(int code, String message) {
                        getCodeSuccess.postValue(false);
                    }
                });
    }

}
