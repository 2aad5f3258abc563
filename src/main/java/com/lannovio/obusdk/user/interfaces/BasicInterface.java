/*
 * Wraps the shared ServiceControl as the SDK's basic OBU operations: scanning, connecting and
 * disconnecting over Bluetooth, sending raw or COS commands, reading card and device data, and
 * credit loading. initialize must run first, because it creates the static serviceControl that
 * every other method checks. releaseResources closes that service and nulls it, after which calls
 * report SERVICECONTROL_NULL_MESSAGE until initialize runs again. Most operations build a new
 * ServiceStatus named after the calling method and set status 0 on success. Failure detail usually
 * comes from BleApi.gRetStatus. Exceptions are caught and logged, so the caller gets the status as
 * built so far.
 */
package com.lannovio.obusdk.user.interfaces;

import android.content.Context;
import android.util.Log;

import com.lannovio.obusdk.data.CardConsumeRecord;
import com.lannovio.obusdk.data.CardInformation;
import com.lannovio.obusdk.data.CardOwner;
import com.lannovio.obusdk.data.CardTransactionRecord;
import com.lannovio.obusdk.data.CreditForLoadResult;
import com.lannovio.obusdk.data.Device;
import com.lannovio.obusdk.data.DeviceInformation;
import com.lannovio.obusdk.data.FunctionStatus;
import com.lannovio.obusdk.data.ServiceStatus;
import com.lannovio.obusdk.manage.BleApi;
import com.lannovio.obusdk.manage.BlueToothService;
import com.lannovio.obusdk.manage.MyUtil;
import com.lannovio.obusdk.recharge.ServiceControl;
import com.lannovio.obusdk.user.api.BasicObuInterfaceApi;
import com.lannovio.obusdk.user.callback.ObuDisconnectCallback;

import java.util.List;

/**
 * sdk基本功能接口实现
 * 
 */
public abstract class BasicInterface implements BasicObuInterfaceApi {

	/**
	 * Static, so every instance and subclass shares one service; it is null before initialize and
	 * after releaseResources.
	 */
	public static ServiceControl serviceControl = null;
	/**
	 * Static and replaced at the start of each status-returning call, so it only holds the result
	 * of the most recent operation across all instances.
	 */
	public static ServiceStatus serviceStatus;

	// 连接设备次数
	public static int repeatConnect = 1;
	/**
	 * Holds the outcome of the last connect attempt; both connect methods reset it to FAIL first,
	 * so an exception before the call maps nowhere and leaves no stale SUCCESS.
	 */
	private FunctionStatus functionStatus = null;

	/**
	 * Stores the callback in a static of BlueToothService, so it applies process-wide and the last
	 * setter wins.
	 */
	public void setObuDisconnectCallback (ObuDisconnectCallback mObuDisconnectCallback) {
		BlueToothService.mObuDisconnectCallback = mObuDisconnectCallback;
	}

	/** 初始化：创建日志目录并打开服务 */
	@Override
	public void initialize(Context context) {
		// Log-directory creation comes before opening the service, so the success or failure of
		// openService can be written to the log; a failed open still leaves serviceControl
		// non-null.
		try {
			boolean ret = false;
			MyUtil.creatLogDir();
			serviceControl = new ServiceControl();
			ret = serviceControl.openService(context);
			if (ret) {
				MyUtil.writeLog("打开服务成功");
			} else {
				MyUtil.writeLog("打开服务失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
	}

	/** 扫描获取蓝牙设备 */
	@Override
	public ServiceStatus getScanResult(List<Device> blueDevices, long scantime) {
		// The caller's list is passed straight to serviceControl for the scan results; on failure
		// the message is the Bluetooth layer's last error string.
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		boolean ret = false;
		try {
			if (serviceControl != null) {
				ret = serviceControl.getScanResult(blueDevices, scantime);
				if (ret) {
					serviceStatus.setStatus(0);
					serviceStatus.setMessage(serviceStatus.RESULT_SUCCESS_MESSAGE);
				} else {
					serviceStatus.setMessage(BleApi.gRetStatus.getErrString());
				}
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}

		return serviceStatus;
	}

	/** 连接特定设备 */
	@Override
	public ServiceStatus connectDevice(String deviceAddr) {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		// An already-connected device short-circuits with status 0 and no new connect attempt.
		functionStatus = FunctionStatus.FAIL;
		try {
			if (serviceControl != null) {
				if (isConnected()) {
					serviceStatus.setStatus(0);
					serviceStatus.setMessage("设备已连接");
					return serviceStatus;
				}
				MyUtil.writeLog("BasicInterface.connectDevice(String addr)");
				// The first argument is passed as an empty string and only the address identifies
				// the device.
				functionStatus = serviceControl.connectDevice("", deviceAddr);		   
				// Status codes: SUCCESS gives 0, NO_FIND_DEVICE gives -3, PARA_INVALID gives -2,
				// BLE_INVALID gives -4, and anything else gives -1; the message is set from
				// gRetStatus in every case, including success.
				if (functionStatus == FunctionStatus.SUCCESS) {
					serviceStatus.setStatus(0);
				} else if (functionStatus == FunctionStatus.NO_FIND_DEVICE) {
					serviceStatus.setStatus(-3);
				} else if (functionStatus == FunctionStatus.BLE_INVALID) {
					serviceStatus.setStatus(-4);
				} else if (functionStatus == FunctionStatus.PARA_INVALID) {
					serviceStatus.setStatus(-2);
				} else {
					serviceStatus.setStatus(-1);
				}
				serviceStatus.setMessage(BleApi.gRetStatus.getErrString());
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
		return serviceStatus;
	}

	/** 连接设备，失败时按repeatConnect次数重试 */
	@Override
	public ServiceStatus connectDevice() {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		functionStatus = FunctionStatus.FAIL;

		try {
			if (serviceControl != null) {
				if (isConnected()) {
					serviceStatus.setStatus(0);
					serviceStatus.setMessage("设备已连接");
					return serviceStatus;
				}
				MyUtil.writeLog("BasicInterface.connectDevice()");
				int i = 0;
				// Tries up to repeatConnect times and stops at the first SUCCESS. With
				// repeatConnect = 3 and two failures, the log shows "reConnect第1次" and
				// "reConnect第2次" before the third try succeeds. If repeatConnect is 0 or less the
				// loop never runs, functionStatus stays FAIL and the result is -1.
				for (i = 0; i < repeatConnect; i++) {
					functionStatus = serviceControl.connectDevice();
					if (i != 0) {
						MyUtil.writeLog("reConnect第" + i + "次!");
					}
					if (functionStatus == FunctionStatus.SUCCESS) {
						break;
					}
					Log.e("BasicInterface", "FunctionStatus error");
				}

				// Same mapping as the address overload except that PARA_INVALID has no branch here
				// and so yields -1.
				if (functionStatus == FunctionStatus.SUCCESS) {
					serviceStatus.setStatus(0);
				} else if (functionStatus == FunctionStatus.NO_FIND_DEVICE) {
					serviceStatus.setStatus(-3);
				} else if (functionStatus == FunctionStatus.BLE_INVALID) {
					serviceStatus.setStatus(-4);
				} else {
					serviceStatus.setStatus(-1);
				}
				serviceStatus.setMessage(BleApi.gRetStatus.getErrString());
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
		return serviceStatus;
	}

	/** 获取蓝牙连接状态 */
	@Override
	public boolean isConnected() {
		try {
			if (serviceControl != null) {
				// Returns false both when no service exists and when the check throws, so callers
				// cannot tell "not connected" from "not initialized".
				return serviceControl.isConnected();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
		return false;
	}

	/**
	 * 断开蓝牙连接
	 */
	@Override
	public void disconnectDevice() {
		try {
			if (serviceControl != null) {
				MyUtil.writeLog("BasicInterface disconnectDevice");
				Log.e("BasicInterface", "BasicInterface disconnectDevice");
				
                // Does nothing when the service was never created or was already released.
                serviceControl.disconnectDevice();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
	}

	/**
	 * 释放资源
	 */
	@Override
	public void releaseResources() {
		Log.e("BasicInterface", "releaseResources");
		try {
			if (serviceControl != null) {
				// The service is closed before the reference is dropped; clearing the static
				// serviceStatus also drops the last result held for other instances.
				serviceControl.closeService();
				serviceControl = null;
			}
			if (serviceStatus != null) {
				serviceStatus = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}

	}

	/** command 指令类型 cparam命令的相关参数值 */
	@Override
	public ServiceStatus transCommand(boolean spec, byte command, byte[] cparam, int paramlen, byte[] result) {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());

		int xn = 0;
		try {
			if (serviceControl != null) {
				xn = serviceControl.transCommand(spec, command, cparam, paramlen, result);
				// Any non-negative return counts as success and becomes 0; a negative return is
				// passed through as the status, so -5 from serviceControl becomes status -5.
				if (xn >= 0) {
					serviceStatus.setStatus(0);
				} else {
					serviceStatus.setStatus(xn);
				}
				serviceStatus.setMessage(BleApi.gRetStatus.getErrString());
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}

		return serviceStatus;
	}

	/** 按指定模式发送COS指令 */
	@Override
	public ServiceStatus cosCommand(byte mode, String commond) {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		try {
			if (serviceControl != null) {
				// The mode byte selects the target; cardCommand and seCommand below use the
				// boolean overload instead.
				String result = serviceControl.cosCommand(mode, commond);
				if (result != null) {
					serviceStatus.setStatus(0);
					serviceStatus.setData(result);
				} else {
					serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
				}
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
		return serviceStatus;
	}

	/**
	 * 向卡片发送COS指令，返回9406时状态为37894(0x9406)
	 */
	@Override
	public ServiceStatus cardCommand(String commond) {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		try {
			if (serviceControl != null) {
				String result = serviceControl.cosCommand(true, commond);
				if (result != null) {
					// An exact "9406" response gets status 37894, which is 0x9406 in decimal,
					// while the response is still returned as data; any other non-null response is
					// status 0.
					if (result.equals("9406")) {
						serviceStatus.setStatus(37894);
					} else {
						 serviceStatus.setStatus(0);
					}
					serviceStatus.setData(result);
				} else {
					serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
				}
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
		return serviceStatus;
	}

	
	/**
	 * 向SE发送COS指令
	 */
	@Override
	public ServiceStatus seCommand(String commond) {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		try {
			if (serviceControl != null) {
				// False routes the command to the SE, where true in cardCommand routes it to the
				// card.
				String result = serviceControl.cosCommand(false, commond);
				if (result != null) {
					serviceStatus.setStatus(0);
					serviceStatus.setData(result);
				} else {
					serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
				}
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
		return serviceStatus;
	}

	
	/** 读取OBU信息 */
	@Override
	public ServiceStatus getDeviceInformation() {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		try {
			if (serviceControl != null) {
				DeviceInformation result = serviceControl.getDeviceInformation();
				if (result != null) {
					serviceStatus.setStatus(0);
					serviceStatus.setData(result);
				} else {
					serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
				}
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
		return serviceStatus;
	}

	
	/** 获取卡片信息 */
	@Override
	public ServiceStatus getCardInformation() {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		boolean ret = false;
		try {
			if (serviceControl != null) {
				// A new CardInformation is filled by serviceControl and attached as data only when
				// that returns true.
				CardInformation cardInfo = new CardInformation();
				ret = serviceControl.getCardInformation(cardInfo);
				if (ret == true) {
					serviceStatus.setStatus(0);
					serviceStatus.setData(cardInfo);
				}
				// The message is overwritten with the Bluetooth layer's error string on success as
				// well as on failure.
				serviceStatus.setMessage(BleApi.gRetStatus.getErrString());
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
            
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
		return serviceStatus;
	}

	/** 信用圈存获取MAC1，成功时返回拼接好的参数串 */
	@Override
	public ServiceStatus loadCreditGetMac1(String cardNo, int creditType, String deviceID, String keyIndex, String second, String money) {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		CreditForLoadResult crediGetMac = new CreditForLoadResult();
		try {
			if (serviceControl != null) {
				if (serviceControl.loadCreditGetMac1(creditType, deviceID, keyIndex, second, money, crediGetMac)) {
					// The old balance arrives as a hex string, is turned into bytes and read as a
					// 4-byte integer, so a_cbb is sent in decimal.
					int cardCash = MyUtil.bigBytesToInt(MyUtil.hexToBin(crediGetMac.creditGetOldMoney()), 4);
					// [a_cid,a_pt,a_rnd,a_cbb,a_m1,a_on]
					String jsonParam = "";
					// A 16-character card number is used whole; any other length has its first
					// four characters dropped, so a 20-character number sends its last 16. A
					// number shorter than four characters throws, and the exception path leaves
					// the status unset.
					if (cardNo.length() == 16) {
						jsonParam = "a_cid=" + cardNo;
					} else {
						jsonParam = "a_cid=" + cardNo.substring(4);
					}
					// The result is a key=value string joined with '&', in the order a_cid, a_pt,
					// a_rnd, a_cbb, a_m1, a_on, and it is returned as data.
					jsonParam += "&a_pt=" + creditType;
					jsonParam += "&a_rnd=" + crediGetMac.creditGetRand();
					jsonParam += "&a_cbb=" + cardCash;
					jsonParam += "&a_m1=" + crediGetMac.creditGetMac1();
					jsonParam += "&a_on=" + crediGetMac.creditGetPaySerial();
					
					serviceStatus.setStatus(0);
					serviceStatus.setData(jsonParam);
				} else {
					serviceStatus.setMessage(BleApi.gRetStatus.getErrString());
				}
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
		return serviceStatus;
	}

	/** 信用写卡，成功时消息为TAC */
	@Override
	public ServiceStatus loadCreditWriteCard(String calcLoadstr1) {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		CreditForLoadResult creditLoadResult = new CreditForLoadResult();
		try {
			// A null or empty input string and a missing service both produce the same "参数不正确"
			// message.
			if (calcLoadstr1 != null && calcLoadstr1.length() != 0 && serviceControl != null) {
				if (serviceControl.loadCreditWriteCard(calcLoadstr1, creditLoadResult)) {
					serviceStatus.setStatus(0);
					// On success the TAC is returned in the message field rather than as data.
					serviceStatus.setMessage(creditLoadResult.creditGetTac());
				} else {
					serviceStatus.setMessage(BleApi.gRetStatus.getErrString());
				}
			} else {
				serviceStatus.setMessage("参数不正确");
			}

		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
		return serviceStatus;
	}

	/**
	 * 读取卡片交易记录
	 */
	@Override
	public ServiceStatus readCardTransactionRecord(String deviceid, int count, List<CardTransactionRecord> Cardtransactionrecords) {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		try {
			if (serviceControl != null) {
				// The caller's list is passed to serviceControl together with the count; status 0
				// is set only when that call returns true, and the message always comes from
				// gRetStatus.
				if (serviceControl.readCardTransactionRecord(deviceid, count, Cardtransactionrecords)) {
					serviceStatus.setStatus(0);
				}
				serviceStatus.setMessage(BleApi.gRetStatus.getErrString());
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
		return serviceStatus;
	}

	
	/**
	 * 读取卡片消费记录
	 */
	@Override
	public ServiceStatus readCardConsumeRecord(int count, List<CardConsumeRecord> Cardconsumerecords) {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		try {
			if (serviceControl != null) {
				// Same pattern as the transaction-record read: the caller's list goes to
				// serviceControl, and only a true return gives status 0.
				if (serviceControl.readCardConsumeRecord(count, Cardconsumerecords)) {
					serviceStatus.setStatus(0);
				}
				serviceStatus.setMessage(BleApi.gRetStatus.getErrString());
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
		return serviceStatus;
	}

	
	
	/**
	 * 读取卡片车主信息
	 */
	@Override
	public ServiceStatus readCardOwnerInfo(String strCardID,
                                           CardOwner CardOwner) {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		try {
			if (serviceControl != null) {
				// The caller's CardOwner object is passed in for serviceControl to use, and the
				// message again always comes from gRetStatus.
				if (serviceControl.readCardOwnerRecord(strCardID, CardOwner)) {
					serviceStatus.setStatus(0);
				}
				serviceStatus.setMessage(BleApi.gRetStatus.getErrString());
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}
		return serviceStatus;
	}

	/** 模块内部复位 */
	@Override
	public ServiceStatus moduleReset(byte softreset) {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		boolean ret = false;
		try {
			if (serviceControl != null) {
				// The softreset byte is forwarded unchanged; a false return yields
				// RESULT_FAIL_MESSAGE with the default status.
				ret = serviceControl.ModuleReset(softreset);
				if (ret == true) {
					serviceStatus.setStatus(0);
				} else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
				}
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
        }
		return serviceStatus;
	}

	/**
	 * OBU的初始化接口
	 */
	@Override
	public ServiceStatus obuActive() {
		serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
		boolean ret = false;
		try {
			if (serviceControl != null) {
				// Only the boolean outcome is reported, with no detail from gRetStatus.
				ret = serviceControl.obuActive();
				if (ret) {
					serviceStatus.setStatus(0);
				} else {
					serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
				}
			} else {
				serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
		}

		return serviceStatus;
	}

}
