/*
 * Disconnects the Bluetooth link through BleApi and, only if that succeeds, has serviceControl
 * close the service without powering off.
 */
package com.lannovio.obusdk.user.abstracts;

import com.lannovio.obusdk.data.ServiceStatus;
import com.lannovio.obusdk.manage.BleApi;
import com.lannovio.obusdk.manage.MyUtil;
import com.lannovio.obusdk.user.api.NoPowerOffApi;
import com.lannovio.obusdk.user.interfaces.BasicInterface;

/**
 * 断开蓝牙连接（不断电）
 */
public abstract class NoPowerOffAbstract extends BasicInterface implements NoPowerOffApi {
    @Override
    public ServiceStatus disconnectBluetooth() {
        // Unlike the auth methods, this status is built without the calling method's name.
        serviceStatus = new ServiceStatus<>();
        try {
            if (serviceControl != null) {
                final boolean flag = BleApi.bluetoothDisconnect();
                if (flag) {
                    serviceStatus.setStatus(0);
                    serviceStatus.setMessage("断开蓝牙连接成功（不断电）");
                    // Status and message are set before this call, so if closing throws, the catch
                    // logs it and the success status is still returned.
                    serviceControl.closeServiceNoPower();
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog("捕捉断开蓝牙连接（不断电）异常");
        }
        return serviceStatus;
    }
}
