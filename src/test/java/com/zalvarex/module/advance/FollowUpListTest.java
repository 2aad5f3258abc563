/*
 * Checks both ways into a follow-up visit: the home tab's reminder dialog and the settings'
 * follow-up list. Each test adds one record to the backend's advFollowUps list with a record id, a
 * plate and the questionnaire page URL. Each then expects the web page to open with that URL plus
 * ?recordId= and the id, for example static/visit.html?recordId=R8.
 */
package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zalvarex.app.activity.user.SettingActivity;
import com.zalvarex.module.advance.activity.etc_handle.FollowUpListActivity;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubs.backend.AdvanceEndpoints;

/**
 * The home tab asks the user to answer a member-benefit follow-up visit; from the settings the user opens the
 * follow-up visits, sees the visit of the car and opens its questionnaire page.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUpListTest extends AdvanceJobTestBase {

    @Test
    public void homeAsksForFollowUp() throws Exception {
        // Record R8 is added before the home opens, so the home finds it on load and shows the
        // reminder.
        backend.<List<Map<String, Object>>>get("advFollowUps").add(AdvanceEndpoints.followUp("R8", "藏A67890",
                backend.baseUrl() + "static/visit.html"));
        DebitHomeFragment home = openHome();
        waitFor("follow-up reminder", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看回访"));
        Intent web = started(home.getActivity(), com.zalvarex.app.activity.tools_page.WebActivity.class);
        assertEquals(backend.baseUrl() + "static/visit.html?recordId=R8", web.getStringExtra("url"));
    }

    @Test
    public void openFollowUpQuestionnaire() throws Exception {
        backend.<List<Map<String, Object>>>get("advFollowUps").add(AdvanceEndpoints.followUp("R9", "藏A12345",
                backend.baseUrl() + "static/visit.html"));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The follow-up entry belongs to the app part's settings layout, hence com.zalvarex.app.R
        // rather than this module's R.
        setting.findViewById(com.zalvarex.app.R.id.tvFollowUp).performClick();
        Intent intent = started(setting, FollowUpListActivity.class);

        FollowUpListActivity list = Robolectric.buildActivity(FollowUpListActivity.class, intent).setup().get();
        waitFor("visits", () -> rvData(list).getChildCount() == 1);
        // The list requests page 1 first. The plate 藏A12345 given to the record is shown as
        // 藏A·12345.
        assertEquals("1", backend.requests("/returnVisitReport/listByUser").get(0).param("pageNumber"));
        TextView plate = rvData(list).getChildAt(0).findViewById(R.id.tvLicensePlate);
        assertEquals("藏A·12345", plate.getText().toString());

        rvData(list).getChildAt(0).performClick();
        Intent web = started(list, com.zalvarex.app.activity.tools_page.WebActivity.class);
        assertEquals(backend.baseUrl() + "static/visit.html?recordId=R9", web.getStringExtra("url"));
        // The row tap also passes a title extra for the questionnaire page.
        assertEquals("会员综合权益办理回访", web.getStringExtra("title"));
    }
}
