/*
 * Turns a raw getDeviceInfo reply into a result for the app by parsing it as a Data91Content. An
 * unparseable reply fails with a fixed message. Subtype 0 delivers the payload minus its first
 * byte as hex, and any other subtype fails with that subtype as hex. Transport failures pass
 * through unchanged.
 */
package com.altator.artcbleapi.invoke;

import com.altator.artcbleapi.bleUtils.Data91Content;
import com.altator.artcbleapi.imp.ArtcInterface;

public final class GetDeviceInfoCallBack implements ArtcInterface.BleSendDataCallBack {

    public final ArtcInterface.SendDevDataCallBack userCallback;

    public GetDeviceInfoCallBack(ArtcInterface.SendDevDataCallBack callback) {
        userCallback = callback;
    }

    @Override
    public final void onSuccess(byte[] response) {
        // 处理接收到的数据
        Data91Content content = Data91Content.parse(response);
        if (content == null) {
            userCallback.onFail("接收设备信息有误");
            return;
        }
        if (content.subtype == 0x00) {

            // With payload 00 12 34, the app receives the hex of 12 34.
            byte[] payload = new byte[content.payload.length - 1];
            System.arraycopy(content.payload, 1, payload, 0, content.payload.length - 1);
            userCallback.onSuccess(ArtcBleAPI.artcBleAPI.bytes2hex( payload));
            return;
        }
        userCallback.onFail(ArtcBleAPI.artcBleAPI.bytes2hex( new byte[]{ content.subtype}));
    }

    @Override
    public final void onFail(String error) {
        // 处理发送失败的情况
        userCallback.onFail(error);
    }
}
