/*
 * Builds outgoing command frames and checks replies. buildFrame wraps TLV-packed strings behind a
 * four-byte header. buildHexFrame puts a command byte ahead of a hex payload inside an 0xA6 length
 * header. checkResponse validates the first reply's command and status bytes and can drop a
 * leading header. parseResponse then splits that reply into TLV entries and strips and checks the
 * status word of each entry.
 */
package gd.transfer;

import android.text.TextUtils;
import android.util.Log;

import app.ble.api.ApduUtil;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

import java.util.List;

public class CommandBuilder {

    /**
     * Header bytes are code, type, then the payload length low byte first: a 300-byte payload
     * gives 0x2C, 0x01. Returns null when packing yields null or nothing. A null args throws
     * NullPointerException.
     */
    public byte[] buildFrame(byte lclType, byte lclCode, String[] args) {
        byte[] cmdBytes = null;
        byte[] allBytes = ApduUtil.packTlvList(args.length, args);
        if (allBytes != null && allBytes.length > 0) {
            cmdBytes = new byte[allBytes.length + 4];
            cmdBytes[0] = lclCode;
            cmdBytes[1] = lclType;
            cmdBytes[2] = (byte) (allBytes.length & 0xFF);
            cmdBytes[3] = (byte) ((allBytes.length >> 8) & 0xFF);
            System.arraycopy(allBytes, 0, cmdBytes, 4, allBytes.length);
        }
        return cmdBytes;
    }

    /**
     * Command 0xC2 with data "0102" becomes "C20102", framed as A6 03 00 C2 01 02. Null or empty
     * data sends the command byte alone.
     */
    public byte[] buildHexFrame(byte cmdCode, String cmdData) {
        if (TextUtils.isEmpty(cmdData)) {
            cmdData = String.format("%02X", cmdCode);
        } else {
            cmdData = String.format("%02X%s", cmdCode, cmdData);
        }

        byte[] data = Utils.hexToBin(cmdData);
        byte[] cmdBytes = new byte[data.length + 3];
        cmdBytes[0] = (byte) 0xA6;
        // Length is stored low byte first, then high byte.
        cmdBytes[1] = (byte) (data.length % 0x100);
        cmdBytes[2] = (byte) (data.length / 0x100);
        System.arraycopy(data, 0, cmdBytes, 3, data.length);
        return cmdBytes;
    }

    /**
     * Only recvs.get(0) is examined, so an empty list throws. A non-zero second byte is mapped
     * through valueOf to the returned result. A dataIdx of 0, or one at or beyond the length,
     * leaves the array whole.
     */
    public GvApiResult checkResponse(byte lclCode, List<byte[]> recvs, int dataIdx) {
        if (recvs.get(0)[0] != lclCode) {
            return GvApiResult.RECV_CMD_TYPE_ERROR;
        }
        if (0 != recvs.get(0)[1]) {
            Logger.log(Log.ERROR, String.valueOf(recvs.get(0)[1]));
            return GvApiResult.valueOf(recvs.get(0)[1] & 0xFF);
        }
        if (dataIdx != 0 && dataIdx < recvs.get(0).length)
            recvs.set(0, Utils.interceptArray(recvs.get(0), dataIdx, recvs.get(0).length - dataIdx));
        return GvApiResult.SUCCESS;
    }

    /**
     * Each non-null entry must end in four hex digits holding status word 9000, which is then
     * removed, so "1234569000" becomes "123456". Any other status word returns COS_RSP_SW_ERROR
     * with its code set to that word, leaving the remaining entries unchecked.
     */
    public GvApiResult parseResponse(byte lclCode, List<byte[]> recvs, String[] data, int dataIdx) {
        GvApiResult result = this.checkResponse(lclCode, recvs, dataIdx);
        int len, sw;
        if (result != GvApiResult.SUCCESS) {
            return result;
        }
        if (!ApduUtil.parseTlvResponse(Utils.binToHex(recvs.get(0), 0, recvs.get(0).length), data.length, data)) {
            return GvApiResult.TLV_DATA_PARSE_ERROR;
        }
        for (int i = 0; i < data.length; i++) {
            if (data[i] != null) {
                // The status word is read from the entry's last two bytes, high byte first.
                sw = ((Utils.hexToBin(data[i].substring(data[i].length() - 4, data[i].length()))[0] << 8) & 0xFF00) |
                        (Utils.hexToBin(data[i].substring(data[i].length() - 4, data[i].length()))[1] & 0xFF);
                if (sw != 0x9000) {
                    result = GvApiResult.COS_RSP_SW_ERROR;
                    result.setCode(Integer.parseInt(Utils.intToHex(sw), 16));
                    return result;
                }
                len = data[i].length();
                data[i] = data[i].substring(0, len - 4);
            }
        }
        return GvApiResult.SUCCESS;
    }

}
