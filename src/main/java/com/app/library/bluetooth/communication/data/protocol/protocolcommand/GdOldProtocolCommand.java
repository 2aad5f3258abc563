/*
 * Builds and parses box commands for one protocol variant, using BoxCommandUtil for framing and
 * TLV and using fixed hex strings for closing, initialising and power queries. Replies are hex
 * strings whose fields sit at fixed character offsets and are cut out with substring. getTransmit
 * yields null in this variant. No fields are held.
 */
package com.app.library.bluetooth.communication.data.protocol.protocolcommand;

import com.app.library.bluetooth.communication.data.protocol.bean.cmd.PbocCmd;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.ChannelType;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.CmdType;
import com.app.library.bluetooth.communication.data.protocol.listener.DataProtocolCommand;
import com.app.library.bluetooth.communication.data.protocol.utils.BoxCommandUtil;
import com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil;

import java.util.List;

public class GdOldProtocolCommand implements DataProtocolCommand {


    @Override
    public String buildApdu(List<PbocCmd> cmdList, ChannelType type, CmdType cmdType) {
        // The channel type and command type both go into createDataOpt, whose bytes are
        // hex-encoded for sending.
        return ConvertUtil.bytesToHexString(BoxCommandUtil.createDataOpt(cmdList, type, cmdType));
    }

    @Override
    public List<PbocCmd> parseApdu(String data, List<PbocCmd> cmdList) {
        // The first 10 hex characters (5 bytes) are skipped before TLV parsing; a reply shorter
        // than that throws StringIndexOutOfBoundsException.
        return BoxCommandUtil.parseRecvTLV(ConvertUtil.hexStringToBytes(data.substring(10)), cmdList);
    }

    @Override
    public String closeBox() {
        return "A501C3";
    }

    @Override
    public String getCosChannel(CmdType cmdType, String extraField) {
        // Plain commands use COS type 0x00, and CIPHER uses 0x01.
        int cosType = 0x00;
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
        // A null reply or one shorter than 40 characters gives null; otherwise characters 8 to 39
        // (16 bytes) are decoded as text, untrimmed.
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
            // Example: "A500000164" becomes "a500000164", characters 2 to 3 are "00", and "64"
            // goes to hexToTen; any other status gives -1.
            if (data != null && data.substring(2, 4).equals("00")) {
                long power = ConvertUtil.hexToTen(data.substring(8, data.length()));
                return power;
            }
        } catch (Exception e) {
            // Replies shorter than 4 characters make substring throw, which lands here as -1, as
            // do hexToTen failures.
            return -1;
        }
        return -1;
    }

    @Override
    public String getEnableBoxKeep(int time) {
        // Only the low 8 bits of time survive the byte cast.
        return BoxCommandUtil.getBoxKeep((byte) time);
    }
}
