/*
 * Hosts the membership web page and exposes JavaScript bridge methods to it. The user token and
 * user id are returned only when a user service exists and pageUrl passes UrlConfig.isAppUrl.
 * tapToPayHandler creates a pay order through VipCardVM and opens the cashier route with request
 * code 1. The cashier's nextPage points to the vip_opened_success page with the three order ids.
 * onActivityResult closes this page when that request returns RESULT_OK, and
 * VipOpenedSuccessActivity also closes it by class name.
 */
package com.zalvarex.app.activity.vip_card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleOwner;

import com.base.library.util.ToastUtil;
import com.zalvarex.app.R;
import com.zalvarex.app.viewmodel.VipCardVM;
import com.zalvarex.app.viewmodel.message.MessageViewModel;
import com.zalvarex.common.base.YXTBaseWebActivity;
import com.zalvarex.common.bean.CreatePayOrder;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.AmountUtil;

public class VipWebActivity extends YXTBaseWebActivity {
    VipCardVM vm;

    @Override
    protected void initViewData() {
        super.initViewData();
        title = "会员卡";
        setTitleDate(title,R.drawable.icon_back_white,0);
        setTitleColor(Color.parseColor("#FF0D0D16"));
        setTitleTextColor(Color.WHITE);

        // vm is assigned here; tapToPayHandler dereferences it when the page calls it.
        vm = getViewModel(VipCardVM.class);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @JavascriptInterface
    @Override
    public String getUserToken() {
        IUserService userService = ServiceManage.getInstance().getUserService();
        // Returns null when there is no user service or the loaded page is not an app URL, so
        // other pages get no token.
        return userService == null || !UrlConfig.isAppUrl(pageUrl) ? null : userService.getUserToken();
    }

    @JavascriptInterface
    public void tokenInvalid(String code){
        // Only the exact code string "10000" closes the page and clears the login; any other code
        // is ignored.
        if ("10000".equals(code)){
            finish();
            ServiceManage.getInstance().getUserService().clearLogin();
        }
    }

    @JavascriptInterface
    @Override
    public String getUserId_2() {
        IUserService userService = ServiceManage.getInstance().getUserService();
        return userService == null || !UrlConfig.isAppUrl(pageUrl) ? null : userService.getUserId();
    }
    @JavascriptInterface
    @Override
    public void watchMovie(String linkUrl) {

    }
    @JavascriptInterface
    @Override
    public void appInternalJump(String url) {
        final String uri = url;
        // JavaScript bridge calls arrive off the main thread, so page navigation and finish are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IAppService appService = ServiceManage.getInstance().getAppService();
                if (appService != null) {
                    appService.uriHandlePage(VipWebActivity.this, uri);
                    // In this one-argument form the page closes only when an app service handled
                    // the URI. The two-argument form applies isfinish regardless of the service.
                    finish();
                }
            }
        });
    }
    @JavascriptInterface
    public void appInternalJump(String url,boolean isfinish) {
        final String uri = url;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IAppService appService = ServiceManage.getInstance().getAppService();
                if (appService != null) {
                    appService.uriHandlePage(VipWebActivity.this, uri);
                }
                if(isfinish){
                    finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void tapToPayHandler(String etcTypeId,String etcOrderId,String vipOrderId){
        runOnUiThread(()->{
            showLoadingDialog();
            // The loading dialog is hidden before either outcome is handled, so a failure toast
            // does not appear under a spinner.
            vm.createVipPayOrder(etcTypeId,etcOrderId,vipOrderId).observe((LifecycleOwner) mContext,data->{
                hideDialog();
                if(data.isSuccess()){
                    CreatePayOrder payOrder = data.getData();
                    String nextPageUrl = MessageViewModel.createPageUrl("vip_opened_success")+ "&vipOrderId="+vipOrderId
                            +"&etcTypeId="+etcTypeId+"&etcOrderId="+etcOrderId;
                    // Request code 1 matches onActivityResult. The amount is converted from cents
                    // to yuan and passed as a float.
                    ActivityJumpUtil.myStartActivity(this,"/Bankcard/Cashier",1, new Object[] {
                            "payScene", payOrder.getBizCode(),
                            "orderNo", payOrder.getOrderNo(),
                            "prePayId", payOrder.getPreOrderId(),
                            "amount", AmountUtil.centToYuan(payOrder.getPayAmount()).floatValue(),
                            "nextPage", nextPageUrl
                    });

                }else{
                    ToastUtil.showToast(mContext,data.getMessage());
                }

            });

        });

    }

    @JavascriptInterface
    public void closePage() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and results, so a cancelled payment leaves the page open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK){
            finish();
        }
    }

    @JavascriptInterface
    public int getApiVersion() {
        return 126;
    }
}
