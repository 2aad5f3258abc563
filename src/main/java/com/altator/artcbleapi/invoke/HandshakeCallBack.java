/*
 * Interprets the Handshake reply by parsing it as a Data90Content. Subtype 0 reports a fixed
 * success message. An unparseable reply fails with a fixed message, and any other subtype fails
 * with the subtype appended as hex. Transport failures pass through unchanged.
 */
package com.altator.artcbleapi.invoke;

import com.altator.artcbleapi.bleUtils.Data90Content;
import com.altator.artcbleapi.imp.ArtcInterface;

public final class HandshakeCallBack implements ArtcInterface.BleSendDataCallBack {
    public final ArtcInterface.SendDevDataCallBack userCallback;

    public HandshakeCallBack(ArtcInterface.SendDevDataCallBack callback) {
        userCallback = callback;
    }

    @Override
    public final void onSuccess(byte[] response) {
        // 处理接收到的数据
        Data90Content content = Data90Content.parse(response);
        // 如果 content 为 null，表示发生错误
        if (content == null) {
            userCallback.onFail("握手失败");
            return;
        }
        if (content.subtype == 0x00) {
            userCallback.onSuccess("握手成功");
            return;
        }
        userCallback.onFail("握手失败:" + ArtcBleAPI.artcBleAPI.bytes2hex( new byte[]{ content.subtype}));
    }

    @Override
    public final void onFail(String error) {
        // 处理发送失败的情况
        userCallback.onFail(error);
    }
}
