/*
 * Runs the main screen's requests: system config, the upgrade check, the login-only dialog advert
 * and the card-type list. ldUpdateApp posts only non-null versions and ldAdvert only the first
 * advert of a non-empty list; failures of these requests post nothing. The config request writes
 * straight into shared preferences. The card-type refresh stores its list in the AppTypeLiveData
 * singleton and reports only success or failure through a new LiveData per call.
 */
package com.zalvarex.app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.util.SPUtils;
import com.base.library.util.StringUtils;
import com.zalvarex.app.bean.AppTypeInfo;
import com.zalvarex.app.bean.Version;
import com.zalvarex.app.config.ConstSP;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.SysConfig;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.util.List;

/**
 * 主页面逻辑：升级、系统配置、弹框广告、卡类型
 */
public class MainViewModel extends BaseViewModel {
    MutableLiveData<Version> ldUpdateApp = new MutableLiveData<>();
    MutableLiveData<AdvertInfo> ldAdvert = new MutableLiveData<>();

    public MutableLiveData<Version> getLdUpdateApp() {
        return ldUpdateApp;
    }

    public MutableLiveData<AdvertInfo> getLdAdvert() {
        return ldAdvert;
    }

    /**
     * 系统配置，保存微信小程序原始id
     */
    public void querySystemConfig() {
        HttpManage.request(HttpManage.createApi(AppApi.class).querySystemConfig(), this, false, new HttpManage.ResultListener<List<SysConfig>>() {
            @Override
            public void success(List<SysConfig> data) {
                // A null list is ignored, leaving ids saved earlier in place.
                if (data == null) return;
                for (SysConfig config : data) {
                    // Only the three mini program id keys are kept and every other entry is
                    // skipped; each match is saved under its own name, so a later response
                    // overwrites the earlier value.
                    if (ConstSP.SP_WX_MINI_ID_1.equals(config.name) || ConstSP.SP_WX_MINI_ID_2.equals(config.name)
                            || ConstSP.SP_WX_MINI_ID_3.equals(config.name)) {
                        SPUtils.instance().put(config.name, config.value).apply();
                    }
                }
            }

            @Override
            public void error(int errorCode, String error) {

            }
        });
    }

    /**
     * 检查新版本
     */
    public void getUpgradeInfo() {
        // The upgrade code comes from the vest service's config and is sent with a fixed second
        // argument of 1.
        int upgradeCode = ServiceManage.getInstance().getVestService().getVestConfig().upgradeCode;
        HttpManage.request(HttpManage.createApi(AppApi.class).getUpgradeInfo(upgradeCode, 1), this, false, new HttpManage.ResultListener<Version>() {
            @Override
            public void success(Version data) {
                if (data != null) ldUpdateApp.postValue(data);
            }

            @Override
            public void error(int errorCode, String error) {

            }
        });
    }

    /**
     * 首页弹框广告
     */
    public void netAdvert() {
        // Logged-out users get no request, so ldAdvert keeps whatever value it already had.
        if (!SPUserDate.isLogin()) {
            return;
        }
        HttpManage.request(HttpManage.createApi(AppApi.class).getAdvert("YXTAPP_dialog", "app", 3), this, false, new HttpManage.ResultListener<List<AdvertInfo>>() {
            @Override
            public void success(List<AdvertInfo> data) {
                // Only the first advert is shown; the rest of the list is dropped.
                if (StringUtils.isListEmpty(data)) return;
                ldAdvert.postValue(data.get(0));
            }

            @Override
            public void error(int errorCode, String error) {

            }
        });
    }

    /**
     * 刷新卡类型列表，结果为是否刷新成功
     */
    public LiveData<Boolean> netAppType() {
        // A new LiveData per call; it receives true after the list is stored and false on error.
        MutableLiveData<Boolean> ldResult = new MutableLiveData<>();
        Integer oldType = AppTypeLiveData.getInstance().getValue();
        // A stored type of -1 is replaced by 2 before conversion, so the server is asked about
        // type 2 instead of -1; any other value is converted as it stands.
        if (oldType == -1) {
            oldType = 2;
        }
        int type = AppTypeLiveData.getInstance().appTypeToServce(oldType);
        HttpManage.request(HttpManage.createApi(AppApi.class).queryAppType(type), this, false, new HttpManage.ResultListener<List<AppTypeInfo>>() {
            @Override
            public void success(List<AppTypeInfo> data) {
                // The list is stored before true is posted, so an observer of the result can read
                // the new list from AppTypeLiveData.
                AppTypeLiveData.getInstance().setListAppType(data);
                ldResult.postValue(true);
            }

            @Override
            public void error(int errorCode, String error) {
                ldResult.postValue(false);
            }
        });
        return ldResult;
    }
}
