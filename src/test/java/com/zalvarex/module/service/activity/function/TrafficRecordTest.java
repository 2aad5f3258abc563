/*
 * Two flows on the passage-records screen, both switching ETC through SwitchETCActivity started
 * for result. The first opens the screen directly, sees the default ETC's two passages, picks the
 * second ETC and hands its result back, after which the list holds three passages of the other
 * plate. The second reaches the screen from the post-paid home fragment's 通行记录 item and switches
 * to the second post-paid ETC. Both check the etcNo sent to
 * /transaction/queryUserTruckTransactionPage.
 */
package com.zalvarex.module.service.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvarex.common.rouer.RouterButOut;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.ServiceJobsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

/**
 * The passage records of the first ETC, then of another ETC the user switches to (its own, and its history);
 * The post-paid home's toll records list the post-paid ETC's own passages, then the other post-paid ETC's.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficRecordTest extends ServiceJobsTestBase {

    @Test
    public void viewRecordsAndSwitchEtc() throws Exception {
        signIn("13800000000");
        // A third history passage for plate 川A67890, so after switching the list must hold 3 rows
        // with 雅安站 last.
        backend.<List<Map<String, Object>>>get("serviceTransactionHistory").add(map("id", "P3", "tradeNo", "P20240401001",
                "etcNo", "52011900000000006789", "plateNumber", "川A67890", "color", "蓝色", "enStationName", "雅安站", "enTime", "1711940400000",
                "exStationName", "成都西站", "exTime", "1711947600000", "copeWithFeeStr", "38.00", "transFeeStr", "38.00", "feeResultFlag", 0));

        TrafficRecordActivity records = Robolectric.buildActivity(TrafficRecordActivity.class).setup().get();
        // The adapter may be unset until the first response arrives, hence the null check before
        // counting.
        waitFor("two passages", () -> rvData(records).getAdapter() != null && rvData(records).getAdapter().getItemCount() == 2
                && rowAt(rvData(records), 1) != null);
        assertTrue(shows(rowAt(rvData(records), 0), "汨罗站")); // the HN ETC's: stations of Hunan
        assertTrue(shows(rowAt(rvData(records), 1), "湘潭站"));
        assertTrue(shows(rowAt(rvData(records), 0), "蓝色")); // shown as 蓝牌
        // The first query of this test carries the default ETC's number.
        assertEquals("51011900000000001234", backend.requests("/transaction/queryUserTruckTransactionPage").get(0).param("etcNo"));

        // switch to the other ETC
        records.findViewById(R.id.tvSwitch).performClick();
        // The switcher is started for result, so it is taken from the for-result queue and its
        // intent is reused when the result is delivered.
        ShadowActivity.IntentForResult forResult = shadowOf(records).getNextStartedActivityForResult();
        assertEquals(SwitchETCActivity.class.getName(), forResult.intent.getComponent().getClassName());
        SwitchETCActivity switcher = Robolectric.buildActivity(SwitchETCActivity.class, forResult.intent).setup().get();
        waitFor("the ETCs", () -> rvData(switcher).getAdapter() != null && rvData(switcher).getAdapter().getItemCount() == 5
                && rowAt(rvData(switcher), 1) != null);
        assertTrue(shows(rowAt(rvData(switcher), 1), "67890", true));
        // Picking a row finishes the switcher at once, with the choice in its result intent.
        rowAt(rvData(switcher), 1).performClick();
        assertTrue(switcher.isFinishing());
        Intent result = shadowOf(switcher).getResultIntent();
        // The two activities are built separately, so the switcher's result is passed to the
        // records screen by hand with RESULT_OK.
        shadowOf(records).receiveResult(forResult.intent, Activity.RESULT_OK, result);

        waitFor("the other ETC's passages", () -> rvData(records).getAdapter().getItemCount() == 3 && rowAt(rvData(records), 2) != null
                && shows(rowAt(rvData(records), 2), "雅安站"));
        // Row 0 now belongs to the new plate and not the default one.
        assertTrue(shows(rowAt(rvData(records), 0), "川A67890"));
        assertFalse(shows(rowAt(rvData(records), 0), "川A12345"));
        // The screen also shows the switched ETC's number outside the list.
        assertTrue(shows(records.getWindow().getDecorView(), "67890", true));
    }

    @Test
    public void postPaidRecords() throws Exception {
        signIn("13800000000");
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The home fragment is got by its ARouter path and attached with commitNow so its view
        // exists before the wait reads it.
        Fragment home = (Fragment) ARouter.getInstance().build(RouterButOut.FRAGMENT_MAIN).navigation(main);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor("the home grid", () -> shows(home.getView(), "通行记录"));
        assertTrue(click(home.getView(), "通行记录"));

        TrafficRecordActivity records = Robolectric.buildActivity(TrafficRecordActivity.class, nextStarted()).setup().get();
        waitFor("the post-paid ETC's passages", () -> rvData(records).getAdapter() != null && rvData(records).getAdapter().getItemCount() == 2
                && rowAt(rvData(records), 0) != null);
        // Here the first query carries the post-paid ETC's number, not the one the first flow
        // starts with.
        assertEquals("51011901220000012345", backend.requests("/transaction/queryUserTruckTransactionPage").get(0).param("etcNo"));
        assertTrue(shows(rowAt(rvData(records), 0), "曲水站"));
        assertTrue(shows(rowAt(rvData(records), 0), "川A12345"));

        // 切换 to the user's other post-paid ETC: its own passages
        records.findViewById(R.id.tvSwitch).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(records).getNextStartedActivityForResult();
        SwitchETCActivity switcher = Robolectric.buildActivity(SwitchETCActivity.class, forResult.intent).setup().get();
        // Two rows here, where the first flow's switcher showed five.
        waitFor("the post-paid ETCs", () -> rvData(switcher).getAdapter() != null && rvData(switcher).getAdapter().getItemCount() == 2
                && rowAt(rvData(switcher), 1) != null);
        rowAt(rvData(switcher), 1).performClick();
        // Same hand delivery of the switcher's result as in the first flow.
        shadowOf(records).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(switcher).getResultIntent());
        waitFor("the other ETC's passages", () -> rowAt(rvData(records), 0) != null && shows(rowAt(rvData(records), 0), "川A54321"));
        assertTrue(shows(rowAt(rvData(records), 0), "工布江达站"));
    }
}
