package app.ble.api;

import android.content.Context;

import app.ble.crash.CrashHandler;
import ble.connection.BleScanner;
import ble.connection.BleServiceManager;
import ble.connection.BleWorkerManager;

import com.lannovio.ble.sdk.ble.service.BleService;
import com.lannovio.ble.sdk.ble.service.BleWorker;
import com.lannovio.ble.sdk.callback.OnBleScanCallback;
import com.lannovio.ble.sdk.callback.OnConnectCallback;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.manager.entity.ServiceStatus;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

public abstract class BaseBleInterface {
    public final BleScanner scanner;
    public BleServiceManager serviceManager;
    public BleWorkerManager workerManager;

    /**
     * Installs a process-wide uncaught-exception handler. Only the manager matching BLE_IMPL_TYPE
     * is created, and the other field stays null, so every method must branch on the same setting.
     */
    public BaseBleInterface(Context context) {
        Logger.createLogDirs();
        Logger.log(4, Utils.getSystemInfo());
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        Logger.log("BaseInterface-ble_impl_type:" + ConfigFile.BLE_IMPL_TYPE);
        if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
            this.workerManager = BleWorkerManager.getInstance();
        } else if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_SERVICE) {
            this.serviceManager = BleServiceManager.getInstance(context);
        }
        this.scanner = new BleScanner();
    }

    /**
     * Out-of-range values are ignored and the previous timeout stays; the j > 0 test is already
     * covered by j >= 2000.
     */
    public void setScanTimeout(long j) {
        // Only timeouts between 2 and 50 seconds are accepted
        if (j > 0 && j >= 2000 && j <= 50000) {
            BleScanner.scanTimeout = j;
        }
    }

    /**
     * No range check here, and every mode other than the worker mode writes to BleService.
     */
    public void setConnectTimeout(int i) {
        if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
            BleWorker.connectTimeout = i;
        } else {
            BleService.connectTimeout = i;
        }
    }

    public void startScan(OnBleScanCallback onBleScanCallback) {
        this.scanner.startScanDevices(onBleScanCallback);
    }

    /**
     * These overloads all go through startFilteredScan, passing "" and 0 for omitted arguments.
     */
    public void startScan(String str, OnBleScanCallback onBleScanCallback) {
        this.scanner.startScan(str, "", 0, onBleScanCallback);
    }

    public void startScan(String str, String str2, OnBleScanCallback onBleScanCallback) {
        this.scanner.startScan(str, str2, 0, onBleScanCallback);
    }

    public void startScan(String str, int i, OnBleScanCallback onBleScanCallback) {
        this.scanner.startScan(str, "", i, onBleScanCallback);
    }

    /**
     * Blocks the caller for up to 15 s while polling every 50 ms. Any exception is printed and
     * null is returned, so callers must handle a null status.
     */
    public <T> ServiceStatus<T> connectDevice(String str) {
        ServiceStatus<T> serviceStatus = null;
        GvApiResult gvApiResult2;
        try {
            if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
                BleWorkerManager workerManager = this.workerManager;
                // The result is reset before connecting so a value left from an earlier attempt is
                // not taken as this one.
                workerManager.connectResult = null;
                workerManager.setOnConnectCallback(this.workerManager.connectCallback);
                this.workerManager.enqueueWork(str);
                long currentTimeMillis = System.currentTimeMillis();
                // Poll for the connect result for up to 15 seconds
                do {
                    // The loop only ends early once something sets workerManager.result.
                    gvApiResult2 = this.workerManager.connectResult;
                    if (gvApiResult2 != null) {
                        break;
                    }
                    Utils.delayms(50);
                } while (System.currentTimeMillis() - currentTimeMillis <= 15000);
                if (gvApiResult2 == null) {
                    gvApiResult2 = GvApiResult.CONNECT_TIMEOUT;
                }
            } else {
                this.serviceManager.connectResult = null;
                BleService.setOnConnectCallback(this.serviceManager.connectCallback);
                this.serviceManager.bleService.connect(str);
                long currentTimeMillis2 = System.currentTimeMillis();
                while (true) {
                    gvApiResult2 = this.serviceManager.connectResult;
                    if (gvApiResult2 != null) {
                        break;
                    }
                    Utils.delayms(50);
                    if (System.currentTimeMillis() - currentTimeMillis2 > 15000) {
                        gvApiResult2 = GvApiResult.CONNECT_TIMEOUT;
                        break;
                    }
                }
            }
            // On failure the status carries the code and message with a null payload; on success
            // it is built from the code alone.
            if (gvApiResult2 != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(gvApiResult2.getCode(), gvApiResult2.getMsg(), null);
            }
            serviceStatus = new ServiceStatus<>(gvApiResult2.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * Returns immediately, and the outcome arrives through the given callback instead of the
     * shared result field.
     */
    public void connectDevice(String str, OnConnectCallback onConnectCallback) {
        Logger.log("BaseInterface-ble_impl_type:" + ConfigFile.BLE_IMPL_TYPE);
        if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
            Logger.log("mBleWorkManager-connectDevice:" + ConfigFile.BLE_IMPL_TYPE);
            this.workerManager.setOnConnectCallback(onConnectCallback);
            this.workerManager.enqueueWork(str);
            return;
        }
        Logger.log("mBleServiceManager-connectDevice:" + ConfigFile.BLE_IMPL_TYPE);
        BleService.setOnConnectCallback(onConnectCallback);
        this.serviceManager.bleService.connect(str);
    }

    /**
     * Cancels the pending auto-stop runnable before stopping the LE scan, so it cannot fire after
     * this call.
     */
    public void stopScan() {
        BleScanner scanner = this.scanner;
        scanner.scanning = false;
        scanner.handler.removeCallbacks(scanner.timeoutTask);
        scanner.bluetoothAdapter.stopLeScan(scanner.leScanCallback);
    }

    /**
     * Worker mode cancels and prunes all work before disconnecting. Service mode disconnects,
     * unbinds, stops and then clears bleService, so a second call does nothing.
     */
    public void releaseResources() {
        if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
            BleWorkerManager workerManager = this.workerManager;
            workerManager.workManager.cancelAllWork();
            workerManager.workManager.pruneWork();
            BleWorker.disconnect();
        } else {
            BleServiceManager serviceManager = this.serviceManager;
            if (serviceManager.bleService != null) {
                BleService.disconnect();
                serviceManager.context.unbindService(serviceManager.serviceConnection);
                serviceManager.bleService.stopSelf();
                serviceManager.bleService = null;
            }
        }
    }
}
