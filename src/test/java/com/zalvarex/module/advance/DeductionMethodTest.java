/*
 * Drives the deduction-order screen against the backend. The first test reaches the screen through
 * its route, reads the two payment rows, turns on the custom order and checks the save request. It
 * then follows the first row into the signed-card list and unbinds the card. The order screen's
 * controller is paused and stopped while the card screen runs, and is restarted afterwards, so the
 * reload on return is what drops the card's row. The second test lets the backend offer a second
 * vehicle and hands the picker's result back to the order screen.
 */
package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.activity.withholding.AdvWithholdingSwitchETCActivity;
import com.zalvarex.module.advance.activity.withholding.DeductionMethodActivity;
import com.zalvarex.module.advance.activity.withholding.SignBankListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.AdvanceEndpoints;


/**
 * From the settings' route the user opens the vehicle's deduction order, switches to a custom order, opens the
 * signed bank card and unbinds it; back on the order the card is gone. With two vehicles the user switches to the
 * other vehicle's order.
 */
@RunWith(RobolectricTestRunner.class)
public class DeductionMethodTest extends AdvanceJobTestBase {

    @Test
    public void customOrderThenUnbindBankCard() throws Exception {
        // A bare host activity gives the route call a context. started() takes the host and the
        // expected class and returns the intent, and the screen is built from that intent, so it
        // gets whatever extras the route set.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtil.startActivity(from, "/Advance/DeductionMethodActivity");
        Intent intent = started(from, DeductionMethodActivity.class);

        ActivityController<DeductionMethodActivity> controller = Robolectric.buildActivity(DeductionMethodActivity.class, intent).setup();
        DeductionMethodActivity method = controller.get();
        RecyclerView rows = method.findViewById(R.id.rvDeductionMethod);
        // Rows are read through getChildAt, so the assertions below need both rows laid out.
        // Waiting for a child count of two covers the first queryUserCarDeductionList request
        // having been answered.
        waitFor("deduction order", () -> rows.getChildCount() == 2);
        assertEquals("农业银行", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("微信支付", ((TextView) rows.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        CompoundButton custom = method.findViewById(R.id.swCustomOrder);
        // The switch starts off and the drag hint is hidden; both change after the click.
        assertEquals(false, custom.isChecked());
        assertEquals(View.GONE, method.findViewById(R.id.tvDragText).getVisibility());

        custom.performClick();
        // Turning the switch on sends exactly one adjustSequence request. Its body is checked for
        // id E1, isAdjust 0 and a payTypes array of two entries, one per row shown.
        waitFor("order saved", () -> backend.requests("/user/sign/adjustSequence").size() == 1);
        JsonObject sent = backend.requests("/user/sign/adjustSequence").get(0).json().getAsJsonObject();
        assertEquals("E1", sent.get("id").getAsString());
        assertEquals(0, sent.get("isAdjust").getAsInt());
        assertEquals(2, sent.getAsJsonObject("deductionSequence").getAsJsonArray("payTypes").size());
        assertEquals(View.VISIBLE, method.findViewById(R.id.tvDragText).getVisibility());

        // the bank card
        rows.getChildAt(0).performClick();
        // Tapping the bank row starts the signed-card list, so its intent is taken from the
        // shadow's queue of started activities.
        Intent bankIntent = shadowOf(method).getNextStartedActivity();
        assertEquals(SignBankListActivity.class.getName(), bankIntent.getComponent().getClassName());
        // The order screen is paused and stopped here so that the later restart().resume() follows
        // a real stop, as on a return from the card list.
        controller.pause().stop();
        SignBankListActivity bank = Robolectric.buildActivity(SignBankListActivity.class, bankIntent).setup().get();
        // rvData(bank) is looked up on every check, so the wait sees the list once the card
        // arrives; the card number is shown masked as **** 8901.
        waitFor("card", () -> rvData(bank).getChildCount() == 1);
        assertEquals("**** 8901", ((TextView) rvData(bank).getChildAt(0).findViewById(R.id.tvBankNo)).getText().toString());
        rvData(bank).getChildAt(0).findViewById(R.id.tvRemove).performClick();
        // The remove button opens a confirm dialog. click() is given its decor view and the button
        // text, and assertTrue fails the test if it reports false.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认解绑"));
        // The card screen finishes on success, so the unbind is complete before the toast and the
        // cancel body are checked; that body names order BS0 and plate 藏A67890.
        waitFor("unbound", bank::isFinishing);
        assertEquals("解除银行卡签约成功", toastText());
        JsonObject cancel = backend.requests("/user/sign/cancelBankSign").get(0).json().getAsJsonObject();
        assertEquals("BS0", cancel.get("orderNo").getAsString());
        assertEquals("藏A67890", cancel.get("plateNumber").getAsString());

        // back on the order
        controller.restart().resume();
        // After the restart the order is queried again: the second queryUserCarDeductionList
        // request (index 1) carries etcOrderId a1, and only the remaining row is left.
        waitFor("order reloaded", () -> rows.getChildCount() == 1);
        assertEquals("微信支付", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("a1", backend.requests("/user/sign/queryUserCarDeductionList").get(1).param("etcOrderId"));
    }

    @Test
    public void switchVehicle() throws Exception {
        // secondDeductionVehicle adds a second vehicle to the backend before the screen opens, and
        // the switch link is then expected to be visible.
        AdvanceEndpoints.secondDeductionVehicle(backend);
        DeductionMethodActivity method = Robolectric.buildActivity(DeductionMethodActivity.class).setup().get();
        RecyclerView rows = method.findViewById(R.id.rvDeductionMethod);
        waitFor("deduction order", () -> rows.getChildCount() == 2);
        assertEquals(View.VISIBLE, method.findViewById(R.id.tvSwitch).getVisibility());

        method.findViewById(R.id.tvSwitch).performClick();
        // The picker is started for a result. The same intent is later passed to receiveResult so
        // that the result matches that request.
        ShadowActivity.IntentForResult pick = shadowOf(method).getNextStartedActivityForResult();
        assertEquals(AdvWithholdingSwitchETCActivity.class.getName(), pick.intent.getComponent().getClassName());
        AdvWithholdingSwitchETCActivity vehicles = Robolectric.buildActivity(AdvWithholdingSwitchETCActivity.class, pick.intent).setup().get();
        waitFor("vehicles", () -> rvData(vehicles).getChildCount() == 2);
        // Picking the second row finishes the picker at once. Its result code and data are handed
        // to the order screen by hand, because Robolectric does not deliver results between
        // separately built activities.
        rvData(vehicles).getChildAt(1).performClick();
        assertTrue(vehicles.isFinishing());
        shadowOf(method).receiveResult(pick.intent, shadowOf(vehicles).getResultCode(), shadowOf(vehicles).getResultIntent());

        // The order screen reloads for the chosen vehicle, whose order holds a single payment row.
        waitFor("other vehicle's order", () -> rows.getChildCount() == 1);
        assertEquals("微信支付", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }
}
