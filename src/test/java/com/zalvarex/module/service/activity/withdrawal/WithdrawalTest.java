/*
 * Checks a wallet refund end to end. The form prefills the owner from the backend; the test enters
 * the bank and phone details, confirms in a dialog, and reads the stored refundRecords. The list
 * screen then shows the new record above an earlier failed one, and the details dialog, found by
 * the details helper, shows the account and amount. Loading, submission and the dialog all finish
 * after the click returns, hence the waits.
 */
package com.zalvarex.module.service.activity.withdrawal;

import com.zalvarex.module.service.ServiceJobsTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalvarex.module.service.databinding.ServiceItemActivityWidthdrawalListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Apply for a refund of the wallet balance, then see the application in the record list with its details. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest extends ServiceJobsTestBase {

    @Test
    public void applyForRefundAndViewRecord() throws Exception {
        signIn("13800000000");
        WithdrawalActivity form = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        // The owner name, ID number and refundable amount arrive asynchronously, and a non-empty
        // name is taken as the sign that all were filled.
        waitFor("wallet owner", () -> form.binding.etName.getText().length() > 0);
        assertEquals("510100199001011234", form.binding.etIDCode.getText().toString());
        assertTrue(form.binding.tvRefundableAmount.getText().toString().contains("¥50.00"));

        form.binding.etBlankAccountName.setText("张三");
        form.binding.etBlankNo.setText("6222020200001234567");
        form.binding.etBlankName.setText("工商银行成都分行");
        form.binding.etPhone.setText("13800000003");
        form.binding.btnWithdrawal.performClick();
        // The withdrawal button only opens a confirmation dialog; the request is sent once 提交 is
        // clicked there.
        assertTrue(click(dialogView(), "提交"));
        waitFor("refund submitted", form::isFinishing);
        Intent next = nextStarted();
        assertEquals(WithdrawalSuccessActivity.class.getName(), next.getComponent().getClassName());
        List<Map<String, Object>> records = backend.get("refundRecords");
        // The new record sits first, next to one earlier record, making two.
        assertEquals(2, records.size());
        assertEquals("6222020200001234567", records.get(0).get("bankNo"));
        assertEquals("张三", records.get(0).get("name"));

        // the new application above an earlier one that failed
        WithdrawalListActivity list = Robolectric.buildActivity(WithdrawalListActivity.class).setup().get();
        // getChildCount counts laid-out rows rather than adapter items, so once it reaches two the
        // rows can be read right away.
        waitFor("two records", () -> rvData(list).getChildCount() == 2);
        ServiceItemActivityWidthdrawalListBinding row = DataBindingUtil.getBinding(rvData(list).getChildAt(0));
        assertTrue(shows(row.getRoot(), "审核中", true));
        // The list row prints the fullwidth ￥ sign while the details use ¥, so each check uses the
        // sign its own screen prints.
        assertTrue(shows(row.getRoot(), "￥50.00"));
        // A record under review must show no failure reason, while the failed row below must show
        // its reason.
        assertFalse(shows(row.getRoot(), "失败原因", true));
        View failed = rvData(list).getChildAt(1);
        assertTrue(shows(failed, "￥30.00"));
        assertTrue(shows(failed, "失败原因：银行卡户名与身份信息不一致"));
        row.btnDetails.performClick();
        waitFor("details", () -> details(list) != null && details(list).getView() != null
                && shows(details(list).getView(), "6222020200001234567"));
        assertTrue(shows(details(list).getView(), "¥50.00"));
    }

    /**
     * Returns the first DialogFragment attached to the list activity, or null before the details
     * are shown; callers poll it in waitFor.
     */
    static DialogFragment details(WithdrawalListActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        return null;
    }
}
