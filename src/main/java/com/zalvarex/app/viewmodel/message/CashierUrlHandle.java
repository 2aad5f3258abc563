/*
 * Opens the cashier screen for a payment URL, copying its prePayId, bizCode, amount and nextPage
 * query parameters into a Bundle. With no appId the screen is started directly from the hosting
 * activity. Otherwise the appId is added as unAppId and the intent is started through the
 * mini-program service for that app.
 */
package com.zalvarex.app.viewmodel.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvarex.app.activity.tools_page.CashierActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;

/**
 * 跳转收银台
 */
public class CashierUrlHandle implements UrlHandle {
    @Override
    public void handle(Context context, String handleUrl, String appId) {
        Uri parseUri = Uri.parse(handleUrl);
        Bundle bundle=new Bundle();
        String prePayId = parseUri.getQueryParameter("prePayId");
        String bizCode = parseUri.getQueryParameter("bizCode");
        String payAmount = parseUri.getQueryParameter("amount");
        String nextPage = parseUri.getQueryParameter("nextPage");
        bundle.putString("prePayId",prePayId);
        bundle.putString("bizCode",bizCode);
        try {
            // A missing or non-numeric amount throws and is ignored, leaving no amount key;
            // amount=1200 is stored as int 1200, while amount=12.5 is dropped.
            bundle.putInt("amount",Integer.valueOf(payAmount));
        }catch (Exception e){

        }
        if (!TextUtils.isEmpty(nextPage)) {
            bundle.putString("nextPage",nextPage);
        }
        if (!TextUtils.isEmpty(appId)) {
            bundle.putString("unAppId",appId);
        }
        if (TextUtils.isEmpty(appId)) {
            // context must be an Activity here or the cast fails.
            ActivityJumpUtil.startActivity((Activity) context, CashierActivity.class, bundle, new Object[0]);
        }else{
            Intent intent=new Intent((Activity) context, CashierActivity.class);
            intent.putExtras(bundle);
            ServiceManage.getInstance().getUnimpService().startActivityForUniMPTask(appId, intent);
        }
    }
}
