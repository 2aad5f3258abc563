/*
 * Handles the reply to a type 1 postCommand like the type 0 adapter, minus the log line. It parses
 * a Data92Content, runs parseAPDUs on a subtype 0 payload, and succeeds only when the response
 * count equals the number of APDUs sent. That check is the only use of the kept apdus array. Other
 * subtypes fail with the subtype in hex.
 */
package com.altator.artcbleapi.invoke;

import com.altator.artcbleapi.bleUtils.Data92Content;
import com.altator.artcbleapi.imp.ArtcInterface;

import java.util.Arrays;

public final class PostCommandType1CallBack implements ArtcInterface.BleSendDataCallBack {
    public final ArtcInterface.SendDataCallBack userCallback;
    public final String[] apdus ;

    public PostCommandType1CallBack(ArtcInterface.SendDataCallBack callback, String[] apdu) {
        userCallback = callback;
        apdus = apdu;
    }

    @Override
    public final void onSuccess(byte[] response) {
        // 处理接收到的数据
        Data92Content content = Data92Content.parse(response);
        // 如果 content 为 null，表示发生错误
        if (content == null) {
            userCallback.onFail("接收数据失败");
            return;
        }
        if (content.subtype == 0x00) {
            String[] apduResponses = ArtcBleAPI.artcBleAPI.parseAPDUs(content.payload);
            System.out.println(Arrays.toString(apduResponses));
            if (apduResponses.length == apdus.length){
                userCallback.onSuccess(apduResponses);
            }else {
                // The failure text includes whatever responses were parsed, possibly none.
                userCallback.onFail("接收数据有误！"+ Arrays.toString(apduResponses));
            }
            return;
        }
        userCallback.onFail("接收数据失败:" + ArtcBleAPI.artcBleAPI.bytes2hex( new byte[]{ content.subtype}));
    }

    @Override
    public final void onFail(String error) {
        // 处理发送失败的情况
        userCallback.onFail(error);
    }
}
