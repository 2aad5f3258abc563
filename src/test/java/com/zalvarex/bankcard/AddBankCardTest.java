/*
 * Walks the whole bank-card binding flow through its activities. Each screen is built from the
 * intent the previous one started, read through started(), and the backend records every request
 * and the signed cards. The cashier first lists one pay method, then leads to the list of banks,
 * and the pick opens the sign form. There the bank is changed through a second bank list whose
 * result is handed back by hand. The form refuses a card number the backend does not know and a
 * wrong SMS code, and signs with the code that was sent. The result page closes and a fresh
 * cashier lists one more method.
 */
package com.zalvarex.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zalvarex.module.st.StJobsTestBase.started;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.bankcard.activity.AddBankCardActivity;
import com.zalvarex.bankcard.activity.AddBankCardResultActivity;
import com.zalvarex.bankcard.activity.CashierActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.bankcard.activity.CanSignBanksActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubs.backend.BankCardEndpoints;

/**
 * Bind a bank card: cashier (no card yet) → banks that can be signed → the sign form (change of bank, card, phone, SMS
 * code, agreement; a wrong card number and a wrong code are refused) → result → back at the cashier.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBankCardTest extends AppShellTestBase {

    @Before
    public void installEveryPart() throws Exception {
        // Every part is started before each test, so the cashier, bank and result routes used
        // below can be opened.
        startEveryPart();
    }

    @Test
    public void bindCardWithSmsCode() throws Exception {
        signIn("13800000032");

        // the cashier offers a card to be added when the user has none
        BankCardEndpoints.prePayOrder(backend, "PRE2", 5000);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The cashier is opened by its route, as a caller would, and the intent it produced is
        // then read through started().
        ActivityJumpUtil.startActivity(from, "/Bankcard/Cashier", "orderNo", "R2", "prePayId", "PRE2", "amount", 50f);
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, started())
                .setup().get();
        RecyclerView payTypes = cashier.findViewById(R.id.rvPayType);
        // With no signed card the list holds one row; after binding, the same cashier lists two.
        waitFor("pay methods listed", () -> payTypes.getAdapter().getItemCount() == 1);
        waitFor("fee rate shown", () -> cashier.findViewById(R.id.constrainAddCard).isShown());
        // Tapping the add-card row must lead to CanSignBanksActivity; the next started intent is
        // checked for it.
        assertTrue(click(cashier.getWindow().getDecorView(), "添加银行卡支付"));
        Intent banksIntent = started();
        assertEquals(CanSignBanksActivity.class.getName(), banksIntent.getComponent().getClassName());
        CanSignBanksActivity banks = Robolectric.buildActivity(CanSignBanksActivity.class, banksIntent).setup().get();
        waitFor("banks listed", () -> rvData(banks).getAdapter().getItemCount() == 3);
        // The bank list asks the backend with the bizCode shown here.
        assertEquals("SU_TONG", backend.requests("/ordinary/sign/queryBaseBank").get(0).param("bizCode"));
        // Rows appear only after a layout pass, so the list is measured and laid out at 1080 by
        // 2000 before click searches its rows by text.
        rvData(banks).measure(0, 0);
        rvData(banks).layout(0, 0, 1080, 2000);
        assertTrue(click(rvData(banks), "建设银行"));
        Intent addIntent = started();
        assertEquals(AddBankCardActivity.class.getName(), addIntent.getComponent().getClassName());

        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, addIntent).setup().get();
        assertEquals("建设银行", ((TextView) add.findViewById(R.id.tvBank)).getText().toString());
        // change the bank: the bank list comes back with the pick
        add.findViewById(R.id.tvBank).performClick();
        Intent change = started();
        // Opened from the form, the bank list carries ChangeBankKey as "true", so a pick finishes
        // it with a result instead of opening a new form.
        assertEquals("true", change.getStringExtra(CanSignBanksActivity.ChangeBankKey));
        CanSignBanksActivity picker = Robolectric.buildActivity(CanSignBanksActivity.class, change).setup().get();
        waitFor("banks listed", () -> rvData(picker).getAdapter().getItemCount() == 3);
        rvData(picker).measure(0, 0);
        rvData(picker).layout(0, 0, 1080, 2000);
        assertTrue(click(rvData(picker), "招商银行"));
        assertTrue(picker.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so the picker's
        // result code and intent are handed to the form.
        shadowOf(add).receiveResult(change, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("bank changed", () -> "招商银行".equals(((TextView) add.findViewById(R.id.tvBank)).getText().toString()));
        TextView getCode = add.findViewById(R.id.btnGetCode);
        TextView sign = add.findViewById(R.id.btnSign);
        // With the card number and phone still empty, the code cannot be asked for.
        assertFalse(getCode.isEnabled());
        // a card number the bank does not know is refused
        EditText cardNo = add.findViewById(R.id.etBankNo);
        cardNo.setText("62170000123");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800000032");
        waitFor("code can be asked", getCode::isEnabled);
        getCode.performClick();
        // The backend refuses this short number, so the form shows a toast and enables the button
        // again for another try.
        waitFor("card refused", () -> "银行卡号有误".equals(toastText()));
        assertTrue(getCode.isEnabled());
        cardNo.setText("6217000012345678");
        getCode.performClick();
        waitFor("code sent", () -> getCode.getText().toString().startsWith("重新获取"));
        // The refused number made the first bind request, so index 1 is the request with the
        // corrected number and the changed bank's channel code.
        JsonObject preBind = backend.requests("/ordinary/sign/bind").get(1).json().getAsJsonObject();
        assertEquals("6217000012345678", preBind.get("cardNo").getAsString());
        assertEquals("CMB", preBind.get("channelCode").getAsString());
        // After a code is sent the button stays disabled while it counts down, its text starting
        // with "重新获取".
        assertFalse(getCode.isEnabled());

        EditText code = add.findViewById(R.id.etCode);
        code.setText("000000");
        waitFor("", () -> true);
        // A code alone does not enable signing; the agreement box must also be checked.
        assertFalse(sign.isEnabled());
        add.findViewById(R.id.cbAgreement).performClick();
        waitFor("sign enabled", sign::isEnabled);
        sign.performClick();
        waitFor("wrong code refused", () -> "验证码错误".equals(toastText()));
        // A refused code leaves the list of signed cards empty.
        assertTrue(backend.<List<?>>get("signedCards").isEmpty());
        code.setText(backend.<Map<String, String>>get("smsCodes").get("13800000032")); // the code the phone received
        Thread.sleep(1000); // the form drops a second tap within a second
        sign.performClick();
        // Signing finishes the form and starts the result page.
        waitFor("signed", add::isFinishing);
        List<Map<String, Object>> cards = backend.get("signedCards");
        assertEquals(1, cards.size());
        assertEquals("6217000012345678", cards.get(0).get("cardNo"));

        Intent resultIntent = started();
        assertEquals(AddBankCardResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        AddBankCardResultActivity result = Robolectric.buildActivity(AddBankCardResultActivity.class, resultIntent).setup().get();
        assertTrue(shows(result.getWindow().getDecorView(), "添加成功"));
        assertTrue(shows(result.getWindow().getDecorView(), "银行卡添加成功"));
        result.findViewById(R.id.btnBack).performClick();
        // The back button only finishes the result page.
        assertTrue(result.isFinishing());

        // back at the cashier the new card is offered first
        CashierActivity again = Robolectric.buildActivity(CashierActivity.class, cashier.getIntent()).setup().get();
        RecyclerView methods = again.findViewById(R.id.rvPayType);
        // The new card adds a row, so the count goes from one to two.
        waitFor("card offered", () -> methods.getAdapter().getItemCount() == 2);
    }
}
