package stubs.obu;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Hook-up (shared by the start command and the tests) of the OBU stand-in (ObuGattDevice) to Robolectric's Bluetooth shadows: a remote device whose
 * connectGatt gets the OBU's GATT service, lets its characteristics notify, puts the OBU's callback in front of the
 * SDK's, and brings the link up once connectGatt has returned (as the radio does, a moment later).
 */
public final class ObuLink {
    private ObuLink() {
    }

    public static BluetoothDevice device(String mac, String name, ObuGattDevice obu) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt link = shadowOf(gatt);
            link.addDiscoverableService(obu.service());
            for (BluetoothGattCharacteristic c : obu.service().getCharacteristics()) {
                link.allowCharacteristicNotification(c);
            }
            link.setGattCallback(obu.attach(gatt, link.getGattCallback()));
            // The radio reports the link's changes a moment later, through the GATT callback, never inside the SDK's call.
            obu.setLinkDrop(() -> later(() -> link.notifyDisconnection(mac)));
            later(() -> link.notifyConnection(mac));
        });
        return device;
    }

    static void later(Runnable report) {
        new Thread(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            report.run();
        }, "obu-link").start();
    }
}
