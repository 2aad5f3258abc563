/*
 * Signs in a phone, puts one unread web-page message for that phone into the backend's message
 * list, and opens the message screen by its ARouter route. The test taps the only row and checks
 * two things: that WebActivity starts with the message's url, and that the backend later records
 * the message as read.
 */
package com.zalvarex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.activity.tools_page.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The (legacy native) message list: a message opens its page and is marked read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends AppShellTestBase {

    @Test
    public void readAMessage() throws Exception {
        signIn("13800000016");
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", 1);
        message.put("mobile", "13800000016");
        message.put("title", "ETC通行扣费提醒");
        message.put("content", "您的ETC于今日产生通行费12.50元");
        message.put("page", "web");
        message.put("url", backend.baseUrl() + "static/agreement.html");
        message.put("readStatus", 0);
        message.put("sendTime", "2024-05-01 10:00:00");
        // The test keeps its own reference to this map and polls its readStatus at the end, so the
        // read mark is expected to land on the very object added here.
        backend.<List<Map<String, Object>>>get("messages").add(message);

        Postcard postcard = ARouter.getInstance().build("/app/MessageActivity");
        // completion resolves the route path to its destination class, so the screen is started by
        // whatever class the route maps to.
        LogisticsCenter.completion(postcard);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())).setup().get();
        // The list fills asynchronously from the backend, so the row count is polled instead of
        // asserted right away.
        waitFor("messages", () -> rvData(activity).getChildCount() == 1);

        rvData(activity).getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(message.get("url"), intent.getStringExtra("url"));
        // Marking read happens after the page is opened and over the network, hence a poll rather
        // than a direct assertion.
        waitFor("marked read", () -> ((Number) message.get("readStatus")).intValue() == 1);
    }
}
