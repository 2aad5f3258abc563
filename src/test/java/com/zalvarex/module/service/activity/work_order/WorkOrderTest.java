/*
 * Covers the work-order screens against the backend's workOrders list, which the tests read and
 * change directly. The first test adds a second order that is ready for acceptance. It urges the
 * first order and checks that a repeat urge sends nothing. It then opens the progress steps and
 * accepts the second order. The second test uploads a voucher photo and checks that it lands in
 * the order's userProofList. It returns to the list and opens the photo, which must be read from
 * the object store. Rows are read through their data bindings with the row helper.
 */
package com.zalvarex.module.service.activity.work_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.app.activity.tools_page.ImagePageActivity;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.ServiceJobsTestBase;
import com.zalvarex.module.service.databinding.ServiceItemActivityWorkOrderBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;


/** Follow the user's work orders: urge one in progress, see its progress steps, accept a finished one. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest extends ServiceJobsTestBase {

    @Test
    public void urgeViewProgressAndAccept() throws Exception {
        signIn("13800000000");
        // This is the backend's live storage, so an order added here is served by the next list
        // request, and changes the backend makes show up in it.
        List<Map<String, Object>> orders = backend.get("workOrders");
        // The added order has urging switched off, and its other fields are the ones the second
        // row and the accept step check.
        orders.add(map("id", "w2", "orderNumber", "GD0002", "plateNumber", "川A12345", "status", 3, "progress", 3,
                "canRemind", 0, "showRemind", 0, "userStatus", 2, "userStatusDesc", "待确认", "configName", "设备故障",
                "complaintDetail", "OBU无法识别", "handler", "李客服", "handleType", "更换设备", "createTime", "2024-04-01 09:00:00",
                "terraceHandingTime", "2024-04-02 09:00:00"));

        WorkOrderListActivity list = Robolectric.buildActivity(WorkOrderListActivity.class).setup().get();
        waitFor("two work orders", () -> rvData(list).getAdapter().getItemCount() == 2);
        ServiceItemActivityWorkOrderBinding first = row(list, 0);
        assertTrue(shows(first.getRoot(), "GD0001"));
        assertTrue(shows(first.getRoot(), "通行费扣款金额与实际不符"));
        // The first order can be urged and is not yet up for acceptance.
        assertEquals(View.VISIBLE, first.btnUrge.getVisibility());
        assertEquals(View.GONE, first.btnConfirmApprove.getVisibility());

        // urge it: the backend remembers, a second tap sends nothing
        first.btnUrge.performClick();
        // The urge is known to be handled once the backend has set canRemind on the stored order
        // to 0.
        waitFor("urged", () -> ((Number) orders.get(0).get("canRemind")).intValue() == 0);
        assertEquals("1", backend.requests("/complaint/complaintOrder/remind").get(0).param("id"));
        // The test waits until the row's urge button turns the hint colour and only then taps it a
        // second time.
        waitFor("urge settled", () -> !list.isFinishing() && row(list, 0).btnUrge.getCurrentTextColor()
                == list.getResources().getColor(com.zalvarex.module.service.R.color.text_color_hint));
        row(list, 0).btnUrge.performClick();
        // A fixed sleep leaves time for any stray request to arrive, since there is no event to
        // wait on when nothing should happen.
        Thread.sleep(300);
        assertEquals(1, backend.requests("/complaint/complaintOrder/remind").size());

        // its progress: four steps, the submission done
        tapLink(row(list, 0).getRoot(), "处理进度>");
        // The progress link starts its screen directly, so the intent is popped without waiting.
        Intent intent = nextStarted();
        assertEquals(WorkOrderProgressActivity.class.getName(), intent.getComponent().getClassName());
        WorkOrderProgressActivity progress = Robolectric.buildActivity(WorkOrderProgressActivity.class, intent).setup().get();
        RecyclerView steps = progress.binding.rvProgress;
        // Exactly four steps are expected for this order, and the submission step must show its
        // time.
        assertEquals(4, steps.getAdapter().getItemCount());
        assertTrue(shows(steps, "工单提交"));
        assertTrue(shows(steps, "2024-05-01 10:20:00", true));

        // the finished one is accepted
        ServiceItemActivityWorkOrderBinding second = row(list, 1);
        assertTrue(shows(second.getRoot(), "更换设备"));
        assertEquals(View.VISIBLE, second.btnConfirmApprove.getVisibility());
        second.btnConfirmApprove.performClick();
        // Accepting changes the stored order: userStatus must become 3 and channelStatus 5.
        waitFor("accepted", () -> ((Number) orders.get(1).get("userStatus")).intValue() == 3);
        assertEquals(5, ((Number) orders.get(1).get("channelStatus")).intValue());
        // The list then asks for progress details again, so two or more such requests show that it
        // reloaded.
        waitFor("list reloaded", () -> backend.requests("/complaint/complaintOrder/selectProgressDetails").size() >= 2);
    }

    /**
     * Add a photo to a work order's vouchers: 补充凭证 uploads it into the object store and submits it; back in the
     * list, 查看凭证 shows it and opens it from the object store.
     */
    @Test
    public void replenishAndViewVoucher() throws Exception {
        // Only this test in the file starts the object store, which must be running before the
        // photo upload.
        startOss();
        signIn("13800000000");
        ActivityController<WorkOrderListActivity> listScreen = Robolectric.buildActivity(WorkOrderListActivity.class).setup();
        WorkOrderListActivity list = listScreen.get();
        waitFor("the work order", () -> rvData(list).getAdapter().getItemCount() == 1 && rowAt(rvData(list), 0) != null);
        row(list, 0).btnReplenish.performClick();
        Intent intent = nextStarted();
        assertEquals(WorkOrderReplenishCredentialsActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the list sends it to the background, so bringing it back later
        // triggers the reload that shows the voucher.
        listScreen.pause().stop();

        WorkOrderReplenishCredentialsActivity replenish = Robolectric.buildActivity(WorkOrderReplenishCredentialsActivity.class, intent).setup().get();
        // Row 0's image view is the pick slot; after the upload the grid holds two items.
        pickPhoto(replenish, rowAt(replenish.binding.rvCredentals, 0).findViewById(R.id.ivImage), "receipt.png");
        waitFor("uploaded", () -> objectStore.objects.size() == 1 && replenish.binding.rvCredentals.getAdapter().getItemCount() == 2);
        replenish.binding.btnSubmit.performClick();
        waitFor("submitted", replenish::isFinishing);
        // Only one object has been stored, so the first key is the uploaded photo's key.
        String key = objectStore.objects.keySet().iterator().next();
        List<?> proofs = (List<?>) backend.<List<Map<String, Object>>>get("workOrders").get(0).get("userProofList");
        assertEquals(1, proofs.size());
        // The stored proof is a URL ending in the object key, which ties the backend record to the
        // uploaded object.
        assertTrue(((String) proofs.get(0)).endsWith("/" + key));

        // back in the list, which reloads: the voucher is viewed from it
        listScreen.restart().start().resume();
        // The reload is done once the bound order carries exactly one proof.
        waitFor("list reloaded with the voucher", () -> rowAt(rvData(list), 0) != null
                && row(list, 0).getWorkOrder().userProofList != null && row(list, 0).getWorkOrder().userProofList.length == 1);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // the gallery's
        row(list, 0).btnDetails.performClick();
        intent = nextStarted();
        assertEquals(WorkOrderViewCredentialsActivity.class.getName(), intent.getComponent().getClassName());
        WorkOrderViewCredentialsActivity view = Robolectric.buildActivity(WorkOrderViewCredentialsActivity.class, intent).setup().get();
        assertTrue(view.binding.llReplenishCredentals.isShown());
        assertEquals(1, view.binding.rvReplenishCredentals.getAdapter().getItemCount());
        rowAt(view.binding.rvReplenishCredentals, 0).findViewById(R.id.ivImage).performClick();
        Intent image = nextStarted();
        assertEquals(ImagePageActivity.class.getName(), image.getComponent().getClassName());
        // The image page gets the same URL that was stored as the proof.
        assertEquals(proofs.get(0), image.getStringExtra("image"));
        Robolectric.buildActivity(ImagePageActivity.class, image).setup();
        // The key appearing in the store's reads shows that the image page fetched the photo from
        // the object store.
        waitFor("the photo read from the object store", () -> objectStore.reads.contains(key));
    }

    /**
     * Returns the data binding of the laid-out row at the given position, so it works only for
     * rows currently attached.
     */
    static ServiceItemActivityWorkOrderBinding row(WorkOrderListActivity list, int position) {
        return DataBindingUtil.getBinding(rowAt(rvData(list), position));
    }
}
