/*
 * Picks the protocol encoder and its matching special-command object from the service UUIDs a
 * Bluetooth device advertises, and holds the byte-size limits for frames and packets. Both factory
 * methods test the same three cases in the same order, so passing them the same list yields a
 * paired encoder and command object. A list that matches no case yields null from both, so callers
 * must check before use.
 */
package com.app.library.bluetooth.communication.data.protocol;

import com.app.library.bluetooth.communication.data.protocol.listener.DataProtocol;
import com.app.library.bluetooth.communication.data.protocol.listener.DataProtocolCommand;
import com.app.library.bluetooth.communication.data.protocol.protocol.GdNewProtocol;
import com.app.library.bluetooth.communication.data.protocol.protocol.GdOldProtocol;
import com.app.library.bluetooth.communication.data.protocol.protocol.WxProtocol;
import com.app.library.bluetooth.communication.data.protocol.protocolcommand.GdNewProtocolCommand;
import com.app.library.bluetooth.communication.data.protocol.protocolcommand.GdOldProtocolCommand;
import com.app.library.bluetooth.communication.data.protocol.protocolcommand.WxProtocolCommand;
import com.privevia.log.LogUtil;

import java.util.List;
import java.util.UUID;

public class ProtocolFactory {

    private static final String TAG = "ProtocolFactory";

    /**
     * 协议最大一帧数据长度
     */
    public static int MAX_FRAME_DATA_LEN = 95;

    /**
     * 协议最大一包数据长度;单位：byte
     */
    public static int MAX_SEND_DATA_BUFF_LEN = 1200;

    /**
     * 蓝牙传输模块定义一帧通讯的最大数据长度,单位：byte
     */
    public static int MAX_BLUETOOTH_DATA_LEN = 20;

    /**
     * 根据蓝牙服务编号获取协议编码类
     *
     * @param serviceUUIDS 蓝牙服务编号
     * @return 协议编码类，没有匹配的服务时为 null
     */
    public static DataProtocol createProtocol(List<UUID> serviceUUIDS) {
        DataProtocol dataProtocol = null;
        // The combined check must come first, because a device advertising both UUIDs would
        // otherwise be caught by the plain Wx branch: [Wx, GdNew] gives GdNewProtocol, [Wx] gives
        // WxProtocol, [GdOld] gives GdOldProtocol, and [GdNew] alone or [] gives null.
        if (serviceUUIDS.contains(WxProtocol.SERVICE_UUID) && serviceUUIDS.contains(GdNewProtocol.SERVICE_UUID)) {
            dataProtocol = new GdNewProtocol();
            LogUtil.i(TAG, "蓝牙设备协议为:GdNewProtocol");
        } else if (serviceUUIDS.contains(WxProtocol.SERVICE_UUID)) {
            dataProtocol = new WxProtocol();
            LogUtil.i(TAG, "蓝牙设备协议为:WxProtocol");
        } else if (serviceUUIDS.contains(GdOldProtocol.SERVICE_UUID)) {
            dataProtocol = new GdOldProtocol();
            LogUtil.i(TAG, "蓝牙设备协议为:GdOldProtocol");
        }
        return dataProtocol;
    }

    /**
     * 根据服务Id创建对应的协议特殊命令属性
     *
     * @param serviceUUIDS 服务Id
     * @return 协议特殊命令，没有匹配的服务时为 null
     */
    public static DataProtocolCommand createProtocolCommand(List<UUID> serviceUUIDS) {
        DataProtocolCommand ProtocolCommand = null;
        // Keep these branches in step with createProtocol, or the command object will not match
        // the encoder chosen for the same device.
        if (serviceUUIDS.contains(WxProtocol.SERVICE_UUID) && serviceUUIDS.contains(GdNewProtocol.SERVICE_UUID)) {
            ProtocolCommand = new GdNewProtocolCommand();
            LogUtil.i(TAG, "特殊指令为:GdNewProtocolCommand");
        } else if (serviceUUIDS.contains(WxProtocol.SERVICE_UUID)) {
            ProtocolCommand = new WxProtocolCommand();
            LogUtil.i(TAG, "特殊指令为:WxProtocolCommand");
        } else if (serviceUUIDS.contains(GdOldProtocol.SERVICE_UUID)) {
            ProtocolCommand = new GdOldProtocolCommand();
            LogUtil.i(TAG, "特殊指令为:GdOldProtocolCommand");
        }
        return ProtocolCommand;
    }
}
