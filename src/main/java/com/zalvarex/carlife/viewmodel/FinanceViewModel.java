/*
 * Builds the finance screen's function entries and posts them to liveDataFunctionList.
 * initFunctionList posts a one-entry list and then calls netIsShowTimeStages. For a logged-in
 * user, that asks the server whether to show the repayment entry; if so, and the entry is not yet
 * present, it inserts the entry at the front and posts the list again.
 */
package com.zalvarex.carlife.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvarex.carlife.R;
import com.zalvarex.carlife.api.CarLifeApiService;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FinanceViewModel extends BaseViewModel {
    MutableLiveData<List<FunctionBean>> liveDataFunctionList = new MutableLiveData<>();

    public void initFunctionList() {
        List<FunctionBean> functionBeanList = new ArrayList<>();

        functionBeanList.add(new FunctionBean(R.mipmap.carlife_icon_ddq, "豆豆钱", true, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceManage.getInstance().getAppService().dougMoney(v.getContext());
                    }
                }));

        liveDataFunctionList.postValue(functionBeanList);
        netIsShowTimeStages();
    }

    public void netIsShowTimeStages() {
        IUserService service = ServiceManage.getInstance().getUserService();
        // Logged-out users get no request and keep only the initial entries.
        if (!service.isLogin()) return;

        HttpManage.request(HttpManage.createApi(CarLifeApiService.class)
                        .isShowTimeStages(service.getUserId()),
                this, false, new HttpManage.ResultListener<Map<String, String>>() {
                    @Override
                    public void success(Map<String, String> data) {
                        // A status of "0" means no entry is added; any other value, including a
                        // missing one, goes on.
                        if ("0".equals(data.get("status"))) return;
                        // The entry is matched by its display name, so a repeated response does
                        // not add a second copy.
                        if (isShowTimeStages()) return;

                        List<FunctionBean> list = liveDataFunctionList.getValue();
                        // The current list is changed in place and posted again; if none is set
                        // yet, a new list is started with only this entry.
                        if (list == null) list = new ArrayList<>();
                        list.add(0, new FunctionBean(R.mipmap.carlife_icon_time_stages, "时光分期还款", true, false,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The release build opens the production page in
                                        // WebActivity and other builds open the test page; the
                                        // view's context must be an Activity.
                                        if(UrlConfig.isRelease()){
                                            ActivityJumpUtil.startActivity((Activity) v.getContext(), "/app/WebActivity", "url",
                                                    "https://h5.app.example/pro/finance360/pages/repayment/repayment");
                                        }else{
                                            ActivityJumpUtil.startActivity((Activity) v.getContext(), "/app/WebActivity", "url",
                                                    "https://h5.app.example/test/finance360/pages/repayment/repayment");
                                        }
                                    }
                        }));
                        liveDataFunctionList.postValue(list);
                    }

                    @Override
                    public void error(int code, String message) {

                    }
        });
    }

    public boolean isShowTimeStages() {
        // Returns false when no list is set.
        if (liveDataFunctionList.getValue() == null) return false;
        for (FunctionBean function : liveDataFunctionList.getValue()) {
            if ("时光分期还款".equals(function.name)) {
                return true;
            }
        }
        return false;
    }

    public LiveData<List<FunctionBean>> getFunctionList() {
        return liveDataFunctionList;
    }
}
