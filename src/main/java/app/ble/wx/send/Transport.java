/*
 * Abstracts sending a byte frame together with a list of further frames, yielding a GvApiResult.
 */
package app.ble.wx.send;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import java.util.List;

public interface Transport {
    GvApiResult send(byte[] data, List<byte[]> pendingFrames);
}
