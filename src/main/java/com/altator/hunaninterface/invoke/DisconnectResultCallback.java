/*
 * Adapts a send result to a disconnect callback: success and failure of the send both report code
 * 0 with the same message, so the caller always sees the forced disconnect as done.
 */
package com.altator.hunaninterface.invoke;

import com.altator.hunaninterface.imp.ArtcInterface;

public final class DisconnectResultCallback implements ArtcInterface.BleSendDataCallBack {
    public final ArtcInterface.BleDevDisconnectCallBack callback;

    public DisconnectResultCallback(ArtcInterface.BleDevDisconnectCallBack disconnectCallBack) {
        this.callback = disconnectCallBack;
    }

    @Override
    public final void onFail(String msg) {
        this.callback.onResult(0, "成功断开蓝牙标签");
    }

    @Override
    public final void onSuccess(byte[] values) {
        this.callback.onResult(0, "成功断开蓝牙标签");
    }
}
