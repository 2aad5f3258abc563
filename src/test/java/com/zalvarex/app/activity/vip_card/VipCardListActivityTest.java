/*
 * Covers the membership-card list, its purchase web page, the bank-card cashier and the success
 * and details pages, with WeChatHost installed to record WeChat launches. The purchase passes its
 * data along: the template id in the web URL, the order and amount into the cashier, and the
 * cashier's prePayId to BankCardEndpoints.paid to mark the order paid. The second test swaps the
 * recommend endpoint's handler with backend.on to reach the empty, error and retry pages, found
 * with the helper shown.
 */
package com.zalvarex.app.activity.vip_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.app.AppShellTestBase;
import stubs.apps.WeChatHost;
import com.zalvarex.bankcard.activity.CashierActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import stubs.backend.Backend;
import stubs.backend.BankCardEndpoints;


/**
 * The membership cards: a recommended card with its rights opens the purchase page, whose order the app pays at
 * the bank-card cashier; once paid (at WeChat), the success page offers the withholding sign-up and the list shows the
 * bought card, which opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCardListActivityTest extends AppShellTestBase {

    @Test
    public void recommendedBoughtAndDetails() throws Exception {
        startEveryPart();
        signIn("13800000015");
        WeChatHost.install();
        VipCardListActivity activity = Robolectric.buildActivity(VipCardListActivity.class).setup().get();
        waitFor("recommended card and questions", () -> activity.binding.vpRecommenVip.getVisibility() == View.VISIBLE
                && activity.binding.rvProblem.getVisibility() == View.VISIBLE);
        // No card is bought yet, so the bought list stays hidden while the recommendation and
        // questions show.
        assertEquals(View.GONE, activity.binding.rvVip.getVisibility());
        assertEquals(1, activity.binding.rvProblem.getAdapter().getItemCount());

        // the purchase page of the recommended card
        View page = activity.binding.vpRecommenVip.getViewPager().getChildAt(0);
        assertTrue(click(page, "立即开通"));
        Intent intent = nextStarted();
        assertEquals(VipWebActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").contains("vipTemplateId=t1"));

        // the page places its order V1 (template t1) and asks the app to pay it through its JS bridge: the bank-card cashier
        VipWebActivity web = Robolectric.buildActivity(VipWebActivity.class, intent).setup().get();
        web.tapToPayHandler("43012", "E1001", "V1");
        Intent cashierIntent = nextStarted();
        assertEquals(CashierActivity.class.getName(), cashierIntent.getComponent().getClassName());
        // The amount is a float extra, compared with a delta of 0.
        assertEquals(99f, cashierIntent.getFloatExtra("amount", 0), 0);
        ActivityController<CashierActivity> cashier = Robolectric.buildActivity(CashierActivity.class, cashierIntent).setup();
        RecyclerView methods = cashier.get().findViewById(com.zalvarex.bankcard.R.id.rvPayType);
        waitFor("WeChat offered", () -> methods.getAdapter() != null && methods.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list in a 1080 by 2000 area makes its rows child views that
        // click can find.
        methods.measure(0, 0);
        methods.layout(0, 0, 1080, 2000);
        assertTrue(click(methods, "微信支付"));
        cashier.get().findViewById(com.zalvarex.bankcard.R.id.btnPay).performClick();
        waitFor("WeChat pay opened", () -> !WeChatHost.launches.isEmpty());
        // The WeChat path carries the fee in hundredths: 99 times 100 gives 9900.0.
        assertTrue(WeChatHost.lastPath(), WeChatHost.lastPath().contains("rechargeFee=9900.0"));
        // Nothing counts as bought until payment is confirmed.
        assertTrue(backend.<List<?>>get("vipPurchased").isEmpty());

        // the user pays in WeChat and comes back: the success page offers signing, the list shows the card
        BankCardEndpoints.paid(backend, cashierIntent.getStringExtra("prePayId"));
        // Pausing and resuming the cashier, as coming back from WeChat would, leads to the success
        // page taken next.
        cashier.pause().resume();
        Intent success = nextStarted();
        assertEquals(VipOpenedSuccessActivity.class.getName(), success.getComponent().getClassName());
        VipOpenedSuccessActivity opened = Robolectric.buildActivity(VipOpenedSuccessActivity.class, success).setup().get();
        waitFor("sign offered", () -> opened.binding.btnSign.getVisibility() == View.VISIBLE);
        // The list, still open, refreshes itself to show the one bought card.
        waitFor("list refreshed", () -> activity.binding.rvVip.getVisibility() == View.VISIBLE && activity.binding.rvVip.getChildCount() == 1);

        activity.binding.rvVip.getChildAt(0).performClick();
        intent = nextStarted();
        assertEquals(VipCardDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The details page gets the bought order id V1.
        assertEquals("V1", intent.getStringExtra("vipOrderId"));
        VipCardDetailsActivity details = Robolectric.buildActivity(VipCardDetailsActivity.class, intent).setup().get();
        // The details page's web URL carries the same order id.
        assertTrue(details.getIntent().getStringExtra("url").contains("vipOrderId=V1"));
    }

    /** The page's state pages: none to show, then a failing backend, then retried once it answers. */
    @Test
    public void emptyFailedThenRetried() throws Exception {
        signIn("13800000020");
        // A copy of the recommendations is kept before the backend's list is emptied, to serve
        // again later.
        List<Map<String, Object>> recommend = new java.util.ArrayList<>(backend.get("vipRecommend"));
        backend.<List<?>>get("vipRecommend").clear();
        VipCardListActivity activity = Robolectric.buildActivity(VipCardListActivity.class).setup().get();
        View page = activity.getWindow().getDecorView();
        waitFor("nothing to show", () -> shown(page, "暂无数据"));

        // From now on the recommend request fails with status 500 and that message, which the page
        // must show.
        backend.on("GET", "/app/vipCard/queryRecommendList", r -> {
            throw new Backend.Fail(500, "服务器开小差了");
        });
        // Tapping the empty state loads again and meets the failing handler.
        assertTrue(click(page, "暂无数据"));
        waitFor("error page", () -> shown(page, "服务器开小差了") && shown(page, "点击重试"));

        // The handler returns the saved recommendations again, so the retry succeeds.
        backend.on("GET", "/app/vipCard/queryRecommendList", r -> recommend);
        assertTrue(click(page, "点击重试"));
        waitFor("the card", () -> activity.binding.vpRecommenVip.getVisibility() == View.VISIBLE && !shown(page, "点击重试"));
        assertTrue(activity.binding.vpRecommenVip.isShown());
    }

    /**
     * Depth-first over the view tree: true when a TextView holds exactly the text and isShown,
     * which also needs every ancestor visible, so a hidden state page does not count.
     */
    static boolean shown(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shown(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }
}
