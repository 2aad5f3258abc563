package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;


import com.zalvarex.module.st.activity.etc_activation.CardReadingActivity;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationActivity;
import com.zalvarex.module.st.activity.etc_activation.RechargeSuccessActivity;
import com.zalvarex.module.st.activity.etc_function.MyETCActivity;
import com.zalvarex.module.st.activity.etc_team_recharge.TeamCashierActivity;
import com.zalvarex.module.st.activity.etc_team_recharge.TeamRechargeActivity;
import com.zalvarex.module.st.activity.etc_team_recharge.TeamRechargeDetailsActivity;
import com.zalvarex.module.st.activity.etc_team_recharge.TeamRechargeOrderActivity;
import com.zalvarex.module.st.databinding.ActivityCardReadingBinding;
import com.zalvarex.module.st.databinding.ActivityTeamCashierBinding;
import com.zalvarex.module.st.databinding.ActivityTeamRechargeBinding;
import com.zalvarex.module.st.databinding.ActivityTeamRechargeDetailsBinding;
import com.zalvarex.module.st.databinding.ActivityTeamRechargeOrderBinding;
import com.zalvarex.module.st.databinding.ItemActivityTeamRechargeDetailsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import stubs.obu.ObuCard;

/**
 * A fleet user opens the batch recharge from My ETC, sees the company's orders, picks all fleet cards, sets 200
 * yuan each (typed as another amount), creates the order, meets the cashier (WeChat absent; 农业银行 opens the bank's pay page) and sees the unpaid
 * order's details; the cards of a paid order are written in their OBUs. The ABC e-account opening offered in that cashier.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamRechargeTest extends StJobsTestBase {

    @Test
    public void batchRechargeFromMyEtcToCashierAndDetails() throws Exception {
        // Passing true gives the user companyId c9, which the company order query must send.
        signInStUser(true);
        MyETCActivity myEtc = Robolectric.buildActivity(MyETCActivity.class).setup().get();
        waitFor("trucks", () -> rvData(myEtc).getChildCount() == 1);
        assertTrue(shows(rvData(myEtc), "已激活"));
        // The batch recharge entry is shown only on this path, where the user has a company; a
        // user without one does not see it.
        assertTrue(click(myEtc.getWindow().getDecorView(), "批量充值"));
        assertEquals(TeamRechargeOrderActivity.class.getName(), startedClass(myEtc));

        TeamRechargeOrderActivity orders = Robolectric.buildActivity(TeamRechargeOrderActivity.class).setup().get();
        waitFor("company orders", () -> rvData(orders).getChildCount() == 1);
        assertTrue(shows(rvData(orders), "充值200.00元"));
        assertTrue(shows(rvData(orders), "支付成功"));
        assertEquals("c9", backend.requests("/depositCompany/queryCompanyOrderRecord").get(0).param("companyId"));
        ((ActivityTeamRechargeOrderBinding) orders.getViewDataBinding()).btnAdd.performClick();
        assertEquals(TeamRechargeActivity.class.getName(), startedClass(orders));

        TeamRechargeActivity pick = Robolectric.buildActivity(TeamRechargeActivity.class).setup().get();
        ActivityTeamRechargeBinding pb = (ActivityTeamRechargeBinding) pick.getViewDataBinding();
        waitFor("fleet cars", () -> rvData(pick).getChildCount() == 2);
        assertTrue(shows(rvData(pick), "苏B·67890"));
        pb.cbAllSelect.performClick();
        // Selecting all ticks both fleet cards, so the count reads 2.
        waitFor("both selected", () -> "已选2辆".contentEquals(pb.tvTotalCar.getText()));
        pb.tvSelectAmount.performClick();
        // 其他金额 slides the amount field in: 200 yuan typed
        waitFor("amount dialog", () -> clickInDialogs(pick, "其他金额"));
        // The amount dialog is taken to be the only fragment; its entry field is reached by id
        // once 其他金额 has revealed it.
        android.widget.EditText other = pick.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.etRecharge);
        other.setText("200");
        assertTrue(clickInDialogs(pick, "确定"));
        // Two cars at 200 each come to 400.00.
        waitFor("total", () -> pb.tvTotalAmount.getText().toString().contains("400.00"));
        pb.btnNext.performClick();
        // Creating the order finishes the pick page, so the cashier intent is available only after
        // that.
        waitFor("order created", pick::isFinishing);
        Intent cashierIntent = nextStarted();
        assertEquals(TeamCashierActivity.class.getName(), cashierIntent.getComponent().getClassName());
        List<Map<String, Object>> companyOrders = backend.get("stCompanyOrders");
        Map<String, Object> created = companyOrders.get(0);
        assertEquals(created.get("orderNo"), cashierIntent.getStringExtra("orderNo"));
        assertEquals(2, cashierIntent.getIntExtra("carNum", 0));
        // The stored order holds the total in hundredths, 40000, while each card's line in the
        // request body carries its own 20000, as a string.
        assertEquals(40000, created.get("amount"));
        String body = backend.requests("/depositCompany/createCompanyOrder").get(0).body;
        assertTrue(body, body.contains("\"etcNo\":\"32011901220000067890\"") && body.contains("\"amount\":\"20000\""));

        TeamCashierActivity cashier = Robolectric.buildActivity(TeamCashierActivity.class, cashierIntent).setup().get();
        ActivityTeamCashierBinding cb = (ActivityTeamCashierBinding) cashier.getViewDataBinding();
        // The cashier's total, 402.40, is the 400.00 recharge plus the 2.40 shown as the passage
        // fee.
        waitFor("pay channels", () -> cb.tvTotalAmount.getText().toString().contains("402.40"));
        assertTrue(cb.tvAmount.getText().toString().contains("400.00"));
        assertEquals("2.40", cb.tvPassage.getText().toString());
        cb.btnPay.performClick();
        // No WeChat app is installed under Robolectric, so the default channel stops with a toast.
        waitFor("no WeChat", () -> "请先安装微信".equals(toastText()));
        // The pay button is enabled again after that failure, so another channel can still be
        // tried.
        assertTrue(cb.btnPay.isEnabled());
        // The 农业银行 row: the order is paid on the bank's H5 pay page.
        rowAt(cb.rvPayType, 1).findViewById(R.id.viewClick).performClick();
        cb.btnPay.performClick();
        Intent abc = nextStarted();
        assertEquals("农行支付", abc.getStringExtra("title"));
        // The pay URL is the backend's base URL plus the order number that the backend assigned on
        // creation.
        assertEquals(backend.baseUrl() + "abc-pay/h5-pay?orderNo=" + created.get("orderNo"), abc.getStringExtra("url"));
        cb.btnDetails.performClick();
        Intent detailsIntent = nextStarted();
        assertEquals(TeamRechargeDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());

        TeamRechargeDetailsActivity details = Robolectric.buildActivity(TeamRechargeDetailsActivity.class, detailsIntent).setup().get();
        ActivityTeamRechargeDetailsBinding db = (ActivityTeamRechargeDetailsBinding) details.getViewDataBinding();
        // Items can be in the adapter before the list lays out rows, so both the count and a
        // laid-out child are awaited.
        waitFor("order cards", () -> rvData(details).getAdapter().getItemCount() == 2 && rvData(details).getChildCount() > 0);
        assertEquals("待支付", db.tvRechargeStatus.getText().toString());
        assertEquals(View.VISIBLE, db.btnPay.getVisibility());
        assertTrue(shows(rvData(details), "待支付"));
    }

    /** The batch recharge's end: the fleet order was paid; each car's card is written in its OBU from the order's details. */
    @Test
    public void fleetCardsWrittenOverBluetooth() throws Exception {
        signInStUser(true);
        bluetoothOn();
        TeamRechargeDetailsActivity paid = Robolectric.buildActivity(TeamRechargeDetailsActivity.class,
                new Intent().putExtra("orderNo", "CO0001")).setup().get();
        waitFor("paid order", () -> rvData(paid).getAdapter().getItemCount() == 2 && rvData(paid).getChildCount() > 0);
        // An order that has been paid hides the pay button that the unpaid one showed.
        assertEquals(View.GONE, ((ActivityTeamRechargeDetailsBinding) paid.getViewDataBinding()).btnPay.getVisibility());
        for (int i = 0; i < 2; i++) {
            ItemActivityTeamRechargeDetailsBinding row = DataBindingUtil.getBinding(rowAt(rvData(paid), i));
            assertEquals("待写卡", row.tvStatus.getText().toString());
            row.btnRecharge.performClick();
            Intent readIntent = nextStarted();
            assertEquals(CardReadingActivity.class.getName(), readIntent.getComponent().getClassName());

            // The car's card in its OBU; the user writes over Bluetooth and leaves the page when it is done.
            ObuCard card = new ObuCard();
            System.arraycopy(ObuCard.hex(readIntent.getStringExtra("cardId")), 0, card.cardFiles.get(0x15), 10, 10);
            // Each loop gets its own address; for the first car, the address ending 03:00 gives
            // the device name GV_BT_WX0300.
            BluetoothDevice obu = gvObu("C0:A8:B0:01:03:0" + i, card);
            // The balance is kept so the amount written can be checked as a difference.
            int before = card.balance;
            CardReadingActivity reading = Robolectric.buildActivity(CardReadingActivity.class, readIntent).setup().get();
            ((ActivityCardReadingBinding) reading.getViewDataBinding()).btnActivation.performClick();
            Intent writeIntent = nextStarted();
            // The controller is kept so the page can be torn down after its write.
            ActivityController<ETCActivationActivity> write = Robolectric.buildActivity(ETCActivationActivity.class, writeIntent).setup();
            // Once the OBU is reported to the page's scan, the main looper is idled until the page
            // finishes, for up to 600 rounds of 50 ms.
            scanFinds(obu, write.get());
            assertEquals(RechargeSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
            // Each card is written with 10000 in hundredths, as the paid order CO0001 holds it.
            assertEquals(before + 10000, card.balance);
            // The write page is destroyed before the next car, because scanFinds reports to the
            // first registered scan callback and a callback left by this page could take the next
            // report.
            write.pause().stop().destroy();
        }
        List<Map<String, Object>> companyOrders = backend.get("stCompanyOrders");
        @SuppressWarnings("unchecked") List<Map<String, Object>> items = (List<Map<String, Object>>) companyOrders.get(0).get("items");
        // After both writes, every item of the paid company order has orderStatus 6.
        for (Map<String, Object> item : items) assertEquals(6, item.get("orderStatus"));
    }

    /** The fleet cashier offers the ABC e-account; its bank page opens with the backend's parameters and its return is reported. */
    @Test
    public void abcEAccountOpeningFromTheCashier() throws Exception {
        signInStUser(true);
        List<Map<String, Object>> config = backend.get("sysConfig");
        // The showAbcOpenAccount config entry set to 1 is what makes the cashier show the
        // open-account offer.
        config.add(map("name", "showAbcOpenAccount", "value", "1"));
        TeamCashierActivity cashier = Robolectric.buildActivity(TeamCashierActivity.class,
                new Intent().putExtra("orderNo", "CO0001").putExtra("carNum", 1)).setup().get();
        ActivityTeamCashierBinding cb = (ActivityTeamCashierBinding) cashier.getViewDataBinding();
        waitFor("open-account offer", () -> cb.scvAbcOpenAccount.getVisibility() == View.VISIBLE);
        cb.ivAbcOpenAccount.performClick();
        // Peeking leaves the started activity in place, so it can still be taken below.
        waitFor("bank page", () -> shadowOf(cashier).peekNextStartedActivityForResult() != null);
        Intent page = shadowOf(cashier).getNextStartedActivityForResult().intent;
        assertEquals("com.zalvarex.app.activity.pay.WebPayActivity", page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url, url.startsWith("https://openbank.abchina.com/GateWay/openabc/h5/h5eaccount/EAccOpen/v1?"));
        // The bank URL carries the merchant id but no opening number; the backend's record gains
        // one starting with OP only after the callback.
        assertTrue(url, url.contains("merchantId=103881234") && !url.contains("openNo"));

        // The bank's page ends at its return address, which reports the opening to the backend.
        shadowOf(cashier).receiveResult(page, Activity.RESULT_OK,
                new Intent().putExtra("url", backend.baseUrl() + "abc-pay/h5-callback?result=0000"));
        List<Map<String, Object>> accounts = backend.get("stAbcAccounts");
        // The callback is reported to the backend asynchronously, so the stored accounts are
        // polled until one appears.
        waitFor("opening reported", () -> !accounts.isEmpty());
        assertEquals("0000", accounts.get(0).get("result"));
        assertTrue(String.valueOf(accounts.get(0).get("openNo")).startsWith("OP"));
    }

    /** The user backs out of the amount dialog; the next tap opens it again. */
    @Test
    public void amountDialogOpensAgainAfterBack() throws Exception {
        signInStUser(true);
        TeamRechargeActivity pick = Robolectric.buildActivity(TeamRechargeActivity.class).setup().get();
        ActivityTeamRechargeBinding pb = (ActivityTeamRechargeBinding) pick.getViewDataBinding();
        waitFor("fleet cars", () -> rvData(pick).getChildCount() == 2);
        pb.cbAllSelect.performClick();
        pb.tvSelectAmount.performClick();
        waitFor("amount dialog", () -> clickInDialogs(pick, "其他金额"));
        ((androidx.fragment.app.DialogFragment) pick.getSupportFragmentManager().getFragments().get(0)).getDialog().onBackPressed();
        // An empty fragment list shows the dialog fragment was removed, not just hidden.
        waitFor("dialog closed", () -> pick.getSupportFragmentManager().getFragments().isEmpty());
        pb.tvSelectAmount.performClick();
        waitFor("amount dialog again", () -> clickInDialogs(pick, "其他金额"));
    }

    /**
     * Tries the base class's click on each fragment's view in turn and stops at the first that
     * takes the text. It returns false when no fragment has a view or none shows the text, so
     * callers that poll it keep trying until the dialog is up.
     */
    static boolean clickInDialogs(TeamRechargeActivity activity, String text) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && click(f.getView(), text)) return true;
        }
        return false;
    }
}
