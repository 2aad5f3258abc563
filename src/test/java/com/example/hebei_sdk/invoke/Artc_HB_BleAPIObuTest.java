package com.example.hebei_sdk.invoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.obu.ObuCard;
import stubs.obu.ObuGattDevice;
import stubs.obu.ObuLink;

/**
 * ATS HeBei SDK against the OBU stand-in, layered as HBAtsObuManage does it (content -> makeDataFrame ->
 * WechatPackagePack -> sendData): connect -> A2 handshake -> AC ESAM read of the OBU system info.
 */
@RunWith(RobolectricTestRunner.class)
public class Artc_HB_BleAPIObuTest {

    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

    private final ArtcInterface.BleSendDataCallBack reply = new ArtcInterface.BleSendDataCallBack() {
        @Override
        public void onSuccess(byte[] data) {
            results.add(data);
        }

        @Override
        public void onFail(String msg) {
            results.add("fail " + msg);
        }
    };

    @Test
    public void connectHandshakeAndReadObuSystemInfo() throws Exception {
        ShadowEnvironment.addExternalDir("obu-test");             // BleManager2.init asks Environment.isExternalStorageManager()
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ObuGattDevice obu = new ObuGattDevice(ObuGattDevice.Profile.ATS_WX, new ObuCard());
        BluetoothDevice device = ObuLink.device("C0:A8:B0:01:02:04", "ETC-ATS-0001", obu);
        Artc_HB_BleAPI api = Artc_HB_BleAPI.getInstance(activity);

        api.startConnectBleDevice(activity, device, new ArtcInterface.BleConnectCallBack() {
            @Override
            public void onSuccess() {
                results.add("connected");
            }

            @Override
            public void onFail(String msg) {
                results.add("fail " + msg);
            }
        });
        assertEquals("connected", results.poll(20, TimeUnit.SECONDS));

        api.sendData(api.WechatPackagePack(api.makeDataFrame(new ArtcDataContent.A2DataContent().toBytes())), reply);
        ArtcDataContent.B2DataContent b2 = ArtcDataContent.B2DataContent.parseData(bytes(results.poll(15, TimeUnit.SECONDS)));
        assertEquals(0, b2.status);

        byte[] tlv = api.getCosByTLV(new String[]{"00A40000023F00", "00B081001B"});
        api.sendData(api.WechatPackagePack(api.makeDataFrame(new ArtcDataContent.ACDataContent((byte) 0, tlv).toBytes())), reply);
        ArtcDataContent.BCDataContent bc = ArtcDataContent.BCDataContent.parseData(bytes(results.poll(15, TimeUnit.SECONDS)));
        assertEquals(0, bc.status);
        String[] apdus = api.parseAPDUs(bc.cos);
        assertEquals(2, apdus.length);
        assertEquals("9000", apdus[0]);
        assertEquals("4301230100001234", apdus[1].substring(20, 36));
        assertTrue(apdus[1].endsWith("9000"));
    }

    private static byte[] bytes(Object r) {
        assertTrue(String.valueOf(r), r instanceof byte[]);
        return (byte[]) r;
    }
}
