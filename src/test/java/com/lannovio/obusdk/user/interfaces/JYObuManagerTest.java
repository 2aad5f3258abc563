package com.lannovio.obusdk.user.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.obu.GvObuLink.first;

import android.app.Application;
import android.content.ComponentName;

import com.lannovio.obusdk.manage.BlueToothService;
import com.lannovio.obusdk.manage.GdProtocol;
import com.lannovio.obusdk.recharge.ServiceControl;
import com.zalvarex.common.etc.IObuManage;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.module.st.obu.ble.JYObuManager;
import com.zalvarex.module.st.obu.ble.OBUManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.obu.GvObuLink;
import stubs.obu.ObuInRange;

/**
 * The older lannovio OBU through its manager as the card reading page calls it: the page starts the SDK (its bound
 * service), the factory picks JYObuManager by the scanned name, connects (WeChat auth/init), reads the card and the
 * OBU's system file, reports a card that cannot be read, and disconnects.
 */
@RunWith(RobolectricTestRunner.class)
public class JYObuManagerTest {

    @Test
    public void cardPageRunsTheJyObu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BlueToothService.class),
                Robolectric.setupService(BlueToothService.class).onBind(null));
        ObuInRange obu = ObuInRange.put("jy");
        OBUManagerFactory.initialize();
        GvObuLink.await(() -> BasicInterface.serviceControl != null && ServiceControl.mService != null, 5000);
        OBUManagerFactory factory = OBUManagerFactory.getInstance();
        assertTrue(factory.checkBle(obu.device.getName()));
        IObuManage manager = factory.getObuManage();
        assertTrue(manager instanceof JYObuManager);

        ObuResult connect = (ObuResult) first(manager.connectDevice(obu.device), 30000);
        assertEquals(connect.message, 0, connect.status);
        assertTrue(manager.isConnected());
        ObuResult read = (ObuResult) first(manager.getCardInformation(), 15000);
        assertEquals(read.message, 0, read.status);
        ETCCardInfo card = manager.createEtcCardInfo(read.data);
        assertEquals("43012301000012345678", card.cardId);
        assertEquals(10000, card.balanceInt);
        ObuResult system = (ObuResult) first(manager.getObuInfo(), 15000);
        assertEquals("4301230100001234", manager.createObuData(system.data).obuNo);
        obu.card.cardFiles.remove(0x15);
        assertNotEquals(0, ((ObuResult) first(manager.getCardInformation(), 15000)).status);

        factory.disconnectDevice();
        GvObuLink.await(() -> !manager.isConnected(), 10000);
        assertFalse(factory.isConnected());
    }

    /** A reply frame (33 sn 80 len B2 00 bcc) whose checksum byte is one off is reported as an error, not as data. */
    @Test
    public void frameWithWrongChecksumIsAnError() {
        GdProtocol.initRing();
        byte[] frame = {0x33, 0x01, (byte) 0x80, 0x02, (byte) 0xB2, 0x00, 0x30};   // the right BCC is 0x31
        GdProtocol.ringWrite(frame, 0, frame.length);
        assertTrue(GdProtocol.recvBleFrame((byte) 1, new byte[1500]) < 0);
    }
}
