/*
 * Passes the frame list through ApduUtil.stripProtobufFrames, then hands the same list to the next
 * decoder.
 */
package app.ble.wx.auth;

import app.ble.api.ApduUtil;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import java.util.List;

public class FrameCheckWrapper extends BaseFrameDecoder {
    public FrameCheckWrapper(FrameDecoder frameDecoder) {
        super(frameDecoder);
    }

    @Override
    public GvApiResult handle(List<byte[]> list) {
        ApduUtil.stripProtobufFrames(list);
        return super.handle(list);
    }
}
