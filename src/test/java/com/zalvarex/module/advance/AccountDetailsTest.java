/*
 * Drives the account-details flow from the debit home grid. The record list screen loads a page of
 * wallet records from the test backend, and tapping the toll-deduction row opens its detail screen
 * of key/value rows. The second test signs in another phone number before opening home, and checks
 * that the list holds just that wallet's single top-up. Each next screen is built with Robolectric
 * from the Intent the previous screen started.
 */
package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.advance.activity.function.AccountDetailsActivity;
import com.zalvarex.module.advance.activity.function.AccountDetailsListActivity;
import com.zalvarex.module.advance.databinding.AdvFragmentDebitHomeBinding;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From the home grid the user opens the account details: top-ups, toll deductions and refunds are listed; a toll
 * deduction opens with its time and the trips it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsTest extends AdvanceJobTestBase {

    @Test
    public void accountRecordsAndTollDeduction() throws Exception {
        DebitHomeFragment home = openHome();
        // Clicks the grid entry by its label; the assertion fails if no entry shows it.
        assertTrue(click(((AdvFragmentDebitHomeBinding) home.getViewDataBinding()).rvHomeFunction, "账户详情"));
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(AccountDetailsListActivity.class.getName(), intent.getComponent().getClassName());

        AccountDetailsListActivity list = Robolectric.buildActivity(AccountDetailsListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvData);
        // Waits for the item count and for laid-out children, because getChildAt(0) below needs a
        // bound row and not only adapter data.
        waitFor("records", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        // The first page request must ask for operate types 1, 2 and 4, sent as one comma-joined
        // parameter.
        assertEquals("1,2,4", backend.requests("/walletAccountRecord/queryWalletAccountRecordPage").get(0).param("operateTypeList"));
        // The first row is the deduction, shown as a negative amount with two decimals.
        assertEquals("-12.50", ((TextView) rows.getChildAt(0).findViewById(R.id.tvAmount)).getText().toString());

        rows.getChildAt(0).performClick();
        // The row click is expected to start the detail screen at once, since the started intent
        // is read without waiting.
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(AccountDetailsActivity.class.getName(), details.getComponent().getClassName());
        AccountDetailsActivity detail = Robolectric.buildActivity(AccountDetailsActivity.class, details).setup().get();
        assertEquals("通行费扣款(元)", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        RecyclerView items = detail.findViewById(R.id.rvData);
        // Two detail rows are expected: the deduction time first, then the trip paid, with plate
        // and stations on two lines.
        waitFor("detail rows", () -> items.getChildCount() == 2);
        assertEquals("扣费时间", ((TextView) items.getChildAt(0).findViewById(R.id.tvKey)).getText().toString());
        assertTrue(shows(items, "藏A67890\n拉萨东站-拉萨西站"));
    }

    /** Another user's account details list only that user's own wallet's records. */
    @Test
    public void anotherUsersOwnRecords() throws Exception {
        signIn("13600000000");
        DebitHomeFragment home = openHome();
        assertTrue(click(((AdvFragmentDebitHomeBinding) home.getViewDataBinding()).rvHomeFunction, "账户详情"));
        AccountDetailsListActivity list = Robolectric.buildActivity(AccountDetailsListActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvData);
        // The item count is read only after the record query has been sent and a row has been laid
        // out, so it reflects this user's answer.
        waitFor("records", () -> backend.requests("/walletAccountRecord/queryWalletAccountRecordPage").size() > 0 && rows.getChildCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The single record is a top-up, shown with a plus sign.
        assertEquals("+50.00", ((TextView) rows.getChildAt(0).findViewById(R.id.tvAmount)).getText().toString());
    }
}
