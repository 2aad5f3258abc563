/*
 * Runs the warranty purchase from the service module's entry point: an eligibility query for order
 * E1001, then the cashier with its fee and pay options. Choosing the second pay row and paying
 * makes the backend create one order and a confirm dialog; confirming starts an Alipay deep link
 * carrying the trade number. Once the backend marks that order paid, pausing and resuming the
 * cashier makes it finish and open the success page.
 */
package com.zalvarex.module.service.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.service.ServiceJobsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import stubs.backend.ServiceEndpoints;

/** "my ETC" asks the service module to sell a warranty extension; the user pays with Alipay and sees it done. */
@RunWith(RobolectricTestRunner.class)
public class WarrantyTest extends ServiceJobsTestBase {

    @Test
    public void buyWarrantyWithAlipay() throws Exception {
        signIn("13800000012");
        ServiceEndpoints.shareWarrantyPay(backend);
        FragmentActivity myEtc = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceManage.getInstance().getServiceService().JumpWarrantyPay(myEtc, "E1001", "43012", "川A12345", null);
        // The cashier starts only after the eligibility query answers, so the started-activity
        // queue is polled.
        waitFor("cashier opened", () -> shadowOf(myEtc).peekNextStartedActivity() != null);
        // The eligibility request carries the order id under the etcOderId key, spelled as here.
        assertEquals("E1001", backend.requests("/warranty/queryIsAllowed").get(0).param("etcOderId"));
        Intent intent = nextStarted();
        assertEquals(WarrantyActivity.class.getName(), intent.getComponent().getClassName());

        // The controller is kept so the cashier can later be paused and resumed as if coming back
        // from Alipay.
        ActivityController<WarrantyActivity> controller = Robolectric.buildActivity(WarrantyActivity.class, intent).setup();
        WarrantyActivity cashier = controller.get();
        waitFor("fee shown", () -> cashier.binding.btnPay.isEnabled() && cashier.binding.rvPayType.getAdapter().getItemCount() > 0);
        assertTrue(shows(cashier.binding.tvTips, "延长至3年", true));
        assertTrue(cashier.binding.tvAmount.getText().toString().contains("99.00"));

        // Alipay is installed on the phone
        installAlipay();

        // Row 1 is the Alipay option; tapping its viewClick area selects it before paying.
        View alipayRow = rowAt(cashier.binding.rvPayType, 1);
        assertTrue(shows(alipayRow, "支付宝", true));
        alipayRow.findViewById(com.zalvarex.module.service.R.id.viewClick).performClick();
        cashier.binding.btnPay.performClick();
        waitFor("Alipay order", () -> backend.requests("/warranty/aliOrWxPayOrder").size() == 1
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && shows(dialogView(), "确认支付"));
        Map<String, Map<String, Object>> orders = backend.get("warrantyOrders");
        // The trade number is the key of the order the single pay request created.
        String tradeNo = orders.keySet().iterator().next();
        assertEquals("E1001", orders.get(tradeNo).get("etcOrderId"));
        assertTrue(click(dialogView(), "确认支付"));
        Intent toAlipay = nextStarted();
        // The link ends with the trade number, tying the launched payment to that order.
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https://qr.alipay.example/" + tradeNo, toAlipay.getDataString());

        // the user pays in Alipay and comes back
        ServiceEndpoints.warrantyPaid(backend, tradeNo);
        // Pause then resume stands for the return from Alipay; on resume the cashier must see the
        // order paid and finish.
        controller.pause().resume();
        waitFor("paid", cashier::isFinishing);
        assertEquals(WarrantySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
