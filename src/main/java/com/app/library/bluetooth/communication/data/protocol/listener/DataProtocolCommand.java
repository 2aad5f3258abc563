/*
 * Declares the command contract with no implementation here: each builder returns its device
 * command as a String, and parsers turn reply strings into a device number, a power value or an
 * updated PbocCmd list.
 */
package com.app.library.bluetooth.communication.data.protocol.listener;

import com.app.library.bluetooth.communication.data.protocol.bean.cmd.PbocCmd;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.ChannelType;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.CmdType;

import java.util.List;

/**
 * @Description:com.app.library.bluetooth.communication.data.protocol.listener.DataProtocolCommand
 */
public interface DataProtocolCommand {
    /**
     * 获取盒子设备号
     */
    String getBoxDeviceNo();

    /**
     * 获取盒子初始化信息
     */
    String getBoxInit();

    /**
     * 获取设备验证1协议
     */
    String getDeviceAuth1();

    /**
     * 获取设备版本号
     */
    String getDeviceVersion();

    /**
     * 计算power
     */
    String getPower();

    /**
     * 拿到cos通道指令
     */
    String getCosChannel(CmdType cmdType, String cosApdu);

    String buildApdu(List<PbocCmd> pbocCmds, ChannelType channelType, CmdType cmdType);

    /**
     * The only builder that takes a raw byte array; the others take strings, enums, an int or
     * nothing.
     */
    String getDeviceAuth2(byte[] generalRN);

    /**
     * 大包指令发送
     *
     * @param apdu    发送的指令
     * @param cmdType 指令类型
     */
    String getTransmit(String apdu, CmdType cmdType);

    /**
     * 解析Apdu卡返回指令
     */
    List<PbocCmd> parseApdu(String cmds, List<PbocCmd> pbocCmds);

    String getEnableBoxKeep(int second);

    String parseBoxDeviceNo(String data);

    String closeBox();

    /**
     * Unlike the other parsers, it returns a long rather than a String or a list.
     */
    long parsePower(String data);
}
