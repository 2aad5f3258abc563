package com.zalvarex.module.unimp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.zalvarex.common.rouer.RouterButOut;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.butout.databinding.ButoutHomeFragmentBinding;
import com.zalvarex.module.butout.fragment.BuyOutHomeFragment;
import com.zalvarex.module.service.ServiceJobsTestBase;
import com.zalvarex.module.st.StJobsTestBase;
import com.zalvarex.module.unimp.manage.MiniProgramManage;
import com.zalvarex.module.unimp.unimodule.LocationModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.uniapp.AbsSDKInstance;
import io.dcloud.feature.uniapp.UniSDKEngine;

/**
 * The mini-program jobs: the message center opens from the home tab with the signed-in user's arguments, asks the
 * host for the token, is sent to another page while running, and a mini-program returns a result to its caller and
 * closes; package housekeeping; a mini program's customer service jump and its location module.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramTest extends ServiceJobsTestBase {

    @Before
    public void installEveryPart() throws Exception {
        startEveryPart();
    }

    @Test
    public void messageCenterOpensAsksTokenReturnsResultAndCloses() throws Exception {
        signIn("13800000000");
        // The app sets the mini-program runtime up once the user has agreed to the privacy terms (YiXingAppliction.initSdk).
        MiniProgramManage.getInstance().initUniSdk(RuntimeEnvironment.getApplication());
        MiniProgramManage.getInstance().registerModule();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build(RouterButOut.FRAGMENT_MAIN).navigation(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ButoutHomeFragmentBinding home = ((BuyOutHomeFragment) fragment).getViewDataBinding();
        waitFor("home", () -> home.rlMessage.isShown());

        home.rlMessage.performClick();
        DCUniMPSDK.UniMP mp = DCUniMPSDK.getInstance().getRunningUniMP("__UNI__XXXXXXX");
        assertNotNull(mp);
        assertEquals("pages/messageCenter/index", mp.configuration.path);
        assertEquals("token-13800000000", mp.configuration.arguments.getString("userToken"));
        assertEquals("13800000000", mp.configuration.arguments.getString("userPhone"));
        assertEquals("light", mp.configuration.extraData.getString("darkmode"));
        assertTrue(MiniProgramManage.getInstance().isOpenMP("__UNI__XXXXXXX"));

        // The mini-program asks the host for the user's token.
        AtomicReference<Object> reply = new AtomicReference<>();
        assertTrue(DCUniMPSDK.getInstance().deliverEvent("__UNI__XXXXXXX", "uni_get_token", new JSONObject(), reply::set));
        assertEquals("token-13800000000", reply.get());

        // While it runs, a page request goes to it as an event instead of a second start.
        ServiceManage.getInstance().getUnimpService().openMP(activity, "__UNI__XXXXXXX", null, "mpPage", "pages/order/index");
        assertEquals(mp, DCUniMPSDK.getInstance().getRunningUniMP("__UNI__XXXXXXX"));
        assertEquals("openPage", mp.events.get(0).getKey());
        assertEquals("pages/order/index", ((org.json.JSONObject) mp.events.get(0).getValue()).getString("mpPage"));

        // A caller waiting for a result gets what the mini-program sends back under its result flag.
        AtomicReference<Bundle> result = new AtomicReference<>();
        Map<String, String> args = new HashMap<>();
        ServiceManage.getInstance().getUnimpService().openMPForResult(activity, "__UNI__A4FDB6C", "pages/pay/index", args,
                (code, message, bundle) -> result.set(bundle));
        DCUniMPSDK.UniMP pay = DCUniMPSDK.getInstance().getRunningUniMP("__UNI__A4FDB6C");
        String flag = pay.configuration.arguments.getString("appResult");
        JSONObject paid = new JSONObject();
        paid.put("payResult", "1");
        assertTrue(DCUniMPSDK.getInstance().deliverEvent("__UNI__A4FDB6C", flag, paid, reply::set));
        assertEquals("1", result.get().getString("payResult"));

        ServiceManage.getInstance().getUnimpService().closeMP("__UNI__A4FDB6C");
        assertFalse(MiniProgramManage.getInstance().isOpenMP("__UNI__A4FDB6C"));
        assertTrue(MiniProgramManage.getInstance().isOpenMP("__UNI__XXXXXXX"));
    }

    /** Writes an installed mini-program package with its manifest version, as the runtime keeps it. */
    static File install(String appId, int code) throws Exception {
        File dir = new File(DCUniMPSDK.getInstance().getAppBasePath(RuntimeEnvironment.getApplication()) + appId + "/www");
        dir.mkdirs();
        Files.write(new File(dir, "manifest.json").toPath(),
                ("{\"id\":\"" + appId + "\",\"version\":{\"name\":\"1.0." + code + "\",\"code\":" + code + "}}").getBytes(StandardCharsets.UTF_8));
        return dir.getParentFile();
    }

    /** Package housekeeping: at start the packages older than their minimum version are deleted; one package or all can be deleted. */
    @Test
    public void packagesBelowTheirMinimumAreDeletedAtStartAndOnRequest() throws Exception {
        File old = install("YOUR_UNIMP_APPID_1", 105);
        File current = install("YOUR_UNIMP_APPID_2", 101);
        File other = install("__UNI__AF787D1", 1);
        MiniProgramManage.getInstance().initUniSdk(RuntimeEnvironment.getApplication());
        waitFor("expired package deleted", () -> !old.exists());
        assertTrue(current.exists());
        assertTrue(other.exists());

        AtomicReference<Integer> code = new AtomicReference<>();
        ServiceManage.getInstance().getUnimpService().deleteMP(RuntimeEnvironment.getApplication(), "YOUR_UNIMP_APPID_2", (c, m, b) -> code.set(c));
        waitFor("one package deleted", () -> code.get() != null);
        assertEquals(ServiceManage.CALLBACK_SUCCESS, (int) code.get());
        assertFalse(current.exists());
        assertTrue(other.exists());

        AtomicReference<String> message = new AtomicReference<>();
        ServiceManage.getInstance().getUnimpService().deleteAllMP(RuntimeEnvironment.getApplication(), (c, m, b) -> message.set(m));
        waitFor("all deleted", () -> message.get() != null);
        assertEquals("删除小程序成功", message.get());
        assertFalse(new File(DCUniMPSDK.getInstance().getAppBasePath(RuntimeEnvironment.getApplication())).exists());
    }

    /** A mini program sends the user to customer service: the page opens in the mini program's task, over it. */
    @Test
    public void customerServiceOpensInTheMiniProgramsTask() throws Exception {
        signIn("13800000000");
        MiniProgramManage.getInstance().initUniSdk(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceManage.getInstance().getUnimpService().openMP(activity, "__UNI__XXXXXXX", null, "mpPage", "pages/order/index");
        ServiceManage.getInstance().getServiceService().JumpCustomerService(activity, "__UNI__XXXXXXX");
        Intent web = StJobsTestBase.started();
        assertEquals("com.zalvarex.app.activity.tools_page.WebActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("13800000000"));
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Two pages of a mini program ask for the location within a second, while the user is still asked for the location
     * permission: the second gets the last known location (none yet) at once.
     */
    @Test
    public void locationAskedTwiceWithinASecond() throws Exception {
        MiniProgramManage.getInstance().registerModule();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocationModule module = (LocationModule) UniSDKEngine.getModule("LocationModule").getDeclaredConstructor().newInstance();
        module.mUniSDKInstance = new AbsSDKInstance(activity);
        List<Object> first = new CopyOnWriteArrayList<>(), second = new CopyOnWriteArrayList<>();
        module.getLocation(new JSONObject(), first::add);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        module.getLocation(new JSONObject(), second::add);
        assertEquals(1, second.size());
        assertTrue(first.isEmpty());
        // The user denies the permission: the first page gets its answer (no location), the second no other.
        module.onRequestPermissionsResult(LocationModule.REQ_PERMISSIONS_LOCATION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(1, first.size());
        assertEquals(1, second.size());
    }
}
