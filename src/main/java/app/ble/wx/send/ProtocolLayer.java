/*
 * Wraps outgoing data in a DataPush protobuf message with an empty base push and data type 0. It
 * then sets the shared FrameCheck.mHead to command 30001 with flag 0 before passing the encoded
 * bytes to the next transport.
 */
package app.ble.wx.send;

import a.b.a.y;

import app.ble.wx.auth.FrameCheck;

import com.google.protobuf.ByteString;
import com.lannovio.ble.sdk.ble.protobuf.BleProbuf;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import java.util.List;

public class ProtocolLayer extends TransportBase {
    public ProtocolLayer(Transport transport) {
        super(transport);
    }

    @Override
    public GvApiResult send(byte[] data, List<byte[]> pendingFrames) {
        BleProbuf.DataPush.Builder pushBuilder = BleProbuf.DataPush.newBuilder();
        BleProbuf.BasePush.Builder basePushBuilder = BleProbuf.BasePush.newBuilder();
        y<BleProbuf.BasePush, BleProbuf.BasePush.Builder, BleProbuf.BasePushOrBuilder> fieldBuilder = pushBuilder.basePushBuilder;
        if (fieldBuilder == null) {
            pushBuilder.basePush = basePushBuilder.build();
            pushBuilder.onChanged();
        } else {
            fieldBuilder.setMessage(basePushBuilder.build());
        }
        // Presence bits: 1 base push, 2 data, 4 type.
        pushBuilder.bitField0 |= 1;
        // ByteString.copyFrom copies the bytes, so later changes to data don't affect the message.
        ByteString payload = ByteString.copyFrom(data, 0, data.length);
        pushBuilder.bitField0 |= 2;
        pushBuilder.data = payload;
        pushBuilder.onChanged();
        BleProbuf.DataType dataType = BleProbuf.DataType.valueOf(0);
        dataType.getClass();
        pushBuilder.bitField0 |= 4;
        pushBuilder.type = dataType;
        pushBuilder.onChanged();
        byte[] byteArray = pushBuilder.build().toByteArray();
        // mHead is static and shared with the receive path, which overwrites cmdId on each
        // incoming frame; this value holds only until the next write.
        FrameCheck.mHead.cmdId = 30001;
        FrameCheck.mHead.flag = 0;
        return super.send(byteArray, pendingFrames);
    }
}
