/*
 * Splits a byte array into packets of at most 20 bytes and sends them in order. Each packet goes
 * through BleWorker or BleService, chosen per packet by ConfigFile.BLE_IMPL_TYPE. Sending stops at
 * the first failed packet and returns its result.
 */
package ble.connection;

import android.util.Log;

import com.lannovio.ble.sdk.ble.service.BleService;
import com.lannovio.ble.sdk.ble.service.BleWorker;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.utils.Logger;

public class DataSender {
    // 分包发送数据
    public static GvApiResult sendInChunks(byte[] data) {
        // An empty array returns SEND_DATA_INVALID without sending anything; a null array throws
        // NullPointerException here.
        if (data.length > 0) {
            GvApiResult sendResult;
            int offsetSrc = 0;
            int bytesRemaining = data.length;
            do {
                // 每包最多写入20字节
                int bytesToWrite = Math.min(bytesRemaining, 20); // 写入数据量
                byte[] split = new byte[bytesToWrite]; // 当前分包数据
                System.arraycopy(data, offsetSrc, split, 0, bytesToWrite); // 数据切片，拷到临时数组中
                offsetSrc += bytesToWrite; // 数据偏移
                bytesRemaining -= bytesToWrite; // 剩余数据量
                // 发送数据
                if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
                    sendResult = BleWorker.sendData(split);
                } else {
                    sendResult = BleService.sendData(split);
                }
                // Packets already sent before the failure are not undone, so the peer may have
                // received a partial message.
                if (sendResult != GvApiResult.SUCCESS) {
                    Logger.log(Log.INFO, "sendData result fail：" + sendResult.getCode() + "，" + sendResult.getMsg());
                    return sendResult;
                }
            } while (bytesRemaining > 0);
            // The result of the last packet, which is SUCCESS at this point.
            return sendResult;
        } else {
            return GvApiResult.SEND_DATA_INVALID;
        }
    }
}
