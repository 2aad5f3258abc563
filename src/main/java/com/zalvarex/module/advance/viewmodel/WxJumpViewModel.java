/*
 * Launches WeChat mini programs for repayment, withholding authorization and two service pages,
 * and reports launch and sign results through LiveData. initWXapi creates and registers the api
 * that every launch method uses to send a WXLaunchMiniProgram request, so it must run before any
 * jump. Repayment and authorization call the server first: repayment builds the mini program path
 * from the returned signing fields, while authorization checks the sign result and launches only
 * when the order is not yet signed. closWxAuthorized chooses an abandon-sign endpoint by etcTypeId
 * and posts either success or the error code and message.
 */
package com.zalvarex.module.advance.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.http.model.ResponseData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseWxJumpViewModel;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.Flowable;

import java.util.Map;

public class WxJumpViewModel extends BaseWxJumpViewModel {
    public static final String WX_MINI_PROGRAM_ID_AUTHORIZED_WX_OWNER_SERVICE ="YOUR_OWNER_SERVICE_MINI_PROGRAM_ID";
    public static final String WX_MINI_PROGRAM_ID_GZ = "YOUR_GZ_MINI_PROGRAM_ID";
    public static final String WX_MINI_PROGRAM_ID_REPAYMENT = "YOUR_REPAYMENT_MINI_PROGRAM_ID";
    @Override
    public void initWXapi() {
        // Creates the API with the app id from PayViewModel and registers the same id.
        api = WXAPIFactory.createWXAPI(MainApplication.appContext, PayViewModel.getWX_APPID(), true);
        api.registerApp(PayViewModel.getWX_APPID());
    }

    /**
     * Holds true when WeChat accepted the repayment launch, and false when sendReq refused it or
     * the signing request failed.
     */
    MutableLiveData<Boolean> liveDataJumpRepayment = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLiveDataJumpRepayment() {
        return liveDataJumpRepayment;
    }

    /**
     * Authorization outcome: 1 when launched, 0 when already signed, and -1 when not logged in,
     * when the request fails or when the launch is refused.
     */
    MutableLiveData<Integer> liveDataJumpAuthorized = new MutableLiveData<>();
    MutableLiveData<ResponseData<Boolean>> liveDataCloseWxAuthorized = new MutableLiveData<>();


    private void wxJumpRepayment(String mch_id, String appid, String nonce_str, String sign_type, String sign, String openid) {
        // Builds the repayment page path with the server's signing fields as query parameters.
        String path = "pages/invest_list/invest_list?mch_id=" + mch_id + "&appid=" + appid + "&nonce_str=" + nonce_str + "&sign_type=" + sign_type + "&sign=" + sign + "&openid=" + openid;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        /**
         * 还款id
         */
        req.userName = WX_MINI_PROGRAM_ID_REPAYMENT;
        // Type 0 opens the release build of the mini program.
        req.miniprogramType = 0;
        boolean sendReq = api.sendReq(req);
        liveDataJumpRepayment.postValue(sendReq);
    }


    public void wxRepayment() {
        HttpManage.request(HttpManage.createApi(AdvApi.class).repaymentWXSign(), this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> data) {
                String mch_id = data.get("mch_id");
                // appid is the local WeChat app id, not a value from the server response.
                String appid = PayViewModel.getWX_APPID();
                String nonce_str = data.get("nonce_str");
                String sign_type = data.get("sign_type");
                String sign = data.get("sign");
                String openid = data.get("openid");
                wxJumpRepayment(mch_id, appid, nonce_str, sign_type, sign, openid);
            }

            @Override
            public void error(int code, String message) {
                liveDataJumpRepayment.postValue(false);
            }
        });
    }

    public MutableLiveData<Integer> getLiveDataJumpAuthorized() {
        return liveDataJumpAuthorized;
    }

    public void wxAuthorized(String etcOrderId, String userOrderId, String etcTypeId) {
        if (!ServiceManage.getInstance().getUserService().isLogin()) {
            getLiveDataJumpAuthorized().postValue(-1);
            return;
        }
        HttpManage.request(HttpManage.createApi(AdvApi.class).getWxSignResult(etcOrderId), this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> data) {
                // A null map, an empty result or "1" all lead to a launch, and "0" posts 0 without
                // launching; any other value posts nothing.
                if(data==null||TextUtils.isEmpty(data.get("signReslut"))||"1".equals(data.get("signReslut"))){
                    boolean jumpSuccess = WxJumpViewModel.this.wxJumpAuthorized(etcOrderId, userOrderId, etcTypeId);
                    getLiveDataJumpAuthorized().postValue(jumpSuccess ? 1 : -1);
                }else if("0".equals(data.get("signReslut"))){
                    getLiveDataJumpAuthorized().postValue(0);
                }
            }

            @Override
            public void error(int code, String message) {
                getLiveDataJumpAuthorized().postValue(-1);
            }
        });
    }

    public boolean wxJumpAuthorized(String etcOrderId, String userOrderId, String etcTypeId) {
        // The path carries the order ids, the fixed bankContractSignType=1 and the current user
        // token.
        String path = "pages/external/wxContract/wxContract?etcOrderId=" + etcOrderId + "&userOrderId=" + userOrderId + "&etcTypeId=" + etcTypeId + "&bankContractSignType=1&token=" + ServiceManage.getInstance().getUserService().getUserToken();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Release builds open mini program type 0; all other builds open type 2 and append ENV to
        // the path.
        if (UrlConfig.isRelease()) {
            req.miniprogramType = 0;
        } else {
            path = path + "&ENV=" + UrlConfig.getENV();
            req.miniprogramType = 2;
        }
        req.path = path;
        // The mini program id comes from the app service, not from the constants above.
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId1();
        return api.sendReq(req);
    }

    /**
     * Does the same as the three-argument version, but opens the bank list page and also passes
     * idCard and name.
     */
    public boolean wxJumpAuthorized(String etcOrderId, String userOrderId, String idCard, String name, String etcTypeId) {
        String path = "pages/external/contractBankList/contractBankList?etcOrderId=" + etcOrderId + "&userOrderId=" + userOrderId + "&idCard=" + idCard + "&name=" + name + "&etcTypeId=" + etcTypeId + "&bankContractSignType=1&token=" + ServiceManage.getInstance().getUserService().getUserToken();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        if (UrlConfig.isRelease()) {
            req.miniprogramType = 0;
        } else {
            req.miniprogramType = 2;
            path = path + "&ENV=" + UrlConfig.getENV();
        }
        req.path = path;
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId1();
        return api.sendReq(req);
    }

    public MutableLiveData<ResponseData<Boolean>> getLiveDataCloseWxAuthorized() {
        return liveDataCloseWxAuthorized;
    }

    public void closWxAuthorized(String etcOrderId, String etcTypeId) {
        Flowable<ResponseData<Object>> responseDataFlowable = null;
        // "54014" and "54013" each select their own abandon endpoint; any other id, null included,
        // uses truckAbandonSign.
        if ("54014".equals(etcTypeId)) {
            responseDataFlowable = HttpManage.createApi(AdvApi.class).abandonSign(etcOrderId);
        } else if ("54013".equals(etcTypeId)) {
            responseDataFlowable = HttpManage.createApi(AdvApi.class).zsTruckAbandonSign(etcOrderId);
        } else {
            responseDataFlowable = HttpManage.createApi(AdvApi.class).truckAbandonSign(etcOrderId);
        }
        if (responseDataFlowable == null) return;
        HttpManage.request(responseDataFlowable, this, false, new HttpManage.ResultListener<Object>() {
            @Override
            public void success(Object data) {
                // Success is wrapped as a ResponseData of true, and errors keep the server code
                // and message.
                liveDataCloseWxAuthorized.postValue(ResponseData.createSuccess(true));
            }

            @Override
            public void error(int code, String message) {
                liveDataCloseWxAuthorized.postValue(ResponseData.createError(code, message));
            }
        });
    }

    /**
     * Opens the release build with no path; the literal id equals WX_MINI_PROGRAM_ID_GZ.
     */
    public boolean wxJumpGZ() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_GZ_MINI_PROGRAM_ID";
        req.miniprogramType = 0;
        return api.sendReq(req);
    }
    /**
     * Opens the release build of the owner service mini program with no path and returns whether
     * WeChat accepted the request.
     */
    public boolean wxJumpWXOwnerService() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WX_MINI_PROGRAM_ID_AUTHORIZED_WX_OWNER_SERVICE;
        req.miniprogramType = 0;
        return api.sendReq(req);
    }
}
