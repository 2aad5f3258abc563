/*
 * Runs one Bluetooth LE scan at a time and reports devices that pass optional filters: a name
 * prefix, an exact address and a maximum RSSI magnitude. Accepted devices are posted to the
 * callback on the main looper. timeoutTask fires after each scanTimeout and restarts the scan
 * while retries remain; once they run out it ends the scan with onScanTimeout. The scanning flag,
 * foundDevices and the target fields are shared by startScan, both callbacks and timeoutTask.
 * startScan must run first, because it sets the targets that leScanCallback reads.
 */
package ble.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lannovio.ble.sdk.callback.OnBleScanCallback;
import com.lannovio.ble.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class BleScanner {
    // 搜索设备
    public static long scanTimeout = 8000L; // 设备扫描超时
    /**
     * Static, so it is shared by every scanner, and each startScan resets it to 2. A scan
     * therefore runs at most three rounds of scanTimeout (the first plus two restarts) before
     * onScanTimeout, for example about 24 s with 8000 ms.
     */
    public static int scanRetries = 2; // 设备扫描允许重试次数
    /**
     * Filled only by leScanCallback and cleared at each startScan, so duplicate filtering applies
     * within one scan only.
     */
    public final List<BluetoothDevice> foundDevices = new ArrayList<>(); // 搜索到匹配的设备列表
    public final BluetoothAdapter bluetoothAdapter; // 蓝牙接口
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the scanner, so
     * timeoutTask runs on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * While true, further startScan calls are ignored. It is cleared by timeoutTask after the last
     * retry, or by leScanCallback on the first accepted device.
     */
    public boolean scanning = false; // 正在搜索设备
    public OnBleScanCallback callback; // 搜索回调接口
    public String targetName;
    public String targetAddress;
    /**
     * Zero disables the RSSI filter. Otherwise a device is dropped when |rssi| exceeds this value:
     * a threshold of 70 rejects -75 dBm and keeps -65 dBm.
     */
    public int rssiThreshold;

    public BleScanner() {
        // Resets the static timeout, so constructing any scanner overrides a value set earlier.
        scanTimeout = 8000L; // 设备扫描超时
        // 初始化蓝牙接口
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public void startScanDevices(OnBleScanCallback callback) {
        // An empty name, an empty address and a 0 threshold disable all three filters, so every
        // device with a non-null name and address is reported.
        startScan("", "", 0, callback);
    }

    public void startScan(String bleName, String bleAddr, int rssiThres, OnBleScanCallback callback) {
        // 非搜索状态
        if (!scanning) {
            // A null callback or a missing adapter, such as on hardware without Bluetooth, makes
            // the call a silent no-op that leaves scanning false.
            if (callback != null && bluetoothAdapter != null) {
                Logger.log(Log.INFO, "startScanDevices-bleName：" + bleName);
                targetName = bleName;
                targetAddress = bleAddr;
                rssiThreshold = rssiThres;
                this.callback = callback;
                // 标记正在搜索
                scanning = true;
                // 重设搜索次数
                scanRetries = 2;
                // 扫描之前清空之前的数据
                foundDevices.clear();
                bluetoothAdapter.startLeScan(leScanCallback);
                // 启动延时
                handler.removeCallbacks(timeoutTask);
                // Removing first ensures that only one timeout is pending, even if an earlier one
                // is still queued.
                handler.postDelayed(timeoutTask, scanTimeout);
            }
        }
    }


    /**
     * Matches on both name and address, scanning the list linearly; both are non-null here because
     * leScanCallback rejects null names and addresses first.
     */
    private boolean isDeviceFound(BluetoothDevice device) {
        if (foundDevices.size() > 0) {
            for (BluetoothDevice bluetoothDevice : foundDevices) {
                if (bluetoothDevice.getName().equals(device.getName())
                        && bluetoothDevice.getAddress().equals(device.getAddress())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Prefix match: target "GV" accepts "GV-1234" but rejects "G" and "XGV". targetName must be
     * non-null.
     */
    private boolean nameMatches(String name) {
        if (name.length() < targetName.length())
            return false;
        return targetName.equals(name.substring(0, targetName.length()));
    }

    /**
     * Each run either restarts the scan, decrementing scanRetries and rescheduling itself, or ends
     * it and reports the timeout. If scanning is already false because a device was accepted, it
     * only stops the adapter scan and reports nothing.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // 搜索超时后若仍在搜索，则重试或结束搜索
            if (scanning) {
                // 判断重试次数大于零
                if (scanRetries > 0) {
                    // 重复扫描，重试减一
                    scanRetries--;
                    // Stops before starting again, so the adapter begins a fresh scan session
                    // instead of starting a second one.
                    bluetoothAdapter.stopLeScan(leScanCallback);
                    Logger.log(Log.INFO, "重新搜索蓝牙设备");
                    // 重启搜索
                    bluetoothAdapter.startLeScan(leScanCallback);
                    // 重新设置超时
                    handler.postDelayed(timeoutTask, scanTimeout);
                } else {
                    // 停止扫描
                    scanning = false;
                    // 移除超时任务
                    handler.removeCallbacks(timeoutTask);
                    bluetoothAdapter.stopLeScan(leScanCallback);
                    // 执行超时回调
                    if (callback != null) {
                        // Runs on the handler's thread, unlike onScanResult, which is posted to
                        // the main looper.
                        callback.onScanTimeout();
                    }
                }
            } else {
                bluetoothAdapter.stopLeScan(leScanCallback);
            }
        }
    };

    /**
     * Checks run in order: null device, null name, null address, duplicate, name prefix, exact
     * address, RSSI. It does not check scanning, so devices keep being reported until timeoutTask
     * stops the adapter.
     */
    public final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            if (device == null) return;
            if (device.getName() == null) return;
            if (device.getAddress() == null) return;
            if (isDeviceFound(device)) return;
            if (!targetName.equals("") && !nameMatches(device.getName())) {
                return;
            }

            if (!targetAddress.equals("") && !targetAddress.equals(device.getAddress())) {
                return;
            }

            // Compares magnitudes, so a larger threshold accepts weaker signals.
            if (rssiThreshold != 0 && rssiThreshold < Math.abs(rssi)) {
                Logger.log(Log.INFO, "设备rssi超过范围，已过滤：" + Math.abs(rssi));
                return;
            }
            // Clearing the flag stops further retries, but the adapter keeps scanning until the
            // pending timeoutTask stops it without calling onScanTimeout.
            scanning = false;
            // 保存找到的设备，但不停止搜索
            foundDevices.add(device);
            // 打印设备信息
            Logger.log(Log.INFO, "name：" + device.getName());
            Logger.log(Log.INFO, "address：" + device.getAddress());
            Logger.log(Log.INFO, "rssi：" + Math.abs(rssi));
            // 主线程回调扫描结果
            new Handler(Looper.getMainLooper()).post(() -> {
                // 非空时执行
                if (callback != null) {
                    // The callback field is read when the post runs, not when the device was
                    // found.
                    callback.onScanResult(device, rssi);
                }
            });
        }
    };

}
