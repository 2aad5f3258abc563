package com.zalvarex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.common.http.HttpManage;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.arouter.RouteRegisterProvider;
import stubs.backend.AppShellEndpoints;
import stubs.backend.Backend;
import stubs.backend.ServiceEndpoints;

/**
 * The app shell's tests run the real Application (the manifest's) against the backend stand-in, with the app's base
 * URL setting pointed at it and the route tables registered as the register plugin would.
 */
public abstract class AppShellTestBase {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        RouteRegisterProvider.registerRoutes();
        backend = Backend.start();
        ServiceEndpoints.install(backend);
        AppShellEndpoints.install(backend);
        System.setProperty("yx.base.url", backend.baseUrl());
        HttpManage.clear();
        // the signed-in user is cached in memory across tests of one run
        SPUserDate.userInfo = null;
    }

    @After
    public void stopBackend() {
        System.clearProperty("yx.base.url");
        backend.stop();
    }

    /** Every part's endpoints in the backend stand-in instead of the shell's, as the start command installs them. */
    protected void startEveryPart() throws Exception {
        backend.stop();
        backend = Backend.startAll();
        System.setProperty("yx.base.url", backend.baseUrl());
        HttpManage.clear();
    }

    /** The Alipay app is installed on the phone: it opens alipays:// links. */
    protected static void installAlipay() {
        stubs.apps.Alipay.install();
    }

    /** Signs a user in as a finished login leaves it: the backend knows its token, the app has stored it. */
    protected UserInfo signIn(String mobile) {
        Map<String, Object> user = AppShellEndpoints.user(backend, mobile);
        user.put("token", "token-" + mobile);
        Gson gson = new Gson();
        UserInfo info = gson.fromJson(gson.toJson(user), UserInfo.class);
        SPUserDate.setUserInfo(info);
        SPUserDate.save();
        return info;
    }

    /** Runs the main looper (and lets the request threads work) until the condition holds, at most 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * The next activity the app started, as the system would be asked to start it, waiting up to 5 s for one (a route
     * navigation passes ARouter's interceptors on their own thread first); null when none starts.
     */
    protected static Intent nextStarted() {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /** Taps the first shown view under root whose text is text, as a user would; false when there is none. */
    protected static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            // the tap goes to the view itself or the row around it that listens
            View target = root;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
            return target.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Whether a shown view under root has exactly this text. */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The text of the latest toast (the app's own toast view or a plain one). */
    protected static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) return ((TextView) toast.getView().findViewById(com.base.library.R.id.snackbar_text)).getText().toString();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The list of a BaseTitleListActivity screen. */
    protected static RecyclerView rvData(Activity activity) {
        return activity.findViewById(com.base.library.R.id.rvData);
    }

    protected static String startedClass(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
