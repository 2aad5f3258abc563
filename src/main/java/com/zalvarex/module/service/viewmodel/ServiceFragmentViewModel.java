/*
 * Builds the service home screen's menus and advert feed and hands each to the UI as LiveData. The
 * constructor starts a request for per-entry display flags, and every flag equal to "1" becomes a
 * FunctionBean in liveDataFunctionList. A successful flag map is cached as JSON in
 * SharedPreferences, and that copy is reread when a later request fails, so the menu can still
 * appear offline. The after-sale menu is a fixed list set during construction, the usage-problem
 * list is built on each call, and netAdvert loads adverts for a logged-in user until a non-empty
 * list has arrived.
 */
package com.zalvarex.module.service.viewmodel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.RetryWithFunctionP;
import com.base.library.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.activity.etc_cancellation.CancelExplainActivity;
import com.zalvarex.module.service.activity.etc_change_cardtag.ChangeCardtagListActivity;
import com.zalvarex.module.service.activity.function.AfterSalesOrderActivity;
import com.zalvarex.module.service.activity.function.ReActivationListActivity;
import com.zalvarex.module.service.activity.function.problem.UseProblemBillActivity;
import com.zalvarex.module.service.activity.function.problem.UseProblemDeviceFailureActivity;
import com.zalvarex.module.service.activity.function.problem.UseProblemNoLiftingRodActivity;
import com.zalvarex.module.service.activity.function.problem.UseProblemRepaymentActivity;
import com.zalvarex.module.service.activity.function.problem.UseProblemTrappingActivity;
import com.zalvarex.module.service.activity.invoice.InvoiceTipsActivity;
import com.zalvarex.module.service.activity.withdrawal.WithdrawalActivity;
import com.zalvarex.module.service.activity.work_order.WorkOrderListActivity;
import com.zalvarex.module.service.bean.ServiceConfigBean;
import com.zalvarex.module.service.http.ServiceAPI;
import com.zalvarex.module.service.livedata.LiveDataServiceConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceFragmentViewModel extends BaseViewModel {
    /**
     * Has no value until the flag request succeeds with a non-null map or a cached map is read
     * after an error.
     */
    MutableLiveData<List<FunctionBean>> liveDataFunctionList = new MutableLiveData<>();
    /**
     * Filled synchronously by initAfterSale, so it already holds its five entries when the
     * constructor returns.
     */
    MutableLiveData<List<FunctionBean>> ldAfterSale = new MutableLiveData<>();


    public ServiceFragmentViewModel() {
        // Only starts an asynchronous request, while initAfterSale fills its list at once.
        initFunctionList();
        initAfterSale();
    }

    public LiveData<List<FunctionBean>> getFunctionList() {
        return liveDataFunctionList;
    }

    /**
     * On success with a non-null map, the list is posted first and the map cached after; a null
     * map changes neither. On error, an empty cached string means nothing was ever saved, so no
     * value is posted.
     */
    public void initFunctionList() {
        HttpManage.request(HttpManage.createApi(ServiceAPI.class).querySelectTabDisplay(), this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> map) {
                if(map == null){
                    return;
                }
                postFunctionList(map);
                SPUtils.instance().put("SERVICE_SP_HOME_TAB_DISPLAY",new Gson().toJson(map)).apply();
            }

            @Override
            public void error(int status, String message) {
                // fall back to the last cached tab display config
                String json =SPUtils.instance().getString("SERVICE_SP_HOME_TAB_DISPLAY","");
                if(!TextUtils.isEmpty(json)){
                    // Gson cannot read Map<String,String> type arguments from Map.class because of
                    // erasure, so the anonymous TypeToken subclass captures them.
                    Type type= new TypeToken<Map<String,String>>(){}.getType();
                    Map<String,String> map = new Gson().fromJson(json,type);
                    if(map != null){
                        postFunctionList(map);
                    }
                }
            }
        });
    }

    /**
     * Each of the four keys must equal exactly "1"; a missing key, null, "0" or "true" drops the
     * entry, and order stays fixed. Example: {"tutorial":"1","transfer":"1"} yields two entries,
     * the guide then the vehicle change. The list is posted even when empty, which clears any
     * earlier menu.
     */
    public void postFunctionList(Map<String, String> map){
        List<FunctionBean> list = new ArrayList<>();
        if ("1".equals(map.get("secondActive"))) {
            list.add(new FunctionBean(R.mipmap.service_icon_home_fun_reactivation, "脱落激活", ReActivationListActivity.class, true,false,"event_10019"));
        }
        if ("1".equals(map.get("tutorial"))) {
            // This entry has no target activity; its click handler reads the guide config when
            // tapped rather than when built, so a config loaded later still applies, and a missing
            // config shows a toast instead of opening the web page.
            list.add(new FunctionBean(R.mipmap.service_icon_home_fun_guide, "使用指南", true,false,"event_10020",v -> {
                ServiceConfigBean serviceConfigBean = LiveDataServiceConfig.getInstence().getServiceConfig(LiveDataServiceConfig.TYPE_SYZL);
                if (serviceConfigBean != null) {
                    ActivityJumpUtil.startActivity((Activity) v.getContext(), "/app/WebActivity", "title", "使用指南", "url", serviceConfigBean.url, "isUnderTitle", false);
                } else {
                    showToast("获取使用指南失败");
                }
            }));
        }
        if ("1".equals(map.get("etcObuChange"))) {
            list.add(new FunctionBean(R.mipmap.service_icon_home_fun_cardtag_change, "设备更换", ChangeCardtagListActivity.class, true,false,"event_10021"));
        }
        if ("1".equals(map.get("transfer"))) {
            list.add(new FunctionBean(R.mipmap.service_icon_home_fun_transfer_etc, "车辆更换", true,false,"event_10022", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a fixed H5 page in the web route, passing only the url extra and no
                    // title.
                    ActivityJumpUtil.startActivity((Activity) v.getContext(), "/app/WebActivity", "url", "https://cdn.example/h5/etc-tranfer/index.html");
                }
            }));
        }
        liveDataFunctionList.postValue(list);
    }


    /**
     * Returns a new list on each call, with empty title strings. type 1 stops after the four
     * shared entries; any other value, including 0, also gets the fifth (trapping) entry.
     */
    public List<FunctionBean> getUseProblem(int type) {
        List<FunctionBean> list = new ArrayList<>();
        list.add(new FunctionBean(R.mipmap.service_image_home_problem_device_failure, "", UseProblemDeviceFailureActivity.class, true,false));
        list.add(new FunctionBean(R.mipmap.service_image_home_problem_lifting_rog, "", UseProblemNoLiftingRodActivity.class, true,false));
        list.add(new FunctionBean(R.mipmap.service_image_home_problem_bill_exception, "", UseProblemBillActivity.class, true,false));
        list.add(new FunctionBean(R.mipmap.service_image_home_problem_repayment, "", UseProblemRepaymentActivity.class, true,false));
        if (type==1) {
            return list;
        }
        list.add(new FunctionBean(R.mipmap.service_image_home_problem_trapping, "", UseProblemTrappingActivity.class, true,false));
        return list;
    }


    public LiveData<List<FunctionBean>> getAfterSaleMenuList() {
        return ldAfterSale;
    }

    /**
     * Five fixed entries tagged with event codes 10023 to 10027. setValue is used rather than
     * postValue, so the value is visible immediately after construction.
     */
    public void initAfterSale() {
        List<FunctionBean> list = new ArrayList<>();
        list.add(new FunctionBean(R.mipmap.service_image_home_order, "", AfterSalesOrderActivity.class, true,false,"event_10023"));
        list.add(new FunctionBean(R.mipmap.service_image_home_etc_cancellation, "", CancelExplainActivity.class, true,false,"event_10024"));
        list.add(new FunctionBean(R.mipmap.service_image_home_invoice, "", InvoiceTipsActivity.class, true,false,"event_10025"));
        list.add(new FunctionBean(R.mipmap.service_image_home_whitedrawal, "", WithdrawalActivity.class, true,false,"event_10026"));
        list.add(new FunctionBean(R.mipmap.service_image_home_work_order, "", WorkOrderListActivity.class, true,false,"event_10027"));
        ldAfterSale.setValue(list);
    }

    MutableLiveData<List<AdvertInfo>> ldAdvert = new MutableLiveData<>();
    public MutableLiveData<List<AdvertInfo>> getLdAdvert() {
        return ldAdvert;
    }

    /**
     * Returns early with no user service, when not logged in, or when ldAdvert already holds a
     * non-empty list. A null or empty result therefore lets the next call request again.
     */
    public void netAdvert() {
        if(ServiceManage.getInstance().getUserService()==null || !ServiceManage.getInstance().getUserService().isLogin()){
            return;
        }
        if(ldAdvert.getValue() != null && ldAdvert.getValue().size() >0){
            return ;
        }
        // The request is wrapped with retryWhen using RetryWithFunctionP(3). The error callback is
        // empty, so a failure keeps whatever ldAdvert held.
        HttpManage.request(HttpManage.createApi(ServiceAPI.class).getAdvert("YXTAPP_service","app",3).retryWhen(new RetryWithFunctionP(3)), this, false, new HttpManage.ResultListener<List<AdvertInfo>>() {
            @Override
            public void success(List<AdvertInfo> data) {
                ldAdvert.postValue(data);
            }

            @Override
            public void error(int status, String message) {

            }
        });
    }
}
