package com.app.library.bluetooth.communication.data.protocol.utils;

import com.app.library.bluetooth.communication.data.protocol.bean.cmd.PbocCmd;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.ChannelType;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.CmdType;
import com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信协议盒子（A 类）指令：
 * 用户卡通道 A3 [00|01] [长度, 低字节在前] TLV(80 …)，回复 B3 状态 类型 [长度] TLV(81 …)；
 * 安全模块通道 A1 [20|21] [长度, 低字节在前] TLV(80 …)，回复 B1 …；
 * 设备信息 A5 01 Cx，回复 B5 …。
 * 认证与 COS 指令同 GdBoxCommandUtil。
 */
public class BoxCommandUtil extends GdBoxCommandUtil {

    public static final int ICC_CHANNEL = 0xA3;
    public static final int SAM_CHANNEL = 0xA1;
    public static final int DEVICE_INFO = 0xA5;

    /**
     * 按通道组装指令集：通道头 + 两字节长度（低字节在前）+ TLV。
     * 安全模块（SE、SAM）走 A1，参数高 4 位为 2；其余走 A3；密文时参数最低位为 1。
     */
    public static byte[] createDataOpt(List<PbocCmd> cmdList, ChannelType channelType, CmdType cmdType) {
        byte[] tlv = TlvUtil.createSendTLV(cmdList);
        byte[] cmd = new byte[4 + tlv.length];
        if (channelType == ChannelType.SE || channelType == ChannelType.SAM) {
            cmd[0] = (byte) SAM_CHANNEL;
            cmd[1] = 0x20;
        } else {
            cmd[0] = (byte) ICC_CHANNEL;
            cmd[1] = 0x00;
        }
        if (cmdType == CmdType.CIPHER) {
            cmd[1] |= 0x01;
        }
        cmd[2] = (byte) (tlv.length & 0xFF);
        cmd[3] = (byte) ((tlv.length >> 8) & 0xFF);
        System.arraycopy(tlv, 0, cmd, 4, tlv.length);
        return cmd;
    }

    /**
     * 单条用户卡指令（明文）
     */
    public static byte[] createIccTransData(String apdu) {
        return createSingle(apdu, ChannelType.ICC);
    }

    /**
     * 单条安全模块指令（明文）
     */
    public static byte[] createSamTransData(String apdu) {
        return createSingle(apdu, ChannelType.SAM);
    }

    private static byte[] createSingle(String apdu, ChannelType channelType) {
        List<PbocCmd> cmdList = new ArrayList<>();
        cmdList.add(new PbocCmd(ConvertUtil.hexStringToBytes(apdu), true, false));
        return createDataOpt(cmdList, channelType, CmdType.PLAIN);
    }

    /**
     * 解析回复的 TLV(81 …)。设备只回复需要返回（isBack）的指令，按顺序对应；
     * 返回与 cmdList 等长的新列表，没有回复的指令 reply 为 null。
     */
    public static List<PbocCmd> parseRecvTLV(byte[] data, List<PbocCmd> cmdList) {
        List<PbocCmd> replies = TlvUtil.parseRecvTLV(data);
        List<PbocCmd> result = new ArrayList<>();
        int next = 0;
        for (PbocCmd cmd : cmdList) {
            PbocCmd item = new PbocCmd(cmd.getCmd(), cmd.isBack(), cmd.isContinueRun());
            if (cmd.isBack() && replies != null && next < replies.size()) {
                item.setReply(replies.get(next++).getReply());
            }
            result.add(item);
        }
        return result;
    }

    /**
     * 设备编号 A5 01 C0（与电量 C2、关闭 C3 同为 A5 子命令）
     */
    public static String getBoxDeviceNo() {
        return "A501C0";
    }

    /**
     * 设备版本号 A5 01 C1
     */
    public static String getBoxVersion() {
        return "A501C1";
    }

    /**
     * 设备保持连接时间 A5 02 C4 秒数
     */
    public static String getBoxKeep(byte second) {
        return "A502C4" + ConvertUtil.bytesToHexString(new byte[]{second});
    }
}
