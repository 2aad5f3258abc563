/*
 * Wraps a hex APDU string into a command made of a leading type byte, a one-byte length and the
 * data, sends it through an MlFrameSender over BLE, and checks the reply with a ResponseParser.
 * The constructor also installs an MlFrameDecoder as FrameBuffer's shared decoder. The sender's
 * receive callback uses that decoder to unwrap incoming frames, so a CommandSender must exist
 * before replies can be decoded. The two send methods differ only in the type byte.
 */
package ml.protocol;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.utils.Utils;

import app.ble.wx.auth.BaseFrameLayer;
import app.ble.wx.send.BleTransport;
import app.ble.wx.send.Transport;

import java.util.List;

public class CommandSender {
    public Transport transport;
    public final ResponseParser parser;

    public CommandSender(){
        transport = new MlFrameSender(new BleTransport());
        FrameBuffer.setCallback(new MlFrameDecoder(new BaseFrameLayer()));
        this.parser = new ResponseParser();
    }

    public GvApiResult sendCommand(String apdu, List<byte[]> frameRecvUnpacks) {
        byte transId = (byte) 0xA3;

        // command: type byte, data length, data
        byte[] data = Utils.hexToBin(apdu);
        // For apdu "00A4" the buffer is {0xA3, 0x02, 0x00, 0xA4}; the length is kept in a single
        // byte.
        byte[] buffer = new byte[data.length + 2];
        buffer[0] = transId;
        buffer[1] = (byte) data.length;
        System.arraycopy(data, 0, buffer, 2, data.length);
        GvApiResult result= this.transport.send(buffer,frameRecvUnpacks);
        if (result!=GvApiResult.SUCCESS) {
            return result;

        }else{
            // Offset 3 drops the first three bytes of the reply before the status-word check.
            return this.parser.parseCosResponse(transId, frameRecvUnpacks,3);
        }
    }

    public GvApiResult sendSecureCommand(String apdu, List<byte[]> frameRecvUnpacks) {
        byte transId = (byte) 0xA5;
        byte[] data = Utils.hexToBin(apdu);
        byte[] buffer = new byte[data.length + 2];
        buffer[0] = transId;
        buffer[1] = (byte) data.length;
        System.arraycopy(data, 0, buffer, 2, data.length);
        GvApiResult result= this.transport.send(buffer,frameRecvUnpacks);
        if (result!=GvApiResult.SUCCESS) {
            return result;

        }else{
            return this.parser.parseCosResponse(transId, frameRecvUnpacks,3);
        }
    }
}
