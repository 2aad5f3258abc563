/*
 * Last decoder in a chain: it ignores the frames and always reports SUCCESS.
 */
package app.ble.wx.auth;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import java.util.List;

public class BaseFrameLayer implements FrameDecoder {
    @Override
    public GvApiResult handle(List<byte[]> bytes) {
        return GvApiResult.SUCCESS;
    }
}
