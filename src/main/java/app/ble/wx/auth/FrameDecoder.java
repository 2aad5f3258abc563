/*
 * One stage in a chain that processes a list of received byte frames.
 */
package app.ble.wx.auth;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import java.util.List;

public interface FrameDecoder {
    GvApiResult handle(List<byte[]> list);
}
