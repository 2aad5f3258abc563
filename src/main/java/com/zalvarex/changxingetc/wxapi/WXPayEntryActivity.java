/*
 * Receives WeChat SDK callbacks and turns each response into a broadcast carrying a result code,
 * then closes. The API object built in onCreate is kept in a field so that onNewIntent can reuse
 * it when the activity receives a new intent. Both paths hand the intent to handleIntent, which
 * delivers responses to onResp.
 */
package com.zalvarex.changxingetc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvarex.changxingetc.config.Config;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    public static final String WeiXinPay_Action = "com.zalvarex.app.wxapi.WXPayEntryActivity.Action";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent reads this field, so it relies on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, Config.getVestConfig().wxAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent rather than the one that first started the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq req) {
    }

    // 发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp resp) {
        System.out.print("onPayFinish, errCode = " + resp.errCode);
        Intent intent = new Intent(WeiXinPay_Action);
        // Only pay responses forward errCode. Any other response type is reported as code 0, so a
        // receiver cannot tell it apart from an errCode of 0.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            intent.putExtra("code", resp.errCode);
        } else {
            intent.putExtra("code", 0);
        }
        sendBroadcast(intent);
        finish();
    }
}
