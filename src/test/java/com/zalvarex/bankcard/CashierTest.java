/*
 * Pays an order through the cashier, which openCashier opens by route with a signed card and a
 * pre-pay order in the backend. It then waits for the pay-method list and the fee rate. Paying by
 * card opens a page where an SMS code is asked for. A wrong code is refused and leaves the order's
 * status unchanged, while the stored code pays it. Paying by WeChat launches the pay mini program
 * through WeChatHost. Coming back with the order paid finishes the cashier; coming back unpaid
 * only makes it ask the status, and a card signed meanwhile shows up on the next resume. Both
 * payments must end on PaySucessActivity for order R1.
 */
package com.zalvarex.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zalvarex.module.st.StJobsTestBase.started;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.bankcard.activity.BankCardPayActivity;
import com.zalvarex.bankcard.activity.CashierActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.st.activity.pay.PaySucessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import stubs.apps.WeChatHost;
import stubs.backend.BankCardEndpoints;

/**
 * Pay an order with a signed bank card and an SMS code, or pay with WeChat (the WeChat pay mini program); each ends
 * at the page the caller named, here the paid ETC recharge waiting to be written.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierTest extends AppShellTestBase {

    @Before
    public void installEveryPart() throws Exception {
        // Every part is started before each test, so the cashier, pay and success routes resolve.
        startEveryPart();
    }

    /**
     * Signs in, stores one signed card and the pre-pay order PRE1, and opens the cashier by route.
     * An optional first argument is passed as the nextPage extra. It returns the controller, so
     * tests can pause and resume the cashier, with the pay list already laid out.
     */
    ActivityController<CashierActivity> openCashier(Object... nextPage) throws Exception {
        String userId = signIn("13800000033").id;
        List<Map<String, Object>> banks = backend.get("canSignBanks");
        List<Map<String, Object>> cards = backend.get("signedCards");
        // Map.of is immutable, so the card is copied into a HashMap to get a mutable entry; its
        // bank is the first bank that can be signed.
        cards.add(new java.util.HashMap<>(Map.of("orderNo", "SIGN9", "userId", userId, "cardNo", "6222000011112222", "bankName", "工商银行",
                "icon", "", "cardType", 0, "phone", "13800000033", "bank", banks.get(0))));
        // Amount 10000 here, while the cashier extra below says 100f; the WeChat path later
        // carries 10000.0.
        BankCardEndpoints.prePayOrder(backend, "PRE1", 10000);
        // an ETC recharge opens the cashier by its route, as StSvcHomeFragment does
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] extras = {"orderNo", "R1", "prePayId", "PRE1", "amount", 100f, "plateNumber", "浙A12345"};
        // The nextPage extra is only added when a page was given; without it the card payment
        // still ends on PaySucessActivity.
        if (nextPage.length > 0) extras = new Object[]{"orderNo", "R1", "prePayId", "PRE1", "amount", 100f, "plateNumber", "浙A12345",
                "nextPage", nextPage[0]};
        ActivityJumpUtil.startActivity(from, "/Bankcard/Cashier", extras);
        Intent intent = started();
        assertEquals(CashierActivity.class.getName(), intent.getComponent().getClassName());
        // The controller, not just the activity, is kept so callers can drive pause and resume.
        ActivityController<CashierActivity> controller = Robolectric.buildActivity(CashierActivity.class, intent).setup();
        CashierActivity cashier = controller.get();
        RecyclerView rv = cashier.findViewById(R.id.rvPayType);
        // One signed card gives two rows, one more than the cards; the adapter can still be null
        // while the methods load.
        waitFor("pay methods listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // The fee rate of 0.60% is used below: 100 plus 0.60% of 100 gives the 100.6 shown on the
        // card payment page.
        assertTrue(((TextView) cashier.findViewById(R.id.tvRate)).getText().toString().contains("0.60%"));
        // The list is measured and laid out so its rows exist for click to search by text.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        return controller;
    }

    @Test
    public void payWithBankCard() throws Exception {
        CashierActivity cashier = openCashier().get();
        // The card is the default method, so paying right away opens BankCardPayActivity.
        cashier.findViewById(R.id.btnPay).performClick();
        Intent payIntent = started();
        assertEquals(BankCardPayActivity.class.getName(), payIntent.getComponent().getClassName());

        BankCardPayActivity pay = Robolectric.buildActivity(BankCardPayActivity.class, payIntent).setup().get();
        assertEquals("浙A12345", ((TextView) pay.findViewById(R.id.tvLicensePlate)).getText().toString());
        // The total includes the fee: 100 × 0.60% = 0.60, shown as 100.6.
        assertTrue(((TextView) pay.findViewById(R.id.tvAmount)).getText().toString().contains("100.6"));
        // no code asked for yet: nothing to pay with
        TextView payButton = pay.findViewById(R.id.btnPay);
        assertFalse(payButton.isEnabled());
        TextView getCode = pay.findViewById(R.id.btnGetCode);
        // Asking for the code sends the first pay request with the pre-pay order and the card's
        // sign order number.
        getCode.performClick();
        waitFor("code sent", () -> getCode.getText().toString().startsWith("重新获取"));
        JsonObject prePay = backend.requests("/epaas/payment/pay").get(0).json().getAsJsonObject();
        assertEquals("PRE1", prePay.get("prePayOrderId").getAsString());
        assertEquals("SIGN9", prePay.get("signOrderNo").getAsString());

        EditText code = pay.findViewById(R.id.etCode);
        code.setText("000000");
        payButton.performClick();
        waitFor("wrong code refused", () -> "验证码错误".equals(toastText()));
        Map<String, Map<String, Object>> orders = backend.get("prePayOrders");
        // The refused code leaves the order at status 1.
        assertEquals(1, orders.get("PRE1").get("status"));

        code.setText(backend.<Map<String, String>>get("smsCodes").get("13800000033")); // the code the card's phone received
        payButton.performClick();
        waitFor("paid", pay::isFinishing);
        // The right code moves the order to status 2, and the pay page finishes.
        assertEquals(2, orders.get("PRE1").get("status"));
        paidRechargeShown();
    }

    /** The paid ETC recharge waiting to be written: the page the payment leads to. */
    void paidRechargeShown() throws Exception {
        // Both payment ways expect the next started intent to be the success page for order R1,
        // showing 100.00元.
        Intent next = started();
        assertEquals(PaySucessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R1", next.getStringExtra("orderNo"));
        PaySucessActivity page = Robolectric.buildActivity(PaySucessActivity.class, next).setup().get();
        assertTrue(shows(page.getWindow().getDecorView(), "100.00元"));
    }

    @Test
    public void payWithWeChatAndComeBack() throws Exception {
        WeChatHost.install();
        // Here the success page is named as nextPage, a page URL with order, plate and amount
        // appended.
        ActivityController<CashierActivity> controller = openCashier(ServiceManage.getInstance().getAppService()
                .createPageUrl("st_pay_success") + "&orderNo=R1&plateNumber=浙A12345&amount=100.0");
        CashierActivity cashier = controller.get();
        RecyclerView rv = cashier.findViewById(R.id.rvPayType);
        // Picking WeChat and paying launches the mini program and sends one request for the WeChat
        // amount of PRE1.
        assertTrue(click(rv, "微信支付"));
        cashier.findViewById(R.id.btnPay).performClick();
        waitFor("WeChat pay opened", () -> !WeChatHost.launches.isEmpty());
        String path = WeChatHost.lastPath();
        // The launch path must carry the order amount, the pre-pay order and the WeChat channel
        // code.
        assertTrue(path, path.contains("rechargeFee=10000.0") && path.contains("prePayOrderId=PRE1") && path.contains("channelCode=WX"));
        assertEquals(1, backend.requests("/epaas/payment/pay/PRE1/searchActAmount/wx").size());

        // The user pays in WeChat and comes back to the cashier.
        Map<String, Map<String, Object>> orders = backend.get("prePayOrders");
        // The order gets the status the card payment leaves behind, as if paid in WeChat.
        orders.get("PRE1").put("status", 2);
        // The resume after coming back from WeChat makes the cashier check the order and finish.
        controller.pause().resume();
        waitFor("paid", cashier::isFinishing);
        paidRechargeShown();
    }

    @Test
    public void comeBackUnpaidFromWeChatThenAddACard() throws Exception {
        WeChatHost.install();
        // No nextPage is given here, since this test never reaches a success page.
        ActivityController<CashierActivity> controller = openCashier();
        CashierActivity cashier = controller.get();
        RecyclerView rv = cashier.findViewById(R.id.rvPayType);
        assertTrue(click(rv, "微信支付"));
        cashier.findViewById(R.id.btnPay).performClick();
        waitFor("WeChat pay opened", () -> !WeChatHost.launches.isEmpty());

        // The user comes back from WeChat without paying: the cashier asks the order's status.
        controller.pause().resume();
        // Coming back unpaid makes exactly one status request, and the cashier stays open.
        waitFor("status asked", () -> backend.requests("/epaas/payment/pay/status/PRE1").size() == 1);
        assertFalse(cashier.isFinishing());

        // ...then binds a second card (绑定银行卡) and comes back to the cashier: it is offered.
        List<Map<String, Object>> banks = backend.get("canSignBanks");
        // A second card for the same user, with the second bank, is added directly to the backend.
        backend.<List<Map<String, Object>>>get("signedCards").add(new java.util.HashMap<>(Map.of("orderNo", "SIGN10",
                "userId", ServiceManage.getInstance().getUserService().getUserId(), "cardNo", "6217000033334444",
                "bankName", "建设银行", "icon", "", "cardType", 0, "phone", "13800000033", "bank", banks.get(1))));
        // Another resume reloads the methods, so two cards give three rows.
        controller.pause().resume();
        waitFor("the new card listed", () -> rv.getAdapter().getItemCount() == 3);
    }
}
