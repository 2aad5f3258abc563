/*
 * Sends page stay-time and feature-use statistics to the server. A single lazily created instance,
 * not a lifecycle ViewModel, acts as the NetDisposableInterface for HttpManage.requestData, and
 * its CompositeDisposable lives until cleared is called. Both methods identify the caller by user
 * id when logged in and by device UUID otherwise, and choose the matching logged-in or logged-out
 * endpoint. Their response callbacks are empty, as are the toast and login-expiry callbacks.
 */
package com.zalvarex.common.viewmodel;

import android.util.Log;

import com.base.library.application.MainApplication;
import com.base.library.http.NetDisposableInterface;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.DeviceUuidFactory;
import com.zalvarex.common.http.CommonApi;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 页面停留时间、功能点统计
 */

public class StatisticsViewModel implements NetDisposableInterface {
    private static StatisticsViewModel Instance;
    private static final String channelType = "Android";
    private CompositeDisposable mCompositeDisposable;

    private StatisticsViewModel() {
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot create two instances.
     */
    public static synchronized StatisticsViewModel getInstance() {
        if (Instance == null) {
            Instance = new StatisticsViewModel();
        }
        return Instance;
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /**
     * The instance is never recreated, and RxJava disposes anything added to a disposed
     * CompositeDisposable at once, so containers handed out after this call are already dead.
     */
    public void cleared() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * 页面停留时间统计
     */
    public void netPageStatistics(String stopName, int startTime) {
        String userId;
        Flowable<ResponseData<Object>> flowable;

        // A logged-in user is identified by user id, and anyone else by the device UUID, so
        // anonymous statistics from one device share one id.
        if (ServiceManage.getInstance().getUserService().isLogin()) {
            userId = ServiceManage.getInstance().getUserService().getUserId();
        } else {
            userId = DeviceUuidFactory.getInstance(MainApplication.appContext).getDeviceUuid().toString();
        }

        Log.i("PageStatistics", "stayTime=" + startTime + ";event=" + stopName);

        if (ServiceManage.getInstance().getUserService().isLogin()) {
            CommonApi commonForAuthApi = HttpManage.createApi(CommonApi.class);
            // The stay time is sent as a decimal string, so 15 becomes "15".
            flowable = commonForAuthApi.pagedata(channelType, "" + startTime, stopName, userId);
        } else {
            CommonApi commonForAuthApi = HttpManage.createApi(CommonApi.class);
            flowable = commonForAuthApi.pagedataForNotLogin(channelType, "" + startTime, stopName, userId);
        }

        HttpManage.requestData(flowable, this, false, new HttpManage.ResultDataListener<Object>() {
            @Override
            public void success(IResultData<Object> data) {

            }

            @Override
            public void error(IResultData<Object> data) {

            }
        });
    }

    /**
     * 功能点统计
     */
    public void netFunctionStatistics(String stopName) {
        String userId;
        Flowable<ResponseData<Object>> flowable;
        // Login state picks both the id and the endpoint in one branch, so a user id is always
        // paired with functiondata and a UUID with functiondataForNotLogin.
        if (ServiceManage.getInstance().getUserService().isLogin()) {
            userId = ServiceManage.getInstance().getUserService().getUserId();
            flowable = HttpManage.createApi(CommonApi.class).functiondata(channelType, stopName, userId);
        } else {
            userId = DeviceUuidFactory.getInstance(MainApplication.appContext).getDeviceUuid().toString();
            flowable = HttpManage.createApi(CommonApi.class).functiondataForNotLogin(channelType, stopName, userId);
        }

        HttpManage.requestData(flowable, this, false, new HttpManage.ResultDataListener<Object>() {
            @Override
            public void success(IResultData<Object> data) {

            }

            @Override
            public void error(IResultData<Object> data) {

            }
        });
    }

    /**
     * Left empty, so statistics requests never show a toast.
     */
    @Override
    public void showToast(String str) {

    }

    /**
     * Left empty, so statistics requests never clear the login or redirect the user.
     */
    @Override
    public void showLoginExpires() {

    }
}
