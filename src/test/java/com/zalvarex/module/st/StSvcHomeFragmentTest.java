package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lannovio.obusdk.manage.BlueToothService;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.rouer.RouterST;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.st.databinding.FragmentHomeBinding;
import com.zalvarex.module.st.fragment.StSvcHomeFragment;
import com.zalvarex.module.st.rouer.StService;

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
 * The truck prepaid-card home tab opens through its route, as MainActivity opens it: title, the signed-in user's default
 * card from the backend stand-in, its paid order waiting to be written, the function grid for a bound card and the
 * recharge amounts; the module's provider is found by its route and reports the card as bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.zalvarex.app.application.YiXingAppliction.class)
public class StSvcHomeFragmentTest {

    Backend backend;

    @Before
    public void setUp() throws Exception {
        // The route tables of module "app" (arouter-compiler), as the register plugin would add them.
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String table : new String[]{"Root", "Providers"}) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table + "$$app");
        }
        // The hand-written table of the modules' home fragments (arouter-compiler takes no AndroidX fragment).
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$fragments");
        // The OBU SDK that the home tab initializes binds its Bluetooth service, as the system binds a declared service.
        BlueToothService service = Robolectric.setupService(BlueToothService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BlueToothService.class), service.onBind(null));
        backend = Backend.startAll();
        System.setProperty("yx.base.url", backend.baseUrl());
        HttpManage.clear();
        UserInfo user = new UserInfo();
        user.id = "8";
        user.mobileNumber = "13900000000";
        user.token = "tok-8";
        AppShellEndpoints.user(backend, user.mobileNumber).put("token", user.token);
        SPUserDate.setUserInfo(user);
    }

    @After
    public void tearDown() {
        SPUserDate.setUserInfo(null);
        System.clearProperty("yx.base.url");
        backend.stop();
    }

    @Test
    public void homeTabShowsDefaultCardAndPaidOrder() throws Exception {
        assertTrue(ServiceManage.getInstance().getSTService() instanceof StService);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build(RouterST.FRAGMENT_MAIN).navigation(activity);
        assertTrue(fragment instanceof StSvcHomeFragment);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        FragmentHomeBinding binding = ((StSvcHomeFragment) fragment).getViewDataBinding();
        assertEquals("畅行ETC", binding.tvTitle.getText().toString());
        assertEquals(9, binding.rvRecharge.getAdapter().getItemCount());

        waitFor(() -> binding.rvETCActivation.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, binding.viewLicensePlate.getVisibility());
        assertEquals("苏A·12345", binding.tvLicensePlate.getText().toString());
        assertEquals(View.VISIBLE, binding.llRecharge.getVisibility());
        assertEquals(4, binding.rvHomeFunction.getAdapter().getItemCount());
        assertTrue(ServiceManage.getInstance().getSTService().isBindCard());
        assertEquals("32011901220000012345", backend.requests("/app/depositOrder/queryUnDeposit").get(0).param("etcNo"));
    }

    void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
