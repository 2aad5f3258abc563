/*
 * Thin wrappers that pass a user id to two AppApi equity queries and return the LiveData built by
 * HttpManage.requestLD.
 */
package com.zalvarex.app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.app.bean.EquityInfo;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.app.res.QueryEquityListRes;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.util.List;

public class EquityViewModel extends BaseViewModel {
    public LiveData<IResultData<List<EquityInfo>>> queryLatelyEquity(String userid) {
        return HttpManage.requestLD(
                HttpManage.createApi(AppApi.class).queryLatelyEquity(userid),
                this,
                false);
    }

    public MutableLiveData<IResultData<QueryEquityListRes>> queryEquityList(String userid) {
        return HttpManage.requestLD(
                HttpManage.createApi(AppApi.class).queryEquityList(userid),
                this,
                false);
    }
}
