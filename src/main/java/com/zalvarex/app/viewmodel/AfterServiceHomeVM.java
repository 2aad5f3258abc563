/*
 * Backs the after-sales home page with a fixed menu, the list of after-sales orders in progress,
 * and question categories whose questions are fetched one category at a time. Orders and
 * categories reach the page through the two public LiveData fields. Each category's questions come
 * back through a new LiveData per call and are also kept in mapDoubt under the type id. A
 * successful category reload empties mapDoubt before the new categories are posted, so questions
 * cached under an old category are dropped.
 */
package com.zalvarex.app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.app.R;
import com.zalvarex.app.bean.AfterSalesOrdersInfo;
import com.zalvarex.app.bean.AfterServiceDoubt;
import com.zalvarex.app.bean.AfterServiceDoubtType;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后服务首页：进行中的售后订单、功能菜单、按分类的常见问题
 */
public class AfterServiceHomeVM extends BaseViewModel {
    /**
     * Posts the order list on success and null on failure; success passes data through unchecked,
     * so a null body also arrives as null.
     */
    public MutableLiveData<List<AfterSalesOrdersInfo>> ldAfterSalesOrders = new MutableLiveData<>();
    public MutableLiveData<List<AfterServiceDoubtType>> ldDoubtType = new MutableLiveData<>();
    /**
     * Questions already loaded, by type id.
     */
    public Map<String, List<AfterServiceDoubt>> mapDoubt = new HashMap<>();

    /**
     * Builds a new list on each call; each entry pairs an icon and label with a route path, and
     * all four pass the same two flags.
     */
    public List<FunctionBean> getFunctionMenu() {
        List<FunctionBean> list = new ArrayList<>();
        list.add(new FunctionBean(R.mipmap.icon_service_fun_cancellation, "ETC注销", "/Service/CancelExplainActivity", true, false));
        list.add(new FunctionBean(R.mipmap.icon_service_fun_reactivation, "重新激活", "/Service/ReActivationListActivity", true, false));
        list.add(new FunctionBean(R.mipmap.icon_service_fun_cardtag_change, "设备更换", "/Service/ChangeCardtagListActivity", true, false));
        list.add(new FunctionBean(R.mipmap.icon_service_fun_customer, "在线客服", "/Service/CustomerServiceActivity", true, false));
        return list;
    }

    public void queryAfterSalesOrders() {
        HttpManage.request(HttpManage.createApi(AppApi.class).queryAfterSalesOrders(), this, false, new HttpManage.ResultListener<List<AfterSalesOrdersInfo>>() {
            @Override
            public void success(List<AfterSalesOrdersInfo> data) {
                ldAfterSalesOrders.postValue(data);
            }

            @Override
            public void error(int errorCode, String error) {
                // Null stands for failure here, so observers must handle it as well as an empty
                // list.
                ldAfterSalesOrders.postValue(null);
            }
        });
    }

    public void queryAfterServiceDoubtType() {
        HttpManage.request(HttpManage.createApi(AppApi.class).queryAfterServiceDoubtType(), this, false, new HttpManage.ResultListener<List<AfterServiceDoubtType>>() {
            @Override
            public void success(List<AfterServiceDoubtType> data) {
                // Questions are loaded again per type once the types change.
                mapDoubt.clear();
                ldDoubtType.postValue(data);
            }

            @Override
            public void error(int errorCode, String error) {
                ldDoubtType.postValue(null);
            }
        });
    }

    /**
     * On success the questions are kept in mapDoubt before the result is posted.
     */
    public LiveData<IResultData<List<AfterServiceDoubt>>> queryAfterServiceDoubt(String typeId) {
        // A new LiveData per call, so requests for different type ids are observed separately and
        // don't overwrite each other's results.
        MutableLiveData<IResultData<List<AfterServiceDoubt>>> liveData = new MutableLiveData<>();
        HttpManage.requestData(HttpManage.createApi(AppApi.class).queryAfterServiceDoubt(typeId), this, false, new HttpManage.ResultDataListener<List<AfterServiceDoubt>>() {
            @Override
            public void success(IResultData<List<AfterServiceDoubt>> data) {
                // A null payload is stored as an empty list, so a key present in mapDoubt means
                // that category was fetched, even if it has no questions; a failure leaves the key
                // absent, so a later call can try again.
                mapDoubt.put(typeId, data.getData() == null ? new ArrayList<>() : data.getData());
                liveData.postValue(data);
            }

            @Override
            public void error(IResultData<List<AfterServiceDoubt>> data) {
                // Errors go through the same LiveData as successes, and the IResultData carries
                // the outcome.
                liveData.postValue(data);
            }
        });
        return liveData;
    }
}
