/*
 * Starts the re-activation list by its router path from a bare activity, waits for five ETC rows,
 * and taps activate on the third, whose number contains 11111. The list queries the backend for
 * the activation order of E2001 and then starts the advance module's photo step; the test checks
 * that intent's class name and its obuhandle, etcOrderId, orderNo and obuOrderId extras.
 */
package com.zalvarex.module.service.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.ServiceJobsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The after-service page opens the re-activation list by route; re-activating a 招商 car ETC opens the advance module's photo step with its order. */
@RunWith(RobolectricTestRunner.class)
public class ReActivationTest extends ServiceJobsTestBase {

    @Test
    public void reActivateDetachedObu() throws Exception {
        signIn("13800000000");

        // A bare FragmentActivity is enough as the caller, since only the intent it starts is
        // inspected.
        FragmentActivity afterService = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityJumpUtil.startActivity(afterService, "/Service/ReActivationListActivity");
        Intent intent = nextStarted();
        assertEquals(ReActivationListActivity.class.getName(), intent.getComponent().getClassName());

        ReActivationListActivity list = Robolectric.buildActivity(ReActivationListActivity.class, intent).setup().get();
        waitFor("the ETCs", () -> rvData(list).getAdapter().getItemCount() == 5 && rowAt(rvData(list), 2) != null);
        View row = rowAt(rvData(list), 2);
        assertTrue(shows(row, "11111", true));
        row.findViewById(R.id.btnActivation).performClick();
        // The photo step starts only after the order query answers, so it is polled for.
        waitFor("photo step opened", () -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("E2001", backend.requests("/app/etcAfterSaleOrder/queryActivationOrderInfo").get(0).param("etcOrderId"));
        Intent next = nextStarted();
        // Compared as a class-name string because the target sits in the advance module's package.
        assertEquals("com.zalvarex.module.advance.activity.etc_activation.zs.UploadCarImageActivity", next.getComponent().getClassName());
        // Default 0 makes a missing extra fail the check instead of passing it.
        assertEquals(1, next.getIntExtra("obuhandle", 0));
        assertEquals("E2001", next.getStringExtra("etcOrderId"));
        assertEquals("5101190000009999", next.getStringExtra("orderNo"));
        assertEquals("OE2001", next.getStringExtra("obuOrderId"));
    }
}
