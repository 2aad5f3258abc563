/*
 * Opens the environment settings screen, saves a choice, and checks it is restored when the screen
 * is opened again. Then sets a token override through the token screen and checks that the stored
 * user comes back with the new token and the same phone. The guide test checks that the guide
 * starts only on its first request and closes after three taps.
 */
package com.zalvarex.app.activity.tools_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.util.SPUserDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The developer pages (environment settings, token override behind a pass phrase); the first-use guide,
 * shown once and stepped through by taps.
 */
@RunWith(RobolectricTestRunner.class)
public class DevToolsTest extends AppShellTestBase {

    @Test
    public void environmentAndTokenOverride() {
        signIn("13800000017");
        ChangeAppActivity env = Robolectric.buildActivity(ChangeAppActivity.class).setup().get();
        // With nothing saved yet, the release environment is the one checked.
        assertTrue(env.binding.rbtnRelease.isChecked());
        // a custom host needs the host; the test environment, a white-listed phone and the real OBU are saved
        env.binding.rbtnCustom.setChecked(true);
        // Saving a custom host without typing one is refused with a toast.
        env.binding.btnSave.performClick();
        assertEquals("请输入自定义IP", toastText());
        env.binding.rbtnTest.setChecked(true);
        // Two lines are typed, but only the full phone is expected back after reopening, so the
        // shorter second line is not kept.
        env.binding.etWhiteList.setText("13800000017\n1380000");
        env.binding.rbtnObuFalse.setChecked(true);
        env.binding.btnSave.performClick();
        assertEquals("保存成功,请手动退出程序", toastText());
        // A fresh instance shows the saved choices, read back from storage.
        ChangeAppActivity reopened = Robolectric.buildActivity(ChangeAppActivity.class).setup().get();
        assertTrue(reopened.binding.rbtnTest.isChecked());
        assertEquals("13800000017", reopened.binding.etWhiteList.getText().toString());
        assertTrue(reopened.binding.rbtnObuFalse.isChecked());

        ChangeTokenActivity token = Robolectric.buildActivity(ChangeTokenActivity.class).setup().get();
        token.binding.etPwd.setText("9527");
        token.binding.etToken.setText("token-override-0001");
        token.binding.btnChange.performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "哦"));
        // Clearing the cached user makes getUserInfo load it again, so the values checked below
        // are the ones that were persisted.
        SPUserDate.userInfo = null;
        assertEquals("token-override-0001", SPUserDate.getUserInfo().token);
        assertEquals("13800000017", SPUserDate.getUserInfo().mobileNumber);
    }

    @Test
    public void guideShownOnce() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationPageActivity.startNavigationPage(from);
        Intent intent = nextStarted();
        assertEquals(NavigationPageActivity.class.getName(), intent.getComponent().getClassName());
        NavigationPageActivity.startNavigationPage(from);
        // The second request starts nothing: the guide is shown only once.
        assertNull(shadowOf(from).getNextStartedActivity());

        NavigationPageActivity guide = Robolectric.buildActivity(NavigationPageActivity.class, intent).setup().get();
        // Three taps step through the guide, and the last one closes it.
        for (int i = 0; i < 3; i++) guide.binding.ivImage.performClick();
        assertTrue(guide.isFinishing());
    }
}
