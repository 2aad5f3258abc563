package com.zalvarex.app.activity.vip_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvarex.app.AppShellTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.Backend;


/**
 * J20: the membership cards: a recommended card with its rights opens the purchase page; after paying, the success
 * page offers the withholding sign-up and the list shows the bought card, which opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCardListActivityTest extends AppShellTestBase {

    @Test
    public void recommendedBoughtAndDetails() throws Exception {
        signIn("13800000015");
        VipCardListActivity activity = Robolectric.buildActivity(VipCardListActivity.class).setup().get();
        waitFor("recommended card and questions", () -> activity.binding.vpRecommenVip.getVisibility() == View.VISIBLE
                && activity.binding.rvProblem.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.rvVip.getVisibility());
        assertEquals(1, activity.binding.rvProblem.getAdapter().getItemCount());

        // the purchase page of the recommended card
        View page = activity.binding.vpRecommenVip.getViewPager().getChildAt(0);
        assertTrue(click(page, "立即开通"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipWebActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").contains("vipTemplateId=t1"));

        // bought (the H5 page and the cashier): the success page offers signing, the list shows the card
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("orderNumber", "V1");
        card.put("templateId", "t1");
        card.put("packageName", "畅行会员");
        card.put("expireTime", "2025-12-31");
        card.put("status", 1);
        backend.<List<Map<String, Object>>>get("vipPurchased").add(card);
        Intent success = new Intent(activity, VipOpenedSuccessActivity.class).putExtra("vipOrderId", "V1")
                .putExtra("etcOrderId", "o1").putExtra("etcTypeId", "2");
        VipOpenedSuccessActivity opened = Robolectric.buildActivity(VipOpenedSuccessActivity.class, success).setup().get();
        waitFor("sign offered", () -> opened.binding.btnSign.getVisibility() == View.VISIBLE);
        waitFor("list refreshed", () -> activity.binding.rvVip.getVisibility() == View.VISIBLE && activity.binding.rvVip.getChildCount() == 1);

        activity.binding.rvVip.getChildAt(0).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipCardDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("V1", intent.getStringExtra("vipOrderId"));
        VipCardDetailsActivity details = Robolectric.buildActivity(VipCardDetailsActivity.class, intent).setup().get();
        assertTrue(details.getIntent().getStringExtra("url").contains("vipOrderId=V1"));
    }

    /** The page's state pages: none to show, then a failing backend, then retried once it answers. */
    @Test
    public void emptyFailedThenRetried() throws Exception {
        signIn("13800000020");
        List<Map<String, Object>> recommend = new java.util.ArrayList<>(backend.get("vipRecommend"));
        backend.<List<?>>get("vipRecommend").clear();
        VipCardListActivity activity = Robolectric.buildActivity(VipCardListActivity.class).setup().get();
        View page = activity.getWindow().getDecorView();
        waitFor("nothing to show", () -> shown(page, "暂无数据"));

        backend.on("GET", "/app/vipCard/queryRecommendList", r -> {
            throw new Backend.Fail(500, "服务器开小差了");
        });
        assertTrue(click(page, "暂无数据"));
        waitFor("error page", () -> shown(page, "服务器开小差了") && shown(page, "点击重试"));

        backend.on("GET", "/app/vipCard/queryRecommendList", r -> recommend);
        assertTrue(click(page, "点击重试"));
        waitFor("the card", () -> activity.binding.vpRecommenVip.getVisibility() == View.VISIBLE && !shown(page, "点击重试"));
        assertTrue(activity.binding.vpRecommenVip.isShown());
    }

    static boolean shown(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shown(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }
}
