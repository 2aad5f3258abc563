/*
 * Builds and parses the command strings for one box protocol, sending most frames through
 * GdBoxCommandUtil. Command lists go out as TLV built by TlvUtil inside a COS frame, and replies
 * are unwrapped by parseCOS and then decoded by BoxCommandUtil.parseRecvTLV. Device-channel
 * queries are single command bytes (C0 for getBoxDeviceNo, C1 for getDeviceVersion, C2 for
 * getPower, C3 for closeBox), and their replies go through parseDeviceChannel. No fields are held,
 * so calls share no state.
 */
package com.app.library.bluetooth.communication.data.protocol.protocolcommand;

import com.app.library.bluetooth.communication.data.protocol.bean.cmd.PbocCmd;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.ChannelType;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.CmdType;
import com.app.library.bluetooth.communication.data.protocol.listener.DataProtocolCommand;
import com.app.library.bluetooth.communication.data.protocol.utils.BoxCommandUtil;
import com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil;
import com.app.library.bluetooth.communication.data.protocol.utils.GdBoxCommandUtil;
import com.app.library.bluetooth.communication.data.protocol.utils.TlvUtil;
import com.privevia.log.LogUtil;

import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class GdNewProtocolCommand implements DataProtocolCommand {


    @Override

    public String buildApdu(List<PbocCmd> cmdList, ChannelType type, CmdType cmdType) {
        // buildApdu ignores type and cmdType, so every command batch goes out as COS type 0x10,
        // the same value getCosChannel uses for non-cipher commands.
        int cosType = 0x10;
        byte[] tlv = TlvUtil.createSendTLV(cmdList);
        return GdBoxCommandUtil.getCOS(cosType, tlv);
    }

    @Override
    public List<PbocCmd> parseApdu(String apduStr, List<PbocCmd> cmdList) {
        String sendRespData = "";
        // A parse failure is logged and rethrown to the caller as an unchecked exception.
        try {
            // The hex reply is unwrapped by parseCOS, which returns its payload as hex again, so
            // it is converted to bytes a second time for TLV parsing.
            sendRespData = GdBoxCommandUtil.parseCOS(ConvertUtil.hexStringToBytes(apduStr));
        } catch (Exception e) {
            LogUtil.e("异常信息:" + ExceptionUtils.getStackTrace(e));
            throw new IllegalStateException(e);
        }
        return BoxCommandUtil.parseRecvTLV(ConvertUtil.hexStringToBytes(sendRespData), cmdList);
    }

    @Override
    public String closeBox() {
        return GdBoxCommandUtil.getDeviceChannel(ConvertUtil.hexStringToBytes("C3"));
    }

    @Override
    public String getCosChannel(CmdType cmdType, String extraField) {
        int cosType = 0x10;
        // Only CIPHER switches the COS type to 0x11; every other CmdType keeps 0x10.
        if (cmdType == CmdType.CIPHER) {
            cosType = 0x11;
        }
        // extraField must be a hex string, because its bytes become the COS payload.
        return GdBoxCommandUtil.getCOS(cosType, ConvertUtil.hexStringToBytes(extraField));
    }

    @Override
    public String getTransmit(String extraField, CmdType cmdType) {
        // Unlike the other two protocols, this one builds a transmit frame and forwards cmdType to
        // GdBoxCommandUtil.
        return GdBoxCommandUtil.getTransmit(ConvertUtil.hexStringToBytes(extraField), cmdType);
    }

    @Override
    public String getBoxDeviceNo() {
        return GdBoxCommandUtil.getDeviceChannel(ConvertUtil.hexStringToBytes("C0"));
    }

    @Override
    public String parseBoxDeviceNo(String sendRespData) {
        String deviceNo = "";
        try {
            // If parsing throws, the error is logged and deviceNo stays the empty string, and
            // conversion still runs below.
            deviceNo = GdBoxCommandUtil.parseDeviceChannel(ConvertUtil.hexStringToBytes(sendRespData));
        } catch (Exception e) {
            LogUtil.e("异常信息:" + ExceptionUtils.getStackTrace(e));
        }
        // The hex payload becomes bytes, which are read as text with the platform charset; trim
        // strips surrounding characters up to and including space.
        return new String(ConvertUtil.hexToBin(deviceNo)).trim();
    }

    @Override
    public String getDeviceAuth1() {
        // Authentication has two steps: step 1 sends no data, and step 2 carries resultData from
        // the caller.
        return GdBoxCommandUtil.getDeviceAuth(1, null);
    }

    @Override
    public String getDeviceAuth2(byte[] resultData) {
        return GdBoxCommandUtil.getDeviceAuth(2, resultData);
    }

    @Override
    public String getBoxInit() {
        return GdBoxCommandUtil.getBoxInit();
    }

    @Override
    public String getDeviceVersion() {
        return GdBoxCommandUtil.getDeviceChannel(ConvertUtil.hexStringToBytes("C1"));
    }

    @Override
    public String getPower() {
        return GdBoxCommandUtil.getDeviceChannel(ConvertUtil.hexStringToBytes("C2"));
    }

    @Override
    public long parsePower(String data) {
        String power = "";
        try {
            // On failure the error is logged and -1 is returned, as in the other protocols;
            // hexToTen is not reached.
            power = GdBoxCommandUtil.parseDeviceChannel(ConvertUtil.hexStringToBytes(data));
        } catch (Exception e) {
            LogUtil.e("异常信息:" + ExceptionUtils.getStackTrace(e));
            return -1;
        }
        return ConvertUtil.hexToTen(power);
    }

    @Override
    public String getEnableBoxKeep(int time) {
        // The int is narrowed to one byte, so only the low 8 bits are sent; for example, 300
        // (0x12C) becomes 0x2C, which is 44.
        return BoxCommandUtil.getBoxKeep((byte) time);
    }
}
