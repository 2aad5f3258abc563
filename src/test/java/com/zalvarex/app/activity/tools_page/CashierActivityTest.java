package com.zalvarex.app.activity.tools_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.viewmodel.message.CashierUrlHandle;
import com.zalvarex.app.viewmodel.message.MessageViewModel;
import com.zalvarex.module.advance.activity.pay.RepaymentResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.AppShellEndpoints;

/**
 * A pre-order opened at the app cashier by its in-app link; WeChat is not installed, so the user pays with
 * Alipay; once Alipay reports it paid the cashier goes on to the next page (the link page repayment_pay_success).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class CashierActivityTest extends AppShellTestBase {

    @Test
    public void payWithAlipayThenNextPage() throws Exception {
        signIn("13800000013");
        AppShellEndpoints.payOrder(backend, "PRE1", "延保服务", 19900);
        // the page after paying: the repayment result, as a repayment's cashier is given it
        String nextPage = MessageViewModel.createPageUrl("repayment_pay_success");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new CashierUrlHandle().handle(from, "yxtService://yixingtong:2000/start?page=cashier&prePayId=PRE1&bizCode=WARRANTY&amount=19900&nextPage="
                + Uri.encode(nextPage), null);
        Intent intent = nextStarted();
        assertEquals(CashierActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<CashierActivity> controller = Robolectric.buildActivity(CashierActivity.class, intent).setup();
        CashierActivity cashier = controller.get();
        waitFor("pay types and order", () -> cashier.binding.rvPayType.getChildCount() == 2 && cashier.payOrderBean != null);
        assertEquals("延保服务", cashier.binding.tvTips.getText().toString());

        // WeChat (chosen first) is not on the device
        cashier.binding.btnPay.performClick();
        assertEquals("请先安装微信", toastText());
        assertTrue(cashier.binding.btnPay.isEnabled());

        // then Alipay is installed
        installAlipay();
        cashier.binding.rvPayType.getChildAt(1).findViewById(com.zalvarex.app.R.id.viewClick).performClick();
        cashier.binding.btnPay.performClick();
        waitFor("Alipay order", () -> backend.requests("/warranty/aliOrWxPayOrder").size() == 1 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(com.base.library.R.id.btn1) != null);
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付"));
        Intent toAlipay = nextStarted();
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https://qr.alipay.example/PRE1", toAlipay.getDataString());

        // the user pays in Alipay and comes back
        AppShellEndpoints.paid(backend, "PRE1");
        controller.pause().resume();
        waitFor("paid", cashier::isFinishing);
        Intent next = nextStarted();
        assertEquals(RepaymentResultActivity.class.getName(), next.getComponent().getClassName());
    }
}
