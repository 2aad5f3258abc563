package com.zalvarex.module.service.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.ServiceJobsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The "my ETC" pages open the vehicle details by the module's route, with the extras each passes; the details
 * page asks by the ETC's card type: an issued ETC, a prepaid and a post-paid car ETC, an 苏通 truck ETC.
 */
@RunWith(RobolectricTestRunner.class)
public class ETCDetailsTest extends ServiceJobsTestBase {

    @Test
    public void openDetailsByRoute() throws Exception {
        signIn("13800000009");
        FragmentActivity myEtc = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ETCDetailsActivity issued = open(myEtc, "etcTypeId", "43012", "etcOrderId", "E1001", "status", "1");
        waitFor("owner shown", () -> shows(issued.binding.rvEssentialInfo, "张三"));
        assertEquals("E1001", backend.requests("/etc/issue/order-info").get(0).param("etcOrderId"));
        assertTrue(shows(issued.binding.rvEssentialInfo, "13800000000"));
        assertTrue(shows(issued.binding.rvCarInfo, "川A12345 蓝色"));
        assertTrue(shows(issued.binding.rvCarInfo, "非营运"));
        assertTrue(shows(issued.binding.rvCarInfo, "外廓尺寸(mm)") && shows(issued.binding.rvCarInfo, "长") && shows(issued.binding.rvCarInfo, "4800"));

        // advance's My ETC (prepaid) and the post-paid list pass the order id and its status
        ETCDetailsActivity prepaid = open(myEtc, "etcTypeId", "54014", "etcOrderId", "E2001", "status", "6");
        waitFor("prepaid car shown", () -> shows(prepaid.binding.rvCarInfo, "川C11111 蓝色"));
        assertEquals("E2001", backend.requests("/zsjj/etc/get-order-info").get(0).param("truckEtcOrderId"));
        ETCDetailsActivity postPaid = open(myEtc, "etcTypeId", "5401", "etcOrderId", "E5401", "status", "6");
        waitFor("post-paid car shown", () -> shows(postPaid.binding.rvCarInfo, "川D22222 绿色"));
        assertEquals("E5401", backend.requests("/zsjj/etc/get-order-info").get(1).param("truckEtcOrderId"));

        // st's My ETCs pass the user order id
        ETCDetailsActivity truck = open(myEtc, "etcTypeId", "32012", "userOrderId", "E3201");
        waitFor("truck shown", () -> shows(truck.binding.rvCarInfo, "3轴"));
        assertEquals("E3201", backend.requests("/app/truck-dep-etc/queryOwnerInfo").get(0).param("userOrderId"));
        assertTrue(shows(truck.binding.rvCarInfo, "川E33333 黄色"));
        assertTrue(shows(truck.binding.rvCarInfo, "25000kg"));
    }

    static ETCDetailsActivity open(FragmentActivity from, Object... extras) {
        ActivityJumpUtil.startActivity(from, "/Service/ETCDetailsActivity", extras);
        Intent intent = nextStarted();
        assertEquals(ETCDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ETCDetailsActivity.class, intent).setup().get();
    }
}
