package com.zalvarex.carlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.carlife.activity.CarLifeActivity;
import com.zalvarex.carlife.activity.CarLifeWebActivity;
import com.zalvarex.common.util.ActivityJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.CarLifeEndpoints;
import stubs.location.TencentLocationShadow;

/**
 * The car-life tab asks for the location permission, then shows what is near (banner too); a partner service opens from a menu icon of the car-life tab (with its "服务告知" notice); the stand-alone
 * car-life H5 home with the same menu, whose JS bridge gives the user's token to the app's pages only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TencentLocationShadow.class, instrumentedPackages = "com.tencent.map.geolocation")
public class CarLifeMenuTest extends AppShellTestBase {

    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1000);
        return rv;
    }

    Intent tapMenu(Activity activity, RecyclerView menu, String name) throws Exception {
        assertTrue(name, click(laidOut(menu), name));
        Intent[] started = new Intent[1];
        // (location permission requests of the tab's pages go by on the way)
        waitFor(name + " opened", () -> (started[0] = nextStarted()) != null
                && started[0].getComponent() != null);
        return started[0];
    }

    @Test
    public void menuOpensPartnerPage() throws Exception {
        CarLifeEndpoints.install(backend);
        signIn("13800000042");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the app's main screen takes its third tab by route
        Fragment tab = (Fragment) ARouter.getInstance().build("/carlife/CarLifeFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView menu = activity.findViewById(R.id.rv_menu);
        waitFor("menu shown", () -> menu.getAdapter().getItemCount() == 3);

        // a partner without sign-in, whose notice is shown first
        Intent web = tapMenu(activity, menu, "二手车估价");
        assertEquals(CarLifeWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("partner.html?firmId=58"));
        assertEquals("58", backend.requests("/app/carLife/kingKong/getSkipUrlNoAuth").get(0).param("firmId"));
        CarLifeWebActivity page = Robolectric.buildActivity(CarLifeWebActivity.class, web).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        assertTrue(shows(notice.getWindow().getDecorView(), "服务告知"));
        assertTrue(shows(notice.getWindow().getDecorView(), "本服务由58同城提供"));

        // a partner that needs the signed-in user
        Intent auth = tapMenu(activity, menu, "违章查询");
        assertTrue(auth.getStringExtra("url").endsWith("partner.html?firmId=wz"));
        assertEquals(1, backend.requests("/app/carLife/kingKong/getSkipUrl").size());
        assertTrue(!auth.getBooleanExtra("show_dialog", true));
    }

    @Test
    public void locationAskedThenNearbyShown() throws Exception {
        CarLifeEndpoints.install(backend);
        signIn("13800000045");
        TencentLocationShadow.setFix("杭州市", 30.27, 120.16);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = (Fragment) ARouter.getInstance().build("/carlife/CarLifeFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // the banner shows the car-life advert in place of the placeholder: a tap follows the advert's link
        Intent[] advert = new Intent[1];
        waitFor("banner advert", () -> {
            tapImages(activity.findViewById(R.id.vpBanner));
            // (the location permission is asked for meanwhile)
            return (advert[0] = nextStarted()) != null && advert[0].getStringExtra("url") != null;
        });
        assertTrue(advert[0].getStringExtra("url").endsWith("static/carlife/partner.html"));

        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(shows(ask.getWindow().getDecorView(), "请允许定位权限"));
        assertTrue(click(ask.getWindow().getDecorView(), "去授权"));
        // the user grants it in the system's permission screen opened by that first request
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitFor("permission asked", () -> (asked[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(asked[0].intent.getAction()));
        String[] permissions = asked[0].intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(asked[0].requestCode, permissions, new int[permissions.length]);

        // the fuel page, first of the recommend tabs, lists the stations near the fix
        waitFor("stations near the fix", () -> backend.requests("/app/carLife/oil/queryGasStation").size() > 0);
        assertEquals("30.27", backend.requests("/app/carLife/oil/queryGasStation").get(0).param("latitude"));
    }

    @Test
    public void carLifeH5Home() throws Exception {
        CarLifeEndpoints.install(backend);
        signIn("13800000043");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String home = backend.baseUrl() + "static/carlife/partner.html?home=1";
        ActivityJumpUtil.startActivity(from, "/carlife/CarLifeActivity", "url", home);
        Intent intent = nextStarted();
        assertEquals(CarLifeActivity.class.getName(), intent.getComponent().getClassName());
        CarLifeActivity activity = Robolectric.buildActivity(CarLifeActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wv_web);
        assertEquals(home, shadowOf(web).getLastLoadedUrl());
        RecyclerView menu = activity.findViewById(R.id.rv_menu);
        waitFor("menu shown", () -> menu.getAdapter().getItemCount() == 3);

        Intent partner = tapMenu(activity, menu, "二手车估价");
        assertEquals(CarLifeWebActivity.class.getName(), partner.getComponent().getClassName());
        assertTrue(partner.getBooleanExtra("show_dialog", false));
    }

    @Test
    public void carLifeH5HomeTokenOnlyOnAppPages() throws Exception {
        CarLifeEndpoints.install(backend);
        String token = signIn("13800000048").token;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarLifeActivity.class)
                .putExtra("url", backend.baseUrl() + "static/carlife/partner.html?home=1");
        CarLifeActivity activity = Robolectric.buildActivity(CarLifeActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wv_web);
        Object bridge = shadowOf(web).getJavascriptInterface("js_android");
        assertEquals(token, bridge.getClass().getMethod("getUserToken").invoke(bridge));
        // the page goes to another site, which loads but gets neither token nor id
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.example.com/", null);
        assertNull(bridge.getClass().getMethod("getUserToken").invoke(bridge));
        assertNull(bridge.getClass().getMethod("getUserId_2").invoke(bridge));
    }

    /** Taps every image of a banner (the pages the pager holds). */
    public static void tapImages(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners()) view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapImages(((ViewGroup) view).getChildAt(i));
        }
    }
}
