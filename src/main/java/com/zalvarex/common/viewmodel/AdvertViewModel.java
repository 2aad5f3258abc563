/*
 * Loads an advert list once and exposes it through a LiveData. netAdvert maps the given type
 * through ConfigAdvert, requests it via HttpManage wrapped in RetryWithFunctionP(3), and posts the
 * list on success. Once a non-empty list is held, later calls return without making a request.
 */
package com.zalvarex.common.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.RetryWithFunctionP;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.config.ConfigAdvert;
import com.zalvarex.common.http.CommonApi;
import com.zalvarex.common.http.HttpManage;

import java.util.List;

/**
 * @Description: 获取广告
 */
public class AdvertViewModel extends BaseViewModel {

    MutableLiveData<List<AdvertInfo>> ldAdvert;

    public AdvertViewModel() {
        this.ldAdvert = new MutableLiveData<>();
    }

    public MutableLiveData<List<AdvertInfo>> getLdAdvert() {
        return ldAdvert;
    }

    public void netAdvert(String type) {

        // A cached non-empty list stops repeat requests; a null or empty list lets the next call
        // try again.
        if (ldAdvert.getValue()!=null&& ldAdvert.getValue().size()>0){
            return;
        }

        HttpManage.request(HttpManage.createApi(CommonApi.class).getAdvert(ConfigAdvert.getAdvertType(type),"app",3)
                        .retryWhen(new RetryWithFunctionP(3)), this, false, new HttpManage.ResultListener<List<AdvertInfo>>() {
            @Override
            public void success(List<AdvertInfo> data) {
                // postValue lets this callback run off the main thread; if data is null or empty,
                // the next netAdvert call requests again.
                ldAdvert.postValue(data);
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }
}
