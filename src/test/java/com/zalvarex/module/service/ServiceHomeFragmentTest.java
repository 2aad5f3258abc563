/*
 * Checks that the service tab opens inside a bare activity. The fragment is built directly, not
 * routed. Before the test, the app route tables are registered and a fresh backend carries only
 * the service endpoints. The title and the child fragment's two grids are checked right after the
 * commit. The function grid waits on a display-config request, so the test polls until it turns
 * visible and then checks that the request was made.
 */
package com.zalvarex.module.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.base.library.application.MainApplication;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.service.databinding.ServiceFragmentHomeBinding;
import com.zalvarex.module.service.databinding.ServiceFragmentHoneSubBinding;
import com.zalvarex.module.service.fragment.ServiceHomeFragment;
import com.zalvarex.module.service.fragment.ServiceHomeSubFragment;
import com.zalvarex.module.service.routerService.ServiceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

import stubs.backend.Backend;
import stubs.backend.ServiceEndpoints;

/**
 * The service tab opens in an activity: title, banner, the sub fragment with its use-problem and after-sale grids, and
 * the function grid built from the backend's display flags; the module's provider is found by its route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ServiceHomeFragmentTest {

    Backend backend;

    @Before
    public void setUp() throws Exception {
        // The route tables of module "app" (arouter-compiler), as the register plugin would add them.
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String table : new String[]{"Root", "Providers"}) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table + "$$app");
        }
        // Unlike startAll, start brings up a bare backend; ServiceEndpoints.install adds only what
        // this tab calls.
        backend = Backend.start();
        ServiceEndpoints.install(backend);
        System.setProperty("yx.base.url", backend.baseUrl());
        // Dropped after the property is set, so HTTP calls use this test's backend URL.
        HttpManage.clear();
    }

    @After
    public void tearDown() {
        System.clearProperty("yx.base.url");
        backend.stop();
    }

    @Test
    public void serviceTabOpens() throws Exception {
        assertTrue(ServiceManage.getInstance().getServiceService() instanceof ServiceService);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Constructed directly rather than through a route, so only the provider lookup on the
        // line above relies on the registered tables.
        ServiceHomeFragment fragment = new ServiceHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ServiceFragmentHomeBinding binding = fragment.getViewDataBinding();
        assertEquals("服务", binding.tvTitle.getText().toString());
        // The sub fragment sits in the home fragment's child manager at the viewFragment
        // container. It is already present after commitNow and the idle.
        ServiceHomeSubFragment sub = (ServiceHomeSubFragment) fragment.getChildFragmentManager().findFragmentById(R.id.viewFragment);
        assertNotNull(sub);
        ServiceFragmentHoneSubBinding subBinding = sub.getViewDataBinding();
        // Both grids have five entries right after attach, before any backend reply arrives.
        assertEquals(5, subBinding.rvUseProblem.getAdapter().getItemCount());
        assertEquals(5, subBinding.rvAfterSale.getAdapter().getItemCount());

        // Up to 50 rounds of 100 ms. Each idle delivers the display-config response, and the grid
        // turns visible once it is applied.
        for (int i = 0; i < 50 && binding.rvHomeFunction.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, binding.rvHomeFunction.getVisibility());
        assertEquals(4, binding.rvHomeFunction.getAdapter().getItemCount());
        // Shows the four grid entries came after a display-flags request rather than from a local
        // default.
        assertTrue(backend.requests("/sysConfig/appDisplay").size() > 0);
    }
}
