package com.zalvarex.app.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.common.config.BaseConfigUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A bank's H5 pay page (opened by its route, as the cashiers open it); when the page goes to the bank's
 * callback the payment page closes with the callback as its result; the user's token goes only to the app's own pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPayActivityTest extends AppShellTestBase {

    @Test
    public void bankPageCallbackClosesWithResult() {
        Postcard postcard = ARouter.getInstance().build("/app/WebPayActivity");
        LogisticsCenter.completion(postcard);
        String page = backend.baseUrl() + "static/agreement.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()).putExtra("url", page).putExtra("title", "农行支付");
        WebPayActivity activity = Robolectric.buildActivity(WebPayActivity.class, intent).setup().get();
        WebView web = activity.binding.wvWeb;
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // the bank's page redirects to its callback
        String callback = "https://pay.abchina.example/abc-pay/h5-callback?orderNo=A1&status=SUCCESS";
        shadowOf(web).getWebViewClient().onPageStarted(web, callback, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(callback, shadowOf(activity).getResultIntent().getStringExtra("url"));
    }

    @Test
    public void bankPageGetsNoToken() {
        String token = signIn("13800000047").token;
        Postcard postcard = ARouter.getInstance().build("/app/WebPayActivity");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()).putExtra("url", backend.baseUrl() + "abc-pay/h5-pay?orderNo=A1");
        WebPayActivity activity = Robolectric.buildActivity(WebPayActivity.class, intent).setup().get();
        assertEquals(token, activity.getUserToken());
        // the app's page goes on to the bank's own page, which loads but gets neither token nor id
        WebView web = activity.binding.wvWeb;
        shadowOf(web).getWebViewClient().onPageStarted(web, BaseConfigUrl.ABC_OPEN_ACCOUNT + "merchantId=1", null);
        assertNull(activity.getUserToken());
        assertNull(activity.getUserId_2());
    }
}
