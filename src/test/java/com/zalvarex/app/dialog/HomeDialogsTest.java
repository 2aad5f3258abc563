package com.zalvarex.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.R;
import com.zalvarex.app.activity.tools_page.WebActivity;
import com.zalvarex.common.bean.AdvertInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J22: the home popup advert (shown as often as its frequency allows; a tap follows its link) and the prompt to turn
 * notifications on (at most once every 7 days; its button opens the system's notification settings).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest extends AppShellTestBase {

    @Test
    public void advertShownOnceThenFollowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdvertInfo advert = new AdvertInfo();
        advert.id = "9";
        advert.url = backend.baseUrl() + "static/advert.png";
        advert.toUrlAndroid = backend.baseUrl() + "static/advert.html";
        advert.frequency = -1;

        AdvterDialog dialog = new AdvterDialog.Builder(activity).setAdvertInfo(advert).create();
        assertTrue(dialog.isShow());
        dialog.show();
        dialog.findViewById(R.id.ivAdvter).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(advert.toUrlAndroid, intent.getStringExtra("url"));

        // "only once": the next launch does not show it again
        AdvertInfo again = new AdvertInfo();
        again.id = "9";
        again.frequency = -1;
        assertFalse(new AdvterDialog.Builder(activity).setAdvertInfo(again).create().isShow());
    }

    @Test
    public void notificationPromptOnceAWeek() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(OpenNotifyDialog.isShowNotifyDialog());
        OpenNotifyDialog dialog = new OpenNotifyDialog.Builder(activity).create();
        dialog.show();
        assertFalse(OpenNotifyDialog.isShowNotifyDialog());
        dialog.findViewById(R.id.btn1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
    }
}
