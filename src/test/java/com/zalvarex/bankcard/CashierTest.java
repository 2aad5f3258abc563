package com.zalvarex.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import com.zalvarex.common.util.ActivityJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubs.backend.BankCardEndpoints;

/**
 * B4 pay an order with a signed bank card and an SMS code, B5 pay with WeChat (ends at the host: WeChat is missing).
 */
@RunWith(RobolectricTestRunner.class)
public class CashierTest extends AppShellTestBase {

    CashierActivity openCashier() throws Exception {
        BankCardEndpoints.install(backend);
        signIn("13800000033");
        List<Map<String, Object>> banks = backend.get("canSignBanks");
        List<Map<String, Object>> cards = backend.get("signedCards");
        cards.add(new java.util.HashMap<>(Map.of("orderNo", "SIGN9", "cardNo", "6222000011112222", "bankName", "工商银行",
                "icon", "", "cardType", 0, "phone", "13800000033", "bank", banks.get(0))));
        BankCardEndpoints.prePayOrder(backend, "PRE1", 10000);
        // an ETC recharge opens the cashier by its route, as StSvcHomeFragment does
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtil.startActivity(from, "/Bankcard/Cashier", "orderNo", "R1", "prePayId", "PRE1", "amount", 100f,
                "plateNumber", "浙A12345");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), intent.getComponent().getClassName());
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();
        RecyclerView rv = cashier.findViewById(R.id.rvPayType);
        waitFor("pay methods listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertTrue(((TextView) cashier.findViewById(R.id.tvRate)).getText().toString().contains("0.60%"));
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        return cashier;
    }

    @Test
    public void payWithBankCard() throws Exception {
        CashierActivity cashier = openCashier();
        cashier.findViewById(R.id.btnPay).performClick();
        Intent[] started = new Intent[1];
        waitFor("pay screen opened", () -> (started[0] = shadowOf(cashier).getNextStartedActivity()) != null);
        Intent payIntent = started[0];
        assertEquals(BankCardPayActivity.class.getName(), payIntent.getComponent().getClassName());

        BankCardPayActivity pay = Robolectric.buildActivity(BankCardPayActivity.class, payIntent).setup().get();
        assertEquals("浙A12345", ((TextView) pay.findViewById(R.id.tvLicensePlate)).getText().toString());
        assertTrue(((TextView) pay.findViewById(R.id.tvAmount)).getText().toString().contains("100.6"));
        TextView getCode = pay.findViewById(R.id.btnGetCode);
        getCode.performClick();
        waitFor("code sent", () -> getCode.getText().toString().startsWith("重新获取"));
        JsonObject prePay = backend.requests("/epaas/payment/pay").get(0).json().getAsJsonObject();
        assertEquals("PRE1", prePay.get("prePayOrderId").getAsString());
        assertEquals("SIGN9", prePay.get("signOrderNo").getAsString());

        TextView payButton = pay.findViewById(R.id.btnPay);
        ((EditText) pay.findViewById(R.id.etCode)).setText(BankCardEndpoints.SMS_CODE);
        assertTrue(payButton.isEnabled());
        payButton.performClick();
        waitFor("paid", pay::isFinishing);
        Map<String, Map<String, Object>> orders = backend.get("prePayOrders");
        assertEquals(2, orders.get("PRE1").get("status"));
    }

    @Test
    public void payWithWeChatEndsAtTheHost() throws Exception {
        CashierActivity cashier = openCashier();
        RecyclerView rv = cashier.findViewById(R.id.rvPayType);
        assertTrue(click(rv, "微信支付"));
        cashier.findViewById(R.id.btnPay).performClick();
        waitFor("WeChat asked", () -> "请先安装微信".equals(toastText()));
        assertEquals(1, backend.requests("/epaas/payment/pay/PRE1/searchActAmount/wx").size());
        assertFalse(cashier.isFinishing());
    }
}
