/*
 * Launches a WeChat mini program to complete a payment. The constructor registers the app with the
 * WeChat SDK, using the app id from the vest service. wxPayForUnify builds a query path from the
 * payment arguments and sends the launch request, and detach releases the SDK handle.
 */
package com.zalvarex.bankcard.viewmodel;

import com.base.library.application.MainApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.IVestService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

public class PayViewModel extends BaseViewModel {
    public final static String WX_MINI_PAY_PROGRAM_PATH = "/pages/index/index";
    public final static String WX_MINI_CANCEL_PAY_PROGRAM_PATH = "pages/pay/pay";
    public final static String WX_PROJECT_TYPE = "YiXingETCForAndroid";
    public final static String WX_PARTNERID = "YOUR_WX_PARTNER_ID";

    IWXAPI api;


    public PayViewModel() {
        api = WXAPIFactory.createWXAPI(MainApplication.appContext, getWX_APPID(), true);
        api.registerApp(PayViewModel.getWX_APPID());
    }

    /**
     * Returns null when no vest service is registered, and the constructor passes that value to
     * the SDK unchanged.
     */
    public static String getWX_APPID() {
        IVestService vestService = ServiceManage.getInstance().getVestService();
        if (vestService != null) {
            return vestService.getVestConfig().wxAppId;
        }
        return null;
    }

    public boolean wxPayForUnify(String channelCode, String prepayId, String rechargeFee, String payMethod, String tenantPayMethodConfigId, String token) {
        // Example: token abc and fee 10 give a path starting
        // pages/index/index?projectType=YiXingETCForAndroid&paymentType=in_common_use&token=abc&rechargeFee=10.
        // The remaining arguments and the ENV parameter follow. Values are joined as given,
        // without encoding.
        String path = "pages/index/index" + "?projectType=" + WX_PROJECT_TYPE + "&paymentType=in_common_use"
                + "&token=" + token + "&rechargeFee=" + rechargeFee + "&channelCode=" + channelCode
                + "&prePayOrderId=" + prepayId + "&payMethod=" + payMethod + "&tenantPayMethodConfigId=" + tenantPayMethodConfigId;
        path += "&ENV=" + UrlConfig.getENV();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId2();
        // Release builds open the published mini program, and all other builds open its preview
        // version.
        if (UrlConfig.isRelease()) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        }
        // The result tells only whether the SDK accepted the launch request, not whether the
        // payment succeeded.
        return api.sendReq(req);
    }


    /**
     * The null check covers an api that was never created; call this when the view model is no
     * longer used.
     */
    public void detach() {
        if (api != null) {
            api.detach();
        }
    }

}
