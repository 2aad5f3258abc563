/*
 * Runs GZAtsObuManage against a simulated OBU in range under Robolectric. Each manager call
 * returns a stream, and the test takes its first emission with first and a time limit. A failure
 * arrives as a Throwable value rather than as a thrown exception, which is why results are cast
 * either to ObuResult or to Throwable. Each test registers a built Activity with MainApplication
 * before asking the factory for a manager, because the permission request is expected on the
 * registered page.
 */
package com.altator.artcbleapi.invoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.obu.GvObuLink.first;

import android.Manifest;
import android.app.Activity;

import com.base.library.application.MainApplication;
import com.zalvarex.common.etc.IObuManage;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.module.advance.obu.GZAtsObuManage;
import com.zalvarex.module.advance.viewmodel.etcActivation.OBUManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.obu.GvObuLink;
import stubs.obu.ObuInRange;

/**
 * The GuiZhou ATS OBU through its manager as the re-activation flow calls it: the factory picks GZAtsObuManage by
 * etcTypeId 52012 and the scanned name, connects (vendor check C7, 80 initialise), reads the OBU's system file and the
 * card, reports a card that cannot be read, and powers the OBU off.
 */
@RunWith(RobolectricTestRunner.class)
public class GZAtsObuManageTest {

    @Test
    public void reActivationFlowRunsTheGuizhouObu() throws Exception {
        // The page is registered before the factory is used, so the manager has a current Activity
        // to work against.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        MainApplication.mainApplication.addActivity(page);
        ObuInRange obu = ObuInRange.put("gz");
        OBUManagerFactory factory = OBUManagerFactory.getInstance();
        // The same scanned name is refused under type 43012 and accepted under 52012, so the type
        // id, not the name alone, decides the match.
        assertFalse(factory.checkBle(obu.device.getName(), "43012"));
        assertTrue(factory.checkBle(obu.device.getName(), "52012"));
        IObuManage manager = factory.getObuManage("52012");
        assertTrue(manager instanceof GZAtsObuManage);

        // Connect gets the longest time limit in the test, and status 0 is the success value the
        // test expects.
        assertEquals(0, ((ObuResult) first(manager.connectDevice(obu.device), 30000)).status);
        assertTrue(manager.isConnected());
        ObuResult system = (ObuResult) first(manager.getObuInfo(), 15000);
        assertEquals("4301230100001234", manager.createObuData(system.data).obuNo);
        ETCCardInfo card = manager.createEtcCardInfo(((ObuResult) first(manager.getCardInformation(), 15000)).data);
        assertEquals("43012301000012345678", card.cardId);
        // The plate is compared after trim, so padding around it does not fail the check.
        assertEquals("湘A12345", card.vehicleNumber.trim());

        // With card file 0x15 removed from the simulated card, the next card read fails. The
        // manager reports this as an error carrying its read-failure message rather than as an
        // ObuResult.
        obu.card.cardFiles.remove(0x15);
        assertEquals("读取卡信息失败", ((Throwable) first(manager.getCardInformation(), 15000)).getMessage());

        factory.disconnectDevice();
        // Disconnect completes asynchronously, so the test polls the SDK instance tied to this
        // page until it reports that it is not connected.
        GvObuLink.await(() -> !ArtcBleAPI.getInstance(page).isConnected(), 10000);
    }

    /** A page recreated (as on rotation) takes over the SDK: the permission request goes to the new page. */
    @Test
    public void recreatedPageGetsThePermissionRequest() throws Exception {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        MainApplication.mainApplication.addActivity(page.get());
        ObuInRange obu = ObuInRange.put("gz");
        OBUManagerFactory factory = OBUManagerFactory.getInstance();
        assertTrue(factory.checkBle(obu.device.getName(), "52012"));
        IObuManage manager = factory.getObuManage("52012");
        // With fine location denied, connect fails with the permission error message instead of
        // connecting.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("未授权相关权限", ((Throwable) first(manager.connectDevice(obu.device), 15000)).getMessage());

        // The old page is removed and the recreated instance added, as a page would be across a
        // configuration change. The next connect must then direct its permission request to the
        // new instance.
        MainApplication.mainApplication.removeActivity(page.get());
        page.recreate();
        MainApplication.mainApplication.addActivity(page.get());
        assertEquals("未授权相关权限", ((Throwable) first(manager.connectDevice(obu.device), 15000)).getMessage());
        // Confirms that the request went to the recreated Activity, because page.get() now returns
        // the new instance.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(page.get()).getLastRequestedPermission().requestedPermissions[0]);
    }
}
