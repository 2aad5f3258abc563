package com.lannovio.ble.sdk.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubs.obu.GvObuLink.first;

import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.tools.Protocol;
import com.zalvarex.common.etc.IObuManage;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.module.advance.obu.HBGVObuManager;
import com.zalvarex.module.advance.viewmodel.etcActivation.OBUManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.obu.GvObuDevice;
import stubs.obu.ObuInRange;

/**
 * The newer lannovio OBU through its manager as the HeBei truck activation flow calls it: the factory picks
 * HBGVObuManager for etcTypeId 13021 by the scanned name, connects (WeChat auth/init, the A2 handshake that picks the
 * GD protocol), reads the card and the OBU's system file, reports a card command the card refuses, and disconnects.
 * A front-mounted OBU then makes the same reads through the PRE protocol.
 */
@RunWith(RobolectricTestRunner.class)
public class HBGVObuManagerTest {

    @Test
    public void activationFlowRunsTheGvObu() throws Exception {
        ObuInRange obu = ObuInRange.put("gv");
        OBUManagerFactory factory = OBUManagerFactory.getInstance();
        assertFalse(factory.checkBle(obu.device.getName(), "13011"));
        assertTrue(factory.checkBle(obu.device.getName(), "13021"));
        IObuManage manager = factory.getObuManage("13021");
        assertTrue(manager instanceof HBGVObuManager);

        first(manager.connectDevice(obu.device), 30000);
        assertTrue(manager.isConnected());
        assertEquals(Protocol.PROTOCOL_33_GD, ConfigFile.mProtocol);
        readCardAndObu(manager);
        ObuResult refused = (ObuResult) first(manager.etcCommand("00A4000002EF09"), 15000);
        assertEquals(0x6A82, refused.status);
        factory.disconnectDevice();
        assertFalse(manager.isConnected());

        GvObuDevice device = (GvObuDevice) obu.obu;
        device.pre = true;
        assertTrue(factory.checkBle(obu.device.getName(), "13021"));
        IObuManage front = factory.getObuManage("13021");
        first(front.connectDevice(obu.device), 30000);
        assertTrue(front.isConnected());
        assertEquals(Protocol.PROTOCOL_33_PRE, ConfigFile.mProtocol);
        readCardAndObu(front);
        assertTrue(device.requests.get(device.requests.size() - 1).startsWith("AC"));
        factory.disconnectDevice();
    }

    private static void readCardAndObu(IObuManage manager) throws Exception {
        ObuResult read = (ObuResult) first(manager.getCardInformation(), 15000);
        assertEquals(read.message, 0, read.status);
        ETCCardInfo card = manager.createEtcCardInfo(read.data);
        assertEquals("43012301000012345678", card.cardId);
        assertEquals(10000, card.balanceInt);
        ObuResult system = (ObuResult) first(manager.getObuInfo(), 15000);
        assertEquals(system.message, 0, system.status);
        assertEquals("4301230100001234", manager.createObuData(system.data).obuNo);
    }
}
