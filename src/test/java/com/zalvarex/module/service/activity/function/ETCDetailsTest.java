package com.zalvarex.module.service.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.ServiceJobsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J16: a "my ETC" page opens the vehicle details by the module's route; owner and vehicle come from the backend. */
@RunWith(RobolectricTestRunner.class)
public class ETCDetailsTest extends ServiceJobsTestBase {

    @Test
    public void openDetailsByRoute() throws Exception {
        signIn("13800000009");
        FragmentActivity myEtc = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityJumpUtil.startActivity(myEtc, "/Service/ETCDetailsActivity", "etcTypeId", "43012", "etcOrderId", "E1001", "status", "1");
        Intent intent = shadowOf(myEtc).getNextStartedActivity();
        assertEquals(ETCDetailsActivity.class.getName(), intent.getComponent().getClassName());

        ETCDetailsActivity details = Robolectric.buildActivity(ETCDetailsActivity.class, intent).setup().get();
        waitFor("owner shown", () -> shows(details.binding.rvEssentialInfo, "张三"));
        assertEquals("E1001", backend.requests("/etc/issue/order-info").get(0).param("etcOrderId"));
        assertTrue(shows(details.binding.rvEssentialInfo, "13800000000"));
        assertTrue(shows(details.binding.rvCarInfo, "川A12345 蓝色"));
        assertTrue(shows(details.binding.rvCarInfo, "非营运"));
    }
}
