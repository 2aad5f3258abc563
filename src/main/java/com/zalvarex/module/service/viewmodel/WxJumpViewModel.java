/*
 * Creates a WeChat OpenSDK API object on construction, using the app ID from PayViewModel, and
 * registers it under that ID. wxJumpAuthorizedForInvoice then asks WeChat to open the release
 * build of the mini program named by the constant and returns sendReq's result. api must be
 * initialised first, which the constructor does.
 */
package com.zalvarex.module.service.viewmodel;

import com.base.library.application.MainApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.common.viewmodel.PayViewModel;

public class WxJumpViewModel extends BaseViewModel {
    public static final String WX_MINI_PROGRAM_ID_AUTHORIZED_INVOICE="YOUR_WX_MINI_PROGRAM_ID";
    IWXAPI api;

    public WxJumpViewModel() {
        initWXapi();
    }

    public void initWXapi() {
        api = WXAPIFactory.createWXAPI(MainApplication.appContext, PayViewModel.getWX_APPID(),true);
        api.registerApp(PayViewModel.getWX_APPID());
    }

    public boolean wxJumpAuthorizedForInvoice() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WX_MINI_PROGRAM_ID_AUTHORIZED_INVOICE;
        // The release type opens the published build, not the development or trial builds.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        return api.sendReq(req);
    }
}
