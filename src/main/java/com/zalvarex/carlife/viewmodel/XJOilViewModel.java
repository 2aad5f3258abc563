/*
 * Holds the gas-station screen's sort and oil-grade choices and fetches its data. netAdvert posts
 * an advert list to ldAdvert, which is read through getLdAdvert, and queryGasStation returns each
 * station query as its own LiveData from BaseViewModel.request.
 */
package com.zalvarex.carlife.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.carlife.api.CarLifeApiService;
import com.zalvarex.carlife.bean.GasStationBean;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.http.ServiceAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 小桔加油
 */
public class XJOilViewModel extends BaseViewModel {

    //排序方式
    public List<KeyValueBean> listSort = Arrays.asList(new KeyValueBean("距离优先", "1"), new KeyValueBean("价格优先", "2"));
    /**
     * Must stay below listSort: field initializers run in order, so above it this would read a
     * null list. It starts as the first option, value "1".
     */
    public KeyValueBean selectSort = listSort.get(0);

    //油号
    public List<String> listOilType = Arrays.asList("92#", "95#", "98#", "0#");
    /**
     * Defaults to "92#", the first entry; the same ordering rule as selectSort applies.
     */
    public String selectOilType = listOilType.get(0);

    public ArrayList<GasStationBean> listGasStation;

    MutableLiveData<List<AdvertInfo>> ldAdvert = new MutableLiveData<>();

    public MutableLiveData<List<AdvertInfo>> getLdAdvert() {
        return ldAdvert;
    }

    public void netAdvert() {
        HttpManage.request(HttpManage.createApi(ServiceAPI.class).getAdvert("YXTAPP_carLifeOil", "app", 3), this, false,
                new HttpManage.ResultListener<List<AdvertInfo>>() {
                    @Override
                    public void success(List<AdvertInfo> data) {
                        ldAdvert.postValue(data);
                    }

                    // A failure is dropped: ldAdvert keeps its previous value and observers are
                    // not notified.
                    @Override
                    public void error(int code, String message) {

                    }
                });
    }

    /**
     * There is no page argument: the stations come back as one list.
     */
    public LiveData<IResultData<ArrayList<GasStationBean>>> queryGasStation(String city, String latitude, String longitude, String sort, String oilType) {
        return request(getApi(CarLifeApiService.class).queryGasStation(city, latitude, longitude, sort, oilType));
    }
}
