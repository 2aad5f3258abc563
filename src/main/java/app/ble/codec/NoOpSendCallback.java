/*
 * Satisfies the SDK's BLE send-data callback with handlers that discard both success payloads and
 * failure messages.
 */
package app.ble.codec;

import com.example.hebei_sdk.invoke.ArtcInterface;

public class NoOpSendCallback implements ArtcInterface.BleSendDataCallBack {
    public NoOpSendCallback(BleManager.PacketCallback packetCallback) {
    }

    @Override
    public void onSuccess(byte[] result) {

    }

    @Override
    public void onFail(String msg) {

    }
}
