package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.lannovio.obusdk.manage.BlueToothService;
import com.lannovio.obusdk.user.interfaces.ObuInterface;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationActivity;
import com.zalvarex.module.st.bean.OBUHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.obu.GvObuDevice;
import stubs.obu.GvObuLink;
import stubs.obu.ObuCard;

/**
 * J2's device part: the Bluetooth read page (getCardInfo, as the card reading page opens it) finds the OBU by its name
 * while scanning, connects through the Genvict-style SDK to the OBU stand-in, reads the card and the OBU, uploads the
 * card's last transactions and returns the card's data to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ObuCardReadTest extends StJobsTestBase {

    @Test
    public void readTheCardInTheObuOverBluetooth() throws Exception {
        signInStUser(false);
        Application app = RuntimeEnvironment.getApplication();
        BlueToothService service = Robolectric.setupService(BlueToothService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BlueToothService.class), service.onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ObuCard card = new ObuCard();
        String mac = "C0:A8:B0:01:02:07";
        BluetoothDevice obu = GvObuLink.device(mac, "GV_BT_WX0007", new GvObuDevice(false, card));
        // The home tab initializes the SDK when it opens (StSvcHomeFragment.initView).
        ObuInterface.getInstance().initialize(app);

        Activity read = Robolectric.buildActivity(ETCActivationActivity.class,
                new Intent().putExtra("obuhandle", OBUHandle.getCardInfo.ordinal())).setup().get();
        List<ScanCallback> scans = new ArrayList<>();
        waitFor("scanning", () -> {
            scans.clear();
            scans.addAll(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks());
            return !scans.isEmpty();
        });
        // The OBU is in range: the radio reports it to the scan.
        scans.get(0).onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(obu, null, -50, 0));
        for (int i = 0; i < 600 && !read.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("card read", read.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(read).getResultCode());
        Intent result = shadowOf(read).getResultIntent();
        assertEquals("43012301000012345678", result.getStringExtra("cardId"));
        assertEquals(card.balance, result.getIntExtra("balance", -1));
        assertEquals("湘A12345", result.getStringExtra("plateNumber"));
        assertFalse(result.getStringExtra("obuNo").isEmpty());
        List<Map<String, Object>> saved = backend.get("stSavedConsume");
        assertEquals(1, saved.size());
        assertEquals("43012301000012345678", saved.get(0).get("etcNo"));
        assertEquals("JY", saved.get(0).get("deviceTypes"));
    }
}
