/*
 * Drives two NFC jobs end to end under Robolectric with NfcCardShadow in place: reading the
 * default card's balance, and writing a paid recharge onto the card. cardInReach signs in and puts
 * a card with a known number, plate and balance in range. tapTheCard is the step both tests pass
 * through: it opens the NFC page from an intent that another page started, hands the card's tag to
 * that page, and waits until the page finishes. Each test then checks both the screens and what
 * the recorded backend received.
 */
package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalvarex.module.st.activity.etc_activation.CardReadingActivity;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationNFCActivity;
import com.zalvarex.module.st.activity.etc_activation.RechargeSuccessActivity;
import com.zalvarex.module.st.activity.etc_function.BalanceQueryActivity;
import com.zalvarex.module.st.activity.pay.PaySucessActivity;
import com.zalvarex.module.st.databinding.ActivityBalanceQueryBinding;
import com.zalvarex.module.st.databinding.ActivityCardReadingBinding;
import com.zalvarex.module.st.databinding.ActivityPaySucessBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import stubs.obu.NfcCardShadow;
import stubs.obu.ObuInRange;

/**
 * The card held to the phone over NFC (the OBU stand-in's card, answering the app's IsoDep commands). The balance
 * query reads the default card's balance through the card reading page. Over NFC, a paid recharge is written onto
 * the card from the paid-order page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NfcCardShadow.class)
public class NfcCardJobsTest extends StJobsTestBase {

    /**
     * Sets the balance in the card's smallest unit; the balance test expects 12345 to show as
     * "123.45", and the recharge test expects 12345 + 50000 after the write.
     */
    ObuInRange cardInReach() throws Exception {
        signInStUser(false);
        ObuInRange obu = ObuInRange.put("jy");
        obu.card.issue("32011901220000012345", "苏A12345");
        obu.card.balance = 12345;
        return obu;
    }

    /** Opens the NFC page and holds the card to the phone until the page is done. */
    static Activity tapTheCard(ObuInRange obu, Intent nfc) throws Exception {
        // Checks that the caller's intent targets the NFC page, so a changed navigation fails here
        // instead of building the wrong activity.
        assertEquals(ETCActivationNFCActivity.class.getName(), nfc.getComponent().getClassName());
        ActivityController<ETCActivationNFCActivity> page = Robolectric.buildActivity(ETCActivationNFCActivity.class, nfc).setup();
        // The tag is delivered as a new intent to the page after setup, so the page is already
        // open when the card arrives.
        page.newIntent(obu.nfcTag(page.get()));
        // Waits until the page finishes itself; the caller reads its result code and result intent
        // only after this returns.
        waitFor("card done", page.get()::isFinishing);
        return page.get();
    }

    @Test
    public void balanceOfTheDefaultCardReadOverNfc() throws Exception {
        ObuInRange obu = cardInReach();
        BalanceQueryActivity query = Robolectric.buildActivity(BalanceQueryActivity.class).setup().get();
        ActivityBalanceQueryBinding qb = (ActivityBalanceQueryBinding) query.getViewDataBinding();
        // Opening the balance page starts the card reading page for a result. The test builds that
        // page from the same intent, so the result can later be routed back with receiveResult.
        Intent readIntent = shadowOf(query).getNextStartedActivityForResult().intent;
        CardReadingActivity reading = Robolectric.buildActivity(CardReadingActivity.class, readIntent).setup().get();
        ActivityCardReadingBinding rb = (ActivityCardReadingBinding) reading.getViewDataBinding();
        assertEquals(View.VISIBLE, rb.llTab.getVisibility());
        // The tab at index 1 leads to the NFC page; tapTheCard checks the next started intent
        // against that page.
        rb.tabLayout.getTabAt(1).select();
        rb.btnActivation.performClick();

        Intent nfc = shadowOf(reading).getNextStartedActivityForResult().intent;
        Activity read = tapTheCard(obu, nfc);
        // Results are handed back by hand, innermost page first: the NFC page's result goes to the
        // card reading page, and that page's result then goes to the balance page.
        shadowOf(reading).receiveResult(nfc, shadowOf(read).getResultCode(), shadowOf(read).getResultIntent());
        assertTrue(reading.isFinishing());
        shadowOf(query).receiveResult(readIntent, shadowOf(reading).getResultCode(), shadowOf(reading).getResultIntent());
        // A balance of 12345 shows as 123.45, so the page divides by 100 and keeps two decimals.
        // The plate gets a dot after its second character.
        assertEquals("123.45", qb.tvBalance.getText().toString());
        assertEquals("苏A·12345", qb.tvLicensePlate.getText().toString());
        List<Map<String, Object>> saved = backend.get("stSavedConsume");
        // The read also saves the card's transactions to the backend, tagged with the device type
        // "nfc".
        assertEquals("nfc", saved.get(0).get("deviceTypes"));
    }

    @Test
    public void paidRechargeWrittenOverNfc() throws Exception {
        ObuInRange obu = cardInReach();
        PaySucessActivity paid = Robolectric.buildActivity(PaySucessActivity.class, new Intent()
                .putExtra("orderNo", "DP0001").putExtra("plateNumber", "苏A12345").putExtra("amount", 500f)).setup().get();
        ActivityPaySucessBinding pb = (ActivityPaySucessBinding) paid.getViewDataBinding();
        pb.tabLayout.getTabAt(1).select();
        pb.btnActivation.performClick();
        // started() gives the intent the paid-order page launched on the click; tapTheCard then
        // checks that it targets the NFC page.
        Activity write = tapTheCard(obu, started());

        Intent success = nextStarted();
        assertEquals(RechargeSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(12345 + 50000, obu.card.balance);
        Map<String, Object> order = backend.<List<Map<String, Object>>>get("stOrders").get(0);
        // The order, which the write reported as finished, is expected at status 6.
        assertEquals(6, order.get("orderStatus"));
        assertEquals("62345", order.get("cardAmountAft"));
        assertEquals("nfc", backend.requests("/app/depositOrder/depositFinish").get(0).headers.get("devicetypes"));
    }
}
