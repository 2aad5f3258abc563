/*
 * Builds intents the way WeChat delivers a response: fromWeChat writes the response into a bundle,
 * MMessageActV2.send starts the named entry activity, and the started intent is taken from the
 * application shadow. Each test builds the entry activity from that intent, checks that it is
 * finishing, and reads the newest broadcast. lastBroadcast requires that broadcast to carry
 * WXPayEntryActivity's action.
 */
package com.zalvarex.changxingetc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalvarex.changxingetc.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * WeChat's answers reach the app's callback pages (as WeChat sends them through its SDK, checksum included): a pay
 * result and a mini program's result are broadcast to the app, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * The content names the app id from the vest config, and send must report success before the
     * started intent is read.
     */
    Intent fromWeChat(Class<?> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + Config.getVestConfig().wxAppId;
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the newest broadcast is checked, so an earlier broadcast in the same test does not
        // affect the result.
        Intent last = sent.get(sent.size() - 1);
        assertEquals(WXPayEntryActivity.WeiXinPay_Action, last.getAction());
        return last;
    }

    @Test
    public void payResult() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx0001";
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, resp))
                .setup().get();
        assertTrue(pay.isFinishing());
        // The default of 0 is not ERR_USER_CANCEL, so the assertion passes only if the "code"
        // extra was really set.
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, lastBroadcast().getIntExtra("code", 0));
    }

    @Test
    public void miniProgramResult() {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "2";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, resp))
                .setup().get();
        assertTrue(entry.isFinishing());
        // The default here is true, so a false result can only come from an "isSuccess" extra set
        // to false.
        assertFalse(lastBroadcast().getBooleanExtra("isSuccess", true));

        // an intent that is not WeChat's: the page closes without a result
        int sent = shadowOf(app).getBroadcastIntents().size();
        WXEntryActivity other = Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)).setup().get();
        assertTrue(other.isFinishing());
        assertEquals(sent, shadowOf(app).getBroadcastIntents().size());
    }
}
