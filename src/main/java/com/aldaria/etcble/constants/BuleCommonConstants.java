/*
 * Static holder for BLE connection state: the application context, MTU values, connection flags,
 * the current GATT handle, a device list, the adapter, and the last received text. Every field is
 * public and static, so all callers share one copy.
 */
package com.aldaria.etcble.constants;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.aldaria.etcble.frame.BleConnectService;

import java.util.List;

public class BuleCommonConstants {

    public static Context context;
    public static final int MTU_SIZE = 20;
    /**
     * Works out to 20 + 1 = 21, one more than MTU_SIZE; mtuSize starts at this value and is
     * volatile, so a change is visible across threads.
     */
    public static final int MAX_MTU_SIZE = 20 + 1;
    public static volatile int mtuSize = MAX_MTU_SIZE;
    //客户端连接成功标志
    public static boolean conflag = false;
    public static BluetoothGatt bluetoothGatt;
    public static List<BluetoothDevice> deviceList;
    //设计一个变量标记当前是否已经建立连接。
    public static boolean connecting = false;
    public static BleConnectService bleHandler;
    public static String receivedData = "";
    public static BluetoothDevice bluetoothDevice;
    public static BluetoothAdapter bluetoothAdapter;
}
