package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.zalvarex.module.st.activity.etc_activation.CardReadingActivity;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationNFCActivity;
import com.zalvarex.module.st.activity.etc_function.BalanceQueryActivity;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ActivityBalanceQueryBinding;
import com.zalvarex.module.st.databinding.ActivityCardReadingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J6: the balance query sends the user to the card reading page, which on an NFC phone offers the NFC read; the card
 * read there (the device part) comes back through the reading page and the balance of the default card is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceQueryTest extends StJobsTestBase {

    @Test
    public void balanceOfTheDefaultCardReadOverNfc() throws Exception {
        signInStUser(false);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ActivityController<BalanceQueryActivity> controller = Robolectric.buildActivity(BalanceQueryActivity.class).setup();
        BalanceQueryActivity query = controller.get();
        ActivityBalanceQueryBinding qb = (ActivityBalanceQueryBinding) query.getViewDataBinding();
        Intent readIntent = shadowOf(query).getNextStartedActivityForResult().intent;
        assertEquals(CardReadingActivity.class.getName(), readIntent.getComponent().getClassName());
        assertEquals(OBUHandle.getCardInfo.ordinal(), readIntent.getIntExtra("obuhandle", -1));

        CardReadingActivity reading = Robolectric.buildActivity(CardReadingActivity.class, readIntent).setup().get();
        ActivityCardReadingBinding rb = (ActivityCardReadingBinding) reading.getViewDataBinding();
        assertEquals(View.VISIBLE, rb.llTab.getVisibility());
        assertEquals("立即读卡", rb.btnActivation.getText().toString());
        rb.tabLayout.getTabAt(1).select();
        rb.btnActivation.performClick();
        Intent nfc = shadowOf(reading).getNextStartedActivityForResult().intent;
        assertEquals(ETCActivationNFCActivity.class.getName(), nfc.getComponent().getClassName());
        assertEquals(OBUHandle.getCardInfo.ordinal(), nfc.getIntExtra("obuhandle", -1));

        // The NFC page read the card: its number and on-chip balance in fen.
        shadowOf(reading).receiveResult(nfc, Activity.RESULT_OK,
                new Intent().putExtra("cardId", "32011901220000012345").putExtra("balance", 12345));
        assertEquals(true, reading.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reading).getResultCode());
        shadowOf(query).receiveResult(readIntent, shadowOf(reading).getResultCode(), shadowOf(reading).getResultIntent());
        assertEquals("123.45", qb.tvBalance.getText().toString());
        assertEquals("苏A·12345", qb.tvLicensePlate.getText().toString());
    }
}
