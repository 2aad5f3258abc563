/*
 * Works on the one order the backend holds for this user: its row offers 取消订单 and 确认注销, and the
 * second opens an SMS dialog fragment showing the masked phone. The code the backend stored for
 * that phone confirms the cancellation, moving subOrderState to 6 and the row to 已注销. The static
 * helper finds that dialog among the list's fragments on each poll.
 */
package com.zalvarex.module.service.activity.function;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.ServiceJobsTestBase;
import com.zalvarex.module.service.dialog.LogoutSmsCheckingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * A reviewed V2 cancellation in the after-sale orders: 确认注销 opens the SMS dialog; the code sent to the owner's
 * phone confirms it, and the list shows the ETC cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmCancellationTest extends ServiceJobsTestBase {

    @Test
    public void confirmWithTheSmsCode() throws Exception {
        signIn("13800000000");
        AfterSalesOrderActivity list = Robolectric.buildActivity(AfterSalesOrderActivity.class).setup().get();
        waitFor("the reviewed order", () -> rvData(list).getAdapter().getItemCount() == 1 && rowAt(rvData(list), 0) != null);
        View row = rowAt(rvData(list), 0);
        assertTrue(shows(row, "取消订单"));
        assertTrue(click(row, "确认注销"));
        // The dialog's view exists only after the fragment is added and created, so both must be
        // non-null before the masked number is checked.
        waitFor("SMS dialog", () -> dialog(list) != null && dialog(list).getView() != null
                && shows(dialog(list).getView(), "138****0000"));
        View sms = dialog(list).getView();
        sms.findViewById(R.id.btnGetCode).performClick();
        waitFor("code sent", () -> backend.<Map<String, String>>get("smsCodes").containsKey("13800000000"));
        ((EditText) sms.findViewById(R.id.etCode)).setText(backend.<Map<String, String>>get("smsCodes").get("13800000000"));
        sms.findViewById(R.id.btnNext).performClick();
        Map<String, Object> order = backend.<List<Map<String, Object>>>get("afterSaleOrders").get(0);
        // Read from the backend map itself, since the confirm request changes it there.
        waitFor("confirmed", () -> ((Number) order.get("subOrderState")).intValue() == 6);
        waitFor("shown cancelled", () -> shows(rowAt(rvData(list), 0), "已注销"));
    }

    /**
     * Returns the first LogoutSmsCheckingDialog attached to the list's fragment manager, or null
     * while none is; waitFor calls it repeatedly until the dialog appears.
     */
    static LogoutSmsCheckingDialog dialog(AfterSalesOrderActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof LogoutSmsCheckingDialog) return (LogoutSmsCheckingDialog) f;
        }
        return null;
    }
}
