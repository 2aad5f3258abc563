package com.aldaria.etcble.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.aldaria.etcble.bean.CardInformation;
import com.aldaria.etcble.bean.ServiceStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import stubs.obu.ObuCard;
import stubs.obu.ObuGattDevice;
import stubs.obu.ObuLink;

/**
 * WJ/AldaRia SDK (blocking calls, run off the test thread) against the OBU stand-in: scan -> connect -> 82 card APDU
 * (select 1001) -> card information (0015 + balance) -> ESAM random.
 */
@RunWith(RobolectricTestRunner.class)
public class WJBleAPIObuTest {

    @Test
    public void connectAndReadCard() throws Exception {
        ObuCard card = new ObuCard();
        card.balance = 5000;
        ObuGattDevice obu = new ObuGattDevice(ObuGattDevice.Profile.GB_FEE7, card);
        BluetoothDevice device = ObuLink.device("C0:A8:B0:01:02:06", "WJ-0001", obu);
        WJBleAPI api = WJBleAPI.getInstance(RuntimeEnvironment.getApplication());
        ExecutorService caller = Executors.newSingleThreadExecutor();

        Future<ServiceStatus> connect = caller.submit(api::connectDevice);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        long until = System.currentTimeMillis() + 10000;
        while (shadowOf(adapter).getLeScanCallbacks().isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -50, new byte[0]);
        assertEquals(0, connect.get(20, TimeUnit.SECONDS).getServiceCode());

        ServiceStatus select = caller.submit(() -> api.cosCommand(0, "00A40000021001")).get(15, TimeUnit.SECONDS);
        assertEquals(0, select.getServiceCode());

        CardInformation info = new CardInformation();
        ServiceStatus read = caller.submit(() -> api.getCardInfo(info)).get(15, TimeUnit.SECONDS);
        assertEquals(read.getServiceInfo(), 0, read.getServiceCode());
        assertEquals("43012301000012345678", info.getCardId());
        assertEquals("湘A12345", info.getVehicleNumber().trim());
        assertEquals(5000, info.getBalance());

        ServiceStatus random = caller.submit(api::getESAMRandom).get(15, TimeUnit.SECONDS);
        assertEquals(0, random.getServiceCode());
        assertEquals(8, random.getServiceInfo().length());
        caller.shutdownNow();
    }
}
