/*
 * Tests the preorder list and its refund actions. Each test first adds one order with preorder(no,
 * plate, refundStatus), which also keeps the plate. open() then reaches the list through its route
 * and waits for two rows. The row helper finds controls in the added order's row by that plate.
 * The tests use null before any application, 1 for an application that can be revoked, 2 for a
 * refused one, and 3 for one waiting for a return tracking number.
 */
package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zalvarex.common.rouer.RouterAdvance;
import com.zalvarex.module.advance.activity.preorder.ApplyRefundActivity;
import com.zalvarex.module.advance.activity.preorder.CommitRefundSuccessActivity;
import com.zalvarex.module.advance.activity.preorder.MyPreorderActivity;
import com.zalvarex.module.advance.activity.preorder.ProcessProgressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.AdvanceEndpoints;

/**
 * The user's vending-machine / temporary-plate preorders, reached by their route: apply for a refund (reason and
 * photo), enter the courier number of goods sent back for an approved refund, revoke a refund application, and follow a
 * refused refund's progress.
 */
@RunWith(RobolectricTestRunner.class)
public class PreorderTest extends AdvanceJobTestBase {

    /**
     * Builds a bare host activity so the route has a context, then builds the list from the intent
     * the route started.
     */
    MyPreorderActivity open() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(RouterAdvance.ACTIVITY_PREORDER).navigation(from);
        Intent intent = started(from, MyPreorderActivity.class);
        MyPreorderActivity list = Robolectric.buildActivity(MyPreorderActivity.class, intent).setup().get();
        waitFor("orders", () -> rvData(list).getChildCount() == 2); // the order the test added, beside the user's own
        return list;
    }

    /** The plate of the order the test added. */
    String plate;

    /**
     * Sets up the order on the backend and keeps its plate, so row() looks in this order's row and
     * not in the user's own.
     */
    void preorder(String orderNo, String plateNum, String refundStatus) {
        AdvanceEndpoints.preorder(backend, orderNo, plateNum, refundStatus);
        plate = plateNum;
    }

    /**
     * Overloads the base row() with a view id: it finds the row showing the stored plate and
     * returns that row's view with the id. It runs the lookup on every call, so it sees rows
     * rebuilt after a reload.
     */
    TextView row(MyPreorderActivity list, int id) {
        return row(rvData(list), plate).findViewById(id);
    }

    @Test
    public void enterReturnTrackingNumber() throws Exception {
        preorder("P1", "藏A11111", "3");
        MyPreorderActivity list = open();
        // With status 3 the link to view the tracking number is hidden until a number is entered;
        // afterwards it shows and the edit link hides.
        assertEquals(View.GONE, row(list, R.id.tvLookTrackNo).getVisibility());

        row(list, R.id.tvEditTrackNo).performClick();
        // The tracking-number dialog is a DialogFragment tagged express_num. Waiting for the tag
        // lets the fragment transaction that adds it finish before its view is used.
        waitFor("dialog", () -> list.getSupportFragmentManager().findFragmentByTag("express_num") != null);
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("express_num");
        ((EditText) dialog.getView().findViewById(R.id.et_trackNo)).setText("SF1234567890");
        dialog.getView().findViewById(R.id.btn_confirm).performClick();

        // The list reloads after the update, so the row is looked up again until it shows the
        // number. The update body names order P1 and the typed number.
        waitFor("tracking number listed", () -> rvData(list).getChildCount() == 2
                && "SF1234567890".contentEquals(row(list, R.id.tvTrackNo).getText()));
        JsonObject sent = backend.requests("/pre/order/updateTrack").get(0).json().getAsJsonObject();
        assertEquals("P1", sent.get("orderNo").getAsString());
        assertEquals("SF1234567890", sent.get("trackNum").getAsString());
        assertEquals(View.VISIBLE, row(list, R.id.tvLookTrackNo).getVisibility());
        assertEquals(View.GONE, row(list, R.id.tvEditTrackNo).getVisibility());
    }

    @Test
    public void applyForRefund() throws Exception {
        preorder("P4", "藏A44444", null);
        MyPreorderActivity list = open();
        row(list, R.id.tvApplyRefund).performClick();
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, started(list, ApplyRefundActivity.class)).setup().get();
        ((EditText) apply.findViewById(R.id.et_device_no)).setText("5401190100044444");
        // Submitting with no reason picked is turned down with the 请选择退货原因 toast.
        assertTrue(click(apply.getWindow().getDecorView(), "提交申请"));
        assertEquals("请选择退货原因", toastText());

        // the reason, from the backend's list
        apply.findViewById(R.id.tvReason).performClick();
        // The reason dialog fills from the backend. The wait finds the dialog by its tag and
        // clicks the 设备没电 entry, and stays false until both the view and the entry exist.
        waitFor("reasons", () -> {
            DialogFragment dialog = (DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("reason");
            return dialog != null && dialog.getView() != null && click(dialog.getView(), "设备没电");
        });
        ((DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("reason")).getView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("设备没电", ((TextView) apply.findViewById(R.id.tvReason)).getText().toString());
        // a photo of the device
        RecyclerView pics = apply.findViewById(R.id.rv_pic);
        // Cell 0 of the photo grid takes the pick. Afterwards the adapter holds two items while
        // the request sends one picture, so one item is not a photo.
        pickPhoto(apply, pics.getChildAt(0), picture(Color.LTGRAY));
        waitFor("photo", () -> pics.getAdapter().getItemCount() == 2);

        assertTrue(click(apply.getWindow().getDecorView(), "提交申请"));
        // started() is called only to check that the success page opened; its intent is not used.
        started(apply, CommitRefundSuccessActivity.class);
        JsonObject sent = backend.requests("/pre/order/refund/apply").get(0).json().getAsJsonObject();
        assertEquals("设备没电", sent.get("refundReason").getAsString());
        assertEquals("5401190100044444", sent.get("obuNo").getAsString());
        assertEquals(1, sent.get("pics").getAsJsonArray().size());
        // After the application the backend's record for P4 has refundStatus 1.
        assertEquals("1", AdvanceEndpoints.preorder(backend, "P4").get("refundStatus"));
    }

    @Test
    public void reasonsFailingTheSecondTimeKeepThePick() throws Exception {
        preorder("P5", "藏A55555", null);
        MyPreorderActivity list = open();
        row(list, R.id.tvApplyRefund).performClick();
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, started(list, ApplyRefundActivity.class)).setup().get();
        apply.findViewById(R.id.tvReason).performClick();
        waitFor("reasons", () -> {
            DialogFragment dialog = (DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("reason");
            return dialog != null && dialog.getView() != null && click(dialog.getView(), "设备没电");
        });
        ((DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("reason")).getView().findViewById(R.id.btn_confirm).performClick();
        // The first dialog must be gone before the second open, so the later lookup by the same
        // tag finds the new dialog.
        waitFor("reasons closed", () -> apply.getSupportFragmentManager().findFragmentByTag("reason") == null);

        // the user opens the reasons again, and this time the list cannot be had
        backend.on("GET", "/pre/order/refund/reason", r -> {
            throw new stubs.backend.Backend.Fail(500, "系统繁忙");
        });
        apply.findViewById(R.id.tvReason).performClick();
        waitFor("list failed", () -> "系统繁忙".equals(toastText()));
        ((DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("reason")).getView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择退货理由", toastText());
        assertEquals("设备没电", ((TextView) apply.findViewById(R.id.tvReason)).getText().toString());
    }

    @Test
    public void revokeRefundApplication() throws Exception {
        preorder("P2", "藏A22222", "1");
        MyPreorderActivity list = open();
        // With status 1 the apply link is hidden and the revoke link is used instead.
        assertEquals(View.GONE, row(list, R.id.tvApplyRefund).getVisibility());

        row(list, R.id.tvCancelRefund).performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认撤销"));
        waitFor("revoked", () -> "撤销成功".equals(toastText()));
        // The revoke request carries the order number in its path, P2 here.
        assertEquals(1, backend.requests("/pre/order/cancel/refund/apply/P2").size());
        // After the revoke the list reloads; the wait holds until the apply link shows again, and
        // then the revoke link is hidden.
        waitFor("refund can be applied again", () -> rvData(list).getChildCount() == 2
                && row(list, R.id.tvApplyRefund).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, R.id.tvCancelRefund).getVisibility());
    }

    @Test
    public void refusedRefundProgress() throws Exception {
        preorder("P3", "藏A33333", "2");
        // refund(backend, P3, 2, reason, refusal) sets the record the progress page reads: the
        // applied reason 设备无法激活 and the refusal 凭证与设备不符.
        AdvanceEndpoints.refund(backend, "P3", "2", "设备无法激活", "凭证与设备不符");
        MyPreorderActivity list = open();
        row(list, R.id.tvOrderProgress).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ProcessProgressActivity.class.getName(), intent.getComponent().getClassName());

        ProcessProgressActivity progress = Robolectric.buildActivity(ProcessProgressActivity.class, intent).setup().get();
        TextView refused = progress.findViewById(R.id.tvRefusedReason);
        // The wait is on the refusal text, and the other labels are read after it. For status 2
        // they read 审核拒绝 and 退款失败, and the info request names order P3.
        waitFor("progress", () -> "凭证与设备不符".contentEquals(refused.getText()));
        assertEquals(View.VISIBLE, refused.getVisibility());
        assertEquals("审核拒绝", ((TextView) progress.findViewById(R.id.tvWaitRefund)).getText().toString());
        assertEquals("退款失败", ((TextView) progress.findViewById(R.id.tvRefundSuccess)).getText().toString());
        assertEquals("设备无法激活", ((TextView) progress.findViewById(R.id.tvReason)).getText().toString());
        assertEquals("P3", backend.requests("/pre/order/refund/info").get(0).param("orderNo"));
    }
}
