/*
 * Loads the pending package switch and confirms it. The query writes to the shared ldSwitchPackage
 * field, but only on success. The confirm call sends the order id and the caller's confirm value,
 * and returns the LiveData from HttpManage.requestLD.
 */
package com.zalvarex.module.advance.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.SwitchPackageRes;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class PackageSwitchViewModel extends BaseViewModel {

    /**
     * A failed query leaves this unchanged, so observers keep the last successful value, or none
     * if no query has succeeded yet.
     */
    public MutableLiveData<SwitchPackageRes> ldSwitchPackage = new MutableLiveData<>();

    public void queryPackageOrder() {
        Flowable<?> queryPackageF = HttpManage.createApi(AdvApi.class).querySwitchPackage();
        HttpManage.request(queryPackageF, this, false,
                new HttpManage.ResultListener<SwitchPackageRes>() {
                    @Override
                    public void success(SwitchPackageRes data) {
                        ldSwitchPackage.postValue(data);
                    }

                    @Override
                    public void error(int code, String message) {
                        // 失败时不需要赋值
                    }
                });
    }

    /**
     * 切换套餐
     */
    public MutableLiveData<IResultData<Object>> confirmPackageOrder(String id,String confirm) {
        // Both values are sent as string fields, and confirm is passed through exactly as given.
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        map.put("confirm",confirm);
        Flowable<?> payF = HttpManage.createApi(AdvApi.class)
                .confirmSwitchPackage(map);
        return HttpManage.requestLD(payF, this, false);
    }
}
