/*
 * Runs the invoice flow through real activities under Robolectric against the backend from
 * ServiceJobsTestBase. The first test walks tips, order list, apply form and success, reads the
 * stored invoiceRecords, then reopens the new record's details. The second opens an issued record
 * and follows its preview to the PDF page, checking that the downloaded file starts with the PDF
 * header. Each screen is built from the intent the previous one started, popped in order with
 * nextStarted, so the asserts on started classes also drain the queue.
 */
package com.zalvarex.module.service.activity.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.app.activity.tools_page.PdfPageActivity;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.ServiceJobsTestBase;
import com.zalvarex.module.service.databinding.ServiceItemActivityInvoiceListBinding;
import com.zalvarex.module.service.fragment.InvoiceTipsOhterExpensesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * From the invoice tips, pick an order of other fees, apply for an enterprise invoice;
 * The application is listed in the invoice records and its details read back what was applied for.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends ServiceJobsTestBase {

    @Test
    public void applyForInvoiceThenViewRecord() throws Exception {
        signIn("13800000000");
        InvoiceTipsActivity tips = Robolectric.buildActivity(InvoiceTipsActivity.class).setup().get();
        // Switching the pager to index 1 without animation brings up the other-fees page; its
        // fragment and content arrive later, hence the wait on both view and text.
        tips.binding.mViewPage.setCurrentItem(1, false);
        waitFor("other fees tab", () -> other(tips) != null && other(tips).getView() != null
                && shows(other(tips).getView(), "设备费"));
        // The short-circuit first tries a click on the labelled view and falls back to the button
        // id, so the step passes as long as one of the two clicks is handled.
        assertTrue(click(other(tips).getView(), "去开票") || other(tips).getView().findViewById(R.id.btnApplyInvoicing).performClick());
        waitFor("invoice list opened", () -> shadowOf(tips).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(InvoiceListActivity.class.getName(), next.getComponent().getClassName());

        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class, next).setup().get();
        RecyclerView orders = list.binding.rvData;
        // The list fills from an asynchronous request with two orders, and the invoice button
        // stays disabled until one of them is selected.
        waitFor("two orders", () -> orders.getAdapter().getItemCount() == 2);
        assertFalse(list.binding.btnInvoice.isEnabled());
        // Position 1 holds the device-fee order; clicking its layout selects it, which brings the
        // total to 99.00 and enables the button.
        ServiceItemActivityInvoiceListBinding device = DataBindingUtil.getBinding(rowAt(orders, 1));
        assertTrue(shows(device.getRoot(), "设备费", true));
        device.viewLayout.performClick();
        assertEquals("共计：¥99.00", list.binding.tvTotalAmount.getText().toString());
        assertTrue(list.binding.btnInvoice.isEnabled());
        list.binding.btnInvoice.performClick();
        waitFor("apply form opened", () -> shadowOf(list).peekNextStartedActivity() != null);
        // Pressing the invoice button first asks the backend whether a refund invoice applies, and
        // exactly one such request is expected before the form opens.
        assertEquals(1, backend.requests("/app/invoice/verifyIfIsRefundInvoice").size());

        // The form shows the amount and plate of the order chosen in the list, carried by the
        // list's intent.
        InvoiceApplyActivity apply = Robolectric.buildActivity(InvoiceApplyActivity.class, nextStarted()).setup().get();
        assertTrue(shows(apply.getWindow().getDecorView(), "¥99.00"));
        assertTrue(shows(apply.getWindow().getDecorView(), "川A67890", true)); // the chosen order's plate
        ((RadioGroup) apply.findViewById(R.id.rgHeaderType)).check(R.id.rbtnEnterprise);
        ((RadioGroup) apply.findViewById(R.id.rgInvoiceType)).check(R.id.rbtnCommonInvoice);
        ((EditText) apply.findViewById(R.id.etInvoiceHeader)).setText("成都某某科技有限公司");
        ((EditText) apply.findViewById(R.id.etTaxpayerNo)).setText("91510100ma6c000000"); // shown, and applied for, in upper case
        apply.findViewById(R.id.btnSubmit).performClick();
        // Submission is asynchronous; the form finishing is the sign that the response came back
        // and the success screen was started.
        waitFor("invoice applied", apply::isFinishing);
        assertEquals(InvoiceApplySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        List<Map<String, Object>> records = backend.get("invoiceRecords");
        // The new application is stored first, alongside one existing record, making two.
        assertEquals(2, records.size());
        assertEquals("成都某某科技有限公司", records.get(0).get("buyName"));
        // The amount is stored as a string in hundredths: 99.00 becomes 9900.
        assertEquals("9900", records.get(0).get("totalMoney"));
        assertEquals("91510100MA6C000000", records.get(0).get("buyDutyParagraph"));

        // The records list, then the details of the application
        list.onRightClick(null);
        // Calling onRightClick with a null view opens the records screen, and its intent is popped
        // here.
        InvoiceRecordActivity recordList = Robolectric.buildActivity(InvoiceRecordActivity.class, nextStarted()).setup().get();
        RecyclerView rows = recordList.findViewById(R.id.rvData);
        // The wait checks that rowAt returns a row as well as the count, so the rows are laid out
        // before they are read.
        waitFor("two records", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rowAt(rows, 0) != null);
        assertTrue(shows(rowAt(rows, 0), "开票中"));
        rowAt(rows, 0).findViewById(R.id.viewLayout).performClick();
        InvoiceRecordDetailsActivity details = Robolectric.buildActivity(InvoiceRecordDetailsActivity.class,
                nextStarted()).setup().get();
        // Details load by id from the backend. The test waits for that one request, then waits
        // separately for the fields, since binding comes after the response.
        waitFor("details", () -> backend.requests("/app/invoice/V2/getInvoiceHistoryItemById").size() == 1);
        RecyclerView fields = details.binding.rvData;
        waitFor("details shown", () -> shows(fields, "91510100MA6C000000"));
        assertTrue(shows(fields, "成都某某科技有限公司"));
        assertTrue(shows(fields, "设备费"));
        assertTrue(shows(fields, "川A67890"));
        // The amount is expected in the second-to-last field row, so adding or reordering trailing
        // detail rows moves it.
        assertTrue(shows(rowAt(fields, fields.getAdapter().getItemCount() - 2), "¥99.00"));
        assertEquals("开票中", details.binding.tvStatus.getText().toString());
    }

    /** An issued invoice's details offer its preview; the invoice file is downloaded and opened on the PDF page. */
    @Test
    public void previewAnIssuedInvoice() throws Exception {
        signIn("13800000000");
        // the phone has shared storage and the user allows the app to keep files there
        ShadowEnvironment.addExternalDir("sdcard");
        // Storage permissions are granted up front so the invoice download is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        InvoiceRecordActivity recordList = Robolectric.buildActivity(InvoiceRecordActivity.class).setup().get();
        RecyclerView rows = recordList.findViewById(R.id.rvData);
        waitFor("the issued invoice", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && rowAt(rows, 0) != null);
        assertTrue(shows(rowAt(rows, 0), "已开票"));
        rowAt(rows, 0).findViewById(R.id.viewLayout).performClick();
        InvoiceRecordDetailsActivity details = Robolectric.buildActivity(InvoiceRecordDetailsActivity.class,
                nextStarted()).setup().get();
        // The preview button becomes visible only after the details have loaded, so the test waits
        // until it is shown before clicking.
        waitFor("preview offered", () -> details.binding.btnPreview.isShown());
        details.binding.btnPreview.performClick();

        InvoicePreviewListActivity preview = Robolectric.buildActivity(InvoicePreviewListActivity.class,
                nextStarted()).setup().get();
        // getChildCount counts laid-out rows, so this waits until the single invoice-file row is
        // on screen. The service-charge section must stay hidden.
        waitFor("the invoice file", () -> preview.binding.rvInvoice.getChildCount() == 1);
        assertTrue(shows(preview.binding.rvInvoice, "invoice.pdf"));
        assertFalse(preview.binding.llServiceChargeInvoice.isShown());
        preview.binding.rvInvoice.getChildAt(0).findViewById(R.id.btnPreview).performClick();
        waitFor("PDF page opened", () -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent pdf = nextStarted();
        assertEquals(PdfPageActivity.class.getName(), pdf.getComponent().getClassName());
        // The path extra points at the downloaded file. Checking that its bytes, read as ASCII,
        // begin with %PDF shows that real PDF content was written, not just a path handed over.
        assertTrue(new String(Files.readAllBytes(new File(pdf.getStringExtra("path")).toPath()), "US-ASCII").startsWith("%PDF"));
    }

    /**
     * Scans the tips activity's fragments and returns the first other-fees page, or null while the
     * pager has not created it yet; callers poll it inside waitFor.
     */
    static InvoiceTipsOhterExpensesFragment other(InvoiceTipsActivity tips) {
        for (Fragment f : tips.getSupportFragmentManager().getFragments()) {
            if (f instanceof InvoiceTipsOhterExpensesFragment) return (InvoiceTipsOhterExpensesFragment) f;
        }
        return null;
    }
}
