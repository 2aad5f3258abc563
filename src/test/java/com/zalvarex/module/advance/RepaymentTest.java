/*
 * Checks three repayment paths: owed tolls paid from the home screen through the module's cashier
 * with Alipay, a repayment the user picks paid at the bank-card cashier, and the result page
 * reached through a page URL. The backend keeps amounts in fen and the screens show yuan, so 3500
 * owed plus a 50 fee appears as 35.50 and is queried as 3550. The backend records each request,
 * and the tests read those records to check what the app sent.
 */
package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.bankcard.activity.CashierActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.advance.activity.function.ETCRepaymentActivity;
import com.zalvarex.module.advance.activity.pay.AdvCashierActivity;
import com.zalvarex.module.advance.activity.pay.RepaymentResultActivity;
import com.zalvarex.module.advance.databinding.AdvFragmentDebitHomeBinding;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.backend.AdvanceEndpoints;
import stubs.backend.BankCardEndpoints;

/**
 * Tolls are owed; the home shows the repayment card instead of the top-up amounts, and the user repays the total
 * at the cashier with Alipay: the order carries the tolls and the repayment service fee apart.
 */
@RunWith(RobolectricTestRunner.class)
public class RepaymentTest extends AdvanceJobTestBase {

    @Test
    public void repayOwedTollsWithAlipay() throws Exception {
        // 3500 in tolls and 50 in service fee are owed; the card shows their sum, 35.50, and the
        // tolls alone, 35.00.
        AdvanceEndpoints.owe(backend, 3500, 50);
        DebitHomeFragment home = openHome();
        AdvFragmentDebitHomeBinding binding = (AdvFragmentDebitHomeBinding) home.getViewDataBinding();
        waitFor("repayment card", () -> binding.llRepayment.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.llRecharge.getVisibility());
        assertEquals("待还总金额：35.50", binding.tvRepayment.getText().toString());
        assertEquals("35.00", binding.tvToll.getText().toString());

        binding.btnRepayment.performClick();
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(AdvCashierActivity.class.getName(), intent.getComponent().getClassName());
        // Only the fee rides in the intent, yet the cashier still asks the pay service for the
        // full 3550.
        assertEquals(50, intent.getIntExtra("repayServiceFee", 0));

        // Alipay is installed before the cashier is built, so it is present from the cashier's
        // first setup.
        installAlipay();

        AdvCashierActivity cashier = Robolectric.buildActivity(AdvCashierActivity.class, intent).setup().get();
        RecyclerView payTypes = cashier.findViewById(R.id.rvPayType);
        waitFor("pay types", () -> payTypes.getChildCount() == 3);
        assertEquals("3550", backend.requests("/walletAccount/queryPayService").get(0).param("amount"));
        // The second of the three pay rows is picked; pay then opens a dialog whose 确认支付 sends the
        // order.
        payTypes.getChildAt(1).findViewById(R.id.viewClick).performClick();
        cashier.findViewById(R.id.btnPay).performClick();
        waitFor("Alipay order confirmed", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付"));
        // The order splits the total back into tolls, 3500, and fee, 50, instead of sending one
        // 3550 amount.
        assertEquals("3500", backend.requests("/walletAccountRecord/createAliPayRechargeOrder").get(0).param("rechargeAmount"));
        assertEquals("50", backend.requests("/walletAccountRecord/createAliPayRechargeOrder").get(0).param("repayServiceFee"));
        // The cashier hands the order's QR link to the Alipay app as an alipays URI.
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https://qr.alipay.example/ZFB4",
                shadowOf(cashier).getNextStartedActivity().getDataString());
    }

    /** The user's own repayment (ETC还款, 100 yuan): its order is handed to the bank-card cashier; paid, it reaches the wallet. */
    @Test
    public void manualRepaymentAtTheCashier() throws Exception {
        ETCRepaymentActivity page = Robolectric.buildActivity(ETCRepaymentActivity.class).setup().get();
        RecyclerView amounts = page.findViewById(R.id.rvRecharge);
        // The first amount row is 100 yuan: the cashier gets 100f and the pay order gets 10000 in
        // fen.
        amounts.getChildAt(0).performClick();
        page.findViewById(R.id.btnRecharge).performClick();
        Intent cashier = started(page, CashierActivity.class);
        assertEquals(100f, cashier.getFloatExtra("amount", 0), 0);
        assertEquals("10000", AdvanceEndpoints.field(backend.requests("/walletAccountRecord/createPayOrder").get(0), "rechargeAmount"));
        // Once the order's prePayId is marked paid, the wallet's available amount reads 150.00.
        BankCardEndpoints.paid(backend, cashier.getStringExtra("prePayId"));
        assertEquals("150.00", backend.<Map<String, Object>>get("serviceWallet").get("availableAmountStr"));
    }

    /** Paid at the cashier, the repayment's next page (repayment_pay_success) shows the repayment done. */
    @Test
    public void paidRepaymentShowsSuccess() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // createPageUrl builds the URL for the page name, and uriHandlePage routes it to the
        // result activity, started from a bare Activity.
        ServiceManage.getInstance().getAppService().uriHandlePage(from,
                ServiceManage.getInstance().getAppService().createPageUrl("repayment_pay_success"));
        RepaymentResultActivity result = Robolectric.buildActivity(RepaymentResultActivity.class,
                started(from, RepaymentResultActivity.class)).setup().get();
        assertEquals("还款成功", ((TextView) result.findViewById(R.id.tvStatus)).getText().toString());
    }
}
