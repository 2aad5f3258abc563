package com.zalvarex.module.service.activity.work_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.ServiceJobsTestBase;
import com.zalvarex.module.service.databinding.ServiceItemActivityWorkOrderBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;


/** J9: follow the user's work orders: urge one in progress, see its progress steps, accept a finished one. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest extends ServiceJobsTestBase {

    @Test
    public void urgeViewProgressAndAccept() throws Exception {
        signIn("13800000004");
        List<Map<String, Object>> orders = backend.get("workOrders");
        orders.add(map("id", "w2", "orderNumber", "GD0002", "plateNumber", "川A12345", "status", 3, "progress", 3,
                "canRemind", 0, "showRemind", 0, "userStatus", 2, "userStatusDesc", "待确认", "configName", "设备故障",
                "complaintDetail", "OBU无法识别", "handler", "李客服", "handleType", "更换设备", "createTime", "2024-04-01 09:00:00",
                "terraceHandingTime", "2024-04-02 09:00:00"));

        WorkOrderListActivity list = Robolectric.buildActivity(WorkOrderListActivity.class).setup().get();
        waitFor("two work orders", () -> rvData(list).getAdapter().getItemCount() == 2);
        ServiceItemActivityWorkOrderBinding first = row(list, 0);
        assertTrue(shows(first.getRoot(), "GD0001"));
        assertTrue(shows(first.getRoot(), "通行费扣款金额与实际不符"));
        assertEquals(View.VISIBLE, first.btnUrge.getVisibility());
        assertEquals(View.GONE, first.btnConfirmApprove.getVisibility());

        // urge it: the backend remembers, a second tap sends nothing
        first.btnUrge.performClick();
        waitFor("urged", () -> ((Number) orders.get(0).get("canRemind")).intValue() == 0);
        assertEquals("1", backend.requests("/complaint/complaintOrder/remind").get(0).param("id"));
        waitFor("urge settled", () -> !list.isFinishing() && row(list, 0).btnUrge.getCurrentTextColor()
                == list.getResources().getColor(com.zalvarex.module.service.R.color.text_color_hint));
        row(list, 0).btnUrge.performClick();
        Thread.sleep(300);
        assertEquals(1, backend.requests("/complaint/complaintOrder/remind").size());

        // its progress: four steps, the submission done
        tapLink(row(list, 0).getRoot(), "处理进度>");
        Intent intent = nextStarted();
        assertEquals(WorkOrderProgressActivity.class.getName(), intent.getComponent().getClassName());
        WorkOrderProgressActivity progress = Robolectric.buildActivity(WorkOrderProgressActivity.class, intent).setup().get();
        RecyclerView steps = progress.binding.rvProgress;
        assertEquals(4, steps.getAdapter().getItemCount());
        assertTrue(shows(steps, "工单提交"));
        assertTrue(shows(steps, "2024-05-01 10:20:00", true));

        // the finished one is accepted
        ServiceItemActivityWorkOrderBinding second = row(list, 1);
        assertTrue(shows(second.getRoot(), "更换设备"));
        assertEquals(View.VISIBLE, second.btnConfirmApprove.getVisibility());
        second.btnConfirmApprove.performClick();
        waitFor("accepted", () -> ((Number) orders.get(1).get("userStatus")).intValue() == 3);
        assertEquals(5, ((Number) orders.get(1).get("channelStatus")).intValue());
        waitFor("list reloaded", () -> backend.requests("/complaint/complaintOrder/selectProgressDetails").size() >= 2);
    }

    static ServiceItemActivityWorkOrderBinding row(WorkOrderListActivity list, int position) {
        return DataBindingUtil.getBinding(rowAt(rvData(list), position));
    }
}
