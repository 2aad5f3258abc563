/*
 * Opens the billing-question screen twice with one intent built from the backend's first service
 * transaction. The first time it shows the passage and a question box, and submitting closes it.
 * The second time it shows the stored thread and a resolve button, and resolving through the
 * confirm dialog must set that passage's status to 3.
 */
package com.zalvarex.module.service.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.zalvarex.module.service.ServiceJobsTestBase;
import com.zalvarex.module.service.bean.TrafficRecordInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Question a passage's bill, the screen opened as its extras say (the passage id, the passage, the card type):
 * ask; opened again it shows the thread, and the user calls the question resolved.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingQuestionsTest extends ServiceJobsTestBase {

    @Test
    public void askThenResolve() throws Exception {
        signIn("13800000018");
        Map<String, Object> passage = backend.<List<Map<String, Object>>>get("serviceTransactions").get(0);
        Gson gson = new Gson();
        // Round-trips the backend map through Gson to get the TrafficRecordInfo the screen reads
        // from the recordInfo extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillingQuestionsActivity.class).putExtra("id", "P1")
                .putExtra("etcTypeId", "43012").putExtra("recordInfo", gson.fromJson(gson.toJson(passage), TrafficRecordInfo.class));

        BillingQuestionsActivity ask = Robolectric.buildActivity(BillingQuestionsActivity.class, intent).setup().get();
        waitFor("the passage", () -> shows(ask.getWindow().getDecorView(), "汨罗站", true) && ask.binding.etQuestions.isShown());
        ask.binding.etQuestions.setText("同一次通行扣了两次费");
        ask.binding.btnSubmit.performClick();
        waitFor("asked", ask::isFinishing);

        // Same intent again: with a question now stored under P1, the screen must show the thread
        // list and the resolve button.
        BillingQuestionsActivity thread = Robolectric.buildActivity(BillingQuestionsActivity.class, intent).setup().get();
        waitFor("the thread", () -> thread.binding.rvData.isShown() && shows(thread.binding.rvData, "同一次通行扣了两次费"));
        assertTrue(thread.binding.btnSolve.isShown());
        // createTime is epoch milliseconds of the first P1 question; the next check formats it as
        // the thread is expected to display it.
        long asked = ((Number) backend.<Map<String, List<Map<String, Object>>>>get("billQuestions").get("P1").get(0).get("createTime")).longValue();
        assertTrue(shows(thread.binding.rvData, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(asked)), true)); // asked when, to the second
        thread.binding.btnSolve.performClick();
        assertTrue(click(dialogView(), "确定"));
        waitFor("resolved", thread::isFinishing);
        // passage is the same backend map the extra came from, so the resolve shows up on it
        // directly.
        assertEquals(3, passage.get("status"));
    }
}
