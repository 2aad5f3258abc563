/*
 * Disconnects the OBU's Bluetooth link without powering it off. Only when
 * BleApi.bluetoothDisconnect returns true is status 0 set and the service closed in no-power-off
 * mode.
 */
package com.lannovio.obusdk.user.interfaces;

import com.lannovio.obusdk.data.ServiceStatus;
import com.lannovio.obusdk.manage.BleApi;
import com.lannovio.obusdk.manage.MyUtil;
import com.lannovio.obusdk.user.abstracts.NoPowerOffAbstract;

public class GxhcInterface extends NoPowerOffAbstract {

	/**
	 * An instance field that hides the static serviceStatus inherited through the base class.
	 */
	ServiceStatus serviceStatus = null;

	public GxhcInterface() {
		super();
	}
	
	
	/**
	 * 断开OBU蓝牙连接（不断电）
	 */
	@Override
	public ServiceStatus disconnectBluetooth() {
		// The no-argument constructor is used, unlike the base class, which names each status
		// after its method.
		serviceStatus = new ServiceStatus();
		try {
			if (serviceControl != null) {
				// 不断电断开蓝牙连接
				boolean ret = BleApi.bluetoothDisconnect();
				// When the disconnect returns false or serviceControl is null, the new status is
				// returned unchanged and the service stays open.
				if (ret == true) {
					serviceStatus.setStatus(0);
					serviceStatus.setMessage("断开蓝牙连接成功（不断电）");
					serviceControl.closeServiceNoPower();
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog("捕捉断开蓝牙连接（不断电）异常");
		}
		return serviceStatus;
	}

}
