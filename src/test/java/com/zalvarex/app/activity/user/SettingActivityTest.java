/*
 * Drives the settings screen under Robolectric and checks both what the screen does and what the
 * base class's backend object records, through its stored maps and its per-path request lists.
 * Each test signs a user in where the screen needs one, builds the activity with setup, taps a
 * bound view and then waits on a condition, because the screen's calls complete asynchronously.
 * Activities it starts are taken with nextStarted and built by hand from their intents, so one
 * test can follow a chain of screens. The two update tests share the static
 * UpdateApkService.APP_DOWNLOAD_URL and the shadowed external-storage state, and each sets what it
 * needs first.
 */
package com.zalvarex.app.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.activity.tools_page.WebActivity;
import com.zalvarex.app.bean.AppTypeInfo;
import com.zalvarex.app.databinding.ActivityItemAgreementBinding;
import com.zalvarex.app.databinding.ActivityItemAgreementCarBinding;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.livedata.UploadAppProgressLive;
import com.zalvarex.app.service.UpdateApkService;
import com.zalvarex.app.util.SPUserDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The settings screen: log out, cancel the account, read a car's service agreements, the push switch,
 * update the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppShellTestBase {

    @Test
    public void logOut() throws Exception {
        signIn("13800000003");
        // setup takes the activity through create, start and resume, so its binding and views
        // exist before the click.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.viewBind.tvLoginOut.performClick();
        // The activity finishing is the sign that the logout call came back; checking the login
        // flag or the token before this could see the state from before the request.
        waitFor("logged out", activity::isFinishing);
        assertFalse(SPUserDate.isLogin());
        // Users are kept by phone number, each as a map of fields; the stored token being null
        // shows the logout reached the backend, not only the local login flag.
        assertNull(backend.<Map<String, Map<String, Object>>>get("users").get("13800000003").get("token"));
        // The logout must route to the login screen, compared by class name.
        assertEquals(LoginActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void storedValueLogOutIsObserved() throws Exception {
        signIn("13900000000");
        // The type list has to contain TYPE_ST_SVC before changeAppType can select it.
        AppTypeLiveData.getInstance().setListAppType(List.of(new AppTypeInfo(AppTypeLiveData.TYPE_ST_SVC, "苏通储值卡")));
        AppTypeLiveData.getInstance().changeAppType(AppTypeLiveData.TYPE_ST_SVC);
        List<Integer> seen = new ArrayList<>();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With the activity as lifecycle owner, the observer is only called while the activity is
        // started, which setup has already done.
        AppTypeLiveData.getInstance().observe(activity, seen::add);
        // LiveData hands its current value to a newly active observer, so clearing here drops that
        // value and keeps only what is set after the click.
        seen.clear();
        activity.viewBind.tvLoginOut.performClick();
        waitFor("logged out", activity::isFinishing);
        // Logging out of the stored-value kind must push NOT_LOGIN_TYPE to observers; testing with
        // contains lets other values arrive before it.
        waitFor("the app type's observers told", () -> seen.contains(AppTypeLiveData.NOT_LOGIN_TYPE));
    }

    @Test
    public void cancelAccount() throws Exception {
        signIn("13800000004");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.viewBind.tvCancellationAccount.performClick();
        // The cancellation screen is built from the intent the settings click started, so it sees
        // the same extras.
        Intent intent = nextStarted();
        CancellationAccountActivity activity = Robolectric.buildActivity(CancellationAccountActivity.class, intent).setup().get();
        activity.binding.btnCancel.performClick();
        waitFor("account cancelled", activity::isFinishing);
        assertFalse(SPUserDate.isLogin());
        // Cancelling removes the user's phone key from the backend's users map, not just the local
        // login.
        assertFalse(backend.<Map<String, ?>>get("users").containsKey("13800000004"));
    }

    @Test
    public void readAgreements() throws Exception {
        signIn("13800000000"); // the user of the service part's five ETCs
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.viewBind.tvUserAgreement.performClick();
        // The car list must be asked for exactly once before the test looks for the screen it
        // opens.
        waitFor("car list opened", () -> backend.requests("/app/agreement/queryAgreementCarList").size() == 1);
        Intent intent = null;
        // The start can come a while after the response, so each round lets pending work run
        // through an always-true waitFor and then polls nextStarted, giving up after 50 rounds
        // with intent still null.
        for (int i = 0; i < 50 && intent == null; i++) {
            waitFor("", () -> true);
            intent = nextStarted();
        }
        assertNotNull(intent);
        // reached by its route path
        Postcard postcard = ARouter.getInstance().build("/app/ACTIVITY_AGREEMENT_CAR_LIST");
        // completion looks the route up in ARouter's registry and fills in the destination, tying
        // the path to AgreementCarListActivity apart from the intent the app started.
        LogisticsCenter.completion(postcard);
        assertEquals(AgreementCarListActivity.class, postcard.getDestination());
        assertEquals(AgreementCarListActivity.class.getName(), intent.getComponent().getClassName());

        AgreementCarListActivity cars = Robolectric.buildActivity(AgreementCarListActivity.class, intent).setup().get();
        // Five rows for this user's five ETCs; the adapter's item count is used because a
        // RecyclerView need not lay out every row.
        waitFor("cars", () -> rvData(cars).getAdapter().getItemCount() == 5);
        ActivityItemAgreementCarBinding car = DataBindingUtil.getBinding(rvData(cars).getChildAt(0));
        assertEquals("川A12345", car.getItem().plateNumber);
        car.getRoot().performClick();
        intent = nextStarted();
        // The tapped car's order id travels to the agreement list as the orderId extra.
        assertEquals("E1001", intent.getStringExtra("orderId"));

        AgreementListActivity agreements = Robolectric.buildActivity(AgreementListActivity.class, intent).setup().get();
        // Child count is used here, so both agreement rows must be laid out before the first is
        // read.
        waitFor("agreements", () -> rvData(agreements).getChildCount() == 2);
        ActivityItemAgreementBinding first = DataBindingUtil.getBinding(rvData(agreements).getChildAt(0));
        assertEquals("ETC用户服务协议", first.getItem().name);
        first.getRoot().performClick();
        intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The expected address is built from the backend's base URL plus the static agreement
        // path.
        assertEquals(backend.baseUrl() + "static/agreement.html", intent.getStringExtra("url"));
    }

    @Test
    public void pushSwitchRemembered() {
        // No one is signed in; the push switch starts checked.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(activity.viewBind.swPush.isChecked());
        activity.viewBind.tvPush.performClick();
        // Turning push off needs confirming: click looks for the view showing 是 in the latest
        // dialog and returns whether it found and tapped one.
        assertTrue(click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        assertFalse(activity.viewBind.swPush.isChecked());
        // A second instance reads the switch again and finds it off, so the choice outlives the
        // first activity.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(again.viewBind.swPush.isChecked());
    }

    @Test
    public void updateTheApp() throws Exception {
        // the device's storage is there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Setting buildCode to 2 makes the update check offer an update, and versionCode is the
        // text the dialog must show as the version.
        backend.<Map<String, Object>>get("version").put("buildCode", 2);
        backend.<Map<String, Object>>get("version").put("versionCode", "1.1.0");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.viewBind.tvUpdateApp.performClick();
        // mUpdateAppDialog stays null until the check answers, so the wait tests for null before
        // isShowing.
        waitFor("update offered", () -> activity.mUpdateAppDialog != null && activity.mUpdateAppDialog.isShowing());
        View dialog = activity.mUpdateAppDialog.getWindow().getDecorView();
        assertEquals("1.1.0", ((android.widget.TextView) dialog.findViewById(com.zalvarex.app.R.id.tvVersion)).getText().toString());
        dialog.findViewById(com.zalvarex.app.R.id.btnUpdate).performClick();

        // Pressing update starts UpdateApkService; the shadow returns the service intent that was
        // recorded.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(UpdateApkService.class.getName(), service.getComponent().getClassName());
        // The activity sets the static download address before starting the service; it must point
        // at the backend's app.apk.
        assertEquals(backend.baseUrl() + "static/app.apk", UpdateApkService.APP_DOWNLOAD_URL);
        // Robolectric does not run the service by itself, so it is created from the recorded
        // intent and sent one start command, flags 0 and startId 1.
        UpdateApkService download = Robolectric.buildService(UpdateApkService.class, service).create().startCommand(0, 1).get();
        waitFor("downloaded", () -> !activity.mUpdateAppDialog.isShowing());
        // Download progress goes through the UploadAppProgressLive singleton; a value of 99 or
        // more shows it reached the end.
        assertTrue(UploadAppProgressLive.getInstance().getValue() >= 99);
        // Exactly one request for the package: the download is not repeated.
        assertEquals(1, backend.requests("/static/app.apk").size());
        // the stand-in's file is not signed as the app is: it is not installed but deleted, and the service stops
        waitFor("download finished", () -> shadowOf(download).isStoppedBySelf());
        // The file named APP_PACKAGE under the external cache's download folder must be gone.
        assertFalse(new java.io.File(activity.getExternalCacheDir() + "/download", UpdateApkService.APP_PACKAGE).exists());
    }

    @Test
    public void updateWithoutStorageStops() throws Exception {
        // the device's shared storage is not mounted: nothing can be downloaded, and the service stops
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Nothing sets the static download address when the service is built without an activity,
        // so the test sets it here, overwriting any value left by another test.
        UpdateApkService.APP_DOWNLOAD_URL = backend.baseUrl() + "static/app.apk";
        UpdateApkService download = Robolectric.buildService(UpdateApkService.class).create().startCommand(0, 1).get();
        waitFor("service stopped", () -> shadowOf(download).isStoppedBySelf());
        // No request for the package shows the service stopped before downloading.
        assertEquals(0, backend.requests("/static/app.apk").size());
    }
}
