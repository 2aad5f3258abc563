package com.zalvarex.module.service.activity.etc_change_cardtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvarex.module.service.ServiceJobsTestBase;
import com.zalvarex.module.service.databinding.ServiceItemActivityChangeCardtagListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * J6: apply for an on-site replacement of the OBU of an ETC in warranty: the application waits for review, the list
 * then offers its status and a cancellation, and the cancellation reaches the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeCardtagTest extends ServiceJobsTestBase {

    @Test
    public void applyOnSiteReplacementThenCancelIt() throws Exception {
        signIn("13800000008");
        backend.<List<Map<String, Object>>>get("serviceEtcs").get(0).put("etcTypeId", "13022");

        ChangeCardtagListActivity list = Robolectric.buildActivity(ChangeCardtagListActivity.class).setup().get();
        waitFor("the ETC", () -> rvData(list).getAdapter().getItemCount() == 2 && rowAt(rvData(list), 1) != null);
        ServiceItemActivityChangeCardtagListBinding row = DataBindingUtil.getBinding(rowAt(rvData(list), 1));
        assertTrue(shows(row.getRoot(), "12345", true));
        assertEquals(View.VISIBLE, row.btnChangeCardtag.getVisibility());
        row.btnChangeCardtag.performClick();
        waitFor("step 1 opened", () -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(1, backend.requests("/app/etcObuChange/check").size());

        ChangeCardtagStep1Activity step1 = Robolectric.buildActivity(ChangeCardtagStep1Activity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(shows(step1.getWindow().getDecorView(), "质保期内", true));
        step1.binding.llOBU.performClick();
        step1.binding.btnScene.performClick();
        assertTrue(click(dialogView(), "确定现场更换"));
        waitFor("applied", () -> shadowOf(step1).peekNextStartedActivity() != null);
        List<Map<String, Object>> changes = backend.get("cardtagChanges");
        assertEquals(1, changes.size());
        assertEquals(2, changes.get(0).get("replaceType"));
        assertEquals(1, changes.get(0).get("replaceWay"));
        assertEquals("51011900000000001234", changes.get(0).get("oldEtcCard"));

        Intent examine = shadowOf(step1).getNextStartedActivity();
        assertEquals(ExamineActivity.class.getName(), examine.getComponent().getClassName());
        ExamineActivity status = Robolectric.buildActivity(ExamineActivity.class, examine).setup().get();
        waitFor("under review", () -> "审核中".equals(status.binding.tvStatus.getText().toString()));

        // back in the list (it reloads on return): the application can be followed or cancelled
        list.reloadData(null);
        waitFor("list reloaded", () -> backend.requests("/app/etcObuChange/userCarList").size() == 2
                && ((ServiceItemActivityChangeCardtagListBinding) DataBindingUtil.getBinding(rowAt(rvData(list), 1))).btnStatus.getVisibility() == View.VISIBLE);
        ServiceItemActivityChangeCardtagListBinding applied = DataBindingUtil.getBinding(rowAt(rvData(list), 1));
        assertEquals(View.VISIBLE, applied.btnCancelChange.getVisibility());
        applied.btnCancelChange.performClick();
        assertTrue(click(dialogView(), "确定取消"));
        waitFor("cancelled", () -> ((Number) changes.get(0).get("status")).intValue() == 6);
    }
}
