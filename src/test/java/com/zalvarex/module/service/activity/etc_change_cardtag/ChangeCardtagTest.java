/*
 * Drives the OBU replacement flows through the list, step 1, the cashier and the follow-up
 * screens. Each test seeds the backend's serviceEtcs, cardtagChanges or addresses lists, then
 * moves screen to screen by building each activity from the intent the previous one started.
 * Checks read the backend's live change maps, so status, state and tracking-number updates made by
 * later requests show in the same map objects. Dialogs are driven through dialogView and the
 * address dialog lookup at the end.
 */
package com.zalvarex.module.service.activity.etc_change_cardtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.ServiceJobsTestBase;
import com.zalvarex.module.service.databinding.ServiceItemActivityChangeCardtagListBinding;
import com.zalvarex.module.service.dialog.ChangeCardtagAddressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubs.backend.ServiceEndpoints;

/**
 * Apply for an on-site replacement of the OBU of an ETC in warranty: the application waits for review, the list
 * then offers its status and a cancellation, and the cancellation reaches the backend; the records show the card type
 * and the date of each application.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeCardtagTest extends ServiceJobsTestBase {

    @Test
    public void applyOnSiteReplacementThenCancelIt() throws Exception {
        signIn("13800000000");
        // The first seeded ETC gets etcTypeId 13022 before the list loads, so the list reads the
        // changed type.
        backend.<List<Map<String, Object>>>get("serviceEtcs").get(0).put("etcTypeId", "13022");
        // With E1001's seeded replacement removed, the row offers a new application rather than
        // its status.
        backend.<List<Map<String, Object>>>get("cardtagChanges").removeIf(c -> "E1001".equals(c.get("etcOrderId"))); // no replacement yet

        ChangeCardtagListActivity list = Robolectric.buildActivity(ChangeCardtagListActivity.class).setup().get();
        // Six ETCs are listed; row 1, the card ending 12345, is the one this test uses.
        waitFor("the ETCs", () -> rvData(list).getAdapter().getItemCount() == 6 && rowAt(rvData(list), 1) != null);
        ServiceItemActivityChangeCardtagListBinding row = DataBindingUtil.getBinding(rowAt(rvData(list), 1));
        assertTrue(shows(row.getRoot(), "12345", true));
        assertEquals(View.VISIBLE, row.btnChangeCardtag.getVisibility());
        row.btnChangeCardtag.performClick();
        // Tapping apply makes one check request, and step 1 opens only after it returns.
        waitFor("step 1 opened", () -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(1, backend.requests("/app/etcObuChange/check").size());

        ChangeCardtagStep1Activity step1 = Robolectric.buildActivity(ChangeCardtagStep1Activity.class, nextStarted()).setup().get();
        assertTrue(shows(step1.getWindow().getDecorView(), "质保期内", true));
        step1.binding.llOBU.performClick();
        // The OBU choice and the on-site button lead to a confirm dialog; 确定现场更换 sends the
        // application.
        step1.binding.btnScene.performClick();
        assertTrue(click(dialogView(), "确定现场更换"));
        waitFor("applied", () -> shadowOf(step1).peekNextStartedActivity() != null);
        List<Map<String, Object>> changes = backend.get("cardtagChanges");
        // The new change sits at index 0 with the seeded one behind it; replaceType 2 and
        // replaceWay 1 are the values this path sends.
        assertEquals(2, changes.size());
        assertEquals(2, changes.get(0).get("replaceType"));
        assertEquals(1, changes.get(0).get("replaceWay"));
        assertEquals("51011900000000001234", changes.get(0).get("oldEtcCard"));

        Intent examine = nextStarted();
        assertEquals(ExamineActivity.class.getName(), examine.getComponent().getClassName());
        ExamineActivity status = Robolectric.buildActivity(ExamineActivity.class, examine).setup().get();
        waitFor("under review", () -> "审核中".equals(status.binding.tvStatus.getText().toString()));

        // back in the list (it reloads on return): the application can be followed or cancelled
        list.reloadData(null);
        // A second userCarList request plus a visible status button on row 1 means the reloaded
        // data was bound.
        waitFor("list reloaded", () -> backend.requests("/app/etcObuChange/userCarList").size() == 2
                && ((ServiceItemActivityChangeCardtagListBinding) DataBindingUtil.getBinding(rowAt(rvData(list), 1))).btnStatus.getVisibility() == View.VISIBLE);
        ServiceItemActivityChangeCardtagListBinding applied = DataBindingUtil.getBinding(rowAt(rvData(list), 1));
        assertEquals(View.VISIBLE, applied.btnCancelChange.getVisibility());
        applied.btnCancelChange.performClick();
        assertTrue(click(dialogView(), "确定取消"));
        // The change map is the backend's own, so the cancel request shows up as status 6 in it.
        waitFor("cancelled", () -> ((Number) changes.get(0).get("status")).intValue() == 6);

        // the replacement records: the card type and the date of the application called off
        assertTrue(click(list.getWindow().getDecorView(), "更换记录"));
        ChangeCardtagRecordActivity records = Robolectric.buildActivity(ChangeCardtagRecordActivity.class, nextStarted()).setup().get();
        waitFor("the records", () -> rvData(records).getAdapter().getItemCount() == 2 && rowAt(rvData(records), 0) != null
                && shows(rowAt(rvData(records), 0), "记账卡"));
        // createTime is a string of epoch milliseconds, formatted as yyyy-MM-dd in the default
        // time zone to match the row.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong((String) changes.get(0).get("createTime"))));
        assertTrue(shows(rowAt(rvData(records), 0), day, true));
    }

    /**
     * Replace the OBU of an ETC out of warranty by mail: the fee is paid with Alipay at the cashier, the paid
     * replacement is approved, and the tracking number of the old device mailed back reaches the backend.
     */
    @Test
    public void replaceByMailThroughTheCashier() throws Exception {
        // signIn returns the user, whose id ties the seeded address to this account.
        String userId = signIn("13800000000").id;
        // isDefault 1 makes this the default address that the mail dialog offers.
        backend.<List<Map<String, Object>>>get("addresses").add(map("id", "A1", "userId", userId, "contact", "张三", "phone", "13800000016",
                "province", "四川省", "city", "成都市", "region", "武侯区", "address", "四川省成都市武侯区", "detail", "天府大道1号", "isDefault", 1));
        ChangeCardtagListActivity list = Robolectric.buildActivity(ChangeCardtagListActivity.class).setup().get();
        // Row 2 is the out-of-warranty ETC used for the mail path.
        waitFor("the ETCs", () -> rvData(list).getAdapter().getItemCount() == 6 && rowAt(rvData(list), 2) != null);
        ServiceItemActivityChangeCardtagListBinding row = DataBindingUtil.getBinding(rowAt(rvData(list), 2));
        assertTrue(shows(row.getRoot(), "质保期外"));
        row.btnChangeCardtag.performClick();
        waitFor("step 1 opened", () -> shadowOf(list).peekNextStartedActivity() != null);

        ChangeCardtagStep1Activity step1 = Robolectric.buildActivity(ChangeCardtagStep1Activity.class, nextStarted()).setup().get();
        assertEquals(8, step1.binding.rvLicensePlate.getChildCount()); // 川 A • 6 7 8 9 0
        step1.binding.llOBU.performClick();
        step1.binding.btnMail.performClick();
        // The address dialog loads the default address after opening, so the test waits for its
        // full text.
        waitFor("default address", () -> addressDialog(step1) != null && addressDialog(step1).getView() != null
                && shows(addressDialog(step1).getView(), "四川省成都市武侯区天府大道1号"));
        addressDialog(step1).getView().findViewById(R.id.btnMail).performClick();
        waitFor("applied", () -> shadowOf(step1).peekNextStartedActivity() != null);
        Map<String, Object> change = backend.<List<Map<String, Object>>>get("cardtagChanges").get(0);
        // The mail application carries the chosen address and warranty 0 for an out-of-warranty
        // device.
        assertEquals("A1", change.get("addressId"));
        assertEquals(0, change.get("warranty"));
        String changeId = (String) change.get("id");

        Intent intent = nextStarted();
        assertEquals(ChangeCardtagCashierActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ChangeCardtagCashierActivity> controller = Robolectric.buildActivity(ChangeCardtagCashierActivity.class, intent).setup();
        ChangeCardtagCashierActivity cashier = controller.get();
        waitFor("pay types", () -> cashier.viewBind.rvPayType.getChildCount() == 2);
        // The fee amount 50.00 is read from the cashier once the pay types are in.
        assertTrue(shows(cashier.viewBind.tvAmount, "50.00", true));
        assertTrue(shows(cashier.viewBind.rvPayType, "支付宝"));
        installAlipay();
        cashier.viewBind.rvPayType.getChildAt(1).findViewById(R.id.viewClick).performClick();
        cashier.viewBind.btnPay.performClick();
        waitFor("Alipay order", () -> ShadowDialog.getLatestDialog() != null && shows(dialogView(), "确认支付"));
        assertTrue(click(dialogView(), "确认支付"));
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https://qr.alipay.example/" + changeId,
                nextStarted().getDataString());

        // the user pays in Alipay and comes back; the approved replacement asks for the old device
        ServiceEndpoints.cardtagChangePaid(backend, changeId);
        controller.pause().resume();
        waitFor("paid", cashier::isFinishing);
        ExamineActivity examine = Robolectric.buildActivity(ExamineActivity.class, nextStarted()).setup().get();
        // The mail buttons show only once the approved replacement is loaded.
        waitFor("mail buttons", () -> examine.binding.llBtn.isShown());
        assertTrue(click(examine.getWindow().getDecorView(), "寄回旧设备"));
        waitFor("mail-out opened", () -> shadowOf(examine).peekNextStartedActivity() != null);
        MailOutActivity mailOut = Robolectric.buildActivity(MailOutActivity.class, nextStarted()).setup().get();
        mailOut.binding.etMailNo.setText("SF1234567890");
        mailOut.binding.btnOK.performClick();
        waitFor("tracking number sent", mailOut::isFinishing);
        // The change map read before paying is the backend's own, so the tracking number appears
        // in it.
        assertEquals("SF1234567890", change.get("returnNumber"));
    }

    /**
     * Returns the first address dialog in step 1's fragment manager, or null before it is added,
     * which the waitFor condition tolerates.
     */
    static DialogFragment addressDialog(ChangeCardtagStep1Activity step1) {
        for (Fragment f : step1.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChangeCardtagAddressDialog) return (DialogFragment) f;
        }
        return null;
    }
}
