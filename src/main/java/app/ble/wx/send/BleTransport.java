/*
 * Last stage of the send chain. It refuses to send unless BleWorker.connectStatus is 0, then
 * claims the sending flag. It resets the GdBuffer, RecvState and FrameBuffer state before writing
 * through DataSender.sendInChunks, and retries once if the first write fails.
 */
package app.ble.wx.send;

import android.util.Log;

import ble.connection.DataSender;
import app.card.protocol.RecvState;
import gd.transfer.GdBuffer;
import ml.protocol.FrameBuffer;

import com.lannovio.ble.sdk.ble.service.BleWorker;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

import java.util.List;

public class BleTransport implements Transport {
    /**
     * Volatile so that waiting threads see the cleared flag; the check-and-set happens under this
     * instance's lock.
     */
    public volatile boolean sending = false;
    public boolean retryAllowed;

    public BleTransport() {
        this.retryAllowed = true;
    }

    @Override
    public GvApiResult send(byte[] data, List<byte[]> pendingFrames) {
        if (BleWorker.connectStatus != 0) {
            return GvApiResult.BLE_NOT_CONNECTED;
        }
        // wait briefly for a send already in progress to finish
        int attempt = 0;
        // Only one caller gets past the lock; the others retry every 100 ms. attempt is tested
        // before it grows, so the seventh busy check returns SEND_DATA_BUSY after about 600 ms of
        // waiting.
        while (true) {
            synchronized (this) {
                if (!this.sending) {
                    this.sending = true;
                    break;
                }
            }
            int nextAttempt = attempt + 1;
            if (attempt > 5) {
                return GvApiResult.SEND_DATA_BUSY;
            }
            Utils.delayms(100);
            attempt = nextAttempt;
        }
        // Reset on each call, so every send gets one retry after a failed first write.
        this.retryAllowed = true;
        this.sending = true;
        GdBuffer.reset();
        RecvState.reset();
        FrameBuffer.reset();
        Logger.log(Log.INFO, "发送数据：" + Utils.binToHex(data, 0, data.length));
        GvApiResult writeFrames = DataSender.sendInChunks(data);
        if (writeFrames != GvApiResult.SUCCESS && this.retryAllowed) {
            this.retryAllowed = false;
            writeFrames = DataSender.sendInChunks(data);
            if (writeFrames != GvApiResult.SUCCESS) {
                this.sending = false;
            }
        }
        // Cleared on every path after the flag was claimed, so the next caller can proceed.
        this.sending = false;
        return writeFrames;
    }
}
