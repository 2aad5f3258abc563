/*
 * Interprets the reply to a type 0 postCommand. The raw bytes are logged as hex and parsed as a
 * Data92Content, and for subtype 0 parseAPDUs splits the payload into per-APDU hex responses.
 * Success needs exactly one response per APDU sent, so a malformed payload, which parseAPDUs turns
 * into an empty array, fails unless no APDUs were sent. Other subtypes fail with the subtype as
 * hex, and a null parse fails with a fixed message. The static ArtcBleAPI instance is read for
 * this work.
 */
package com.altator.artcbleapi.invoke;

import android.util.Log;

import com.altator.artcbleapi.bleUtils.DataTool;
import com.altator.artcbleapi.bleUtils.Data92Content;
import com.altator.artcbleapi.imp.ArtcInterface;

import java.util.Arrays;

public final class PostCommandType0CallBack implements ArtcInterface.BleSendDataCallBack {
    public final ArtcInterface.SendDataCallBack userCallback;
    public final String[] apdus ;

    public PostCommandType0CallBack(ArtcInterface.SendDataCallBack callback, String[] apdu) {
        userCallback = callback;
        apdus = apdu;
    }

    @Override
    public  final void onSuccess(byte[] response) {
        // 处理接收到的数据
        Log.d("ArtcBleAPI", "onSuccess: 返回数据："+ DataTool.bytesToHex(response));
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
