/*
 * Opens WeChat mini program pages for signing, repayment and deposit flows, using one IWXAPI that
 * the constructor creates and registers with the payment app id. Each public jump method builds a
 * page path from its arguments and the current user token. In release configuration it picks the
 * release build; otherwise it picks the preview build and adds an ENV parameter. It returns
 * whether sendReq accepted the request. wxRepayment works differently: it first fetches signature
 * fields from the server, then jumps to a fixed mini program and reports the outcome through
 * liveDataJumpRepayment instead of a return value.
 */
package com.zalvarex.module.butout.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.module.butout.http.ButOutAPI;

import java.util.Map;

public class WxJumpViewModel extends BaseViewModel {
    /**
     * 开通提现功能小程序ID
     */
    public static final String WX_MINI_PROGRAM_ID_REPAYMENT = "gh_xxxxxxxxxxxx";

    /**
     * Shared by every jump method. It is set only in initWXapi, which the constructor calls, so
     * calling initWXapi again replaces the instance.
     */
    IWXAPI api;

    public WxJumpViewModel() {
        initWXapi();
    }

    public void initWXapi(){
        // Built from the application context rather than an activity, so the instance does not
        // hold a reference to any screen.
        api = WXAPIFactory.createWXAPI( MainApplication.appContext, PayViewModel.getWX_APPID(),true);
        api.registerApp( PayViewModel.getWX_APPID());
    }

    /**
     * 微信免密支付签约跳转
     */
    public boolean wxJumpAuthorized(String etcOrderId, String userOrderId, String idCard, String name) {
        // Arguments are concatenated into the query string as given. For example, etcOrderId 12
        // gives a path starting contractBankList?etcOrderId=12&userOrderId=, followed by the other
        // fields and the token.
        String path = "pages/external/contractBankList/contractBankList?etcOrderId=" + etcOrderId + "&userOrderId=" + userOrderId + "&idCard=" + idCard + "&name=" + name + "&token=" + ServiceManage.getInstance().getUserService().getUserToken();

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // In release configuration the release mini program opens with the path unchanged.
        // Otherwise &ENV= plus the current environment is appended, and the preview build is used.
        if(UrlConfig.isRelease()){
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;  //正式版
        }else{
            path += ("&ENV=" + UrlConfig.getENV());
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;  //体验版
        }
        req.path = path;
        // This method and wxJumpSigning target the mini program id from queryWxMiniId1, while the
        // two pay-page jumps use queryWxMiniId3.
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId1();  //微信小程序原始ID
        return api.sendReq(req);
    }

    /**
     * 微信免密支付开通提现
     */
    public boolean wxJumpSigning(String plateNumber) {
        String path = "pages/external/rewxBind/rewxBind?plateNumber=" + plateNumber + "&token=" + ServiceManage.getInstance().getUserService().getUserToken();

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        if(UrlConfig.isRelease()){
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;  //正式版
        }else{
            path += ("&ENV=" + UrlConfig.getENV());
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;  //体验版
        }
        req.path = path;
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId1();  //微信小程序原始ID
        return api.sendReq(req);
    }

    /**
     * 微信小程序支付系统发起赊账还款
     */
    public boolean wxJumpRepayment(String rechargeFee, String etcNo) {
        String path = "pages/pay/pay?paymentType=etc_rebi&rechargeFee=" + rechargeFee + "&etcNo=" + etcNo + "&token=" + ServiceManage.getInstance().getUserService().getUserToken();

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        if(UrlConfig.isRelease()){
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;  //正式版
        }else{
            path += ("&ENV=" + UrlConfig.getENV());
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;  //体验版
        }
        req.path = path;
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId3();  //微信小程序原始ID
        return api.sendReq(req);
    }

    /**
     * 微信小程序支付系统发起保证金支付
     */
    public boolean wxJumpBond(String rechargeFee, String id, String bailTypeId, String bailOrderId) {
        String path = "pages/pay/pay?paymentType=etc_bond&rechargeFee=" + rechargeFee + "&id=" + id + "&bailTypeId=" + bailTypeId + "&bailOrderId=" + bailOrderId + "&token=" + ServiceManage.getInstance().getUserService().getUserToken();

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Here the path is set before the branch and then replaced with the ENV-suffixed copy in
        // non-release configuration, giving the same result as the other jump methods.
        req.path = path;
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId3();  //微信小程序原始ID
        if(UrlConfig.isRelease()){
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;  //正式版
        }else{
            String env = UrlConfig.getENV();
            req.path = path + "&ENV=" + env;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;  //体验版
        }
        return api.sendReq(req);
    }


    /**
     * 跳转还款小程序的结果
     */
    MutableLiveData<Boolean> liveDataJumpRepayment = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLiveDataJumpRepayment() {
        return liveDataJumpRepayment;
    }

    /**
     * A private overload, reached only from wxRepayment's success callback. Unlike the public
     * jumps, it always uses the fixed WX_MINI_PROGRAM_ID_REPAYMENT and the release type, whatever
     * the configuration, and it posts the sendReq result instead of returning it.
     */
    private void wxJumpRepayment(String mch_id, String appid, String nonce_str, String sign_type,String sign,String openid) {
        String path = "pages/invest_list/invest_list?" + "mch_id=" + mch_id + "&appid=" + appid + "&nonce_str="
                + nonce_str + "&sign_type=" + sign_type + "&sign=" + sign + "&openid=" + openid;

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        req.userName = WX_MINI_PROGRAM_ID_REPAYMENT;    //开通提现的小程序ID
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;  //正式版

        boolean isJump = api.sendReq(req);
        liveDataJumpRepayment.postValue(isJump);
    }

    public void wxRepayment() {
        HttpManage.request(HttpManage.createApi(ButOutAPI.class).repaymentWXSign(), this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> data) {
                // Every field except appid comes from the server response; appid is the local
                // WeChat app id. A key missing from the response is appended to the path as the
                // text null.
                String mch_id = data.get("mch_id");
                String appid = PayViewModel.getWX_APPID();
                String nonce_str = data.get("nonce_str");
                String sign_type = data.get("sign_type");
                String sign = data.get("sign");
                String openid = data.get("openid");
                wxJumpRepayment(mch_id, appid, nonce_str, sign_type, sign, openid);
            }

            @Override
            public void error(int code, String msg) {
                // A failed signature request posts false, the same value a rejected sendReq posts,
                // so observers see one outcome for both.
                liveDataJumpRepayment.postValue(false);
            }
        });
    }
}
