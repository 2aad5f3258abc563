/*
 * Sets the remarks of every page config whose serviceType is 5, then follows 在线客服 from the
 * after-service hub to the customer-service page and waits for that value in its phone field.
 */
package com.zalvarex.module.service.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvarex.app.activity.user.after_service.AfterServiceHomeActivity;
import com.zalvarex.module.service.ServiceJobsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** 售后服务's 在线客服 opens the customer-service page, which shows the phone number the backend's page config holds. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest extends ServiceJobsTestBase {

    @Test
    public void showsTheConfiguredPhone() throws Exception {
        signIn("13800000022");
        // Changed before the hub is built, so the later config request returns the new value;
        // Integer.valueOf(5).equals gives false rather than failing when serviceType is null.
        for (Map<String, Object> c : backend.<List<Map<String, Object>>>get("servicePageConfigs")) {
            if (Integer.valueOf(5).equals(c.get("serviceType"))) c.put("remarks", "02866668888");
        }
        AfterServiceHomeActivity hub = Robolectric.buildActivity(AfterServiceHomeActivity.class).setup().get();
        waitFor("the function menu", () -> shows(hub.getWindow().getDecorView(), "在线客服"));
        assertTrue(click(hub.getWindow().getDecorView(), "在线客服"));
        Intent intent = nextStarted();
        assertEquals(CustomerServiceActivity.class.getName(), intent.getComponent().getClassName());

        CustomerServiceActivity page = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
        // contentEquals compares with the CharSequence directly, no toString needed.
        waitFor("the configured phone", () -> "02866668888".contentEquals(page.viewBinding.tvPhone.getText()));
    }
}
