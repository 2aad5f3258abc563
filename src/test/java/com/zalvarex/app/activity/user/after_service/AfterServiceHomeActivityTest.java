package com.zalvarex.app.activity.user.after_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.databinding.ItemActivityAfterServiceDoubtBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The after-sales hub: the open order leads to its list, the function menu, the questions by type (a tap shows
 * the answer), and all questions of a type with more than the hub shows, under the type's name.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterServiceHomeActivityTest extends AppShellTestBase {

    @Test
    public void hubAndQuestions() throws Exception {
        signIn("13800000000"); // the user of the after-sales order of 川A12345
        AfterServiceHomeActivity activity = Robolectric.buildActivity(AfterServiceHomeActivity.class).setup().get();
        waitFor("questions of the first type", () -> activity.binding.tabType.getTabCount() == 3 && activity.binding.rvDoubt.getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.binding.vpETC.getVisibility());
        assertEquals(4, activity.binding.rvFunctionMenu.getAdapter().getItemCount());

        ItemActivityAfterServiceDoubtBinding first = DataBindingUtil.getBinding(activity.binding.rvDoubt.getChildAt(0));
        assertEquals("设备脱落怎么办？", first.getItem().question);
        assertEquals(View.GONE, first.tvAnswer.getVisibility());
        first.getRoot().performClick();
        assertEquals(View.VISIBLE, first.tvAnswer.getVisibility());

        // the second tab loads its own questions
        activity.binding.tabType.getTabAt(1).select();
        waitFor("second type", () -> activity.binding.rvDoubt.getChildCount() == 1);
        List<?> asked = backend.requests("/app/afterSale/queryDoubtList");
        assertEquals("2", ((stubs.backend.Backend.Request) asked.get(asked.size() - 1)).param("typeId"));

        // a type with more questions than the hub shows: all of them, under the type's name
        activity.binding.tabType.getTabAt(2).select();
        waitFor("eight questions of the third type", () -> activity.binding.rvDoubt.getChildCount() == 8);
        assertTrue(click(activity.getWindow().getDecorView(), "查看全部"));
        Intent intent = nextStarted();
        assertEquals(DoubtListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("type"));
        DoubtListActivity list = Robolectric.buildActivity(DoubtListActivity.class, intent).setup().get();
        waitFor("all questions", () -> rvData(list).getAdapter().getItemCount() == 9);
        assertTrue(shows(list.getWindow().getDecorView(), "使用问题"));
    }
}
