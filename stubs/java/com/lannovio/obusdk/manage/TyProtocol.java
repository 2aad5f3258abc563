// Plain stand-in for the OBU SDK's area-0 protocol (FF12 service, notifications), which is not in the tree: its frame
// formats are unknown here, so every call fails with SERVICE_INVALID.
package com.lannovio.obusdk.manage;

import com.lannovio.obusdk.data.ReturnStatus;

/**
 * 区域 0（通用，FF12 服务、通知方式）设备的协议。本 SDK 副本不含该协议的帧格式，
 * 各操作记录“未找到蓝牙服务”并返回失败。
 */
public class TyProtocol {

    public static boolean doShakeHands(byte mode) {
        BleApi.gRetStatus.setStatus(ReturnStatus.SERVICE_INVALID, 0);
        return false;
    }

    public static String doReadVersion() {
        BleApi.gRetStatus.setStatus(ReturnStatus.SERVICE_INVALID, 0);
        return null;
    }

    public static int doCommand(boolean crypted, byte cmd, byte[] data, int length, byte[] rsp) {
        BleApi.gRetStatus.setStatus(ReturnStatus.SERVICE_INVALID, 0);
        return -1;
    }
}
