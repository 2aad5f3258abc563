/*
 * Walks the 我的ETC list opened from the home grid. For the shipped vehicle it checks the status
 * text and that the activate button is hidden, then opens the courier page and the details page.
 * Last it taps the warranty row of an active ETC. The list activity stays alive while each child
 * page is built from the intent it started, so the same row views serve every tap. The second test
 * signs in as another user and expects a one-item list.
 */
package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalvarex.module.advance.activity.function.AdvMyETCActivity;
import com.zalvarex.module.advance.activity.function.EtcExpressActivity;
import com.zalvarex.module.advance.databinding.AdvFragmentDebitHomeBinding;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;
import com.zalvarex.module.service.activity.function.ETCDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * From the home grid the user opens "我的ETC": the shipped ETC is listed; its courier number is shown, and its
 * details open on the service part's ETC details page with the owner and the vehicle. An active ETC's warranty row
 * opens the warranty extension. Another prepaid user's 我的ETC lists that user's own vehicle.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEtcTest extends AdvanceJobTestBase {

    @Test
    public void myEtcExpressAndDetails() throws Exception {
        DebitHomeFragment home = openHome();
        // click() finds the grid entry by its text, and assertTrue fails if it reports false.
        assertTrue(click(((AdvFragmentDebitHomeBinding) home.getViewDataBinding()).rvHomeFunction, "我的ETC"));
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(AdvMyETCActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<AdvMyETCActivity> controller = Robolectric.buildActivity(AdvMyETCActivity.class, intent).setup();
        AdvMyETCActivity myEtc = controller.get();
        waitFor("ETC list", () -> rvData(myEtc).getChildCount() > 0);
        // row() picks the list row showing the given plate, which the list formats with a dot
        // after the letter.
        View row = row(rvData(myEtc), "藏A·67890");
        assertEquals("已发货", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        // A shipped ETC has its activate button hidden, so this row is used only through its
        // express and details buttons.
        assertEquals(View.GONE, row.findViewById(R.id.btnActivation).getVisibility());

        row.findViewById(R.id.btnExpress).performClick();
        Intent express = shadowOf(myEtc).getNextStartedActivity();
        assertEquals(EtcExpressActivity.class.getName(), express.getComponent().getClassName());
        EtcExpressActivity mail = Robolectric.buildActivity(EtcExpressActivity.class, express).setup().get();
        // contentEquals compares the view's CharSequence directly, so the wait ends once the
        // courier query has filled in number SF1000000001.
        waitFor("courier", () -> "SF1000000001".contentEquals(((TextView) mail.findViewById(R.id.tvExpressNum)).getText()));
        assertEquals("顺丰速运", ((TextView) mail.findViewById(R.id.tvExpressName)).getText().toString());
        assertEquals("a1", backend.requests("/etcOnline/queryMailInfoByEtcOrderId").get(0).param("etcOrderId"));

        row.findViewById(R.id.btnDetails).performClick();
        Intent details = started(myEtc, ETCDetailsActivity.class);
        // The details page gets order id a1 and status 3 as string extras. It loads the order with
        // truckEtcOrderId a1 and shows the owner's ID number, the name, and the plate with its
        // color.
        assertEquals("a1", details.getStringExtra("etcOrderId"));
        assertEquals("3", details.getStringExtra("status"));
        Activity page = Robolectric.buildActivity(ETCDetailsActivity.class, details).setup().get();
        waitFor("details", () -> shows(page.getWindow().getDecorView(), "510100199001011234"));
        assertTrue(shows(page.getWindow().getDecorView(), "张三"));
        assertTrue(shows(page.getWindow().getDecorView(), "藏A67890 蓝色"));
        assertEquals("a1", backend.requests("/zsjj/etc/get-order-info").get(0).param("truckEtcOrderId"));

        // the active ETC in its warranty: the warranty row opens the warranty extension page
        View active = row(rvData(myEtc), "湘C·13579");
        // The tab characters are part of the shown text, so the expected string must contain them
        // exactly.
        assertTrue(shows(active, "质保服务期：2027-05-01\t\t\t延长至终身质保"));
        active.findViewById(R.id.llWarranty).performClick();
        Intent warranty = started(myEtc, com.zalvarex.app.activity.tools_page.WebActivity.class);
        // The URL is checked with contains, so only the path and the query naming order hn3 must
        // match; the URL itself is the failure message.
        assertTrue(warranty.getStringExtra("url"), warranty.getStringExtra("url").contains("qualityPayment/index.html?address=pay&etcOrderId=hn3"));
    }

    /** Another prepaid user's 我的ETC lists that user's own vehicle, the one its home shows, and only it. */
    @Test
    public void anotherUsersOwnEtc() throws Exception {
        // signIn changes the user before the home opens, so the home and the list load that user's
        // data.
        signIn("13600000000");
        DebitHomeFragment home = openHome();
        assertTrue(click(((AdvFragmentDebitHomeBinding) home.getViewDataBinding()).rvHomeFunction, "我的ETC"));
        AdvMyETCActivity myEtc = Robolectric.buildActivity(AdvMyETCActivity.class, shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        waitFor("ETC list", () -> rvData(myEtc).getChildCount() > 0);
        // getItemCount counts the adapter's items, not the laid-out children, so it proves there
        // is one vehicle in all.
        assertEquals(1, rvData(myEtc).getAdapter().getItemCount());
        assertEquals("已激活", ((TextView) row(rvData(myEtc), "藏A·60000").findViewById(R.id.tvStatus)).getText().toString());
    }
}
