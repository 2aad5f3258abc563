/*
 * Starts WeChat payments, mostly by launching a WeChat mini program whose page path carries the
 * order details as a query string. Each mini-program method appends its fields to a page path and
 * adds ENV from UrlConfig. It then targets the mini program id from the app service, picks release
 * or preview with UrlConfig.isRelease, and returns whether the SDK accepted the request. pay
 * instead sends a native PayReq built from caller-supplied signed fields. The WeChat handle is
 * created and registered in the constructor and released by detach.
 */
package com.zalvarex.common.viewmodel;

import com.base.library.application.MainApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.IVestService;
import com.zalvarex.common.service.ServiceManage;

public class PayViewModel extends BaseViewModel {
    /**
     * Sent as partnerId in every native PayReq built by pay.
     */
    public final static String WX_PARTNERID = "YOUR_WX_PARTNER_ID";
    IWXAPI api;
    /**
     * Company, wallet, first-payment and plain wxPay requests use this path with its leading
     * slash. Warranty, card tag change, cancel and transfer use the path without a slash, and
     * wxPayForUnify writes its own literal path.
     */
    public final static String WX_MINI_PAY_PROGRAM_PATH = "/pages/index/index";
    public final static String WX_MINI_CANCEL_PAY_PROGRAM_PATH = "pages/pay/pay";
    /**
     * Added as projectType to every mini program path built here.
     */
    public final static String WX_PROJECT_TYPE = "YiXingETCForAndroid";

    public PayViewModel() {
        // The handle is created and registered with whatever getWX_APPID returns, which may be
        // null without a vest service.
        api = WXAPIFactory.createWXAPI(MainApplication.appContext, getWX_APPID(), true);
        api.registerApp(getWX_APPID());
    }

    public void initWXapi() {
    }

    public boolean wxPayForWarranty(String orderId, String carType, String bailTypeId, String rechargeFee, String bailCode, String token) {
        // Values are joined without URL encoding, so they must not contain & or =. For example,
        // token "t" and orderId "A1" give
        // "pages/pay/pay?projectType=YiXingETCForAndroid&paymentType=etc_warranties&token=t&etcOrderId=A1…".
        // Note that bailTypeId goes out as thirdTradeNo and bailCode as warrantiesYear.
        String path = WX_MINI_CANCEL_PAY_PROGRAM_PATH
                + "?projectType=" + WX_PROJECT_TYPE
                + "&paymentType=etc_warranties"
                + "&token=" + token
                + "&etcOrderId=" + orderId
                + "&carType=" + carType//车辆类型
                + "&thirdTradeNo=" + bailTypeId
                + "&rechargeFee=" + rechargeFee
                + "&warrantiesYear=" + bailCode;
        // ENV is always the last parameter, after the method's own fields.
        path += "&ENV=" + UrlConfig.getENV();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        // The mini program id is looked up on every call rather than cached, so the current app
        // service value is used each time.
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId2(); // 填小程序原始id
        // Release environments open the published mini program, and all others open the preview
        // build.
        if (UrlConfig.isRelease()) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 预览版
        }
        // True only means WeChat accepted the launch request, not that the payment succeeded.
        boolean sendReq = api.sendReq(req);
        return sendReq;
    }

    /**
     * Same launch steps as wxPayForWarranty, with paymentType etc_fill and the change record sent
     * as changeId.
     */
    public boolean wxPayForChangeCradtag(String changeId, String token, String rechargeFee) {
        String path = WX_MINI_CANCEL_PAY_PROGRAM_PATH
                + "?projectType=" + WX_PROJECT_TYPE
                + "&paymentType=etc_fill"
                + "&changeId=" + changeId
                + "&token=" + token
                + "&rechargeFee=" + rechargeFee;
        path += "&ENV=" + UrlConfig.getENV();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId2(); // 填小程序原始id
        if (UrlConfig.isRelease()) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 预览版
        }
        boolean sendReq = api.sendReq(req);
        return sendReq;
    }

    /**
     * paymentType etc_cancel, with the record id sent as the plain id parameter.
     */
    public boolean wxPayForCancel(String id, String token, String rechargeFee) {
        String path = WX_MINI_CANCEL_PAY_PROGRAM_PATH
                + "?projectType=" + WX_PROJECT_TYPE
                + "&paymentType=etc_cancel"
                + "&id=" + id
                + "&token=" + token
                + "&rechargeFee=" + rechargeFee;
        path += "&ENV=" + UrlConfig.getENV();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId2(); // 填小程序原始id
        if (UrlConfig.isRelease()) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 预览版
        }
        return api.sendReq(req);
    }

    /**
     * paymentType etc_change, with the same id, token and fee fields as wxPayForCancel.
     */
    public boolean wxPayForTransher(String id, String token, String rechargeFee) {
        String path = WX_MINI_CANCEL_PAY_PROGRAM_PATH
                + "?projectType=" + WX_PROJECT_TYPE
                + "&paymentType=etc_change"
                + "&id=" + id
                + "&token=" + token
                + "&rechargeFee=" + rechargeFee;
        path += "&ENV=" + UrlConfig.getENV();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId2(); // 填小程序原始id
        if (UrlConfig.isRelease()) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 预览版
        }
        return api.sendReq(req);
    }

    /**
     * The prepay id, nonce, timestamp, sign and sign type come from the caller. The app id and
     * partner id come from this class.
     */
    public void pay(String prepayId, String nonceStr, String timeStamp, String sign, String signType) {
        PayReq request = new PayReq();
        request.appId = PayViewModel.getWX_APPID();
        request.partnerId = PayViewModel.WX_PARTNERID;
        request.prepayId = prepayId;
        // Fixed packageValue that the WeChat SDK expects for an app PayReq.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonceStr;
        request.signType = signType;
        request.timeStamp = timeStamp;
        request.sign = sign;
        api.sendReq(request);
    }

    public static String getWX_APPID() {
        IVestService vestService = ServiceManage.getInstance().getVestService();
        // Returns null when no vest service is registered, and callers then pass that null on to
        // the SDK.
        return vestService != null ? vestService.getVestConfig().wxAppId : null;
    }

    public boolean wxPayForUnify(String paymentType, String channelCode, String prepayOrderId, String money, String payMethod, String token) {
        // paymentType is lower-cased, so "ETC_FILL" and "etc_fill" give the same path, and a null
        // paymentType throws a NullPointerException here. The path is the literal one without a
        // leading slash.
        String path = "pages/index/index"
                + "?projectType=" + WX_PROJECT_TYPE
                + "&paymentType=" + paymentType.toLowerCase()
                + "&token=" + token
                + "&rechargeFee=" + money
                + "&channelCode=" + channelCode
                + "&prePayOrderId=" + prepayOrderId
                + "&payMethod=" + payMethod;
        path += "&ENV=" + UrlConfig.getENV();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId2(); // 填小程序原始id
        if (UrlConfig.isRelease()) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 预览版
        }
        boolean sendReq = api.sendReq(req);
        return sendReq;
    }

    public boolean wxPayForCompany(String ordersNum, String token, String money, String rechargeFee, String passageFee) {
        // paymentType company_order, carrying the order number and the money, recharge and passage
        // fee fields.
        String path = WX_MINI_PAY_PROGRAM_PATH
                + "?projectType=" + WX_PROJECT_TYPE
                + "&paymentType=company_order"
                + "&orderNo=" + ordersNum
                + "&token=" + token
                + "&money=" + money
                + "&rechargeFee=" + rechargeFee
                + "&passageFee=" + passageFee;
        path += "&ENV=" + UrlConfig.getENV();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId2(); // 填小程序原始id
        if (UrlConfig.isRelease()) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 预览版
        }
        boolean sendReq = api.sendReq(req);
        return sendReq;
    }

    /**
     * paymentType recharge_wallet: ordersNum goes out as orderId, money as rechargeFee and channel
     * as rate.
     */
    public boolean wxPayForAdv(String ordersNum, String token, String money, String channel) {
        String path = WX_MINI_PAY_PROGRAM_PATH
                + "?projectType=" + WX_PROJECT_TYPE
                + "&paymentType=recharge_wallet"
                + "&token=" + token
                + "&orderId=" + ordersNum
                + "&rechargeFee=" + money
                + "&rate=" + channel;
        path += "&ENV=" + UrlConfig.getENV();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId2(); // 填小程序原始id
        if (UrlConfig.isRelease()) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 预览版
        }
        boolean sendReq = api.sendReq(req);
        return sendReq;
    }

    /**
     * paymentType first_impulse: ordersNum goes out as etcOrderId, recordId as etcTypeId, and rate
     * carries a fixed blank value.
     */
    public boolean wxPayForAdvFirst(String ordersNum, String recordId, String serviceFeeId, String money, String token) {
        String path = WX_MINI_PAY_PROGRAM_PATH
                + "?projectType=" + WX_PROJECT_TYPE
                + "&paymentType=first_impulse"
                + "&token=" + token
                + "&etcOrderId=" + ordersNum
                + "&etcTypeId=" + recordId
                + "&serviceFeeId=" + serviceFeeId//发行服务费id
                + "&rechargeFee=" + money
                + "&rate= ";
        path += "&ENV=" + UrlConfig.getENV();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId2(); // 填小程序原始id
        if (UrlConfig.isRelease()) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 预览版
        }
        boolean sendReq = api.sendReq(req);
        return sendReq;
    }

    /**
     * Unlike the other mini program methods, this one adds no paymentType; specialRate and rate
     * are the last two fields before ENV.
     */
    public boolean wxPay(String ordersNum, String token, String plateNumber, String money, String rechargeFee, String passageFee, String rate, String specialRate) {
        String path = WX_MINI_PAY_PROGRAM_PATH
                + "?projectType=" + WX_PROJECT_TYPE
                + "&orderNo=" + ordersNum
                + "&token=" + token
                + "&plateNumber=" + plateNumber
                + "&money=" + money
                + "&rechargeFee=" + rechargeFee
                + "&passageFee=" + passageFee
                + "&specialRate=" + specialRate//优惠费率
                + "&rate=" + rate;
        path += "&ENV=" + UrlConfig.getENV();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        req.userName = ServiceManage.getInstance().getAppService().queryWxMiniId2(); // 填小程序原始id
        if (UrlConfig.isRelease()) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 预览版
        }
        boolean sendReq = api.sendReq(req);
        return sendReq;
    }

    /**
     * Releases the WeChat handle; afterwards this instance should not send further requests.
     */
    public void detach() {
        if (api != null) {
            api.detach();
        }
    }
}
