/*
 * Wraps the BleApi authentication calls between OBU and SP and turns their integer results into a
 * ServiceStatus. Each method puts a new ServiceStatus, named after the calling method, into the
 * inherited serviceStatus field and returns that same object. A result of 0 sets status 0. Any
 * other result adds the fail message, and an exception is only logged, so in both cases the status
 * stays as the constructor left it.
 */
package com.lannovio.obusdk.user.abstracts;

import com.lannovio.obusdk.data.ServiceStatus;
import com.lannovio.obusdk.manage.BleApi;
import com.lannovio.obusdk.manage.MyUtil;
import com.lannovio.obusdk.user.api.AuthObuInterfaceApi;
import com.lannovio.obusdk.user.interfaces.BasicInterface;

/**
 * OBU与SP之间身份鉴别逻辑
 */
public abstract class AuthAbstract extends BasicInterface implements AuthObuInterfaceApi {
    @Override
    public ServiceStatus intAuthDev(int type, String randomCpuKey, final String resultMessage) {
        serviceStatus = new ServiceStatus<>(MyUtil.getCurrentMethodName());
        try {
            // Unlike initAuthDevWithKey, this call runs without checking serviceControl.
            final int result = BleApi.intAuthDev(type, randomCpuKey, resultMessage);
            if (result == 0) {
                serviceStatus.setStatus(0);
                serviceStatus.setMessage(serviceStatus.RESULT_SUCCESS_MESSAGE);
            } else {
                serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
        }
        return serviceStatus;
    }

    @Override
    public ServiceStatus initAuthDevWithKey(String authKeyId) {
        serviceStatus = new ServiceStatus<>(MyUtil.getCurrentMethodName());
        try {
            // When serviceControl is null, the BLE call is skipped and only the null-control
            // message is set.
            if (serviceControl != null) {
                final int result = BleApi.initAuthDevWithKey(authKeyId);
                if (result == 0) {
                    serviceStatus.setStatus(0);
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }

            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }
        return serviceStatus;
    }
}
