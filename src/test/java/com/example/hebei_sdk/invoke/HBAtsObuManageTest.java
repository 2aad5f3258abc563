package com.example.hebei_sdk.invoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubs.obu.GvObuLink.first;

import android.app.Activity;

import com.base.library.application.MainApplication;
import com.zalvarex.common.etc.IObuManage;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.module.advance.obu.HBAtsObuManage;
import com.zalvarex.module.advance.viewmodel.etcActivation.OBUManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ble.codec.BleManager;
import stubs.obu.GvObuLink;
import stubs.obu.ObuGattDevice;
import stubs.obu.ObuInRange;

/**
 * The HeBei ATS OBU through its manager as the activation flow calls it: the factory picks HBAtsObuManage by etcTypeId
 * 13011 and the scanned name, connects (A2 handshake), reads the OBU's system file and the card, reports a card that
 * cannot be read, and powers the OBU off, closing the link the HeBei SDK opened (the OBU keeps it after powering off).
 */
@RunWith(RobolectricTestRunner.class)
public class HBAtsObuManageTest {

    @Test
    public void activationFlowRunsTheHebeiObu() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        MainApplication.mainApplication.addActivity(page);
        ObuInRange obu = ObuInRange.put("hb");
        OBUManagerFactory factory = OBUManagerFactory.getInstance();
        assertFalse(factory.checkBle(obu.device.getName(), "43012"));
        assertTrue(factory.checkBle(obu.device.getName(), "13011"));
        IObuManage manager = factory.getObuManage("13011");
        assertTrue(manager instanceof HBAtsObuManage);

        assertEquals(0, ((ObuResult) first(manager.connectDevice(obu.device), 30000)).status);
        assertTrue(manager.isConnected());
        ObuResult system = (ObuResult) first(manager.getObuInfo(), 15000);
        assertEquals("4301230100001234", manager.createObuData(system.data).obuNo);
        ETCCardInfo card = manager.createEtcCardInfo(((ObuResult) first(manager.getCardInformation(), 15000)).data);
        assertEquals("43012301000012345678", card.cardId);
        assertEquals("湘A12345", card.vehicleNumber.trim());

        obu.card.cardFiles.remove(0x15);
        assertEquals("读取卡信息失败", ((Throwable) first(manager.getCardInformation(), 15000)).getMessage());

        // this OBU keeps the link after it has powered off: the manager closes it
        ((ObuGattDevice) obu.obu).setLinkDrop(() -> { });
        factory.disconnectDevice();
        GvObuLink.await(() -> !manager.isConnected() && BleManager.getInstance().gatt == null, 10000);
    }
}
