package com.altator.artcbleapi.invoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import com.altator.artcbleapi.imp.ArtcInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.obu.ObuCard;
import stubs.obu.ObuGattDevice;
import stubs.obu.ObuLink;

/** ATS GuiZhou SDK against the OBU stand-in: connect (81 C7 vendor check) -> 80 handshake -> 82 card APDUs. */
@RunWith(RobolectricTestRunner.class)
public class ArtcBleAPIObuTest {

    @Test
    public void connectHandshakeAndReadBalance() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ObuCard card = new ObuCard();
        card.balance = 12345;
        ObuGattDevice obu = new ObuGattDevice(ObuGattDevice.Profile.GB_FF17, card);
        BluetoothDevice device = ObuLink.device("C0:A8:B0:01:02:05", "AT-GZ-0001", obu);
        ArtcBleAPI api = ArtcBleAPI.getInstance(activity);
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();

        api.connectBleDev(device, new ArtcInterface.BleConnectCallBack() {
            @Override
            public void onSuccess() {
                results.add("connected");
            }

            @Override
            public void onFail(String error) {
                results.add("fail " + error);
            }
        });
        assertEquals("connected", results.poll(20, TimeUnit.SECONDS));

        api.Handshake(new ArtcInterface.SendDevDataCallBack() {
            @Override
            public void onSuccess(String response) {
                results.add("handshake");
            }

            @Override
            public void onFail(String error) {
                results.add("fail " + error);
            }
        });
        assertEquals("handshake", results.poll(15, TimeUnit.SECONDS));

        api.postCommand(0, new String[]{"00A40000021001", "0020000006313233343536", "805C000204"},
                new ArtcInterface.SendDataCallBack() {
                    @Override
                    public void onSuccess(String[] response) {
                        results.add(response);
                    }

                    @Override
                    public void onFail(String error) {
                        results.add("fail " + error);
                    }
                });
        Object r = results.poll(15, TimeUnit.SECONDS);
        assertTrue(String.valueOf(r), r instanceof String[]);
        String[] replies = (String[]) r;
        assertEquals(3, replies.length);
        assertEquals("000030399000", replies[2]);
    }
}
