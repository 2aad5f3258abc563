/*
 * Covers the card list reached from the settings page, in two tests. The first puts three signed
 * cards into the backend, two for the signed-in user and one for another user, and expects only
 * the user's two. Opening one shows its number, and confirming the unbind dialog sends a cancel
 * request with its order number. The first test then expects the backend list to lose that card
 * and a rebuilt list to show one. The second test starts with no cards and adds one from the empty
 * list, through the bank list and the sign form, with the SMS code the backend stored. Resuming
 * the list then shows the new card.
 */
package com.zalvarex.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zalvarex.module.st.StJobsTestBase.started;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.library.dialog.MyDialog;
import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.activity.user.SettingActivity;
import com.zalvarex.bankcard.activity.AddBankCardActivity;
import com.zalvarex.bankcard.activity.BankCardDetailActivity;
import com.zalvarex.bankcard.activity.BankCardManageActivity;
import com.zalvarex.bankcard.activity.CanSignBanksActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;


/**
 * See my signed bank cards (settings → card list), open a card and unbind it, add the first card from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardManageTest extends AppShellTestBase {

    @Before
    public void installEveryPart() throws Exception {
        // Every part is started before each test, so the bank-card routes opened from settings
        // resolve.
        startEveryPart();
    }

    @Test
    public void listCardsThenUnbindOne() throws Exception {
        String userId = signIn("13800000031").id;
        List<Map<String, Object>> cards = backend.get("signedCards");
        // Cards go straight into the backend's list, so the page only shows them if it filters by
        // the signed-in user's id.
        cards.add(Map.of("orderNo", "SIGN1", "userId", userId, "cardNo", "6222****1234", "bankName", "工商银行", "icon", "", "cardType", 0, "phone", "13800000031"));
        cards.add(Map.of("orderNo", "SIGN2", "userId", userId, "cardNo", "6217****5678", "bankName", "建设银行", "icon", "", "cardType", 0, "phone", "13800000031"));
        // This card belongs to another user and must never be listed.
        cards.add(Map.of("orderNo", "SIGN3", "userId", "another", "cardNo", "6228****0000", "bankName", "招商银行", "icon", "", "cardType", 0, "phone", "13800000039"));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(com.zalvarex.app.R.id.tvBankCardManage).performClick();
        Intent intent = started();
        assertEquals(BankCardManageActivity.class.getName(), intent.getComponent().getClassName());
        BankCardManageActivity manage = Robolectric.buildActivity(BankCardManageActivity.class, intent).setup().get();
        // Two of the three cards belong to this user, so two rows are expected.
        waitFor("cards listed", () -> rvData(manage).getAdapter().getItemCount() == 2);
        // Rows exist only after a layout pass, so the list is measured and laid out before click
        // searches for a card number.
        rvData(manage).measure(0, 0);
        rvData(manage).layout(0, 0, 1080, 2000);
        assertTrue(click(rvData(manage), "6217****5678"));

        // tap the second card: its details open
        Intent detailIntent = started();
        assertEquals(BankCardDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        BankCardDetailActivity detail = Robolectric.buildActivity(BankCardDetailActivity.class, detailIntent).setup().get();
        assertEquals("6217****5678", ((TextView) detail.findViewById(R.id.tvNum)).getText().toString());

        detail.findViewById(R.id.unBind).performClick();
        // Tapping unbind opens a MyDialog that must be confirmed before any request is sent.
        MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(click(dialog.getWindow().getDecorView(), "确认解绑"));
        waitFor("unbound", detail::isFinishing);
        assertEquals("解绑成功", toastText());
        // The cancel request names the tapped card's order number, not the first card's.
        assertEquals("SIGN2", backend.requests("/ordinary/sign/cancel").get(0).param("orderNo"));
        // The backend removed only the unbound card, so two entries remain, one of them the other
        // user's.
        assertEquals(2, cards.size());

        // back on the list, the card is gone
        BankCardManageActivity again = Robolectric.buildActivity(BankCardManageActivity.class, intent).setup().get();
        waitFor("one card listed", () -> rvData(again).getAdapter().getItemCount() == 1);
    }

    /** A bank card bound from the card list: a user without cards adds one with the code the phone received. */
    @Test
    public void addFirstCardFromEmptyList() throws Exception {
        signIn("13800000034");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(com.zalvarex.app.R.id.tvBankCardManage).performClick();
        // The controller is kept so the list can be paused and resumed after the card is signed.
        ActivityController<BankCardManageActivity> manage = Robolectric.buildActivity(BankCardManageActivity.class, started()).setup();
        View page = manage.get().getWindow().getDecorView();
        // With no cards the list shows "暂无数据" and still offers "+ 添加银行卡".
        waitFor("no cards", () -> shows(page, "暂无数据"));
        assertTrue(click(page, "+ 添加银行卡"));
        CanSignBanksActivity banks = Robolectric.buildActivity(CanSignBanksActivity.class, started()).setup().get();
        waitFor("banks listed", () -> rvData(banks).getAdapter().getItemCount() == 3);
        rvData(banks).measure(0, 0);
        rvData(banks).layout(0, 0, 1080, 2000);
        assertTrue(click(rvData(banks), "工商银行"));

        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, started()).setup().get();
        ((EditText) add.findViewById(R.id.etBankNo)).setText("6222000012345678");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800000034");
        TextView getCode = add.findViewById(R.id.btnGetCode);
        // The code button enables only once the card number and phone are filled in.
        waitFor("code can be asked", getCode::isEnabled);
        getCode.performClick();
        // The backend stores each code it sends under the phone number, so the test reads the code
        // it would have received.
        Map<String, String> phone = backend.get("smsCodes");
        // The code is sent asynchronously, so the test waits for the entry before typing it.
        waitFor("code sent to the phone", () -> phone.containsKey("13800000034"));
        ((EditText) add.findViewById(R.id.etCode)).setText(phone.get("13800000034"));
        add.findViewById(R.id.cbAgreement).performClick();
        TextView sign = add.findViewById(R.id.btnSign);
        // Signing needs the code and the checked agreement box.
        waitFor("sign enabled", sign::isEnabled);
        sign.performClick();
        waitFor("signed", add::isFinishing);

        // back on the list, the card is shown
        manage.pause().resume();
        // The empty text must disappear once a row is shown.
        waitFor("card listed", () -> rvData(manage.get()).getAdapter().getItemCount() == 1 && !shows(page, "暂无数据"));
        // The add button stays shown after the first card.
        assertTrue(shows(page, "+ 添加银行卡"));
    }
}
