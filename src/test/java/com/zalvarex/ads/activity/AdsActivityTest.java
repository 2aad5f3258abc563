package com.zalvarex.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvarex.ads.R;
import com.zalvarex.ads.databinding.AdsActivityAdsBinding;
import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ads splash: opened by its route, it shows its ad container and asks the ad SDK stand-in for a splash ad; the
 * stand-in has no fill, so the app goes on to the main page with the deep link it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest extends AppShellTestBase {

    @Test
    public void noFillGoesOnToMainWithUri() throws Exception {
        Postcard postcard = ARouter.getInstance().build("/Ads/AdsActivity");
        LogisticsCenter.completion(postcard);
        assertSame(AdsActivity.class, postcard.getDestination());

        String uri = "yxtService://yixingtong:2000/start?page=home";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdsActivity.class).putExtra("uri", uri);
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class, intent).setup().get();
        AdsActivityAdsBinding binding = ads.getViewDataBinding();
        assertSame(ads.findViewById(R.id.ads_fl), binding.adsFl);

        waitFor("the jump to the main page", ads::isFinishing);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(uri, main.getStringExtra("uri"));
    }
}
