/*
 * Drives the after-sale orders list against the shared test backend. It adds two orders behind the
 * one the backend already holds, cancels the row showing 待审核, then resubmits the failed one
 * through the cancellation form. After each step the test reads the backend's order maps, so row
 * indexes on screen must match positions in backend.get("afterSaleOrders").
 */
package com.zalvarex.module.service.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.ServiceJobsTestBase;
import com.zalvarex.module.service.activity.etc_cancellation.CancelETCCompleteActivity;
import com.zalvarex.module.service.activity.etc_cancellation.CheckCancellationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * The after-sale orders list: cancel a cancellation that waits for review; resubmit one that failed review
 * (the form comes back filled, a new code is asked for) and see it under review again.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesOrderTest extends ServiceJobsTestBase {

    @Test
    public void cancelOneOrderAndResubmitAFailedOne() throws Exception {
        // The signed-in number equals the mobileNumber of both orders added below.
        signIn("13800000000");
        // These are the backend's own maps, not a copy: later checks read subOrderState from them
        // to see what the screen's requests changed.
        List<Map<String, Object>> orders = backend.get("afterSaleOrders");
        // Lands at index 1, after the pre-held order; state 4 with remarks, which the row must
        // show as 审核失败 with the remark text.
        orders.add(map("orderNo", "C0001", "subOrderId", "C0001", "createTime", "2024-05-01 10:00:00", "submitTime", "2024-05-01 10:00:00",
                "mobileNumber", "13800000000", "plateNumber", "川A12345", "etcTypeId", "43012", "afterSaleType", 1, "subOrderState", 4, "remarks", "手持身份证照片不清晰",
                "amountStr", "0.00", "amount", "0"));
        // Lands at index 2; state 2 is the row shown as 待审核 and the one called off below.
        orders.add(map("orderNo", "C0002", "subOrderId", "C0002", "createTime", "2024-05-02 10:00:00", "submitTime", "2024-05-02 10:00:00",
                "mobileNumber", "13800000000", "plateNumber", "川A54321", "etcTypeId", "43012", "afterSaleType", 1, "subOrderState", 2, "amountStr", "0.00", "amount", "0"));
        // Detail record the resubmit form loads for C0001: its refundReason must come back
        // prefilled, and its mobileNumber, which differs from the signed-in one, is where the new
        // code goes.
        backend.data.put("cancellation:C0001", map("id", "C0001", "subOrderId", "C0001", "type", "1", "etcTypeId", "43012",
                "mobileNumber", "13800000006", "plateNumber", "川A12345", "colorCode", "0", "refundReason", "不再使用",
                "handHeldPicUrl", backend.baseUrl() + "static/advert.png", "status", 4, "statusDesc", "审核失败", "remarks", "手持身份证照片不清晰"));

        // after the seeded one waiting for confirmation
        AfterSalesOrderActivity list = Robolectric.buildActivity(AfterSalesOrderActivity.class).setup().get();
        // The count can reach 3 before the third row is bound to a view, so both are awaited
        // before rowAt is used.
        waitFor("three orders", () -> rvData(list).getAdapter().getItemCount() == 3 && rowAt(rvData(list), 2) != null);
        View failed = rowAt(rvData(list), 1);
        assertTrue(shows(failed, "审核失败"));
        assertTrue(shows(failed, "手持身份证照片不清晰"));
        assertTrue(shows(failed, "取消订单"));

        // the one waiting for review is called off
        View waiting = rowAt(rvData(list), 2);
        assertTrue(shows(waiting, "待审核"));
        assertTrue(click(waiting, "取消订单"));
        // The click goes to the backend, which moves order index 2 from state 2 to 11; the next
        // wait checks the list reloads to 已取消.
        waitFor("called off", () -> ((Number) orders.get(2).get("subOrderState")).intValue() == 11);
        waitFor("shown as called off", () -> shows(rowAt(rvData(list), 2), "已取消"));

        // the failed one is resubmitted
        assertTrue(click(rowAt(rvData(list), 1), "重新提交"));
        // The form starts only after the list's request answers, so the started-activity queue is
        // polled before it is taken.
        waitFor("form opened", () -> shadowOf(list).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(CheckCancellationActivity.class.getName(), intent.getComponent().getClassName());
        // Built with the captured intent so the form gets the list's extras and loads the C0001
        // record.
        CheckCancellationActivity form = Robolectric.buildActivity(CheckCancellationActivity.class, intent).setup().get();
        TextView reason = form.findViewById(R.id.tvReason);
        waitFor("form filled", () -> "不再使用".equals(reason.getText().toString()));
        form.findViewById(R.id.btnGetCode).performClick();
        // Exactly one code request; the backend keeps the code under the record's phone, read on
        // the next line.
        waitFor("code sent", () -> backend.requests("/send/sendCancellationVerifyCode").size() == 1);
        String code = backend.<Map<String, String>>get("smsCodes").get("13800000006");
        ((EditText) form.findViewById(R.id.etCode)).setText(code);
        form.findViewById(R.id.btnSend).performClick();
        // Submitting finishes the form; the record must then hold the typed code and the prefilled
        // reason, and order index 1 must be back from 4 to 2.
        waitFor("resubmitted", form::isFinishing);
        Map<?, ?> record = backend.get("cancellation:C0001");
        assertEquals(code, record.get("verifyCode"));
        assertEquals("不再使用", record.get("refundReason"));
        assertEquals(2, ((Number) orders.get(1).get("subOrderState")).intValue());
        // After finishing, the form starts the status page, whose own fetch must show 待审核 again.
        Intent next = nextStarted();
        assertEquals(CancelETCCompleteActivity.class.getName(), next.getComponent().getClassName());
        CancelETCCompleteActivity status = Robolectric.buildActivity(CancelETCCompleteActivity.class, next).setup().get();
        waitFor("status shown", () -> shows(status.getWindow().getDecorView(), "待审核"));
    }
}
