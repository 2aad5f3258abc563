/*
 * Reaches the third-party orders hub by route in the setup and checks that the hub lists six rows.
 * Each test then taps one row by its label and checks the class and url extra of the activity that
 * tap starts. A screen opened from the hub is built from the started intent, so the same tap
 * helper drives its rows too. Backend requests recorded by CarLifeEndpoints show the parameters
 * the pages sent.
 */
package com.zalvarex.carlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.activity.tools_page.DDQWebActivity;
import com.zalvarex.app.activity.tools_page.WebActivity;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.carlife.activity.ConsultationRecordActivity;
import com.zalvarex.carlife.activity.FinanceActivity;
import com.zalvarex.carlife.activity.OilOrderActivity;
import com.zalvarex.carlife.activity.ThridOrderActivity;
import com.zalvarex.common.util.ActivityJumpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.CarLifeEndpoints;

/**
 * The third-party orders hub: open it, fuel orders, finance services, new-car inquiry records and
 * customer service, designated driver, vending and temp-plate orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ThridOrderTest extends AppShellTestBase {

    /**
     * Built in openHub before each test and used by every test as the starting screen.
     */
    ThridOrderActivity hub;

    @Before
    public void openHub() throws Exception {
        CarLifeEndpoints.install(backend);
        signIn("13800000041");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtil.startActivity(from, "/carlife/ThridOrderActivity");
        Intent intent = nextStarted();
        // The started intent is checked before the activity is built from it, so a route bound to
        // the wrong activity fails here rather than later in a test.
        assertEquals(ThridOrderActivity.class.getName(), intent.getComponent().getClassName());
        hub = Robolectric.buildActivity(ThridOrderActivity.class, intent).setup().get();
        assertEquals(6, rows(hub).getAdapter().getItemCount());
    }

    /**
     * Every call measures and lays out again at 1080×2400, so rows added after a backend answer
     * become child views before a click. The helper serves any activity whose list has the
     * rvFunction id.
     */
    static RecyclerView rows(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvFunction);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2400);
        return rv;
    }

    /** Taps the row, then waits for the screen it opens. */
    Intent tap(Activity activity, String row) throws Exception {
        // The label is the assertion message, so a failure names the row that was not found.
        assertTrue(row, click(rows(activity), row));
        Intent[] started = new Intent[1];
        // Polls for the start, because a tap may start the next screen only after asynchronous
        // work has finished.
        waitFor(row + " opened", () -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    @Test
    public void fuelOrders() throws Exception {
        Intent oil = tap(hub, "加油");
        assertEquals(OilOrderActivity.class.getName(), oil.getComponent().getClassName());
        OilOrderActivity orders = Robolectric.buildActivity(OilOrderActivity.class, oil).setup().get();

        Intent knight = tap(orders, "骑士卡订单");
        assertEquals(WebActivity.class.getName(), knight.getComponent().getClassName());
        // Each url built for the signed-in user ends with this member suffix.
        String member = "&member=" + SPUserDate.getUserInfo().id;
        assertTrue(knight.getStringExtra("url").endsWith("qsk.html?page=1" + member));

        Intent tuanyou = tap(orders, "团油订单");
        assertTrue(tuanyou.getStringExtra("url").endsWith("qsk.html?page=2" + member));
        // get(1) reads the second request to the login-url endpoint recorded in this test.
        assertEquals("3", backend.requests("/qsk/getExclusiveLoginUrl").get(1).param("appId"));

        // 去加油 on the orders page: the link page "request" asks the backend for the coupon page and opens it
        ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class, tuanyou).setup();
        WebActivity web = page.get();
        assertTrue(click(web.getWindow().getDecorView(), "去加油"));
        // the orders page closes at once (and is destroyed) before the backend answers
        assertTrue(web.isFinishing());
        // The page is destroyed before the backend answers, which shows that the coupon page is
        // still started after the orders page is gone.
        page.pause().stop().destroy();
        Intent[] started = new Intent[1];
        waitFor("coupon page opened", () -> (started[0] = nextStarted()) != null);
        assertEquals(WebActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].getStringExtra("url").endsWith("qsk.html?page=groupFuelCoupon" + member));
    }

    @Test
    public void financeServices() throws Exception {
        Intent finance = tap(hub, "金融服务");
        assertEquals(FinanceActivity.class.getName(), finance.getComponent().getClassName());
        FinanceActivity activity = Robolectric.buildActivity(FinanceActivity.class, finance).setup().get();
        // the instalment entry joins once the backend says it is shown to this user
        waitFor("instalment entry", () -> rows(activity).getAdapter().getItemCount() == 2);
        Intent repayment = tap(activity, "时光分期还款");
        assertEquals(WebActivity.class.getName(), repayment.getComponent().getClassName());
        assertTrue(repayment.getStringExtra("url").contains("finance360/pages/repayment"));

        Intent loan = tap(activity, "豆豆钱");
        // This row opens DDQWebActivity instead of the WebActivity the other finance row uses.
        assertEquals(DDQWebActivity.class.getName(), loan.getComponent().getClassName());
    }

    @Test
    public void inquiryRecordsAndCustomerService() throws Exception {
        Intent records = tap(hub, "选新车");
        assertEquals(ConsultationRecordActivity.class.getName(), records.getComponent().getClassName());
        ConsultationRecordActivity activity = Robolectric.buildActivity(ConsultationRecordActivity.class, records).setup().get();
        waitFor("records listed", () -> rvData(activity).getAdapter().getItemCount() == 1);
        RecyclerView list = rvData(activity);
        // A measure spec of 0 is UNSPECIFIED with size 0, so the list measures its rows at their
        // natural size before the fixed layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2400);
        assertTrue(shows(list, "大众 朗逸 2023款"));

        // The customer-service entry is a plain view of the records screen, not a row of its list.
        activity.findViewById(R.id.conCusService).performClick();
        Intent[] started = new Intent[1];
        waitFor("customer service opened", () -> (started[0] = nextStarted()) != null);
        assertEquals(WebActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].getStringExtra("url").endsWith("?service=58"));
    }

    @Test
    public void designatedDriver() throws Exception {
        Intent driver = tap(hub, "找代驾");
        assertEquals(WebActivity.class.getName(), driver.getComponent().getClassName());
        assertTrue(driver.getStringExtra("url").endsWith("?service=chauffeur"));
    }

    @Test
    public void vendingAndTempPlateOrders() throws Exception {
        Intent preorders = tap(hub, "自动售货机和临牌订单");
        // This row leads to an activity from another module, matched here by its fully qualified
        // name.
        assertEquals(com.zalvarex.module.advance.activity.preorder.MyPreorderActivity.class.getName(),
                preorders.getComponent().getClassName());
    }
}
