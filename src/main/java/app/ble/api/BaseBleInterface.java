/*
 * Shared base for the BLE entry points. The constructor sets up logging, makes CrashHandler the
 * default uncaught-exception handler for every thread, and picks one backend from
 * ConfigFile.BLE_IMPL_TYPE: the BleWorkerManager or the BleServiceManager singleton. Scanning is
 * delegated to one BleScanner. Connecting can either block while polling the chosen manager's
 * connectResult, or hand the result to a caller's callback. releaseResources cancels the work or
 * unbinds the service.
 */
package app.ble.api;

import android.content.Context;
import android.util.Log;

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
    /**
     * Only one of the two managers is set, and it matches BLE_IMPL_TYPE at construction. Each
     * method reads BLE_IMPL_TYPE again and treats any value other than BLE_WORKER as the service
     * path. If the value changes after construction, or was neither value, these calls reach a
     * null manager.
     */
    public BleServiceManager serviceManager;
    public BleWorkerManager workerManager;

    public BaseBleInterface(Context context) {
        Logger.createLogDirs();
        Logger.log(Log.INFO, Utils.getSystemInfo());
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
     * Out-of-range values are ignored and the previous timeout stays; the timeout > 0 test is
     * already covered by timeout >= 2000.
     */
    public void setScanTimeout(long timeout) {
        // Only timeouts between 2 and 50 seconds are accepted
        if (timeout > 0 && timeout >= 2000 && timeout <= 50000) {
            // scanTimeout is static, so the new value applies to every BleScanner.
            BleScanner.scanTimeout = timeout;
        }
    }

    public void setConnectTimeout(int timeout) {
        if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
            // No range check is made here; the value goes into the static field of whichever
            // backend is configured.
            BleWorker.connectTimeout = timeout;
        } else {
            BleService.connectTimeout = timeout;
        }
    }

    public void startScan(OnBleScanCallback onBleScanCallback) {
        this.scanner.startScanDevices(onBleScanCallback);
    }

    public void startScan(String bleName, OnBleScanCallback onBleScanCallback) {
        // Overloads without an address pass an empty string, and those without a threshold pass 0.
        this.scanner.startScan(bleName, "", 0, onBleScanCallback);
    }

    public void startScan(String bleName, String bleAddr, OnBleScanCallback onBleScanCallback) {
        this.scanner.startScan(bleName, bleAddr, 0, onBleScanCallback);
    }

    public void startScan(String bleName, int rssiThres, OnBleScanCallback onBleScanCallback) {
        this.scanner.startScan(bleName, "", rssiThres, onBleScanCallback);
    }

    /**
     * Blocks the calling thread for up to 15 s, checking connectResult every 50 ms. On a failure
     * the result is a ServiceStatus carrying the code and message. On success only the code is
     * set. If an exception is thrown, null is returned.
     */
    public <T> ServiceStatus<T> connectDevice(String address) {
        ServiceStatus<T> serviceStatus = null;
        GvApiResult result;
        try {
            if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
                BleWorkerManager workerManager = this.workerManager;
                // Clearing the earlier result before starting keeps a previous attempt's outcome
                // from ending the poll at once.
                workerManager.connectResult = null;
                // Reinstalls the manager's own callback, which the callback overload of
                // connectDevice may have replaced.
                workerManager.setOnConnectCallback(this.workerManager.connectCallback);
                this.workerManager.enqueueWork(address);
                long startTime = System.currentTimeMillis();
                // Poll for the connect result for up to 15 seconds
                do {
                    result = this.workerManager.connectResult;
                    if (result != null) {
                        break;
                    }
                    Utils.delayms(50);
                } while (System.currentTimeMillis() - startTime <= 15000);
                if (result == null) {
                    result = GvApiResult.CONNECT_TIMEOUT;
                }
            } else {
                // The same reset and callback restore as on the worker path, for the service
                // backend.
                this.serviceManager.connectResult = null;
                BleService.setOnConnectCallback(this.serviceManager.connectCallback);
                this.serviceManager.bleService.connect(address);
                long startTime = System.currentTimeMillis();
                while (true) {
                    result = this.serviceManager.connectResult;
                    if (result != null) {
                        break;
                    }
                    Utils.delayms(50);
                    if (System.currentTimeMillis() - startTime > 15000) {
                        result = GvApiResult.CONNECT_TIMEOUT;
                        break;
                    }
                }
            }
            if (result != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(result.getCode(), result.getMsg(), null);
            }
            serviceStatus = new ServiceStatus<>(result.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceStatus;
    }

    public void connectDevice(String address, OnConnectCallback onConnectCallback) {
        Logger.log("BaseInterface-ble_impl_type:" + ConfigFile.BLE_IMPL_TYPE);
        if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
            Logger.log("mBleWorkManager-connectDevice:" + ConfigFile.BLE_IMPL_TYPE);
            // Replaces the connect callback, so a later blocking connectDevice must set it back,
            // and it does.
            this.workerManager.setOnConnectCallback(onConnectCallback);
            this.workerManager.enqueueWork(address);
            return;
        }
        Logger.log("mBleServiceManager-connectDevice:" + ConfigFile.BLE_IMPL_TYPE);
        BleService.setOnConnectCallback(onConnectCallback);
        this.serviceManager.bleService.connect(address);
    }

    public void stopScan() {
        BleScanner scanner = this.scanner;
        scanner.scanning = false;
        // Cancels the pending scan-timeout task before stopping the LE scan, using the same
        // leScanCallback that started it.
        scanner.handler.removeCallbacks(scanner.timeoutTask);
        scanner.bluetoothAdapter.stopLeScan(scanner.leScanCallback);
    }

    public void releaseResources() {
        if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
            BleWorkerManager workerManager = this.workerManager;
            workerManager.workManager.cancelAllWork();
            // pruneWork clears finished work records after all work has been cancelled.
            workerManager.workManager.pruneWork();
            BleWorker.disconnect();
        } else {
            BleServiceManager serviceManager = this.serviceManager;
            if (serviceManager.bleService != null) {
                BleService.disconnect();
                serviceManager.context.unbindService(serviceManager.serviceConnection);
                serviceManager.bleService.stopSelf();
                // Nulling the service makes a second call do nothing on this path.
                serviceManager.bleService = null;
            }
        }
    }
}
