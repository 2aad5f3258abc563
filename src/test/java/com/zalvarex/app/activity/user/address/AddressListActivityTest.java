/*
 * Walks the delivery-address list and its edit screen, checking after each step the backend's
 * addresses list, held as saved. The list activity is kept in a field so addAddress and row can
 * reach it; every add or edit happens in a hand-built EditAddressActivity, and its result is
 * handed back to the list with receiveResult, because Robolectric does not deliver results between
 * activities by itself. Between steps the main looper is idled so delayed UI work settles before
 * the next tap.
 */
package com.zalvarex.app.activity.user.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.databinding.ItemActivityAddressListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * Add two delivery addresses (area from the picker), make the first the default, edit it, delete the other.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest extends AppShellTestBase {

    /**
     * Set by addEditDefaultDelete before any helper runs; addAddress and row read it.
     */
    AddressListActivity list;

    @Test
    public void addEditDefaultDelete() throws Exception {
        signIn("13800000002");
        // Later checks read saved to see what the backend stored after each action.
        List<Map<String, Object>> saved = backend.get("addresses");
        list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // Both must hold before adding: the first queryList request is recorded and the view model
        // has a list value, empty or not.
        waitFor("empty list", () -> backend.requests("/app/address/queryList").size() == 1 && list.viewModel.ldAddressList.getValue() != null);

        addAddress("张三", "13800000011", "人民路1号", false);
        addAddress("李四", "13800000012", "人民路2号", true);
        assertEquals(2, saved.size());
        // isDefault is read through Number so any numeric type the backend stores passes; only the
        // second add, passed true, is 1.
        assertEquals(0, ((Number) saved.get(0).get("isDefault")).intValue());
        assertEquals(1, ((Number) saved.get(1).get("isDefault")).intValue());
        waitFor("two rows", () -> rvData(list).getChildCount() == 2);

        // the first becomes the default
        row(0).tvIsDefault.performClick();
        // The wait covers both the backend and the list's view model; the next line checks the
        // second address lost its default.
        waitFor("default changed", () -> ((Number) saved.get(0).get("isDefault")).intValue() == 1
                && list.viewModel.ldAddressList.getValue().get(0).isDefault == 1);
        assertEquals(0, ((Number) saved.get(1).get("isDefault")).intValue());

        // edit the first
        row(0).tvEdit.performClick();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("张三", edit.binding.etName.getText().toString());
        edit.binding.etAddressDetails.setText("人民路100号");
        edit.binding.btnEdit.performClick();
        waitFor("edit saved", edit::isFinishing);
        assertEquals("人民路100号", saved.get(0).get("detail"));
        // Changing only the detail keeps the default flag and the province picked when the address
        // was added.
        assertEquals(1, ((Number) saved.get(0).get("isDefault")).intValue());
        assertEquals("北京市", saved.get(0).get("province"));
        // Idling three seconds of main-looper time runs delayed UI work before the result arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(list).receiveResult(new Intent(list, EditAddressActivity.class), Activity.RESULT_OK, null);
        // Four or more queryList requests show a reload happened after this result, beyond the
        // earlier loads.
        waitFor("list reloaded", () -> backend.requests("/app/address/queryList").size() >= 4 && rvData(list).getChildCount() == 2);

        // delete the second after confirming
        row(1).tvDelete.performClick();
        // Deleting asks first; click taps 确定 in the latest dialog and reports whether it found it.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor("deleted", () -> saved.size() == 1 && rvData(list).getChildCount() == 1);
        // The remaining address is the first one, the edited default.
        assertEquals("张三", saved.get(0).get("contact"));
    }

    /**
     * Adds one address and checks each stage: one more backend entry, RESULT_OK set, one more list
     * row once the result is passed on. It expects list rows to equal backend entries before it is
     * called.
     */
    void addAddress(String name, String phone, String detail, boolean isDefault) throws Exception {
        // the user takes a moment: the list's pull-to-refresh header has closed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Calling the title-bar handler directly, with a null view, opens the edit screen for a
        // result.
        list.onRightClick(null);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(EditAddressActivity.class.getName(), intent.getComponent().getClassName());
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        edit.binding.etName.setText(name);
        edit.binding.etPhone.setText(phone);
        // the area comes from the province / city / district picker
        edit.binding.rlAddress.performClick();
        // Confirming the picker as it opens gives the area checked on the next line.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市东城区", edit.binding.etAddress.getText().toString());
        edit.binding.etAddressDetails.setText(detail);
        edit.binding.swDetails.setChecked(isDefault);
        // Counted just before saving, so the check after it counts only this save.
        int before = backend.<List<?>>get("addresses").size();
        edit.binding.btnEdit.performClick();
        waitFor("address saved", edit::isFinishing);
        assertEquals(before + 1, backend.<List<?>>get("addresses").size());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Handing the same intent back with RESULT_OK is what makes the list reload.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        // Copied into an effectively final local so the lambda can use it.
        int rows = before + 1;
        waitFor("list shows it", () -> rvData(list).getChildCount() == rows);
    }

    /**
     * The binding comes from a laid-out child, so position must be a row currently on screen.
     */
    ItemActivityAddressListBinding row(int position) {
        return DataBindingUtil.getBinding(rvData(list).getChildAt(position));
    }
}
