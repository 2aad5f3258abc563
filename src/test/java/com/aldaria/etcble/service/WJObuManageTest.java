package com.aldaria.etcble.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static stubs.obu.GvObuLink.first;

import com.aldaria.etcble.constants.BleProtocolState;
import com.aldaria.etcble.frame.FrameCodec;
import com.aldaria.etcble.util.DataParser;
import com.zalvarex.common.etc.IObuManage;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.module.st.obu.ble.OBUManagerFactory;
import com.zalvarex.module.st.obu.ble.WJObuManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.schedulers.Schedulers;
import stubs.obu.GvObuLink;
import stubs.obu.ObuInRange;

/**
 * The WJ OBU through its manager as the card reading page calls it: the factory picks WJObuManage by the scanned name,
 * connects (the SDK scans for the OBU itself), reads the card and the OBU's system file, reports a card that cannot be
 * read, and disconnects.
 */
@RunWith(RobolectricTestRunner.class)
public class WJObuManageTest {

    @Test
    public void cardPageRunsTheWjObu() throws Exception {
        ObuInRange obu = ObuInRange.put("wj");
        OBUManagerFactory factory = OBUManagerFactory.getInstance();
        assertTrue(factory.checkBle(obu.device.getName()));
        IObuManage manager = factory.getObuManage();
        assertTrue(manager instanceof WJObuManage);

        AtomicReference<Object> connect = new AtomicReference<>();
        manager.connectDevice(obu.device).subscribeOn(Schedulers.io()).subscribe(connect::set, connect::set);
        GvObuLink.await(() -> {
            obu.report();
            return connect.get() != null;
        }, 30000);
        assertEquals(0, ((ObuResult) connect.get()).status);
        assertTrue(manager.isConnected());
        ObuResult read = (ObuResult) first(manager.getCardInformation(), 15000);
        assertEquals(read.message, 0, read.status);
        ETCCardInfo card = manager.createEtcCardInfo(read.data);
        assertEquals("43012301000012345678", card.cardId);
        assertEquals("湘A12345", card.vehicleNumber);
        assertEquals(10000, card.balanceInt);
        ObuResult system = (ObuResult) first(manager.getObuInfo(), 15000);
        assertEquals("4301230100001234", manager.createObuData(system.data).obuNo);
        obu.card.cardFiles.remove(0x15);
        assertNotEquals(0, ((ObuResult) first(manager.getCardInformation(), 15000)).status);

        factory.disconnectDevice();
        GvObuLink.await(() -> !manager.isConnected(), 10000);
        assertFalse(factory.isConnected());
    }

    @Test
    public void answerWithACorruptPacketIsNotTakenAsComplete() {
        BleProtocolState.receiveIndex = 0; // as a command's send leaves it
        BleProtocolState.connected = false;
        // a two-packet answer: the first packet's BCC byte is wrong (0x41, not 0x40), the second arrives intact
        FrameCodec.receiveData(new byte[]{0x50, (byte) 0x80, 0x02, 0x02, (byte) 0x90, 0x00, 0x41}, 7);
        FrameCodec.receiveData(new byte[]{0x50, 0x00, 0x02, 0x02, 0x01, 0x02, 0x53}, 7);
        assertFalse(BleProtocolState.connected);
    }

    @Test
    public void ownerNameFillingItsFieldIsKept() throws Exception {
        byte[] name = "湖南畅行物流有限公司".getBytes("GBK"); // ten characters fill the card's 20-byte owner name
        assertArrayEquals(name, DataParser.trimBytes(name));
    }
}
