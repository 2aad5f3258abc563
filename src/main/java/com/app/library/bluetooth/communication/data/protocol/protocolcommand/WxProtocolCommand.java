/*
 * Produces and decodes the protocol command strings for this box variant. Outgoing data frames and
 * COS frames come from BoxCommandUtil, and several commands are constant hex strings. Incoming hex
 * replies are sliced at fixed offsets before TLV, text or numeric decoding. The transmit command
 * is not supported here and returns null. There is no shared state between calls.
 */
package com.app.library.bluetooth.communication.data.protocol.protocolcommand;

import com.app.library.bluetooth.communication.data.protocol.bean.cmd.PbocCmd;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.ChannelType;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.CmdType;
import com.app.library.bluetooth.communication.data.protocol.listener.DataProtocolCommand;
import com.app.library.bluetooth.communication.data.protocol.utils.BoxCommandUtil;
import com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil;

import java.util.List;

public class WxProtocolCommand implements DataProtocolCommand {


    @Override
    public String buildApdu(List<PbocCmd> cmdList, ChannelType type, CmdType cmdType) {
        // createDataOpt receives both the channel type and the command type, and its byte frame is
        // returned as hex.
        return ConvertUtil.bytesToHexString(BoxCommandUtil.createDataOpt(cmdList, type, cmdType));
    }

    @Override
    public List<PbocCmd> parseApdu(String data, List<PbocCmd> cmdList) {
        // A 10-character (5-byte) header is dropped before the remaining hex is parsed as TLV
        // against cmdList, so replies under 10 characters throw.
        return BoxCommandUtil.parseRecvTLV(ConvertUtil.hexStringToBytes(data.substring(10)), cmdList);
    }

    @Override
    public String closeBox() {
        return "A501C3";
    }

    @Override
    public String getCosChannel(CmdType cmdType, String extraField) {
        int cosType = 0x00;
        // CIPHER selects COS type 0x01; any other type sends 0x00.
        if (cmdType == CmdType.CIPHER) {
            cosType = 0x01;
        }
        return BoxCommandUtil.getCOS(cosType, ConvertUtil.hexStringToBytes(extraField));
    }

    @Override
    public String getTransmit(String extraField, CmdType cmdType) {
        return null;
    }

    @Override
    public String getBoxDeviceNo() {
        return BoxCommandUtil.getBoxDeviceNo();
    }

    @Override
    public String parseBoxDeviceNo(String data) {
        String deviceNo = null;
        // At least 40 hex characters are required; characters 8 to 39 hold a 16-byte device number
        // read as text in the default charset.
        if (data != null && data.length() >= 40) {
            deviceNo = new String(ConvertUtil.hexStringToBytes(data.substring(8, 40)));
        }
        return deviceNo;
    }

    @Override
    public String getDeviceAuth1() {
        return BoxCommandUtil.getDeviceAuth(1, null);
    }

    @Override
    public String getDeviceAuth2(byte[] resultData) {
        return BoxCommandUtil.getDeviceAuth(2, resultData);
    }

    @Override
    public String getBoxInit() {
        return "A2";
    }

    @Override
    public String getDeviceVersion() {
        return BoxCommandUtil.getBoxVersion();
    }

    @Override
    public String getPower() {
        return "A501C2";
    }

    @Override
    public long parsePower(String data) {
        try {
            if (data != null) {
                data = data.toLowerCase();
            }
            // The status at characters 2 to 3 must be "00"; for example, "a500000164" passes and
            // "64" from index 8 onward is converted.
            if (data != null && data.substring(2, 4).equals("00")) {
                long power = ConvertUtil.hexToTen(data.substring(8, data.length()));
                return power;
            }
        } catch (Exception e) {
            // Short replies or conversion errors are reported as -1, the same value returned for a
            // non-"00" status.
            return -1;
        }
        return -1;
    }

    @Override
    public String getEnableBoxKeep(int time) {
        // Values above 255 lose their high bits in the byte cast.
        return BoxCommandUtil.getBoxKeep((byte) time);
    }
}
