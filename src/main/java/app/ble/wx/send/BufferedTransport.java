/*
 * Prepends an empty 8-byte header to the data, lets ApduUtil.fillFrameHeader fill it, and passes
 * the longer array on.
 */
package app.ble.wx.send;

import app.ble.api.ApduUtil;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import java.util.List;

public class BufferedTransport extends TransportBase {
    public BufferedTransport(Transport transport) {
        super(transport);
    }

    @Override
    public GvApiResult send(byte[] data, List<byte[]> pendingFrames) {
        // reserve 8 bytes in front for the frame header
        byte[] wrapped = new byte[(data.length + 8)];
        // For example, 30 data bytes become a 38-byte array with the data at offsets 8–37; the
        // input array itself is left unchanged.
        System.arraycopy(data, 0, wrapped, 8, data.length);
        ApduUtil.fillFrameHeader(wrapped);
        return super.send(wrapped, pendingFrames);
    }
}
