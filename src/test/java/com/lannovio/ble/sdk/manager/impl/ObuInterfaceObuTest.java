package com.lannovio.ble.sdk.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.lannovio.ble.sdk.callback.OnConnectCallback;
import com.lannovio.ble.sdk.entity.CardInformation;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.manager.entity.ServiceStatus;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.tools.Protocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import stubs.obu.GvObuDevice;
import stubs.obu.GvObuLink;
import stubs.obu.ObuCard;

/**
 * lannovio ble.sdk against the OBU stand-in: connectDevice through the WorkManager BleWorker (WeChat auth/init, then
 * the A2 handshake that picks the GD protocol) -> card APDUs (A3 TLV) and ESAM APDUs (A1 TLV) -> card information.
 */
@RunWith(RobolectricTestRunner.class)
public class ObuInterfaceObuTest {

    @Test
    public void connectHandshakeAndCommands() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        ObuCard card = new ObuCard();
        GvObuDevice obu = new GvObuDevice(true, card);
        String mac = "C0:A8:B0:01:02:06";
        GvObuLink.device(mac, "ETC-GV0001", obu);

        ObuInterface api = ObuInterface.getInstance(app);
        AtomicReference<Object> connected = new AtomicReference<>();
        api.connectDevice(mac, new OnConnectCallback() {
            @Override
            public void onConnected() {
                connected.set("connected");
            }

            @Override
            public void onDisconnect() {
            }

            @Override
            public void onConnectFail(GvApiResult reason) {
                connected.set(reason);
            }
        });
        GvObuLink.await(() -> connected.get() != null, 30000);
        assertEquals("connected", connected.get());
        assertEquals(Protocol.PROTOCOL_33_GD, ConfigFile.mProtocol);
        assertTrue(obu.requests.contains("A2"));

        ServiceStatus<String[]> cardReply = GvObuLink.call(
                () -> api.cardCommand(new String[]{"00A40000021001", "00B095002B"}), 20000);
        assertEquals(cardReply.getMessage(), 0, cardReply.getCode());
        assertEquals("43012301000012345678", cardReply.getData()[1].substring(20, 40));

        ServiceStatus<String[]> obuReply = GvObuLink.call(
                () -> api.esamCommand(new String[]{"00A40000023F00", "00B081001B"}), 20000);
        assertEquals(obuReply.getMessage(), 0, obuReply.getCode());
        assertEquals("4301230100001234", obuReply.getData()[1].substring(20, 36));

        ServiceStatus<CardInformation> info = GvObuLink.call(api::getCardInformation, 20000);
        assertNotNull(info);
        assertEquals(0, info.getCode());
        assertEquals(card.balance, info.getData().getBalance());
    }
}
