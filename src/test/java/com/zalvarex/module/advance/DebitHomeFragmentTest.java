package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.rouer.RouterAdvance;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.advance.databinding.AdvFragmentDebitHomeBinding;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;
import com.zalvarex.module.advance.routerService.AdvService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import stubs.backend.AdvanceEndpoints;
import stubs.backend.Backend;

/**
 * The prepaid home tab opens through its route, as MainActivity opens it: title, the function grid, the top-up
 * amounts, and the signed-in user's vehicle and warning summary from the backend stand-in; the module's provider is
 * found by its route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.zalvarex.app.application.YiXingAppliction.class)
public class DebitHomeFragmentTest {

    Backend backend;

    @Before
    public void setUp() throws Exception {
        // The route tables of module "app" (arouter-compiler), as the register plugin would add them.
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String table : new String[]{"Root", "Providers"}) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table + "$$app");
        }
        // arouter-compiler takes no AndroidX fragment; the home fragment's route as the app's route table lists it.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(RouterAdvance.FRAGMENT_MAIN, RouteMeta.build(RouteType.FRAGMENT,
                DebitHomeFragment.class, RouterAdvance.FRAGMENT_MAIN, "Advance", null, -1, Integer.MIN_VALUE)));
        backend = Backend.start();
        AdvanceEndpoints.install(backend);
        System.setProperty("yx.base.url", backend.baseUrl());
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
        SPUserDate.setUserInfo(null);
        System.clearProperty("yx.base.url");
        backend.stop();
    }

    @Test
    public void homeTabShowsVehicleAndWarningSummary() throws Exception {
        assertTrue(ServiceManage.getInstance().getAdvService() instanceof AdvService);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build(RouterAdvance.FRAGMENT_MAIN).navigation(activity);
        assertTrue(fragment instanceof DebitHomeFragment);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        AdvFragmentDebitHomeBinding binding = ((DebitHomeFragment) fragment).getViewDataBinding();
        assertEquals("畅行ETC", binding.tvTitle.getText().toString());
        assertEquals(4, binding.rvHomeFunction.getAdapter().getItemCount());

        waitFor(() -> "藏A·67890".equals(binding.tvLicensePlate.getText().toString()) && binding.getSummary() != null);
        assertEquals("藏A·67890", binding.tvLicensePlate.getText().toString());
        binding.executePendingBindings();
        assertEquals("正常", binding.tvWarningStataus.getText().toString());
        assertEquals("30.00", binding.tvLeastBalance.getText().toString());
        assertEquals("W0001", backend.requests("/parwaning/queryCarParwaning/summary").get(0).param("walletNo"));
    }

    void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
