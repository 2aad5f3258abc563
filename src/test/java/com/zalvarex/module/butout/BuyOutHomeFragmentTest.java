/*
 * Checks the post-paid home tab end to end under Robolectric. setUp registers ARouter route tables
 * by reflection, starts a backend with every part's endpoints, points the HTTP layer at it and
 * stores a signed-in user whose token matches the backend's record. The test then resolves the
 * fragment through its route and attaches it to a bare activity. It asserts the parts drawn at
 * once, then polls until the card, arrears, notice and banner data arrive. tearDown clears the
 * user, the base-URL property and the backend so later tests start signed out against a fresh
 * server.
 */
package com.zalvarex.module.butout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.carlife.CarLifeMenuTest;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.rouer.RouterButOut;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.butout.databinding.ButoutHomeFragmentBinding;
import com.zalvarex.module.butout.fragment.BuyOutHomeFragment;
import com.zalvarex.module.butout.routeService.ButOutService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import stubs.backend.AppShellEndpoints;
import stubs.backend.Backend;

/**
 * The post-paid home tab opens through its route, as MainActivity opens it: title, the function grid, and the signed-in
 * user's ETC card with its restriction notice and unpaid bills, and the home advert in the banner, from the backend
 * stand-in; the module's provider is found
 * by its route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.zalvarex.app.application.YiXingAppliction.class)
public class BuyOutHomeFragmentTest {

    /**
     * Created in setUp and stopped in tearDown; the test reads the requests it recorded to check
     * what the app sent.
     */
    Backend backend;

    @Before
    public void setUp() throws Exception {
        // The route tables of module "app" (arouter-compiler), as the register plugin would add them.
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        // Lets the reflective call below go through whatever access level register declares.
        register.setAccessible(true);
        for (String table : new String[]{"Root", "Providers"}) {
            // Builds the names ARouter$$Root$$app and ARouter$$Providers$$app; without these
            // tables the route lookup on the fragment and the provider lookup would find nothing.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table + "$$app");
        }
        // The hand-written table of the modules' home fragments (arouter-compiler takes no AndroidX fragment).
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$fragments");
        // Started before the user is stored, so the token record below has a backend to live in.
        backend = Backend.startAll();
        // Gives the backend's user record the same token as the UserInfo stored below, so requests
        // signed with tok-7 match this user.
        AppShellEndpoints.user(backend, "13800000000").put("token", "tok-7");
        System.setProperty("yx.base.url", backend.baseUrl());
        // Cleared after the property is set, so any HTTP setup kept from an earlier test does not
        // keep the old base URL.
        HttpManage.clear();
        UserInfo user = new UserInfo();
        user.id = "7";
        user.mobileNumber = "13800000000";
        user.nickname = "张三";
        user.token = "tok-7";
        SPUserDate.setUserInfo(user);
    }

    @After
    public void tearDown() {
        // Cleared first so no later test in the same JVM starts signed in.
        SPUserDate.setUserInfo(null);
        System.clearProperty("yx.base.url");
        backend.stop();
    }

    @Test
    public void homeTabShowsCardRestrictionAndArrears() throws Exception {
        // The provider is resolved through ServiceManage, which depends on the Providers table
        // registered in setUp.
        assertTrue(ServiceManage.getInstance().getButOutService() instanceof ButOutService);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // For a fragment route, navigation returns the fragment instance rather than starting an
        // activity, hence the cast.
        Fragment fragment = (Fragment) ARouter.getInstance().build(RouterButOut.FRAGMENT_MAIN).navigation(activity);
        assertTrue(fragment instanceof BuyOutHomeFragment);
        // commitNow attaches the fragment synchronously; the idle afterwards runs the work it
        // posted to the main thread.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ButoutHomeFragmentBinding binding = ((BuyOutHomeFragment) fragment).getViewDataBinding();
        assertEquals("畅行ETC", binding.tvTitle.getText().toString());
        assertEquals(4, binding.rvHomeFunction.getAdapter().getItemCount());

        // The arrears list and the overdue notice turn visible only after the backend answers, so
        // both are polled together.
        waitFor(() -> binding.rvYXTArrears.getVisibility() == View.VISIBLE && binding.rlOverdueNotice.getVisibility() == View.VISIBLE);
        assertEquals("总欠款金额35.50元", binding.tvYXTArrearsTitle.getText().toString());
        assertEquals("您已逾期2次，已被限制通行。", binding.tvOverdueNotice.getText().toString());
        assertEquals(View.GONE, binding.rvWxSign.getVisibility());
        TextView plate = binding.vpEtcList.findViewById(R.id.tvLicensePlate);
        assertEquals("川A·12345", plate.getText().toString());
        // The first recorded bills query must carry the card number of the signed-in user's ETC.
        assertEquals("51011901220000012345", backend.requests("/deduction/car/wx/queryBills").get(0).param("etcNo"));
        // the banner shows the home advert in place of the placeholder: a tap follows the advert's link
        Intent[] advert = new Intent[1];
        // Each round taps the banner again before checking. getNextStartedActivity removes the
        // intent it returns, so it is kept in advert[0] for the assertion below.
        waitFor(() -> {
            CarLifeMenuTest.tapImages(binding.vpBanner);
            advert[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return advert[0] != null;
        });
        assertTrue(advert[0] != null && advert[0].getStringExtra("url").endsWith("static/advert.html"));
    }

    void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 50 rounds of 100 ms, about five seconds. On timeout it returns quietly and the
        // next assertion reports the failure.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Idling delivers the responses that background threads posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
