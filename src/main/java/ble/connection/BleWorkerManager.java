/*
 * Schedules BLE work through WorkManager: each enqueueWork call submits a one-time BleWorker
 * request that carries the target address as input data. Connect callbacks are handed to
 * BleWorker's static setter rather than kept here. getInstance creates a shared instance lazily,
 * and connectCallback records the latest outcome in connectResult.
 */
package ble.connection;

import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.lannovio.ble.sdk.ble.service.BleWorker;
import com.lannovio.ble.sdk.callback.OnConnectCallback;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.utils.Logger;

public class BleWorkerManager {
    // 后台服务工作类
    public final WorkManager workManager;
    public static BleWorkerManager instance;

    public BleWorkerManager() {
        // The no-argument getInstance depends on WorkManager having been initialised before this
        // constructor runs.
        workManager = WorkManager.getInstance();
    }

    public static BleWorkerManager getInstance() {
        if (instance == null) {
            synchronized (BleWorkerManager.class) {
                if (instance == null) {
                    instance = new BleWorkerManager();
                }
            }
        }
        return instance;
    }

    public void setOnConnectCallback(OnConnectCallback callback) {
        // Stored statically on BleWorker, so it applies to every later worker run, not to this
        // manager.
        BleWorker.setOnConnectCallback(callback);
    }

    /**
     * Each call enqueues a separate request with no unique-work name, so two calls with the same
     * address run two workers. The worker receives the address under the key "address".
     */
    public final void enqueueWork(String mAddress) {
        // 输入数据
        Data data = new Data.Builder().putString("address", mAddress).build();
        // 构建Work请求
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(BleWorker.class)
                .setInputData(data)
                .build();
        // 将Work请求添加到队列中
        workManager.enqueue(workRequest);
    }

    // 蓝牙连接回调
    public GvApiResult connectResult;
    /**
     * onDisconnect only logs; connectResult keeps its previous value.
     */
    public final OnConnectCallback connectCallback = new OnConnectCallback() {
        @Override
        public void onConnectFail(GvApiResult reason) {
            connectResult = reason;
        }

        @Override
        public void onConnected() {
            connectResult = GvApiResult.SUCCESS;
        }

        @Override
        public void onDisconnect() {
            Logger.log(Log.INFO, "断开连接回调");
        }
    };
}
