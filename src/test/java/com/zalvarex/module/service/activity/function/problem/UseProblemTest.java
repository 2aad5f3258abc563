/*
 * Drives the service tab's self-help grid end to end. The test hosts ServiceHomeFragment in a bare
 * FragmentActivity, reaches the child fragment's RecyclerView through its binding, clicks rows by
 * position and builds each started activity from the intent the click produced. The started helper
 * pops the next started intent from the base class's queue and checks its target class, so the
 * calls must follow the order in which the starts happened. The last step also checks that the
 * backend got a config lookup and that the chat URL carries the signed-in phone.
 */
package com.zalvarex.module.service.activity.function.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.ServiceJobsTestBase;
import com.zalvarex.module.service.activity.etc_change_cardtag.ChangeCardtagListActivity;
import com.zalvarex.module.service.activity.function.TrafficRecordActivity;
import com.zalvarex.module.service.fragment.ServiceHomeFragment;
import com.zalvarex.module.service.fragment.ServiceHomeSubFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The service tab's self-help pages lead on: a bill anomaly to the passage records, a device failure to device
 * replacement; being trapped leads to customer service, the outside chat page with the user's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class UseProblemTest extends ServiceJobsTestBase {

    @Test
    public void selfHelpPagesLeadOn() throws Exception {
        signIn("13800000011");
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceHomeFragment tab = new ServiceHomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Idling the main looper runs the pending posted work, so the child fragment is in place
        // before it is looked up below.
        shadowOf(Looper.getMainLooper()).idle();
        ServiceHomeSubFragment sub = (ServiceHomeSubFragment) tab.getChildFragmentManager().findFragmentById(R.id.viewFragment);
        com.zalvarex.module.service.databinding.ServiceFragmentHoneSubBinding subBinding = sub.getViewDataBinding();
        RecyclerView grid = subBinding.rvUseProblem;

        // bill anomaly -> passage records (by route)
        rowAt(grid, 2).performClick();
        // Rows are addressed by adapter position (2, 0 and 4 here), so reordering the grid's items
        // breaks these steps. Each activity is built from the intent its click started, which
        // keeps any extras the grid passed.
        UseProblemBillActivity bill = Robolectric.buildActivity(UseProblemBillActivity.class, started(main, UseProblemBillActivity.class)).setup().get();
        assertTrue(shows(bill.binding.rvData, "重复扣费说明"));
        assertEquals("我已阅读，去提交订单", bill.binding.btnLeft.getText().toString());
        bill.binding.btnLeft.performClick();
        // The returned intent is not used; the call only asserts the button's target and removes
        // it from the queue, so the next started call sees the following start.
        started(bill, TrafficRecordActivity.class);

        // device failure -> device replacement
        rowAt(grid, 0).performClick();
        UseProblemDeviceFailureActivity failure = Robolectric.buildActivity(UseProblemDeviceFailureActivity.class,
                started(main, UseProblemDeviceFailureActivity.class)).setup().get();
        assertTrue(shows(failure.binding.rvData, "故障原因1：设备没电"));
        failure.binding.btnLeft.performClick();
        started(failure, ChangeCardtagListActivity.class);

        // trapped -> customer service (the chat page of the host)
        rowAt(grid, 4).performClick();
        UseProblemTrappingActivity trapped = Robolectric.buildActivity(UseProblemTrappingActivity.class,
                started(main, UseProblemTrappingActivity.class)).setup().get();
        trapped.binding.btnLeft.performClick();
        // The customer-service start comes only after an asynchronous config lookup, so the test
        // waits for a pending intent rather than popping one at once.
        waitFor("chat page opened", () -> shadowOf(trapped).peekNextStartedActivity() != null);
        Intent web = started(trapped, com.zalvarex.app.activity.tools_page.WebActivity.class);
        // Only the first recorded request to the config endpoint is inspected, and its name
        // parameter must be customer_service.
        assertEquals("customer_service", backend.requests("/em/v1.0/sys-config/getByName").get(0).param("name"));
        // The URL is also passed as the assertion message, so a failure prints it; the expected
        // phone is the one given to signIn above.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("tel=13800000011"));
    }

    /**
     * Takes the next started intent from the shared queue via nextStarted and fails unless its
     * component class is expected; the from parameter is not read.
     */
    static Intent started(android.app.Activity from, Class<?> expected) {
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
