package app.ble.wx.send;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import java.util.List;

public class TransportBase implements Transport2 {
    public final Transport2 mNextTransport;

    public TransportBase(Transport2 transport2) {
        this.mNextTransport = transport2;
    }

    @Override
    public GvApiResult send(byte[] data, List<byte[]> pendingFrames) {
        return this.mNextTransport.send(data, pendingFrames);
    }
}
