package stubs.obu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Hook-up (shared by the start command and the tests) of the GV OBU stand-in (GvObuDevice) to Robolectric's Bluetooth shadows (a remote device whose
 * connectGatt gets the OBU's GATT service and puts the OBU's callback in front of the SDK's, the link coming up a
 * moment after connectGatt has returned), plus the waiting the blocking SDK calls need: they run on a worker thread
 * while the test thread keeps the main looper going (also for an app-side OBU manager's Observable, subscribed on a
 * worker as the app's flows do).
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
        startWorkManager();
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

    /**
     * The app's WorkManager, which the lannovio ble.sdk connects through, is started by the manifest's
     * androidx.startup provider; Robolectric installs that provider before the application context is set, so the
     * provider defers the start. This runs it again with the application, as Android's install does.
     */
    static void startWorkManager() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            new InitializationProvider().attachInfo(app, app.getPackageManager().getProviderInfo(
                    new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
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

    /** Subscribes on a worker as the app's flows do and runs the main looper until the first item or error: returns it. */
    public static Object first(Observable<?> call, long timeoutMillis) throws InterruptedException {
        AtomicReference<Object> first = new AtomicReference<>();
        call.subscribeOn(Schedulers.io()).take(1).subscribe(first::set, first::set);
        await(() -> first.get() != null, timeoutMillis);
        return first.get();
    }
}
