package com.lannovio.obusdk.user.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.lannovio.obusdk.data.CardInformation;
import com.lannovio.obusdk.data.ServiceStatus;
import com.lannovio.obusdk.manage.BlueToothService;
import com.lannovio.obusdk.recharge.ServiceControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.obu.GvObuDevice;
import stubs.obu.GvObuLink;
import stubs.obu.ObuCard;

/**
 * lannovio obusdk against the OBU stand-in: initialize (bound BlueToothService) -> connectDevice (WeChat auth/init)
 * -> card information (A3 card APDUs) and an OBU command (A1 on the ESAM channel).
 */
@RunWith(RobolectricTestRunner.class)
public class ObuInterfaceObuTest {

    @Test
    public void connectAndReadCardAndObu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BlueToothService service = Robolectric.setupService(BlueToothService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BlueToothService.class),
                service.onBind(null));
        ObuCard card = new ObuCard();
        GvObuDevice obu = new GvObuDevice(false, card);
        String mac = "C0:A8:B0:01:02:05";
        GvObuLink.device(mac, "GV_BT_WX0001", obu);

        ObuInterface api = ObuInterface.getInstance();
        api.initialize(app);
        // the service connection is delivered through the main looper
        GvObuLink.await(() -> BasicInterface.serviceControl != null && ServiceControl.mService != null, 5000);

        ServiceStatus connect = GvObuLink.call(() -> api.connectDevice(mac), 30000);
        assertEquals(connect.toString(), 0, connect.getStatus());
        assertTrue(api.isConnected());

        ServiceStatus cardInfo = GvObuLink.call(api::getCardInformation, 20000);
        assertEquals(cardInfo.toString(), 0, cardInfo.getStatus());
        CardInformation info = (CardInformation) cardInfo.getData();
        assertEquals("43012301000012345678", info.getCardId());
        assertEquals(card.balance, info.getBalance());

        ServiceStatus obuInfo = GvObuLink.call(() -> api.cosCommand((byte) 0x02, "00B081001B"), 20000);
        assertEquals(obuInfo.toString(), 0, obuInfo.getStatus());
        String hex = String.valueOf(obuInfo.getData());
        assertTrue(hex, hex.endsWith("9000"));
        assertEquals("4301230100001234", hex.substring(20, 36));
    }
}
