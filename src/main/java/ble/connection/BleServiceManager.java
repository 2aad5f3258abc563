/*
 * Binds to BleService at construction and keeps the bound service once the system delivers it,
 * initialising it with the stored context. bleService is null until onServiceConnected runs, which
 * happens asynchronously after binding, and returns to null on disconnect. getInstance creates a
 * shared instance lazily. connectCallback records the latest connection outcome in connectResult.
 */
package ble.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.lannovio.ble.sdk.ble.service.BleService;
import com.lannovio.ble.sdk.callback.OnConnectCallback;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.utils.Logger;

public class BleServiceManager {
    // 蓝牙服务
    public BleService bleService; // 蓝牙服务对象
    /**
     * Only the context from the first getInstance call is kept; contexts passed to later calls are
     * ignored.
     */
    public static BleServiceManager instance;
    public final Context context;

    /*
    * 构造时绑定蓝牙服务
    * */
    public BleServiceManager(Context context) {
        this.context = context;
        // 创建意图
        Intent intent = new Intent(context, BleService.class);
        // 参数：Intent、ServiceConnection（监听访问者与后台Service之间的连接情况）、操作模式（绑定时自动创建）
        boolean flag = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // A true result only means the bind request was accepted. The service object arrives later
        // through serviceConnection, and the result is only logged either way.
        if (flag) {
            // 成功
            Logger.log(Log.INFO, "BleServiceManager", "蓝牙服务初始化成功");
        } else {
            // 失败
            Logger.log(Log.INFO, "BleServiceManager", "蓝牙服务初始化失败");
        }
    }

    /*
    * 单例模式获取实例
    * */
    public static BleServiceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BleServiceManager.class) {
                if (instance == null) {
                    instance = new BleServiceManager(context);
                }
            }
        }
        return instance;
    }

    // 创建一个ServiceConnection并重写方法
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        // The cast requires the binder to be BleService.LocalBinder, so the service must run in
        // the same process. init receives the manager's context, not the service's.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // 获取BleService实例
            bleService = ((BleService.LocalBinder) iBinder).getService();
            bleService.init(context);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // 设为空
            bleService = null;
        }
    };

    // 蓝牙连接回调
    public GvApiResult connectResult;
    /**
     * connectResult holds the last failure reason or SUCCESS. onDisconnect only logs, so the
     * previous value is kept after a disconnect.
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
