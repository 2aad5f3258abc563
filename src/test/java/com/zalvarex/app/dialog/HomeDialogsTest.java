package com.zalvarex.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.R;
import com.zalvarex.app.activity.MainActivity;
import com.zalvarex.app.activity.tools_page.WebActivity;
import com.zalvarex.app.viewmodel.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The main page's pop-ups, one at a time: the prompt to turn notifications on (while they are off, at most once
 * every 7 days; its button opens the system's notification settings), then the home popup advert from the backend
 * (as often as its frequency allows; a tap follows its link).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest extends AppShellTestBase {

    @Test
    public void notificationPromptThenAdvert() throws Exception {
        signIn("13800000018");
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("id", "9");
        advert.put("showApp", "YXTAPP_dialog");
        advert.put("url", backend.baseUrl() + "static/advert.png");
        advert.put("toUrlAndroid", backend.baseUrl() + "static/advert.html");
        advert.put("frequency", -1);
        backend.<List<Map<String, Object>>>get("adverts").add(advert);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof OpenNotifyDialog);
        waitFor("advert asked", () -> backend.requests("/ad/selectListByApp").stream()
                .anyMatch(r -> "YXTAPP_dialog".equals(r.param("showApp"))));
        waitFor("", () -> true);
        assertTrue(prompt == ShadowDialog.getLatestDialog() && prompt.isShowing());
        prompt.findViewById(R.id.btn1).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());

        waitFor("advert shown", () -> ShadowDialog.getLatestDialog() instanceof AdvterDialog);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        shown.findViewById(R.id.ivAdvter).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(advert.get("toUrlAndroid"), web.getStringExtra("url"));

        // the next launch shows neither: the prompt was shown this week, the advert only once
        ShadowDialog.reset();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainViewModel vm = again.getViewModel(MainViewModel.class);
        waitFor("advert answered again", () -> vm.getLdAdvert().getValue() != null);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
