/*
 * Backs the cashier screen. It asks the server which pay channels apply and matches them to the
 * locally known pay types. It also creates pay orders through several endpoints and reads a system
 * switch for the ABC open-account entry. Each method sends one asynchronous request through
 * HttpManage and reports the outcome with postValue into a LiveData field the screen observes. The
 * two pay-service queries share liveDataPayTypeList, so whichever answers last wins. The
 * order-creating methods stamp each result with the argument that chose the request, so one
 * observer can tell results apart.
 */
package com.zalvarex.module.advance.viewmodel;

import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.dialog.MyDialog;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.bean.PayServiceV2;
import com.zalvarex.common.bean.SysConfig;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.PayService;
import com.zalvarex.module.advance.bean.PayTypeBean;
import com.zalvarex.module.advance.http.AdvApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AvdCashierViewModel extends BaseViewModel{

    /**
     * Both pay-service queries post here. An error posts null rather than an empty list, so
     * observers must handle null, an empty list and a filled list.
     */
    MutableLiveData<List<PayTypeBean>> liveDataPayTypeList = new MutableLiveData<>();
    /**
     * Holds the latest creatWxPayOrder result, success or failure alike. Each result carries the
     * caller's tag.
     */
    MutableLiveData<IResultData<Map<String,String>>> liveDataCreatWxPayOrder = new MutableLiveData<>();
    /**
     * Holds the latest creatPayOrder result. Its tag is the payChannel that picked the endpoint.
     */
    MutableLiveData<IResultData<Map<String,String>>> liveDataCreatPayOrder = new MutableLiveData<>();

    /**
     * Holds the latest createPayFirst result, tagged with the payMethod string that was sent.
     */
    MutableLiveData<IResultData<Map<String,String>>> ldFirstPayOrder = new MutableLiveData<>();

    MutableLiveData<IResultData<Map<String,String>>> liveDataABCOpenAccount = new MutableLiveData<>();
    /**
     * Set only by getSysConfig, and only when the config list contains the matching entry. Until
     * then its value stays null.
     */
    MutableLiveData<Boolean> liveDataShowABCOpenAccount = new MutableLiveData<>();

    public AvdCashierViewModel(){
        // Seeded with an empty list so getValue() is non-null before the first query result.
        liveDataPayTypeList.setValue(new ArrayList<>());
    }

    public LiveData<List<PayTypeBean>> getPayTypeList(){
        return liveDataPayTypeList;
    }

    /**
     * 按业务编码查询已配置的支付通道
     */
    public void netQueryPayServiceForCode(String bizCode){
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryPayServiceByCode(bizCode), this, false,
                new HttpManage.ResultListener<List<PayServiceV2>>() {
                    @Override
                    public void success(List<PayServiceV2> data) {
                        // A fresh copy of every known pay type is used as the pool to match
                        // against. The list observers receive is the new payTypeBeans.
                        List<PayTypeBean> pool = new ArrayList<>(PayTypeBean.getPayTypeList());

                        List<PayTypeBean> payTypeBeans = new ArrayList<>();
                        // Server order drives the outer loop, so results follow server order and
                        // then pool order within it. A pool bean matched by two services is added
                        // twice and keeps the codes of the later service.
                        for (PayServiceV2 paySer : data) {
                            for (PayTypeBean payType: pool) {
                                // The null check runs before intValue, so a payMethod that
                                // transferPayMethod cannot convert skips the service instead of
                                // unboxing null. For example, if a payMethod converts to 2, the
                                // pool bean with payChannel 2 is added and takes that service's
                                // channelCode, payMethod and bizCode.
                                if(PayServiceV2.transferPayMethod(paySer.payMethod) != null
                                        && PayServiceV2.transferPayMethod(paySer.payMethod).intValue() == payType.payChannel){
                                    payTypeBeans.add(payType);
                                    payType.channelCode = paySer.channelCode;
                                    payType.payMethod = paySer.payMethod;
                                    payType.bizCode = paySer.bizCode;
                                }
                            }
                        }

                        liveDataPayTypeList.postValue(payTypeBeans);
                    }

                    @Override
                    public void error(int code, String msg) {
                        // Posting null, not an empty list, lets observers tell a failed query from
                        // one that returned no channels.
                        liveDataPayTypeList.postValue(null);
                    }
                });
    }

    /**
     * Same matching as netQueryPayServiceForCode, but it compares the server's payChannel to the
     * bean's directly and copies fee data instead of codes. The amount string is passed to the
     * server unchanged.
     */
    public void netQueryPayService(String amouty){
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryPayService(amouty), this, false,
                new HttpManage.ResultListener<List<PayService>>() {
                    @Override
                    public void success(List<PayService> data) {
                        List<PayTypeBean> pool = new ArrayList<>(PayTypeBean.getPayTypeList());

                        List<PayTypeBean> payTypeBeans = new ArrayList<>();
                        for (PayService paySer : data) {
                            for (PayTypeBean payType: pool) {
                                if(paySer.payChannel == payType.payChannel){
                                    payTypeBeans.add(payType);

                                    payType.rate = paySer.rate;
                                    payType.specialRate = paySer.specialRate;

                                    // Any exception from this assignment is swallowed. The bean is
                                    // already in the result and keeps its earlier rateFee, and
                                    // matching goes on.
                                    try {
                                        payType.rateFee = paySer.rateFee;
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }

                        liveDataPayTypeList.postValue(payTypeBeans);
                    }

                    @Override
                    public void error(int code, String msg) {
                        liveDataPayTypeList.postValue(null);
                    }
                });
    }

    public LiveData<IResultData<Map<String, String>>> getLiveDataCreatWxPayOrder() {
        return liveDataCreatWxPayOrder;
    }

    /**
     * The tag can be any object. It is set on the result for both success and error, so the
     * observer can pair the response with the request that made it.
     */
    public void creatWxPayOrder(String rechargeAmount, int repayServiceFee, Object tag){
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).advCreateWxPayOrder(rechargeAmount,repayServiceFee), this, false,
                new HttpManage.ResultDataListener<Map<String, String>>(){

                    @Override
                    public void success(IResultData data) {
                        data.setTag(tag);
                        liveDataCreatWxPayOrder.postValue(data);
                    }

                    @Override
                    public void error(IResultData data) {
                        data.setTag(tag);
                        liveDataCreatWxPayOrder.postValue(data);
                    }
                });
    }


    public LiveData<IResultData<Map<String, String>>> getLiveDataCreatPayOrder() {
        return liveDataCreatPayOrder;
    }

    /**
     * The same payChannel is set as the tag on both outcomes, so the observer knows which of the
     * two endpoints produced the result.
     */
    public void creatPayOrder(String rechargeAmount, int payChannel, int repayServiceFee){
        //2支付宝，其他为农行
        HttpManage.requestData(payChannel == 2
                        ? HttpManage.createApi(AdvApi.class).creatZFBPayOrder(rechargeAmount, repayServiceFee)
                        : HttpManage.createApi(AdvApi.class).advCreateAppAbcPayOrder(rechargeAmount, repayServiceFee),
                this, false, new HttpManage.ResultDataListener<Map<String, String>>(){

                    @Override
                    public void success(IResultData data) {
                        data.setTag(payChannel);
                        liveDataCreatPayOrder.postValue(data);
                    }

                    @Override
                    public void error(IResultData data) {
                        data.setTag(payChannel);
                        liveDataCreatPayOrder.postValue(data);
                    }
                });
    }



    public LiveData<IResultData<Map<String, String>>> getLDFirstPayOrder() {
        return ldFirstPayOrder;
    }



    /**
     * All six arguments go to the server unchanged. Only payMethod is kept as the tag for the
     * observer.
     */
    public void createPayFirst(String etcTypeId, String etcOrderId, String channelCode, String payMethod, String serviceFeeId, String redirectUrl){

        HttpManage.requestData(HttpManage.createApi(AdvApi.class).createPayFirst(etcTypeId, etcOrderId, channelCode, payMethod, serviceFeeId, redirectUrl), this, false,
                new HttpManage.ResultDataListener<Map<String, String>>(){

                    @Override
                    public void success(IResultData<Map<String, String>> data) {
                        data.setTag(payMethod);
                        ldFirstPayOrder.postValue(data);
                    }

                    @Override
                    public void error(IResultData data) {
                        data.setTag(payMethod);
                        ldFirstPayOrder.postValue(data);
                    }
                });
    }


    public LiveData<IResultData<Map<String, String>>> getLiveDataABCOpenAccount() {
        return liveDataABCOpenAccount;
    }


    /**
     * Posts the server's response whether the call succeeds or fails. Observers must check the
     * result itself to know whether the open-account data came back.
     */
    public void openABCOpenAccount() {
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).h5_req_parm(), this, false,
                new HttpManage.ResultDataListener<Map<String, String>>() {

                    @Override
                    public void success(IResultData data) {
                        liveDataABCOpenAccount.postValue(data);
                    }

                    @Override
                    public void error(IResultData data) {
                        liveDataABCOpenAccount.postValue(data);
                    }
                });
    }


    /**
     * Both callbacks are empty. The server's answer is discarded and nothing is posted, so callers
     * get no signal of success or failure.
     */
    public void ABCOpenAccountSuccess(String order){
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).h5_callback(order), this, false,
                new HttpManage.ResultDataListener<Map<String, String>>() {

                    @Override
                    public void success(IResultData data) {
                    }

                    @Override
                    public void error(IResultData data) {
                    }
                });
    }


    public MutableLiveData<Boolean> getLiveDataShowABCOpenAccount() {
        return liveDataShowABCOpenAccount;
    }


    /**
     * Uses the first entry named showAbcOpenAccount and returns at once. A value of "0" posts
     * false, and any other value, including null, posts true. If no such entry exists or the
     * request fails, nothing is posted and the flag keeps its previous value.
     */
    public void getSysConfig() {
        HttpManage.request(HttpManage.createApi(AdvApi.class).getSysConfig(), this, false,
                new HttpManage.ResultListener<List<SysConfig> >() {

                    @Override
                    public void success(List<SysConfig> data) {
                        for (SysConfig config :data) {
                            if("showAbcOpenAccount".equals(config.name)){
                                if("0".equals(config.value)){
                                    liveDataShowABCOpenAccount.postValue(false);
                                }else{
                                    liveDataShowABCOpenAccount.postValue(true);
                                }
                                return;
                            }
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                    }
                });
    }


    /**
     * Builds and shows a dialog with a single acknowledge button that only dismisses it. The
     * message asks the user to check that the login phone number matches the order's number and to
     * switch cards before repaying again.
     */
    public void showDialogNotWallet(Context context){
        MyDialog.Builder builder = new MyDialog.Builder(context);
        builder.setTitle("提示")
                .setMessage("请检查登录手机号与提交办理订单的手机号是否一致，如手机号正确，请尝试点击我的-切换卡片（右上角）后重新还款。");
        builder.setPositiveButton("我已知晓", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
