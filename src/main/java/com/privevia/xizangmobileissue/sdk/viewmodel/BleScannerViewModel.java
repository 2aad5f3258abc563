/*
 * Runs a two-phase Bluetooth LE scan through the Nordic scanner compat library, publishing found
 * devices to DevicesLiveData and scan or adapter state to ScannerStateLiveData. startFilterScan
 * scans for one service UUID only and posts two timeouts on a Handler. If the filter timeout finds
 * no filtered devices and the overall timeout is longer, the scan restarts without a filter until
 * the overall timeout calls stopFilterScan. Both phases share one ScanCallback and the scanning
 * flag in ScannerStateLiveData, which blocks a second start. Receivers registered in the
 * constructor and removed in onCleared track adapter and location changes.
 */
package com.privevia.xizangmobileissue.sdk.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Handler;
import android.os.ParcelUuid;

import androidx.lifecycle.AndroidViewModel;

import com.app.library.bluetooth.operation.livedata.DevicesLiveData;
import com.app.library.bluetooth.operation.livedata.ScannerStateLiveData;
import com.app.library.bluetooth.operation.utils.BluetoothUtils;
import com.privevia.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class BleScannerViewModel extends AndroidViewModel {

    private static final String TAG = "BleScannerViewModel";
    private final ScannerStateLiveData scannerStateLiveData;
    private final DevicesLiveData devicesLiveData;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates this ViewModel, so
     * both timeouts run on that thread.
     */
    private Handler mTimeOutHandler = new Handler();
    /**
     * Fires allScanTimeoutMillis after startFilterScan and stays posted when the scan switches to
     * unfiltered, so it bounds both phases together.
     */
    public Runnable allScanTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            if (scannerStateLiveData.isScanning()) {
                stopFilterScan();
            }
        }
    };
    public Runnable filterScanTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            if (scannerStateLiveData.isScanning()) {
                // A null list or a non-empty filtered list ends the scan at once. Example: with
                // allScanTimeoutMillis 10000 and filterScanTimeoutMillis 4000, an empty filtered
                // list at 4 s switches to an unfiltered scan, which the pending overall timeout
                // stops at 10 s; with 4000 and 4000 the scan simply stops.
                if (devicesLiveData.getFilteredDevices() != null && devicesLiveData.getFilteredDevices().size() <= 0) {
                    if (allScanTimeoutMillis - filterScanTimeoutMillis > 0) {
                        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
                        // The state is marked stopped before startAllScan because that method
                        // returns early while isScanning is true.
                        scannerStateLiveData.scanningStopped();
                        startAllScan();
                    } else {
                        dealTimeoutRunnable();
                    }
                } else {
                    dealTimeoutRunnable();
                }
            }
        }
    };
    /**
     * Set by startFilterScan, read by the filter timeout and reset to 0 by stopFilterScan.
     */
    public int allScanTimeoutMillis = 0;
    public int filterScanTimeoutMillis = 0;

    public BleScannerViewModel(Application application) {
        super(application);
        scannerStateLiveData = new ScannerStateLiveData(BluetoothUtils.isBleEnabled(),
                BluetoothUtils.isLocationEnabled(application));
        devicesLiveData = new DevicesLiveData(false, false);
        registerBroadcastReceivers(application);
    }

    /**
     * Ends the filtered phase for good by cancelling the pending overall timeout and stopping the
     * scan.
     */
    private void dealTimeoutRunnable() {
        mTimeOutHandler.removeCallbacks(allScanTimeOutRunnable);
        stopFilterScan();
    }

    /**
     * Registers for broadcasts for:
     * - Bluetooth adapter changes
     * - Location mode changes (for Android Marshmallow and above)
     */
    private void registerBroadcastReceivers(Context context) {
        context.registerReceiver(bluetoothStateBroadcastReceiver,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        // The location receiver is registered only on Marshmallow and above, and onCleared checks
        // the same condition, since unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        if (BluetoothUtils.isMarshmallowOrAbove())
            context.registerReceiver(locationProviderChangedReceiver,
                    new IntentFilter(LocationManager.MODE_CHANGED_ACTION));

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        final Context context = getApplication();
        context.unregisterReceiver(bluetoothStateBroadcastReceiver);
        if (BluetoothUtils.isMarshmallowOrAbove())
            context.unregisterReceiver(locationProviderChangedReceiver);
        stopFilterScan();
        // Repeated here because stopFilterScan cancels the timeouts only while a scan is running.
        mTimeOutHandler.removeCallbacks(allScanTimeOutRunnable);
        mTimeOutHandler.removeCallbacks(filterScanTimeOutRunnable);
    }

    public DevicesLiveData getDevices() {
        return devicesLiveData;
    }

    public ScannerStateLiveData getScannerState() {
        return scannerStateLiveData;
    }

    public void refresh() {
        scannerStateLiveData.refresh();
    }

    /**
     * Start with no filter
     */
    private void startAllScan() {
        if (scannerStateLiveData.isScanning()) {
            return;
        }
        LogUtil.i(TAG, "startAllScan");
        final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        // A 3000 ms report delay makes the scanner deliver results in batches through
        // onBatchScanResults; with no filter list, every advertiser is reported.
        final ScanSettings settings = new ScanSettings.Builder()
                .setLegacy(false)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(3000)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            scanner.startScan(null, settings, scanCallback);
            scannerStateLiveData.scanningStarted();
        } else {
            // With the adapter off, the pending overall timeout is dropped and the state reports
            // Bluetooth disabled instead of scanning.
            mTimeOutHandler.removeCallbacks(allScanTimeOutRunnable);
            scannerStateLiveData.bluetoothDisabled();
        }
    }

    public void startFilterScan(int allScanTimeoutMillis, int filterScanTimeoutMillis) {
        if (scannerStateLiveData.isScanning()) {
            return;
        }
        LogUtil.i(TAG, "startScanFilter");
        // Both timeouts are measured from this call, and the filter timeout also decides whether
        // the unfiltered phase runs.
        this.allScanTimeoutMillis = allScanTimeoutMillis;
        this.filterScanTimeoutMillis = filterScanTimeoutMillis;
        mTimeOutHandler.postDelayed(allScanTimeOutRunnable, allScanTimeoutMillis);
        mTimeOutHandler.postDelayed(filterScanTimeOutRunnable, filterScanTimeoutMillis);
        final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        final ScanSettings settings = new ScanSettings.Builder()
                .setLegacy(false)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(2000)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        final List<ScanFilter> filters = new ArrayList<>();

        // Only devices advertising this service UUID are reported during the filtered phase.
        filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000FEE7-0000-1000-8000-00805f9b34fb"))
                .build());
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            scanner.startScan(filters, settings, scanCallback);
            scannerStateLiveData.scanningStarted();
        } else {
            mTimeOutHandler.removeCallbacks(allScanTimeOutRunnable);
            mTimeOutHandler.removeCallbacks(filterScanTimeOutRunnable);
            scannerStateLiveData.bluetoothDisabled();
        }
    }

    /**
     * Stops whichever phase is running; when nothing is scanning it does nothing, leaving any
     * posted timeouts and stored timeout values untouched.
     */
    public void stopFilterScan() {
        if (scannerStateLiveData.isScanning()) {
            LogUtil.i(TAG, "stopFilterScan");
            scannerStateLiveData.scanningStopped();
            mTimeOutHandler.removeCallbacks(allScanTimeOutRunnable);
            mTimeOutHandler.removeCallbacks(filterScanTimeOutRunnable);
            allScanTimeoutMillis = 0;
            filterScanTimeoutMillis = 0;
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        }
    }

    /***
     * 扫描
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            super.onBatchScanResults(results);
            LogUtil.i(TAG, "onBatchScanResults：" + results.size());
            // applyFilter and recordFound run at most once per batch, and only when
            // deviceDiscovered returned true for at least one result.
            boolean change = false;
            for (final ScanResult result : results) {
                if (devicesLiveData.deviceDiscovered(result)) {
                    change = true;
                }
            }
            if (change) {
                devicesLiveData.applyFilter();
                scannerStateLiveData.recordFound();
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            LogUtil.i(TAG, "onScanFailed：" + errorCode);
            // Stopping here clears the scanning state, the pending timeouts and the stored timeout
            // values.
            stopFilterScan();
        }

        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
            super.onScanResult(callbackType, result);
            LogUtil.i(TAG, "callbackType：" + callbackType + "ScanResult:" + result);
            // Handled the same way as a batch holding this one result.
            if (devicesLiveData.deviceDiscovered(result)) {
                devicesLiveData.applyFilter();
                scannerStateLiveData.recordFound();
            }
        }
    };

    /**
     * Broadcast receiver to handle changes in Location mode settings.
     */
    private final BroadcastReceiver locationProviderChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final boolean locationEnabled = BluetoothUtils.isLocationEnabled(context);
            scannerStateLiveData.setLocationEnabled(locationEnabled);
        }
    };

    /**
     * Broadcast receiver to handle changes to the Bluetooth adapter.
     */
    private final BroadcastReceiver bluetoothStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Missing extras default to STATE_OFF, and a previousState of STATE_OFF makes the
            // disable branch below skip.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            final int previousState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF);

            switch (state) {
                case BluetoothAdapter.STATE_ON:
                    scannerStateLiveData.bluetoothEnabled();
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                case BluetoothAdapter.STATE_OFF:
                    // Reacts only to the first off transition: ON to TURNING_OFF stops the scan
                    // and reports Bluetooth disabled, while the following TURNING_OFF to OFF
                    // broadcast is ignored.
                    if (previousState != BluetoothAdapter.STATE_TURNING_OFF
                            && previousState != BluetoothAdapter.STATE_OFF) {
                        //结束扫描。
                        stopFilterScan();
                        scannerStateLiveData.bluetoothDisabled();
                    }
                    break;
            }
        }
    };
}
