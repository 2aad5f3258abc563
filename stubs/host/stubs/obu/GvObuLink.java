package stubs.obu;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

/**
 * Hook-up (shared by the start command and the tests) of the GV OBU stand-in (GvObuDevice) to Robolectric's Bluetooth shadows (a remote device whose
 * connectGatt gets the OBU's GATT service and puts the OBU's callback in front of the SDK's, the link coming up a
 * moment after connectGatt has returned), plus the waiting the blocking SDK calls need: they run on a worker thread
 * while the test thread keeps the main looper going.
 */
public final class GvObuLink {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sdk-caller");
        t.setDaemon(true);
        return t;
    });

    private GvObuLink() {
    }

    public static BluetoothDevice device(String mac, String name, GvObuDevice obu) {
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
            obu.setLinkDrop(() -> ObuLink.later(() -> link.notifyDisconnection(mac)));
            ObuLink.later(() -> link.notifyConnection(mac));
        });
        return device;
    }

    /** Runs a blocking SDK call on a worker thread, running the main looper until it returns. */
    public static <T> T call(Callable<T> call, long timeoutMillis) throws Exception {
        Future<T> f = WORKER.submit(call);
        await(f::isDone, timeoutMillis);
        return f.get();
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void await(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMillis + " ms");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
