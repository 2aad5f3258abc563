/*
 * Frames requests and checks replies for the device protocol. packCommand wraps TLV-packed
 * sub-commands in a 4-byte header. parseResponse checks that the first reply buffer echoes the
 * expected byte and carries a zero status, then strips the header in place. parseSwResponses adds
 * TLV splitting and checks the 2-byte status word on each sub-response.
 */
package app.card.protocol;

import android.util.Log;

import app.ble.api.ApduUtil;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

import java.util.List;

// Command/response framing for the device protocol.
public class CommandCodec {
    // INS(1) + CLA(1) + LenL(1) + LenH(1) + TLV data.
    public byte[] packCommand(byte cla, byte ins, String[] subCommands) {
        byte[] data = ApduUtil.packTlvList(subCommands.length, subCommands);
        // A null or empty TLV result makes this return null instead of a frame.
        if (data == null || data.length <= 0) {
            return null;
        }

        byte[] packet = new byte[data.length + 4];
        // ins comes first despite the parameter order. The length is little-endian, so 300 bytes
        // gives 0x2C then 0x01.
        packet[0] = ins;
        packet[1] = cla;
        packet[2] = (byte) ((data.length) & 0xFF);
        packet[3] = (byte) ((data.length >> 8) & 0xFF);
        System.arraycopy(data, 0, packet, 4, data.length);
        return packet;
    }

    // First notification packet must echo the command byte and contain status.
    public GvApiResult parseResponse(byte cla, List<byte[]> recvData, int headOffset) {
        if (recvData.get(0)[0] != cla) {
            return GvApiResult.RECV_CMD_TYPE_ERROR;
        }

        if (recvData.get(0)[1] != 0) {
            Logger.log(Log.ERROR, String.valueOf(recvData.get(0)[1]));
            // The status byte is masked to 0 to 255 before being mapped to a result.
            return GvApiResult.valueOf(recvData.get(0)[1] & 0xFF);
        }

        // The header is stripped only if the reply is longer than headOffset; a reply exactly that
        // long is left as is.
        if (headOffset < recvData.get(0).length) {
            recvData.set(0, Utils.interceptArray(recvData.get(0), headOffset, recvData.get(0).length - headOffset));
        }
        return GvApiResult.SUCCESS;
    }

    // Each sub-response ends with a 2-byte status word; strips it when it is 9000.
    public GvApiResult parseSwResponses(byte cla, List<byte[]> recvData, String[] subResponse, int headOffset) {
        GvApiResult result = parseResponse(cla, recvData, headOffset);
        if (result != GvApiResult.SUCCESS)
            return result;

        // Fills subResponse in order from the hex of the trimmed reply.
        if (!ApduUtil.parseTlvResponse(Utils.binToHex(recvData.get(0), 0, recvData.get(0).length), subResponse.length, subResponse))
            return GvApiResult.TLV_DATA_PARSE_ERROR;

        for (int i = 0; i < subResponse.length; i++) {
            if (subResponse[i] != null) {
                // Reads the last 4 hex characters as the status word, and null entries are
                // skipped. A value of 9000 is removed from the entry.
                int sw = (0xFF00 & (Utils.hexToBin( subResponse[i].substring(subResponse[i].length() - 4, subResponse[i].length()))[0] << 8))
                        | (0x00FF & Utils.hexToBin( subResponse[i].substring(subResponse[i].length() - 4, subResponse[i].length()))[1]);
                if (sw != 0x9000) {
                    result = GvApiResult.COS_RSP_SW_ERROR;
                    // The code carries the status word's value, so 6A82 becomes 27266.
                    result.setCode(Integer.parseInt(Utils.intToHex(sw), 16));
                    return result;
                } else {
                    subResponse[i] = subResponse[i].substring(0, subResponse[i].length() - 4);
                }
            }
        }
        return GvApiResult.SUCCESS;
    }

}
