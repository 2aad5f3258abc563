/*
 * Drives a wallet top-up from the advance module's home tab through the cashier to the payment
 * records, using Robolectric activities and a backend whose recorded requests the test reads.
 * Robolectric records started activities instead of launching them, so each step builds the next
 * activity from the intent the previous one started. The Alipay test first lets a WeChat attempt
 * fail on the missing app and then pays with Alipay. The bank test opens the bank's e-account page
 * before paying on the bank's pay page. Both mark the order paid on the backend, then pause and
 * resume the cashier so it sees the payment and moves on to the records.
 */
package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.zalvarex.app.activity.pay.WebPayActivity;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.module.advance.activity.function.AccountDetailsActivity;
import com.zalvarex.module.advance.activity.function.AdvanceRechargeRecordActivity;
import com.zalvarex.module.advance.activity.pay.AdvCashierActivity;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.AdvanceEndpoints;

/**
 * The user picks a top-up amount on the home tab, pays it at the cashier with Alipay (WeChat is not on the
 * device), comes back paid and lands on the payment records, where the new top-up is listed and opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpTest extends AdvanceJobTestBase {

    /**
     * Amounts reach the backend in fen, while the WeChat path carries yuan: the 200 yuan chip
     * sends amount 20000 but rechargeFee=200.
     */
    @Test
    public void topUpWithAlipayThenSeeRecord() throws Exception {
        DebitHomeFragment home = openHome();
        // the 200 yuan chip
        ((com.zalvarex.module.advance.databinding.AdvFragmentDebitHomeBinding) home.getViewDataBinding()).rvRecharge.getChildAt(6).performClick();
        // The intent is read back from the fragment's host activity and must name the cashier.
        Intent intent = startedActivity(home);
        assertEquals(AdvCashierActivity.class.getName(), intent.getComponent().getClassName());

        // setup() runs the cashier through create, start and resume, so it requests its pay types
        // with the intent's amount.
        ActivityController<AdvCashierActivity> controller = Robolectric.buildActivity(AdvCashierActivity.class, intent).setup();
        AdvCashierActivity cashier = controller.get();
        // All three pay type rows must be bound before any of them is clicked.
        waitFor("pay types", () -> payTypes(cashier).getChildCount() == 3);
        assertEquals("20000", backend.requests("/walletAccount/queryPayService").get(0).param("amount"));

        // WeChat, chosen first, gets the order for its pay mini program; it is not installed
        List<BaseReq> weChat = weChat(new ViewModelProvider(cashier).get(PayViewModel.class));
        cashier.findViewById(R.id.btnPay).performClick();
        // The missing app shows only as a toast, but the order was created before that, as the
        // next assertions prove.
        waitFor("WeChat order", () -> "请先安装微信".equals(toastText()));
        assertEquals("20000", backend.requests("/walletAccountRecord/createWXPayOrder").get(0).param("rechargeAmount"));
        String path = ((WXLaunchMiniProgram.Req) weChat.get(0)).path;
        // WX4 is the order number the WeChat order gets, and the token carries the signed-in phone
        // number.
        assertTrue(path, path.contains("paymentType=recharge_wallet&token=token-13800000000&orderId=WX4&rechargeFee=200"));

        // Alipay is installed only now, so the earlier WeChat attempt ran without it.
        installAlipay();
        // Row 1 is the Alipay row, and its clickable area is the viewClick child rather than the
        // row itself.
        payTypes(cashier).getChildAt(1).findViewById(R.id.viewClick).performClick();
        cashier.findViewById(R.id.btnPay).performClick();
        // The confirmation dialog appears only after the order request. The check therefore both
        // waits for the dialog and clicks its 确认支付 button, and click stays false until that button
        // exists.
        waitFor("Alipay order confirmed", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付"));
        assertEquals("20000", backend.requests("/walletAccountRecord/createAliPayRechargeOrder").get(0).param("rechargeAmount"));
        // The cashier hands the order's QR code URL to Alipay in an alipays scheme intent; ZFB5 is
        // the order number marked paid below.
        Intent toAlipay = shadowOf(cashier).getNextStartedActivity();
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https://qr.alipay.example/ZFB5", toAlipay.getDataString());

        // paid in Alipay, back to the app
        AdvanceEndpoints.paid(backend, "ZFB5");
        // Marking ZFB5 paid changes nothing on screen by itself. The pause and resume stand for
        // the return from Alipay, after which the cashier finishes and starts the records.
        controller.pause().resume();
        waitFor("paid", cashier::isFinishing);
        Intent records = shadowOf(cashier).getNextStartedActivity();
        assertEquals(AdvanceRechargeRecordActivity.class.getName(), records.getComponent().getClassName());

        AdvanceRechargeRecordActivity list = Robolectric.buildActivity(AdvanceRechargeRecordActivity.class, records).setup().get();
        // Two records are expected, and the child count check makes sure rows are laid out before
        // child 0 is read.
        waitFor("records", () -> rvData(list).getAdapter().getItemCount() == 2 && rvData(list).getChildCount() > 0);
        TextView first = rvData(list).getChildAt(0).findViewById(R.id.tvAmount);
        // The newest top-up comes first, shown with a plus sign and two decimals.
        assertEquals("+200.00", first.getText().toString());
        rvData(list).getChildAt(0).findViewById(R.id.btnDetails).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(AccountDetailsActivity.class.getName(), details.getComponent().getClassName());
        AccountDetailsActivity detail = Robolectric.buildActivity(AccountDetailsActivity.class, details).setup().get();
        assertEquals("支付(元)", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        RecyclerView rows = detail.findViewById(R.id.rvData);
        // This record's detail list has four rows.
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    /**
     * The 100 yuan top-up paid on the Agricultural Bank's pay page; the bank's e-account is opened on its page from
     * the cashier too.
     */
    @Test
    public void topUpOnTheBankPage() throws Exception {
        // Chip 7 is the 100 yuan amount, which is sent as 10000 fen when the order is created.
        DebitHomeFragment home = openHome();
        ((com.zalvarex.module.advance.databinding.AdvFragmentDebitHomeBinding) home.getViewDataBinding()).rvRecharge.getChildAt(7).performClick();
        ActivityController<AdvCashierActivity> controller = Robolectric.buildActivity(AdvCashierActivity.class, startedActivity(home)).setup();
        AdvCashierActivity cashier = controller.get();
        // The e-account entry must be shown as well as the pay types, because it is clicked next.
        waitFor("pay types", () -> payTypes(cashier).getChildCount() == 3 && cashier.findViewById(R.id.scvAbcOpenAccount).isShown());

        // the bank's e-account: its page, then its callback with the account opened
        cashier.findViewById(R.id.ivAbcOpenAccount).performClick();
        Intent open = started(cashier, WebPayActivity.class);
        assertTrue(open.getStringExtra("url"), open.getStringExtra("url").startsWith("https://openbank.abchina.com/GateWay/openabc/h5/h5eaccount/EAccOpen/v1?"));
        WebPayActivity openPage = Robolectric.buildActivity(WebPayActivity.class, open).setup().get();
        WebView web = openPage.findViewById(com.zalvarex.app.R.id.wv_web);
        // The bank's callback is simulated by passing its URL to the WebView client as a page
        // start, and the page turns it into its result.
        shadowOf(web).getWebViewClient().onPageStarted(web, backend.baseUrl() + "abc-pay/h5-callback?status=SUCCESS&accountNo=6228480000000001", null);
        // Robolectric does not deliver activity results, so the page's result code and intent are
        // passed to the cashier by hand.
        shadowOf(cashier).receiveResult(open, shadowOf(openPage).getResultCode(), shadowOf(openPage).getResultIntent());
        waitFor("account opened", () -> backend.requests("/abc-pay/h5-callback").size() == 1);
        assertEquals("6228480000000001", backend.requests("/abc-pay/h5-callback").get(0).param("accountNo"));
        // The account number comes from the callback URL, while openNo carries an OP prefix.
        assertTrue(backend.requests("/abc-pay/h5-callback").get(0).param("openNo").startsWith("OP"));

        // the top-up on the bank's pay page
        row(payTypes(cashier), "农业银行").findViewById(R.id.viewClick).performClick();
        cashier.findViewById(R.id.btnPay).performClick();
        Intent pay = started(cashier, WebPayActivity.class);
        assertEquals("10000", backend.requests("/walletAccountRecord/createAppAbcPayOrder").get(0).param("rechargeAmount"));
        // The pay page URL is the backend's base URL plus the order number ABC4 from the order
        // request.
        assertEquals(backend.baseUrl() + "abc-pay/h5-pay?orderNo=ABC4", pay.getStringExtra("url"));
        AdvanceEndpoints.paid(backend, "ABC4"); // the bank pays and tells the backend
        controller.pause().resume();
        waitFor("paid", cashier::isFinishing);
        assertEquals(AdvanceRechargeRecordActivity.class.getName(), started(cashier, AdvanceRechargeRecordActivity.class).getComponent().getClassName());
        // After this payment, the backend's wallet state must show 150.00 available.
        assertEquals("150.00", backend.<Map<String, Object>>get("serviceWallet").get("availableAmountStr"));
    }

    /**
     * Looks up the cashier's pay type list, whose rows exist only once the pay service answer is
     * bound.
     */
    static RecyclerView payTypes(AdvCashierActivity cashier) {
        return cashier.findViewById(R.id.rvPayType);
    }

    /**
     * Returns the next intent started from the fragment's activity, consuming it, or null when
     * none is pending.
     */
    static Intent startedActivity(DebitHomeFragment home) {
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }
}
