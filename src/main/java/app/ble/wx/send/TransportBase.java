/*
 * Link in the send chain that holds the next Transport and forwards the data and pending frames to
 * it unchanged; subclasses override send and call super.
 */
package app.ble.wx.send;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import java.util.List;

public class TransportBase implements Transport {
    public final Transport mNextTransport;

    public TransportBase(Transport transport) {
        this.mNextTransport = transport;
    }

    @Override
    public GvApiResult send(byte[] data, List<byte[]> pendingFrames) {
        return this.mNextTransport.send(data, pendingFrames);
    }
}
