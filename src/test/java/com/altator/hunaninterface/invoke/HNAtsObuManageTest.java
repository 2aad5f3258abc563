/*
 * Runs HNAtsObuManage against a simulated OBU in range under Robolectric. Each manager call
 * returns a stream, and the test takes its first emission with first and a time limit. A failure
 * arrives as a Throwable value rather than as a thrown exception, so results are cast either to
 * ObuResult or to Throwable. Each test registers a built Activity with MainApplication before
 * using the factory. The second test also recreates that page before the first connect attempt.
 */
package com.altator.hunaninterface.invoke;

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
import com.zalvarex.module.advance.obu.HNAtsObuManage;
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
 * The HuNan OBU through its manager as the activation flow calls it: the factory picks HNAtsObuManage by etcTypeId
 * 43012 and the scanned name, connects (WeChat auth/init, A2 handshake), reads the OBU id, the OBU's system file and
 * the card, reports a card that cannot be read, and disconnects.
 */
@RunWith(RobolectricTestRunner.class)
public class HNAtsObuManageTest {

    @Test
    public void activationFlowRunsTheHunanObu() throws Exception {
        // The page is registered first, so the manager has a current Activity to work against.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        MainApplication.mainApplication.addActivity(page);
        ObuInRange obu = ObuInRange.put("hn");
        OBUManagerFactory factory = OBUManagerFactory.getInstance();
        // The same scanned name is refused under type 52012 and accepted under 43012, so the type
        // id, not the name alone, decides the match.
        assertFalse(factory.checkBle(obu.device.getName(), "52012"));
        assertTrue(factory.checkBle(obu.device.getName(), "43012"));
        IObuManage manager = factory.getObuManage("43012");
        assertTrue(manager instanceof HNAtsObuManage);

        // Connect gets the longest time limit, and status 0 is the success value the test expects.
        assertEquals(0, ((ObuResult) first(manager.connectDevice(obu.device), 30000)).status);
        assertTrue(manager.isConnected());
        // getOBUId exists only on HNAtsObuManage, hence the cast. The id is checked only by its
        // ending, and the full value is shown if the check fails.
        ObuResult obuId = (ObuResult) first(((HNAtsObuManage) manager).getOBUId(), 15000);
        assertTrue(obuId.data, obuId.data.endsWith("01020304"));
        ObuResult system = (ObuResult) first(manager.getObuInfo(), 15000);
        assertEquals("4301230100001234", manager.createObuData(system.data).obuNo);
        ETCCardInfo card = manager.createEtcCardInfo(((ObuResult) first(manager.getCardInformation(), 15000)).data);
        assertEquals("43012301000012345678", card.cardId);
        // The plate is compared after trim, so padding around it does not fail the check.
        assertEquals("湘A12345", card.vehicleNumber.trim());

        // With card file 0x15 removed, the next card read fails. The manager reports this as an
        // error carrying its read-failure message rather than as an ObuResult.
        obu.card.cardFiles.remove(0x15);
        assertEquals("读取卡信息失败", ((Throwable) first(manager.getCardInformation(), 15000)).getMessage());

        factory.disconnectDevice();
        // Disconnect completes asynchronously, so the test polls the manager until it reports that
        // it is not connected.
        GvObuLink.await(() -> !manager.isConnected(), 10000);
    }

    /** A page recreated (as on rotation) takes over the SDK: the permission request goes to the new page. */
    @Test
    public void recreatedPageGetsThePermissionRequest() throws Exception {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        MainApplication.mainApplication.addActivity(page.get());
        ObuInRange obu = ObuInRange.put("hn");
        OBUManagerFactory factory = OBUManagerFactory.getInstance();
        assertTrue(factory.checkBle(obu.device.getName(), "43012"));
        IObuManage manager = factory.getObuManage("43012");
        // A manager fresh from the factory starts disconnected, so the connect attempt below is
        // the first one.
        assertFalse(manager.isConnected());

        // Unlike the GuiZhou test, the page is recreated before any connect attempt, so the first
        // request must already reach the new instance.
        MainApplication.mainApplication.removeActivity(page.get());
        page.recreate();
        MainApplication.mainApplication.addActivity(page.get());
        // With fine location denied, connect fails with the permission error message instead of
        // connecting.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("未授权相关权限", ((Throwable) first(manager.connectDevice(obu.device), 15000)).getMessage());
        // Confirms that the request went to the recreated Activity, because page.get() now returns
        // the new instance.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(page.get()).getLastRequestedPermission().requestedPermissions[0]);
    }
}
