package com.zalvarex.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.zalvarex.app.AppShellTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab of a signed-in user without cards: the "apply for an ETC card" page from the page config, with
 * the user's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class NotCardHomeFragmentTest extends AppShellTestBase {

    @Test
    public void applyPageLoads() throws Exception {
        signIn("13800000018");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotCardHomeFragment fragment = new NotCardHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        String expected = backend.baseUrl() + "static/apply.html?channel=app&phone=13800000018";
        waitFor("apply page", () -> expected.equals(shadowOf(fragment.binding.wvWeb).getLastLoadedUrl()));
        assertEquals("7", backend.requests("/app/cataloguePageConfig/queryPageConfigList").get(0).param("serviceTypeList"));
    }
}
