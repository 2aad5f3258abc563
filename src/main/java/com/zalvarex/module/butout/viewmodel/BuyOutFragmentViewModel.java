/*
 * Backs the module's home screen with three LiveData streams: a fixed list of function entries, a
 * notice text and advert data. The constructor builds the function list and sets it synchronously,
 * so observers receive it at once. The notice and advert streams fill only after netSysNotice or
 * netAdvert is called, with results posted from the network callbacks through postValue.
 */
package com.zalvarex.module.butout.viewmodel;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.http.RetryWithFunctionP;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.butout.R;
import com.zalvarex.module.butout.activity.CreditActivity;
import com.zalvarex.module.butout.activity.MyEtcActivity;
import com.zalvarex.module.butout.activity.RefundActivity;
import com.zalvarex.module.butout.http.ButOutAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BuyOutFragmentViewModel extends BaseViewModel {

    public BuyOutFragmentViewModel() {
        // initFunctionList uses setValue, which LiveData allows only on the main thread, so the
        // view model must be created there.
        initFunctionList();
    }

    MutableLiveData<List<FunctionBean>> liveDataFunctionList = new MutableLiveData<>();

    public LiveData<List<FunctionBean>> getFunctionList() {
        return liveDataFunctionList;
    }

    public void initFunctionList() {
        List<FunctionBean> functions = new ArrayList<>();
        //ETC列表入口
        FunctionBean functionReActive = new FunctionBean(R.mipmap.butout_home_fun_my_etc, "重新激活", MyEtcActivity.class, true, false,"event_10015");
        functions.add(functionReActive);
        FunctionBean functionCredit = new FunctionBean(R.mipmap.butout_home_fun_credit, "ETC信用", CreditActivity.class, true, false,"event_10016");
        functions.add(functionCredit);
        // Unlike the other three entries, this one has no activity class. Its click handler routes
        // by path through ActivityJumpUtil and passes the extra type with value 2.
        FunctionBean functionRecord = new FunctionBean(R.mipmap.butout_home_fun_traffic_record, "通行记录", true, false,"event_10017", view -> ActivityJumpUtil.startActivity((Activity) view.getContext(),"/Service/ACTIVITY_TRAFFIC_RECORD","type",2));
        functions.add(functionRecord);
        FunctionBean functionRefund = new FunctionBean(R.mipmap.butout_home_fun_refund, "退款查询", RefundActivity.class, true, false,"event_10018");
        functions.add(functionRefund);
        liveDataFunctionList.setValue(functions);
    }

    MutableLiveData<String> liveDataNotice = new MutableLiveData<>();

    public LiveData<String> getLiveNotice() {
        return liveDataNotice;
    }

    /**
     * 网络请求获取系统通知消息
     */
    public void netSysNotice(){
        // The app version is turned into a string by concatenation and sent as versionCode; the
        // other notice filters are fixed in the endpoint path.
        HttpManage.requestData(HttpManage.createApi(ButOutAPI.class).getSysNotice(""+ MainApplication.version), this, false, new HttpManage.ResultDataListener<List<Map<String, String>>>() {
            @Override
            public void success(IResultData<List<Map<String, String>>> data) {
                // A null or empty list posts null, the same value a failed request posts, so
                // observers cannot tell the two cases apart.
                if(data.getData() == null || data.getData().size() == 0){
                    liveDataNotice.postValue(null);
                    return;
                }
                String msg = "";
                for(Map<String, String> notice : data.getData()){
                    String title = notice.get("content");
                    // Each content value is followed by ten spaces. For example, notices A and B
                    // give "A          B          ", with padding after the last one too.
                    msg += title + "          ";
                }
                liveDataNotice.postValue(msg);
            }

            @Override
            public void error(IResultData<List<Map<String, String>>> data) {
                liveDataNotice.postValue(null);
            }
        });
    }

    MutableLiveData<List<AdvertInfo>> ldAdvert = new MutableLiveData<>();
    public MutableLiveData<List<AdvertInfo>> getLdAdvert() {
        return ldAdvert;
    }

    public void netAdvert(){
        // If a non-empty advert list is already loaded, the request is skipped. An empty list does
        // not skip it, so a later call asks again.
        if(ldAdvert.getValue() != null && ldAdvert.getValue().size() > 0){
            return;
        }
        // Failed attempts are retried through retryWhen with RetryWithFunctionP(3), and a final
        // error leaves ldAdvert at its previous value.
        HttpManage.request(HttpManage.createApi(ButOutAPI.class).getAdvert("YXTAPP_home", "app", 3).retryWhen(new RetryWithFunctionP(3)), this, false, new HttpManage.ResultListener<List<AdvertInfo>>() {
            @Override
            public void success(List<AdvertInfo> data) {
                ldAdvert.postValue(data);
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }
}
