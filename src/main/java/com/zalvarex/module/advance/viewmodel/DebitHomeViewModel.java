/*
 * Supplies the home screen's data: a fixed function menu, preset recharge amounts, a scrolling
 * notice, the advert list and question config. The constructor seeds both list fields, so
 * getValue() is never null before the first update. initFunctionList refills the same list
 * instance in place and posts it again. netAdvert runs only for a logged-in user and is skipped
 * while a non-empty advert list is already held.
 */
package com.zalvarex.module.advance.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.http.RetryWithFunctionP;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.bean.RechargeAmountBean;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.function.AccountDetailsListActivity;
import com.zalvarex.module.advance.activity.function.AdvMyETCActivity;
import com.zalvarex.module.advance.activity.function.AdvanceRechargeRecordActivity;
import com.zalvarex.module.advance.bean.QuestionInfo;
import com.zalvarex.module.advance.http.AdvApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DebitHomeViewModel extends BaseViewModel {
    MutableLiveData<List<FunctionBean>> liveDataFunctionList = new MutableLiveData<>();
    MutableLiveData<List<RechargeAmountBean>> liveDataAmountList = new MutableLiveData<>();
    MutableLiveData<String> liveDataNotice = new MutableLiveData<>();

    MutableLiveData<List<AdvertInfo>> ldAdvert = new MutableLiveData<>();
    public DebitHomeViewModel(){
        liveDataFunctionList.setValue(new ArrayList<>());

        // Amounts run from 5000 down to 100 in yuan. The last entry has amount 0 and an extra
        // argument of 1, and it stands for the free-entry other-amount choice.
        liveDataAmountList.setValue(new ArrayList<>());
        liveDataAmountList.getValue().add(new RechargeAmountBean(5000, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(4000, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(3000,"元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(2000, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(1000, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(500, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(200, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(100, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(0, "其他金额",1));
    }


    public LiveData<List<FunctionBean>> getFunctionList(){
        return liveDataFunctionList;
    }

    /**
     * Clears before adding, so calling this twice still leaves four entries, not eight. The posted
     * list is the same instance held before, so observers get the same reference, now changed.
     */
    public void initFunctionList(){
        List<FunctionBean> functionlist = liveDataFunctionList.getValue();
        functionlist.clear();
        functionlist.add(new FunctionBean(R.mipmap.adv_icon_home_fun_account_details,"账户详情", AccountDetailsListActivity.class,true,false,"event_10011"));
        functionlist.add(new FunctionBean(R.mipmap.adv_icon_home_fun_my_etc,"我的ETC", AdvMyETCActivity.class,true,false,"event_10012"));
        // This entry uses a click listener instead of an activity class. It routes by path with
        // the extra type set to 1, and casts the view's context to Activity, so the view must be
        // hosted directly in an Activity.
        functionlist.add(new FunctionBean(R.mipmap.adv_icon_me_fun_my_etc_traffic_record,"通行记录",
                true ,false ,"event_10013" , (View.OnClickListener) view -> {
            ActivityJumpUtil.startActivity((Activity) view.getContext(), "/Service/ACTIVITY_TRAFFIC_RECORD","type",1);
        }));
        functionlist.add(new FunctionBean(R.mipmap.adv_icon_home_fun_recharge_record,"支付还款记录",
                AdvanceRechargeRecordActivity.class,true,false,"event_10014"));

        liveDataFunctionList.postValue(functionlist);
    }

    public LiveData<List<RechargeAmountBean>> getAmountList(){
        return liveDataAmountList;
    }

    public LiveData<String> getLiveNotice(){
        return liveDataNotice;
    }

    public void netSysNotice(){
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).getSysNotice(MainApplication.version+""), this, false,
                new HttpManage.ResultDataListener<List<Map<String, String>>>() {
                    @Override
                    public void success(IResultData<List<Map<String, String>>> data) {

                        // A null or empty notice list posts null, and so does an error, so
                        // observers hide the notice whenever the value is null.
                        if (data.getData()==null || data.getData().size()==0){
                            liveDataNotice.postValue(null);
                        }else {
                            List<Map<String, String>> notices = data.getData();
                            String text = "";
                            // Each content value is followed by ten spaces as a separator. For
                            // example, notices "A" and "B" produce "A" plus ten spaces, then "B"
                            // plus ten spaces.
                            for (Map<String,String> map : notices) {
                                text += (map.get("content")+"          ");
                            }
                            liveDataNotice.postValue(text);
                        }
                    }

                    @Override
                    public void error(IResultData<List<Map<String, String>>> listIResultData) {
                        liveDataNotice.postValue(null);
                    }
                }
        );
    }

    public MutableLiveData<List<AdvertInfo>> getLdAdvert() {
        return ldAdvert;
    }

    public void netAdvert(){
        // Without a user service or a logged-in user, no request is made and ldAdvert keeps its
        // current value.
        if (!(ServiceManage.getInstance().getUserService() != null && ServiceManage.getInstance().getUserService().isLogin())){
            return;
        }

        // A non-empty list already held skips the request, so adverts load at most once per view
        // model after a successful, non-empty answer.
        if (ldAdvert.getValue() != null && ldAdvert.getValue().size() > 0){
            return ;
        }
        // The request is wrapped with RetryWithFunctionP(3). Errors are ignored, so ldAdvert stays
        // unset and the next call tries again.
        HttpManage.request(HttpManage.createApi(AdvApi.class).getAdvert("YXTAPP_home","app",3).retryWhen(new RetryWithFunctionP(3)), this, false,
                new HttpManage.ResultListener<List<AdvertInfo>>(){

                    @Override
                    public void success(List<AdvertInfo> data) {
                        ldAdvert.postValue(data);
                    }

                    @Override
                    public void error(int code, String msg) {

                    }
                });
    }


    public LiveData<IResultData<List<QuestionInfo>>> netQueryQuestionConfigList(){
        // Each call returns a new LiveData for its own request. The type list and the retry
        // wrapper are fixed here.
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).queryQuestionConfigList("1,2,3,4,6").retryWhen(new RetryWithFunctionP(3)), this, false);
    }
}
