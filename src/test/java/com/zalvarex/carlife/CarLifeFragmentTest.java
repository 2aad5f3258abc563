/*
 * Checks that CarLifeFragment, added to a plain activity, shows its title and then the tabs and
 * menu that the installed CarLifeEndpoints return. setUp starts a Backend, installs the car-life
 * endpoints and points the app at it through the yx.base.url property before HttpManage is
 * cleared; tearDown undoes both. The test polls the tab layout and then the menu list, idling the
 * main looper, until the responses have been applied.
 */
package com.zalvarex.carlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.base.library.application.MainApplication;
import com.zalvarex.carlife.databinding.CarlifeFragmentCarLifeBinding;
import com.zalvarex.carlife.fragment.CarLifeFragment;
import com.zalvarex.common.http.HttpManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.Backend;
import stubs.backend.CarLifeEndpoints;

/**
 * The car-life home tab opens in an activity and shows the menu and the recommend tabs from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CarLifeFragmentTest {

    /**
     * A new backend is started for each test and stopped after it.
     */
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        CarLifeEndpoints.install(backend);
        // The base URL is set as a system property, so the fragment's requests go to this test's
        // backend.
        System.setProperty("yx.base.url", backend.baseUrl());
        HttpManage.clear();
    }

    @After
    public void tearDown() {
        // The property is cleared so later tests do not send requests to a stopped backend.
        System.clearProperty("yx.base.url");
        backend.stop();
    }

    @Test
    public void homeTabShowsMenuAndTabs() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CarLifeFragment fragment = new CarLifeFragment();
        // commitNow attaches the fragment at once, so its binding exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        CarlifeFragmentCarLifeBinding binding = fragment.getViewDataBinding();
        // The title is set without waiting for the backend, unlike the tabs and menu.
        assertEquals("车生活", binding.tvTitle.getText().toString());
        // Polls up to 50 times, 100 ms apart (about five seconds), and idles the main looper each
        // time so posted callbacks run; it stops as soon as a tab exists.
        for (int i = 0; i < 50 && binding.tabLayout.getTabCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The tab config yields five tabs, and the recommend block is shown with them.
        assertEquals(5, binding.tabLayout.getTabCount());
        assertEquals(View.VISIBLE, binding.llRecommend.getVisibility());
        // The menu loads separately, so it is polled the same way until its adapter has items.
        for (int i = 0; i < 50 && binding.rvMenu.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, binding.rvMenu.getAdapter().getItemCount());
        // Shows the tabs came from the backend's tab-config endpoint.
        assertTrue(backend.requests("/app/carLife/queryTabConfig").size() > 0);
    }
}
