/*
 * Runs SMS login: an image captcha, an SMS code with a 60-second countdown stored under
 * "LOGIN_CODE_TIME", the login request, then fetching the app types. On the success path, netLogin
 * stores the user through SPUserDate and calls netAppType, which posts true to loginSuccess. If
 * either step fails, false is posted. If netAppType fails, the stored login is also cleared, so a
 * user without an app type is not kept.
 */
package com.zalvarex.app.viewmodel;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.http.ResultSubscriber;
import com.base.library.util.DeviceUuidFactory;
import com.base.library.util.SPUtils;
import com.zalvarex.app.bean.AppTypeInfo;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginViewModel extends BaseViewModel {
    /**
     * Business code sent with both the image-code and the SMS-code requests.
     */
    public static final String BIZ = "CLIENT_APP_LOGIN";
    MutableLiveData<Long> timeLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();

    public LiveData<Long> getTimeLiveData() {
        return timeLiveData;
    }

    public MutableLiveData<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    ResultSubscriber<Long> mResultSubscriber = null;

    /**
     * Resumes a countdown left running when the screen was rebuilt. Same arithmetic as getCode,
     * e.g. 30,000 ms since the send gives 30 seconds.
     */
    public void isCode() {
        long timeMillis = SPUtils.instance().getLong("LOGIN_CODE_TIME", 0L);
        if (System.currentTimeMillis() - timeMillis < 60000) {
            long count = (timeMillis + 60000 - System.currentTimeMillis()) / 1000;
            signTime(count);
        }
    }

    /*
     * 获取验证码,上次发送未满60秒时继续倒计时
     * */
    public void getCode(final String phone, final String imageCode) {
        long timeMillis = SPUtils.instance().getLong("LOGIN_CODE_TIME", 0L);
        if (System.currentTimeMillis() - timeMillis < 60000) {
            //开始倒计时
            long count = (timeMillis + 60000 - System.currentTimeMillis()) / 1000;
            signTime(count);
            getCodeSuccess.postValue(true);
        } else {
            net_getCode(phone, imageCode);
        }
    }

    /**
     * Same countdown as in ChangePhoneViewModel: any running subscriber is disposed of, then
     * values time down to 0 are posted to timeLiveData once a second.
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

    /**
     * Setting the stored send time to 0 makes the next getCode or isCode treat the window as over,
     * so a new code can be requested at once. A countdown already running keeps ticking.
     */
    public void cancelSmsTime() {
        SPUtils.instance().put("LOGIN_CODE_TIME", 0L).apply();
    }


    MutableLiveData<Boolean> getCodeSuccess = new MutableLiveData<>();

    public MutableLiveData<Boolean> getGetCodeSuccess() {
        return getCodeSuccess;
    }

    public void net_getCode(String phone, String imageCode) {
        HttpManage.request(
                HttpManage.createApi(AppApi.class).verifyCodeMsg(BIZ, phone, imageCode),
                this,
                true,
                new HttpManage.ResultListener<Object>() {
                    @Override
                    public void success(Object data) {
                        // The send time is stored only after the server accepts the request, so a
                        // failed send does not lock the user out for 60 seconds.
                        SPUtils.instance().put("LOGIN_CODE_TIME", System.currentTimeMillis()).apply();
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

    MutableLiveData<String> GetImageCodeLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getGetImageCodeLiveData() {
        return GetImageCodeLiveData;
    }

    public void net_getImageCode(String phone) {
        HttpManage.request(
                HttpManage.createApi(AppApi.class).getImgCode(BIZ, phone),
                this,
                true,
                new HttpManage.ResultListener<Map<String, String>>() {
                    @Override
                    public void success(Map<String, String> data) {
                        // Only the "image" entry of the response map is posted; observers get null
                        // when the request fails.
                        String image = data.get("image");
                        GetImageCodeLiveData.postValue(image);
                    }

                    @Override
                    public void error(int code, String message) {
                        GetImageCodeLiveData.postValue(null);
                    }
                });
    }

    public void netLogin(String phone, String verifyCode) {
        String version = MainApplication.versionName; //应用版本
        // Stays an empty string when no vest service is registered, and is sent that way as the
        // channel.
        String projectCode = "";
        if (ServiceManage.getInstance().getVestService() != null) {
            projectCode = ServiceManage.getInstance().getVestService().getVestConfig().projectCode; //应用渠道
        }

        // Login request body. The device id comes from DeviceUuidFactory, and osVersion is the SDK
        // level as text, e.g. "33".
        Map<String, String> map = new HashMap<>();
        map.put("appVersion", version);
        map.put("device", DeviceUuidFactory
                .getInstance(MainApplication.appContext).getDeviceUuid().toString());
        map.put("channel", projectCode);
        map.put("osVersion", "" + Build.VERSION.SDK_INT);
        map.put("os", "android");
        map.put("mobile", phone);
        map.put("verifyCode", verifyCode);
        HttpManage.request(
                HttpManage.createApi(AppApi.class).login(map),
                this,
                true,
                new HttpManage.ResultListener<UserInfo>() {
                    @Override
                    public void success(UserInfo data) {
                        // The user must be set and saved before netAppType, because its success
                        // handler reads SPUserDate.getUserInfo().id.
                        SPUserDate.setUserInfo(data);
                        SPUserDate.save();

                        netAppType();
                    }

                    @Override
                    public void error(int code, String message) {
                        loginSuccess.postValue(false);
                    }
                });
    }

    public void netAppType() {
        // Turns the app type currently held in AppTypeLiveData into the server's code through
        // appTypeToServce. This assumes the LiveData already holds a value.
        int type = AppTypeLiveData.getInstance().appTypeToServce(AppTypeLiveData.getInstance().getValue().intValue());
        HttpManage.request(
                HttpManage.createApi(AppApi.class).queryAppType(type),
                this,
                true,
                new HttpManage.ResultListener<List<AppTypeInfo>>() {
                    @Override
                    public void success(List<AppTypeInfo> data) {
                        // Reads the per-user saved type index, which is 0 when nothing is saved.
                        // With 0 and a non-empty list, the first returned type's code is chosen;
                        // otherwise the cached type is restored.
                        int typePos = SPUtils.instance().getInt("app_type_" + SPUserDate.getUserInfo().id, 0);

                        AppTypeLiveData.getInstance().setListAppType(data);

                        if (typePos == 0 && data != null && data.size() >= 1) {
                            AppTypeLiveData.getInstance().changeAppType(data.get(0).code);
                        } else {
                            AppTypeLiveData.getInstance().changeAppType(AppTypeLiveData.getInstance().getCacheType());
                        }

                        loginSuccess.postValue(true);
                    }

                    @Override
                    public void error(int code, String message) {
                        // A failed app-type fetch undoes the login that was just saved, so isLogin
                        // turns false again before the failure is reported.
                        SPUserDate.clearLogin();
                        loginSuccess.postValue(false);
                    }
                });
    }
}
