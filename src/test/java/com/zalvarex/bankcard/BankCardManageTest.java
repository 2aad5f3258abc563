package com.zalvarex.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zalvarex.module.st.StJobsTestBase.started;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.base.library.dialog.MyDialog;
import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.activity.user.SettingActivity;
import com.zalvarex.bankcard.activity.BankCardDetailActivity;
import com.zalvarex.bankcard.activity.BankCardManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;


/**
 * B1 see my signed bank cards (settings → card list), B2 open a card and unbind it.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardManageTest extends AppShellTestBase {

    @Before
    public void installEveryPart() throws Exception {
        startEveryPart();
    }

    @Test
    public void listCardsThenUnbindOne() throws Exception {
        signIn("13800000031");
        List<Map<String, Object>> cards = backend.get("signedCards");
        cards.add(Map.of("orderNo", "SIGN1", "cardNo", "6222****1234", "bankName", "工商银行", "icon", "", "cardType", 0, "phone", "13800000031"));
        cards.add(Map.of("orderNo", "SIGN2", "cardNo", "6217****5678", "bankName", "建设银行", "icon", "", "cardType", 0, "phone", "13800000031"));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(com.zalvarex.app.R.id.tvBankCardManage).performClick();
        Intent intent = started();
        assertEquals(BankCardManageActivity.class.getName(), intent.getComponent().getClassName());
        BankCardManageActivity manage = Robolectric.buildActivity(BankCardManageActivity.class, intent).setup().get();
        waitFor("cards listed", () -> rvData(manage).getAdapter().getItemCount() == 2);
        rvData(manage).measure(0, 0);
        rvData(manage).layout(0, 0, 1080, 2000);
        assertTrue(click(rvData(manage), "6217****5678"));

        // tap the second card: its details open
        Intent detailIntent = started();
        assertEquals(BankCardDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        BankCardDetailActivity detail = Robolectric.buildActivity(BankCardDetailActivity.class, detailIntent).setup().get();
        assertEquals("6217****5678", ((TextView) detail.findViewById(R.id.tvNum)).getText().toString());

        detail.findViewById(R.id.unBind).performClick();
        MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(click(dialog.getWindow().getDecorView(), "确认解绑"));
        waitFor("unbound", detail::isFinishing);
        assertEquals("解绑成功", toastText());
        assertEquals("SIGN2", backend.requests("/ordinary/sign/cancel").get(0).param("orderNo"));
        assertEquals(1, cards.size());

        // back on the list, the card is gone
        BankCardManageActivity again = Robolectric.buildActivity(BankCardManageActivity.class, intent).setup().get();
        waitFor("one card listed", () -> rvData(again).getAdapter().getItemCount() == 1);
    }
}
