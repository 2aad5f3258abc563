/*
 * Receives WeChat SDK callbacks and, when a mini-program launch returns, broadcasts whether it
 * succeeded and then closes. onCreate builds an API object with the app id from Config and passes
 * it the launching intent, and the SDK then delivers any response to onResp.
 */
package com.zalvarex.changxingetc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvarex.changxingetc.config.Config;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Same string as WXPayEntryActivity.WeiXinPay_Action, so receivers registered for pay results
     * also receive these mini-program results.
     */
    public static final String WX_STATUS_ACTION = "com.zalvarex.app.wxapi.WXPayEntryActivity.Action";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Config.getVestConfig().wxAppId);
        // The activity finishes here only when the intent is not handled; otherwise it stays open
        // until onResp closes it.
        if (!api.handleIntent(getIntent(), this)) {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are ignored and do not finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            String ret = ((WXLaunchMiniProgram.Resp) resp).extMsg;//打开微信小程序这里获取的数据
            Intent intent = new Intent(WX_STATUS_ACTION);
            // Only an extMsg of exactly "2" gives false; a null or any other value reports
            // success.
            boolean isOk = !("2".equals(ret)); //2是不成功，过滤掉
            intent.putExtra("isSuccess", isOk);
            sendBroadcast(intent);
            finish();
        }
    }
}
