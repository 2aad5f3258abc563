/*
 * Runs the settings page's requests: logout, the upgrade check, account cancellation and two
 * agreement lists. The first three post into fields exposed by getters, and each turns both
 * outcomes into a value: true or false for logout, a version or null for the upgrade, and the raw
 * IResultData for cancellation. The agreement queries go through the base class's request helper
 * and return its LiveData directly.
 */
package com.zalvarex.app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.app.bean.Version;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.app.res.AgreementCarRes;
import com.zalvarex.app.res.AgreementRes;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.util.List;

/**
 * 设置页逻辑：退出登录、版本检查、注销账号、服务协议
 */
public class SettingViewModel extends BaseViewModel {
    MutableLiveData<Boolean> ldLoginOut = new MutableLiveData<>();
    MutableLiveData<Version> ldUpdateApp = new MutableLiveData<>();
    MutableLiveData<IResultData<Object>> ldCancellAccount = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLdLoginOut() {
        return ldLoginOut;
    }

    public MutableLiveData<Version> getLdUpdateApp() {
        return ldUpdateApp;
    }

    public MutableLiveData<IResultData<Object>> getLdCancellAccount() {
        return ldCancellAccount;
    }

    /**
     * 退出登录，结果为是否成功
     */
    public void netLoginOut() {
        // The only request in this class made with true as its third argument.
        HttpManage.request(HttpManage.createApi(AppApi.class).loginOut(), this, true, new HttpManage.ResultListener<Object>() {
            @Override
            public void success(Object data) {
                // Any success counts, whatever the body holds.
                ldLoginOut.postValue(true);
            }

            @Override
            public void error(int errorCode, String error) {
                ldLoginOut.postValue(false);
            }
        });
    }

    /**
     * 检查新版本，失败时为 null
     */
    public void getUpgradeInfo() {
        // Uses the same upgrade code and fixed argument as the main page's check, but here the
        // result is posted even when null.
        int upgradeCode = ServiceManage.getInstance().getVestService().getVestConfig().upgradeCode;
        HttpManage.request(HttpManage.createApi(AppApi.class).getUpgradeInfo(upgradeCode, 1), this, false, new HttpManage.ResultListener<Version>() {
            @Override
            public void success(Version data) {
                // Success passes the data unchecked, so a null body reaches observers as null, the
                // same as a failure.
                ldUpdateApp.postValue(data);
            }

            @Override
            public void error(int errorCode, String error) {
                ldUpdateApp.postValue(null);
            }
        });
    }

    /**
     * 注销账号
     */
    public void cancellationAccount() {
        // requestData hands over the whole IResultData, so both branches post it and the page
        // reads the outcome from it.
        HttpManage.requestData(HttpManage.createApi(AppApi.class).cancellationAccount(), this, false, new HttpManage.ResultDataListener<Object>() {
            @Override
            public void success(IResultData<Object> data) {
                ldCancellAccount.postValue(data);
            }

            @Override
            public void error(IResultData<Object> data) {
                ldCancellAccount.postValue(data);
            }
        });
    }

    public LiveData<IResultData<List<AgreementCarRes>>> queryAgreementCarList() {
        return request(HttpManage.createApi(AppApi.class).queryAgreementCarList());
    }

    public LiveData<IResultData<List<AgreementRes>>> queryAgreementList(String orderId, String plateNum) {
        // Lists agreements for one order and plate number, both passed through unchanged.
        return request(HttpManage.createApi(AppApi.class).queryAgreementList(orderId, plateNum));
    }
}
