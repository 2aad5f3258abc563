/*
 * Delegating decoder that holds the next FrameDecoder in a chain; subclasses override handle and
 * call super.handle to pass the frames on.
 */
package app.ble.wx.auth;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import java.util.List;

public class BaseFrameDecoder implements FrameDecoder {
    public final FrameDecoder mFrameDecoder;

    public BaseFrameDecoder(FrameDecoder frameDecoder) {
        this.mFrameDecoder = frameDecoder;
    }

    @Override
    public GvApiResult handle(List<byte[]> data) {
        return this.mFrameDecoder.handle(data);
    }
}
