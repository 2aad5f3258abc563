/*
 * Adapts a BleManager.PacketCallback to ArtcInterface's send-data callback. The constructor keeps
 * no reference to it, and onSuccess and onFail have empty bodies.
 */
package app.ble.codec;

import com.example.hebei_sdk.invoke.ArtcInterface;

public class BleSendCallback implements ArtcInterface.BleSendDataCallBack {

    public BleSendCallback(BleManager.PacketCallback packetCallback) {
    }

    @Override // com.example.hebei_sdk.invoke.ArtcInterface.BleSendDataCallBack
    public void onFail(String message) {
    }

    @Override // com.example.hebei_sdk.invoke.ArtcInterface.BleSendDataCallBack
    public void onSuccess(byte[] data) {
    }
}
