/*
 * Launches released WeChat mini programs by their original id. The constructor creates a WeChat
 * API handle with the app id from PayViewModel and registers it. wxJumpAuthorized then sends a
 * launch request through that handle. The three constants are ids that callers can pass in.
 */
package com.zalvarex.common.viewmodel;

import com.base.library.application.MainApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BaseWxJumpViewModel extends BaseViewModel {
    protected IWXAPI api;
    public static final String WX_MINI_PROGRAM_ID_AUTHORIZED_INVOICE = "YOUR_MINI_PROGRAM_ID_INVOICE";//微信小程序id--授权发票
    public static final String WX_MINI_PROGRAM_ID_AUTHORIZED_CHINA_ETC = "YOUR_MINI_PROGRAM_ID_CHINA_ETC";//微信小程序id--授权中国ETC
    public static final String WX_MINI_PROGRAM_ID_AUTHORIZED_WX_OWNER_SERVICE = "YOUR_MINI_PROGRAM_ID_OWNER_SERVICE";//微信小程序id--车主服务

    public BaseWxJumpViewModel() {
        initWXapi();
    }

    public void initWXapi() {
        // getWX_APPID returns null when no vest service is available, and that null is then used
        // for both calls.
        api = WXAPIFactory.createWXAPI(MainApplication.appContext, PayViewModel.getWX_APPID(), true);
        api.registerApp(PayViewModel.getWX_APPID());
    }

    public boolean wxJumpAuthorized(String miniId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniId; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        // The result only says whether the SDK accepted the request, not what happened inside the
        // mini program.
        return api.sendReq(req);
    }
}
