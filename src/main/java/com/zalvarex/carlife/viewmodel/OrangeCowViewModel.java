/*
 * Fetches service types and paged store lists for the caller. queryService pushes its answer into
 * ldOrangeCowType for observers, while queryStoreList returns a fresh LiveData per call built by
 * BaseViewModel.request.
 */
package com.zalvarex.carlife.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.carlife.api.CarLifeApiService;
import com.zalvarex.carlife.bean.OrangeCowStoreBean;
import com.zalvarex.carlife.bean.OrangeCowType;
import com.zalvarex.carlife.res.OrangeCowStoreListRes;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 橙牛洗车/美容/保养
 */
public class OrangeCowViewModel extends BaseViewModel {

    /**
     * Holds the last posted list; after a failed query it holds null, so observers must check for
     * null before using it.
     */
    public MutableLiveData<List<OrangeCowType>> ldOrangeCowType = new MutableLiveData<>();

    public ArrayList<OrangeCowStoreBean> listStore;

    //查询服务类型，失败时发送null
    public void queryService(int[] types) {
        HttpManage.request(getApi(CarLifeApiService.class).queryOrangeCowService(types), this, false,
                new HttpManage.ResultListener<List<OrangeCowType>>() {
                    @Override
                    public void success(List<OrangeCowType> data) {
                        // postValue can be called from any thread; observers receive the value on
                        // the main thread, and only the latest of several quick posts.
                        ldOrangeCowType.postValue(data);
                    }

                    @Override
                    public void error(int code, String message) {
                        ldOrangeCowType.postValue(null);
                    }
                });
    }

    public LiveData<IResultData<OrangeCowStoreListRes>> queryStoreList(int page, String city, String latitude, String longitude, String serviceCodes, int type) {
        // The page size is fixed by PAGE_SIZE from BaseViewModel; only the page, location and
        // filters vary per call.
        return request(getApi(CarLifeApiService.class).queryOrangeCowStoreList(page, PAGE_SIZE, city, latitude, longitude, serviceCodes, type));
    }
}
