/*
 * Loads the adverts for the car-life screen and keeps them in ldAdvert for the life of this
 * ViewModel. netAdvert does nothing when no user service is registered or no one is logged in. It
 * also does nothing once a non-empty list is already held, so repeated calls make at most one
 * successful fetch. The request is wrapped in RetryWithFunctionP(3). Errors are ignored, so
 * ldAdvert keeps its earlier value.
 */
package com.zalvarex.app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.RetryWithFunctionP;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.util.List;

public class CarLifeViewModel extends BaseViewModel {
    MutableLiveData<List<AdvertInfo>> ldAdvert = new MutableLiveData<>();

    public MutableLiveData<List<AdvertInfo>> getLdAdvert() {
        return ldAdvert;
    }

    public void netAdvert() {
        if (ServiceManage.getInstance().getUserService() == null ||
                !ServiceManage.getInstance().getUserService().isLogin()) return;

        if (ldAdvert.getValue() != null && ldAdvert.getValue().size() > 0) return;

        HttpManage.request(HttpManage.createApi(AppApi.class).getAdvert("YXTAPP_carLife", "app", 3)
                        .retryWhen(new RetryWithFunctionP(3)),
                this,
                false,
                new HttpManage.ResultListener<List<AdvertInfo>>() {
                    @Override
                    public void success(List<AdvertInfo> data) {
                        ldAdvert.postValue(data);
                    }

                    @Override
                    public void error(int code, String message) {
                    }
                });
    }
}
