package stubs.obu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.UUID;

/**
 * Hook-up (shared by the start command and the tests) that puts one OBU stand-in of a device family in range, as a
 * user's phone finds it: Bluetooth and location on, the Bluetooth, location and NFC permissions granted, the OBU
 * (ObuGattDevice or GvObuDevice, joined by ObuLink / GvObuLink) reported with its advertisement to each scan the app
 * has running, and its card (ObuCard) held to the phone over NFC (NfcCardShadow answers the app's IsoDep commands).
 */
public final class ObuInRange {

    /** The device families the OBU stand-in speaks, with the name each advertises. */
    public enum Family {
        /** ATS HuNan (com.altator.hunaninterface). */
        HN("HN92-0001"),
        /** ATS HeBei (com.example.hebei_sdk). */
        HB("ETC-ATS-0001"),
        /** ATS GuiZhou (com.altator.artcbleapi). */
        GZ("AT-GZ-0001"),
        /** WJ / AldaRia (com.aldaria.etcble). */
        WJ("WJ-0001"),
        /** the older lannovio SDK (com.lannovio.obusdk). */
        JY("GV_BT_WX0001"),
        /** the newer lannovio SDK (com.lannovio.ble.sdk). */
        GV("ETC-GV0001"),
        /** the Tibet issuing SDK (com.privevia.xizangmobileissue, com.app.library). */
        ZS("XZ-GV0001");

        public final String deviceName;

        Family(String deviceName) {
            this.deviceName = deviceName;
        }
    }

    public final Family family;
    public final ObuCard card = new ObuCard();
    public final BluetoothDevice device;
    /** The OBU stand-in: an ObuGattDevice or a GvObuDevice. */
    public final Object obu;
    private final byte[] advertisement;
    private final Set<Object> told = Collections.newSetFromMap(new IdentityHashMap<>());
    private Set<Object> scanning = Collections.newSetFromMap(new IdentityHashMap<>());
    private int answered;
    private final Set<Activity> tapped = Collections.newSetFromMap(new IdentityHashMap<>());

    private ObuInRange(Family family) {
        this.family = family;
        String mac = "C0:A8:B0:01:03:0" + family.ordinal();
        UUID service;
        switch (family) {
            case JY:
            case GV:
            case ZS:
                GvObuDevice gv = new GvObuDevice(family != Family.JY, card);
                device = GvObuLink.device(mac, family.deviceName, gv);
                service = GvObuDevice.SERVICE;
                obu = gv;
                break;
            default:
                ObuGattDevice gatt = new ObuGattDevice(family == Family.GZ ? ObuGattDevice.Profile.GB_FF17
                        : family == Family.WJ ? ObuGattDevice.Profile.GB_FEE7 : ObuGattDevice.Profile.ATS_WX, card);
                device = ObuLink.device(mac, family.deviceName, gatt);
                service = gatt.service().getUuid();
                obu = gatt;
        }
        advertisement = advertisement(family.deviceName, service);
        NfcCardShadow.card = card;
    }

    /** Puts the OBU of the family ("hn", "hb", "gz", "wj", "jy", "gv", "zs") in range; turns on what a user turns on. */
    public static ObuInRange put(String family) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.NFC);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        ShadowEnvironment.addExternalDir("sdcard");                  // the phone's shared storage (the HeBei SDK asks for it)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        return new ObuInRange(Family.valueOf(family.toUpperCase()));
    }

    /**
     * Reports the OBU to each scan the app has started since it was last told (the radio hears its advertisement), once
     * the scan has been running since the previous call: a moment after it started, as a radio hears it.
     */
    public void report() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<Object> running = Collections.newSetFromMap(new IdentityHashMap<>());
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) running.addAll(shadowOf(scanner).getScanCallbacks());
        running.addAll(shadowOf(adapter).getLeScanCallbacks());
        told.retainAll(running);
        Set<Object> before = scanning;
        scanning = running;
        for (Object scan : running) {
            if (!before.contains(scan) || !told.add(scan)) continue;
            if (scan instanceof ScanCallback) {
                ((ScanCallback) scan).onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device,
                        ScanRecord.parseFromBytes(advertisement), -50, System.nanoTime()));
            } else {
                ((BluetoothAdapter.LeScanCallback) scan).onLeScan(device, -50, advertisement);
            }
        }
    }

    /** Whether the OBU has answered the app since the last call: the app is still at work with it. */
    public boolean busy() {
        int now = obu instanceof GvObuDevice ? ((GvObuDevice) obu).requests.size() : ((ObuGattDevice) obu).requests.size();
        boolean busy = now != answered;
        answered = now;
        return busy;
    }

    /**
     * Holds the card to the phone once for an activity that waits for a tag (foreground dispatch on): the tag reaches
     * it as Android delivers it, through onNewIntent. Returns the intent to deliver, or null.
     */
    public Intent nfcTag(Activity activity) {
        ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(activity));
        if (nfc.getEnabledActivity() != activity || !tapped.add(activity)) return null;
        Bundle isoDep = new Bundle();
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, card.obuId), ClassParameter.from(int[].class, new int[]{TagTechnology.ISO_DEP}),
                ClassParameter.from(Bundle[].class, new Bundle[]{isoDep}), ClassParameter.from(long.class, 0L));
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    /** An advertisement: flags, the complete local name and the 16-bit UUID of the OBU's service. */
    static byte[] advertisement(String name, UUID service) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        int uuid16 = (int) (service.getMostSignificantBits() >>> 32) & 0xFFFF;
        out.write(3);
        out.write(0x03);
        out.write(uuid16 & 0xFF);
        out.write(uuid16 >> 8);
        return out.toByteArray();
    }
}
