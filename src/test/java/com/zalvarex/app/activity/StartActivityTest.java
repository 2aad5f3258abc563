/*
 * Drives StartActivity and StartAdvertActivity under Robolectric against an HTTP backend that is
 * started once for the class. Each test starts signed out, sets the stored consent flag as it
 * needs, and launches with a launcher or deep-link intent. The helpers lean on run. run alternates
 * real sleeps with idling the main looper, so HTTP threads, timers and posted UI work all advance.
 * click, launch and assertWeb call it after acting, so dialogs and started activities are in place
 * before the next check. find walks the visible view tree to reach dialog buttons and labels by
 * their text.
 */
package com.zalvarex.app.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.library.util.SPUtils;
import com.zalvarex.app.activity.tools_page.WebActivity;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.common.http.HttpManage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import stubs.backend.AppShellEndpoints;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the privacy consent on first launch, the splash on later launches, and the start advert of a
 * signed-in user, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Shared by every test in the class; created in startBackend and stopped in stopBackend.
     */
    static Backend backend;
    Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
        AppShellEndpoints.install(backend);
        // The base URL must point at the backend before an HTTP client is built, which is why any
        // cached client is dropped on the next line.
        System.setProperty("yx.base.url", backend.baseUrl());
        HttpManage.clear(); // a client made by an earlier test class keeps its base URL
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signedOut() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the stored user makes each test start signed out; the advert test stores its
        // own user afterwards.
        SPUserDate.setUserInfo(null);
    }

    @Test
    public void firstLaunchAsksForConsent() {
        StartActivity start = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The consent flag is not set in this test, so the first launch shows the agreement
        // dialog.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        // The two links of the message open the agreements
        TextView message = find(agreement.getWindow().getDecorView(), "《用户服务协议》");
        // The spans come back in text order: the first opens the user agreement, the second the
        // privacy policy.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        assertWeb("https://agreement.example/app/user-agreement.html");
        links[1].onClick(message);
        assertWeb("https://agreement.example/app/privacy-policy.html");

        // 不同意 → 退出应用 leaves without consent
        click(agreement, "不同意");
        click(ShadowDialog.getLatestDialog(), "退出应用");
        assertTrue(start.isFinishing());
        // The default passed is true, so reading true means the flag was never stored as false,
        // that is, no consent was recorded.
        assertTrue(SPUtils.instance().getBoolean("SP_FIRST_AGREEMENT", true));

        // Opened again by a deep link: 不同意 → 再次查看 → 同意
        start = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("yxtService://yixingtong:2000/start?page=home?JMessageExtra={}")));
        // Each click runs the looper for 100 ms, so getLatestDialog returns the dialog the
        // previous button just opened.
        click(ShadowDialog.getLatestDialog(), "不同意");
        click(ShadowDialog.getLatestDialog(), "再次查看");
        click(ShadowDialog.getLatestDialog(), "同意");

        assertFalse(SPUtils.instance().getBoolean("SP_FIRST_AGREEMENT", true));
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty()); // initSdk ran: push registered
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("yxtService://yixingtong:2000/start?page=home", main.getStringExtra("uri"));
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterLaunchGoesToMainAfterSplash() {
        // Consent already given, so no dialog is expected and only the splash runs.
        SPUtils.instance().put("SP_FIRST_AGREEMENT", false).apply();
        StartActivity start = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertNull(ShadowDialog.getLatestDialog());
        // Right after launch nothing has been started; MainActivity comes only after the splash
        // delay, which the 2500 ms below covers.
        assertNull(shadowOf(app).getNextStartedActivity());

        run(2500);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void signedInUserGetsAppTypesAndStartAdvert() {
        SPUtils.instance().put("SP_FIRST_AGREEMENT", false).apply();
        // the user holds a prepaid wallet and a post-paid ETC: two card types
        Map<String, Object> held = AppShellEndpoints.user(backend, "13800000004");
        held.put("token", "token-4");
        backend.data.put("advWallets", Map.of("13800000004", Map.of("walletNo", "W4")));
        backend.data.put("butoutEtcOrders", List.of(Map.of("id", "b4", "mobileNumber", "13800000004")));
        // The local user carries the same id and token as the backend record, so the app's
        // requests are made as this user; save persists it.
        UserInfo user = new UserInfo();
        user.id = (String) held.get("id");
        user.token = "token-4";
        SPUserDate.setUserInfo(user);
        SPUserDate.save();

        StartActivity start = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // One second lets the app-type and advert requests answer while the splash is still up.
        run(1000);
        assertEquals(2, AppTypeLiveData.getInstance().getListAppType().size());
        assertEquals("YXTAPP_Open", backend.requests("/ad/selectListByApp").get(0).param("showApp"));

        // The advert arrives before the splash ends: the main page, and the advert over it
        Intent advert = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity hands out intents in start order, so the advert was started
        // before MainActivity.
        assertEquals(StartAdvertActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(backend.baseUrl() + "static/advert.png", advert.getStringExtra("imgAdvert"));
        assertTrue(start.isFinishing());

        // Built from the captured intent so it receives the imgAdvert extra chosen by
        // StartActivity.
        StartAdvertActivity advertActivity = Robolectric.buildActivity(StartAdvertActivity.class, advert).setup().get();
        run(200);
        assertNotNull(find(advertActivity.getWindow().getDecorView(), "跳过 3"));
        assertEquals(1, backend.requests("/static/advert.png").size()); // the picture is loaded from the advert's url
        // Another second moves the skip label from 3 to 2: the countdown ticks once per second.
        run(1000);
        assertNotNull(find(advertActivity.getWindow().getDecorView(), "跳过 2"));

        // Tapping the picture opens the advert's page and closes the advert screen.
        advertActivity.binding.ivAdvter.performClick();
        assertWeb(backend.baseUrl() + "static/advert.html");
        assertTrue(advertActivity.isFinishing());
    }

    @Test
    public void startAdvertCountsOnWhenTheUserComesBack() {
        // Built directly with only the picture extra, without going through StartActivity.
        Intent intent = new Intent(app, StartAdvertActivity.class).putExtra("imgAdvert", backend.baseUrl() + "static/advert.png");
        ActivityController<StartAdvertActivity> controller = Robolectric.buildActivity(StartAdvertActivity.class, intent).setup();
        StartAdvertActivity advert = controller.get();
        run(300);

        // the user leaves the app while it counts and comes back: the count goes on from where it was
        controller.pause().stop();
        String left = advert.binding.tvSkip.getText().toString();
        // After coming back, the label must still equal the one read on leaving and the screen
        // must not have finished.
        controller.restart().resume();
        run(100);
        assertFalse(advert.isFinishing());
        assertEquals(left, advert.binding.tvSkip.getText().toString());
    }

    StartActivity launch(Intent intent) {
        // setClass keeps the action, category and data but targets StartActivity, so launcher and
        // deep-link intents both reach it.
        intent.setClass(app, StartActivity.class);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        // 100 ms lets dialogs and work posted during startup appear before the test looks.
        run(100);
        return activity;
    }

    void assertWeb(String url) {
        Intent web = null;
        // the route to the page passes ARouter's interceptors on their own thread first
        for (int i = 0; i < 100 && (web = shadowOf(app).getNextStartedActivity()) == null; i++) run(50);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
    }

    /** Runs the main looper, and gives the app's background threads (HTTP, timers) real time. */
    static void run(long millis) {
        // Time is taken in whole 50 ms steps, rounded up: run(120) loops at t = 0, 50 and 100,
        // about 150 ms; run(0) does nothing.
        for (long t = 0; t < millis; t += 50) {
            try {
                // Sleeping first gives background threads real time; idling then runs main-thread
                // work and delayed posts due within that 50 ms.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrown unchecked so callers need no throws clause.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static void click(Dialog dialog, String text) {
        // An exact match is needed because a substring match for "同意" would also hit "不同意"; if no
        // view matches, this throws on null.
        find(dialog.getWindow().getDecorView(), text, true).performClick();
        run(100);
    }

    static TextView find(View view, String text) {
        return find(view, text, false);
    }

    /** The first visible text view showing the text (or, not exact, containing it). */
    static TextView find(View view, String text, boolean exact) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) return null;
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            // instanceof also matches TextView subclasses such as buttons.
            if (exact ? shown.equals(text) : shown.contains(text)) return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order; the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }
}
