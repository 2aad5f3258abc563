package com.altator.hunaninterface.invoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import com.altator.hunaninterface.imp.ArtcInterface;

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

/** ATS HuNan SDK against the OBU stand-in: connect (WeChat auth/init) -> A2 handshake -> A3 card APDUs -> card file. */
@RunWith(RobolectricTestRunner.class)
public class ArtcBleAPIObuTest {

    @Test
    public void connectHandshakeAndReadCard() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ObuGattDevice obu = new ObuGattDevice(ObuGattDevice.Profile.ATS_WX, new ObuCard());
        BluetoothDevice device = ObuLink.device("C0:A8:B0:01:02:03", "HN92-0001", obu);
        ArtcBleAPI api = ArtcBleAPI.getInstance(activity);
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();

        api.connectBleDev(device, new ArtcInterface.BleConnectCallBack() {
            @Override
            public void onSuccess() {
                results.add("connected");
            }

            @Override
            public void onFail(String err) {
                results.add("fail " + err);
            }
        });
        assertEquals("connected", results.poll(20, TimeUnit.SECONDS));
        assertTrue(api.isConnected());

        api.Handshake(new ArtcInterface.SendDevDataCallBack() {
            @Override
            public void onSuccess(String data) {
                results.add("handshake");
            }

            @Override
            public void onFail(String err) {
                results.add("fail " + err);
            }
        });
        assertEquals("handshake", results.poll(15, TimeUnit.SECONDS));

        api.postCommand(0, new String[]{"00A40000021001", "00B095002B"}, new ArtcInterface.SendDataCallBack() {
            @Override
            public void onSuccess(String[] replies) {
                results.add(replies);
            }

            @Override
            public void onFail(String err) {
                results.add("fail " + err);
            }
        });
        Object r = results.poll(15, TimeUnit.SECONDS);
        assertTrue(String.valueOf(r), r instanceof String[]);
        String[] replies = (String[]) r;
        assertEquals("9000", replies[0]);
        assertEquals(90, replies[1].length());
        assertEquals("43012301000012345678", replies[1].substring(20, 40));
        assertTrue(replies[1].endsWith("9000"));
    }
}
