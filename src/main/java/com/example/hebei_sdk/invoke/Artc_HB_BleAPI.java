/*
 * Wraps a shared BleManager in a singleton for scanning, connecting to and exchanging data with
 * one BLE peripheral, and adds helpers that build and parse its byte frames. For outgoing data,
 * getCosByTLV nests hex values into tag-length-value form, and makeDataFrame or WechatPackagePack
 * cut a payload into framed chunks whose list type matches what sendData forwards. For incoming
 * data, parseAPDUs unpacks one received frame into hex APDU strings. Scanning and connecting each
 * store a listener on the manager, overwriting the previous one, and arm a 30-second timer task.
 * Frame version and packet sequence counters are static fields of FrameFlags and RetryConfig, so
 * every caller advances them.
 */
package com.example.hebei_sdk.invoke;

import app.ble.codec.BleManager;
import app.ble.codec.ConnectTimeoutTask;
import app.ble.codec.FrameFlags;
import app.ble.codec.HexUtil;
import app.ble.codec.RetryConfig;
import app.ble.codec.SearchTimeoutTask;
import app.ble.codec.TlvLength;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;

import java.util.ArrayList;
import java.util.Timer;
import java.util.UUID;

public class Artc_HB_BleAPI {

	private volatile static Artc_HB_BleAPI _instance;//单例静态值
	private final FrameFlags dataFrame;//数据格式对象
	private final RetryConfig wechatPackage;

	// 通用基础接口---------------------------------------------------
	private Artc_HB_BleAPI(Activity m) {
		// Runs init with the Activity first, then sets the manager's service and characteristic
		// UUIDs, indication mode and protocol type; because the singleton is built once, only the
		// first caller's Activity reaches init.
		BleManager.getInstance().init(m);
		BleManager manager = BleManager.getInstance();
		manager.serviceUuid = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");		//数据服务uuid
		manager.writeCharacteristicUuid = UUID.fromString("0000fec7-0000-1000-8000-00805f9b34fb");
		manager.readCharacteristicUuid = UUID.fromString("0000fec8-0000-1000-8000-00805f9b34fb");
		manager.notifyValue = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
		manager.protocolType = 8;
		wechatPackage=new RetryConfig();
		dataFrame = new FrameFlags();
	}

	/**
	 * Double-checked locking: the volatile _instance lets the unlocked check skip the lock once
	 * built, and the second check inside the lock stops two threads from both constructing; later
	 * Activity arguments are ignored.
	 */
	public static Artc_HB_BleAPI getInstance(Activity m) {
		if (_instance == null) {
			synchronized (Artc_HB_BleAPI.class) {
				if (_instance == null) {
					_instance = new Artc_HB_BleAPI(m);
				}
			}
		}
		return _instance;
	}

	/**
	 * 字节转16进制
	 * @param bytes
	 * @return 16进制字符串
	 */
	public String bytes2hex(byte[] bytes) {  //字节转16进制
		String hex=HexUtil.bytesToHex(bytes);
		return hex;
	}


	/**
	 * 16进制转字节
	 * @param hex
	 * @return 字节
	 */
	public byte[] hex2bytes(String hex) {  //16进制转字节
		byte[] bytes=HexUtil.hexToBytes(hex);
		return bytes;
	}

	/**
	 * BLE接收数据帧加包去箱解析
	 * @param aryData 接收到的数据
	 * @return 返回去箱（去箱后的数据格式【APDU 1APDU2...】）
	 */
	public String[] parseAPDUs(byte[] aryData) {

  		String[] arrData;// 每次收到一帧数据处理
  		// Frames under two bytes, frames whose size differs from the declared size, and any
  		// malformed inner item all give an empty array.
  		if (aryData != null && aryData.length>= 2) {// 大于等于2
			
  			// Drops the first header byte so decodeLength sees the length field first; as used
  			// here, result [0] is the value length and [1]+1 is how many bytes the length field
  			// takes.
  			byte[] by5AryJituanTemp = new byte[aryData.length- 1];
  			System.arraycopy(aryData, 1, by5AryJituanTemp, 0, aryData.length- 1);//截去aryData的头部
			int[] iTlvLength = TlvLength.decodeLength(by5AryJituanTemp);		   //检测数据域长度
			// Whole frame = 1 header byte + ([1]+1) length bytes + value; e.g. a 7-byte frame
			// whose decodeLength gives {5,0} totals 0+2+5 = 7 and passes.
			int iReallJituanDataLength = iTlvLength[1] + 2 + iTlvLength[0];      //解析出数据域长度
			if (iReallJituanDataLength >= aryData.length) {          			 //判断是否收完数据
				int iTlvNum = iTlvLength[1] + 1;
				int iTlvDatalength = iTlvLength[0];
				// Together with the check above this rejects a frame shorter than declared, so
				// only a frame of exactly the declared size reaches the loop.
				if (iTlvLength[1] < 0 || iTlvDatalength < 0
						|| iTlvDatalength > by5AryJituanTemp.length - iTlvNum) {
					arrData = new String[0];
					return arrData;
				}
				byte[] by5AryJituanString = new byte[iTlvDatalength];
				System.arraycopy(by5AryJituanTemp, iTlvNum, by5AryJituanString,0, iTlvDatalength);//取出数据域内容
				ArrayList<String> arrayList = new ArrayList<>();//存放结果数据
				// Each pass peels one item (one leading byte, a length, a value) off the front,
				// stores the value as hex and keeps the rest; the loop returns once nothing
				// remains.
				while (true) {
					if (by5AryJituanString.length > 0) {
						byte[] by5AryFengzhuangTemp = new byte[by5AryJituanString
								.length - 1];
						System.arraycopy(by5AryJituanString, 1,
								by5AryFengzhuangTemp, 0,
								by5AryJituanString.length - 1);
						int[] iTlvFengzhuangLength = TlvLength
								.decodeLength(by5AryFengzhuangTemp);
						int iReallFengzhuangDataLength = iTlvFengzhuangLength[1]
								+ 1 + iTlvFengzhuangLength[0];
						if (iTlvFengzhuangLength[0] < 0 || iTlvFengzhuangLength[1] < 0
								|| iTlvFengzhuangLength[0] > by5AryFengzhuangTemp.length - 1 - iTlvFengzhuangLength[1]
								|| iReallFengzhuangDataLength > by5AryFengzhuangTemp.length) {
							// A malformed item leaves the loop and falls through to the empty
							// result, so APDUs already collected are dropped.
							break;
						} else {
							byte[] by5AryFengzhuangString = new byte[iTlvFengzhuangLength[0]];
							System.arraycopy(by5AryFengzhuangTemp,
									iTlvFengzhuangLength[1] + 1,
									by5AryFengzhuangString, 0,
									iTlvFengzhuangLength[0]);//取出APDU
							String strTemp = HexUtil
									.bytesToHex(by5AryFengzhuangString);//转成字符串
							arrayList.add(strTemp);
							// Bytes left after this item: the temp length minus the length field
							// ([1]+1) minus the value.
							int iNextLength = by5AryFengzhuangTemp.length - 1
									- iTlvFengzhuangLength[1]
									- iTlvFengzhuangLength[0];
							by5AryJituanString = new byte[iNextLength];
							System.arraycopy(by5AryFengzhuangTemp,
									iTlvFengzhuangLength[1] + 1
											+ iTlvFengzhuangLength[0],
									by5AryJituanString, 0, iNextLength);
						}
					} else {
						arrData = new String[arrayList.size()];
						for (int i = 0; i < arrayList.size(); i++) {
							arrData[i] = arrayList.get(i);
						}
						return arrData;
					}
				}// 循环取出APDU指令--结束
			}
			
		}

		arrData = new String[0];
		return arrData;
	}

	/**
	 * Reads the string as hex byte pairs, drops every 00 pair wherever it appears and decodes the
	 * rest as GBK; an odd trailing digit is ignored because the byte count is length/2. Returns
	 * null when no non-zero byte remains, and an empty string if a pair fails to parse.
	 */
	public String gbk2str(String gbk) {
	    int i = 0;
	    int k = 0;
	    byte[] ary = new byte[gbk.length() / 2];
	    String str = "";
	    try {
	        for (i = 0; i < ary.length; i++) {
	            String hex = gbk.substring(i * 2, i * 2 + 2);
	            if (!hex.equals("00")) {
	                ary[k] = (byte) (Integer.parseInt(hex, 16) & 0xff);
	                k++;
	            }
	        }
	        if (k > 0) {
	            byte[] ary2 = new byte[k];
	            System.arraycopy(ary, 0, ary2, 0, k);
	            str = new String(ary2, "GBK");
	        } else {
	            str = null;
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return str;
	}

	/**
	 * Same as the hex overload but on raw bytes: zero bytes are removed anywhere in the array,
	 * null comes back when all bytes are zero or the array is empty, and an empty string only if
	 * decoding throws.
	 */
	public String gbk2str(byte[] gbk) {
	    String str = null;
	    int i = 0;
	    int k = 0;
	    int length = gbk.length;
	    byte[] ary = new byte[length];//最大长度还是开始分配的长度
	    for (i = 0; i < length; i++) {
	        if (gbk[i] != (byte) 0) {
	            ary[k] = (byte) (gbk[i] & 0xff);
	            k++;
	        }
	    }
	    str = "";
	    try {
	        if (k > 0) {
	            byte[] ary2 = new byte[k];
	            System.arraycopy(ary, 0, ary2, 0, k);
	            str = new String(ary2, "GBK");
	            return str;
	        } else {
	            return null;
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return str;
	}

	/**
	 * BLE发送数据（数据分包加包，发送到蓝牙外设）
	 * @param alls
	 * @param callBack
	 */
	public void sendData(ArrayList<byte[]> alls, ArtcInterface.BleSendDataCallBack callBack) {
        // No framing or splitting is added here; the list goes to the manager as given.
        BleManager.Holder.INSTANCE.sendData(alls, callBack);
	}

	/**
	 * BLE断开连接监听
	 * @param listener
	 */
	public void monitorBleDisconnect(ArtcInterface.BleDisconnectCallBack listener) {
		// Replaces any earlier listener, since the manager holds a single disconnect callback.
		BleManager.Holder.INSTANCE.disconnectCallback = listener;
	}

	// BLE--------------------------------------


	/**
	 * 开始扫描低功耗BLE设备
	 * @param name 设备名称
	 * @param listener
	 */
	public void startScanBleDevice(String name, ArtcInterface.BleScanCallBack listener) {
		BleManager manager = BleManager.Holder.INSTANCE;
		BleManager.log("开始搜索设备");
		// Stops any scan already running with the same callback before reconfiguring, so repeated
		// calls do not leave a second scan registered.
		BluetoothAdapter.getDefaultAdapter().stopLeScan(manager.leScanCallback);
		manager.deviceNameFilter = name;
		manager.scanCallBack = listener;
		if (!BluetoothAdapter.getDefaultAdapter().startLeScan(manager.leScanCallback)) {
			manager.scanCallBack.onFail("搜索蓝牙设备失败");
			BleManager.log("搜索蓝牙设备失败");
		} else {
			// 扫描超时计时
			manager.cancelScanTimer();
			manager.scanTimer = new Timer();
			SearchTimeoutTask task = new SearchTimeoutTask(manager);
			manager.scanTimerTask = task;
			manager.scanTimer.schedule(task, 30000L);
		}
	}


	/**
	 * 停止扫描低功耗BLE设备
	 */
	public void stopScanBleDevice() {
		BleManager.Holder.INSTANCE.stop();
	}

	/**
	 * 开始连接低功耗BLE设备
	 * @param m
	 * @param device
	 * @param listener
	 */
	public void startConnectBleDevice(Context m,BluetoothDevice device, ArtcInterface.BleConnectCallBack listener) {
		BleManager manager = BleManager.Holder.INSTANCE;
		// Calls the same stop() used by stopScanBleDevice; the listener is stored before the
		// checks, so even a refused attempt replaces connectCallback.
		manager.stop();
		manager.connectCallback = listener;
		// Only one GATT link is allowed: a non-null gatt fails the call at once without touching
		// the existing connection.
		if (manager.gatt != null) {
			listener.onFail("已存在蓝牙连接");
			BleManager.log("已存在蓝牙连接");
		} else if ((manager.gatt = device.connectGatt(m, false, manager.gattCallback)) == null) {
			manager.connectCallback.onFail("连接设备失败");
			BleManager.log("连接设备失败");
		} else {
			// 连接超时计时
			manager.cancelConnectTimer();
			manager.connectTimer = new Timer();
			ConnectTimeoutTask task = new ConnectTimeoutTask(manager);
			manager.connectTimerTask = task;
			manager.connectTimer.schedule(task, 30000L);
		}
	}


	/**
	 * 微信封包处理
	 * @param ary
	 * @return
	 */
	public ArrayList<byte[]> WechatPackagePack(ArrayList<byte[]> ary){


		ArrayList<byte[]> pktByfs = new ArrayList<byte[]>();
		byte[] pktByf;
		byte[] mByts;
		byte[] mBact;
		byte[] mUins;
		int mPktSize;
		int mXlenSize;

		// Each input array becomes 0A 00 12, one length byte, the payload, then 18 00, so the
		// inner part is payload length + 6 bytes.
		byte[] mxByts = new byte[] { 0x0A, 0x00, 0x12 }; // 数据头

		byte[] msgByts = new byte[] { 0x18, 0x00 }; // 消息类型

		for (int i = 0; i < ary.size(); i++) {

			// mPackage 信元消息
			mBact = ary.get(i);

			// The length is kept in one byte, so only its low 8 bits survive.
			byte ByteLen = (byte) mBact.length;
			mXlenSize = mBact.length + 4 + 2;


			mByts = new byte[mXlenSize];
			System.arraycopy(mxByts, 0, mByts, 0, 3);//组数据头

			mByts[3] = ByteLen;
			System.arraycopy(mBact, 0, mByts, 4, mBact.length);
			System.arraycopy(msgByts, 0, mByts, mXlenSize - 2, 2);

			// mPacket 微信消息
			mPktSize = mXlenSize + 8;

			// The outer packet adds 8 bytes: FE 01, the total size as two big-endian bytes, then
			// 75 31 and a two-byte sequence; e.g. a 10-byte payload gives 16 inner and 24 total
			// bytes.
			pktByf = new byte[mPktSize];
			pktByf[0] = (byte) 0xFE;
			pktByf[1] = (byte) 0x01;
			pktByf[2] = (byte) (mPktSize >> 8 & 0xFF);
			pktByf[3] = (byte) (mPktSize & 0xFF);

			// 包标识及序号
			mUins = new byte[] { 0x75, 0x31, (byte) (RetryConfig.maxRetries >> 8 & 0xFF),
					(byte) (RetryConfig.maxRetries & 0xFF) };
			// Sequence bytes come from the static RetryConfig.maxRetries, high byte first, and are
			// the same for every packet built in one call.
			System.arraycopy(mUins, 0, pktByf, 4, 4);

			System.arraycopy(mByts, 0, pktByf, 8, mXlenSize);

			pktByfs.add(pktByf);

		}

		// 协议包序号更新
		RetryConfig.maxRetries = RetryConfig.maxRetries + 1;
		// The counter advances once per call, not per packet, and wraps from 65535 to 1 rather
		// than 0.
		if (RetryConfig.maxRetries > 65535) {
			RetryConfig.maxRetries = 1;
		}

		//按20字节拆分

		ArrayList<byte[]> listPack = new ArrayList<>();
		// Each packet is cut into 20-byte chunks plus a shorter tail, in order; the 24-byte
		// example becomes 20 + 4.
		for (byte[] data : pktByfs){
			int packCount = data.length / 20;   //要分的包数(不包括余包)
			int tailLen = data.length % 20;     //余包长度
			for (int i = 0; i < packCount; i++) {
				byte[] pack = new byte[20];
				System.arraycopy(data, i * 20, pack, 0, 20);
				listPack.add(pack);
			}
			if (tailLen > 0) {
				byte[] pack = new byte[tailLen];
				System.arraycopy(data, data.length - tailLen, pack,
						0, tailLen);
				listPack.add(pack);
			}
		}

		pktByfs=listPack;
		return pktByfs;
	}


	/**
	 * 分包加包组装帧
	 * @param ary//长包数据
	 * @return 加包数据帧
	 */
	public ArrayList<byte[]> makeDataFrame(byte[] ary){
		ArrayList<byte[]> allList = new ArrayList<>();
		// Splits into 200-byte chunks plus a tail; an empty input yields an empty list, though the
		// version still advances below.
		int packCount = ary.length / 200;   //要分的包数(不包括余包)
		int tailLen = ary.length % 200;     //余包长度
		for (int i = 0; i < packCount; i++) {
			byte[] pack = new byte[200];
			System.arraycopy(ary, i * 200, pack, 0,
					200);
			allList.add(pack);
		}
		if (tailLen > 0) {
			byte[] pack = new byte[tailLen];
			System.arraycopy(ary, ary.length - tailLen, pack,
					0, tailLen);
			allList.add(pack);
		}

		// 每个包前面加分包标志
		for (int i = 0; i < allList.size(); i++) {
			int fenbaoBiaoXian = 0;
			byte[] pack = allList.get(i);
			// Chunks still to follow this one, so the last frame carries 0; e.g. 450 bytes gives
			// chunks of 200, 200 and 50 marked 2, 1 and 0.
			int lastCount = allList.size() - 1 - i;
			if (i == 0) {
				fenbaoBiaoXian = 0;//分包标志：0
				fenbaoBiaoXian = fenbaoBiaoXian + lastCount;
			} else {
				fenbaoBiaoXian = fenbaoBiaoXian + lastCount;
			}
			// Frame layout: 0x33, version, remaining count, chunk length, chunk, check byte; a
			// 200-byte chunk's length is stored as the byte 0xC8.
			byte[] packTemp = new byte[pack.length + 4 + 1];//4字节头加1字节校验
			packTemp[0] = (byte) 0x0033;//帧头0033
			packTemp[1] = FrameFlags.version;          //版本
			packTemp[2] = (byte) fenbaoBiaoXian;//剩余包数
			packTemp[3] = (byte) pack.length;   //原始包长度
			System.arraycopy(pack, 0, packTemp, 4, pack.length);
			packTemp[packTemp.length - 1] = 0x00;
			// The check byte is the XOR of every byte between the 0x33 header and itself, so the
			// header is not covered.
			for (int j = 1; j < packTemp.length - 1; j++) {
				packTemp[packTemp.length - 1] = (byte) (packTemp[packTemp.length - 1] ^ packTemp[j]);
			}//末尾校验
			allList.set(i, packTemp);
		}
		// One version per call, shared by all its frames, cycling 1 to 15 through the static
		// FrameFlags.version.
		if (++FrameFlags.version > 15) {//版本1到15
			FrameFlags.version = 1;
		}
		return allList;
	}


	/**
	 * 组装TLV数据
	 * @param str
	 * @return
	 */
	public byte[] getCosByTLV(String[] str) {
		// The TlvLength built from str supplies the hex values and the length encoder;
		// lengthPrefix is then set to 0x80 and used as the outer leading byte.
		TlvLength tlvLength = new TlvLength(str);
		tlvLength.lengthPrefix = (byte) 0x80;

		// 构建TLV条目
		ArrayList<byte[]> tlvItems = new ArrayList<byte[]>();
		for (int i = 0; i < tlvLength.hexValues.length; i++) {
			byte[] value = HexUtil.hexToBytes(tlvLength.hexValues[i]);

			// 条目格式: [字段前缀][长度][值]
			//创建 TLV 条目
			byte fieldPrefix = (byte) (i + 1);//字段前缀，从1开始
			byte[] lengthEncoding = tlvLength.encodeLength(value.length);//编码长度
			byte[] entry = new byte[1 + lengthEncoding.length + value.length];//条目结构：[字段前缀][长度][值]
			//构造记录数据
			entry[0] = fieldPrefix;// 字段前缀
			System.arraycopy(lengthEncoding, 0, entry, 1, lengthEncoding.length);//长度
			System.arraycopy(value, 0, entry, 1 + lengthEncoding.length, value.length);//值
			tlvItems.add(entry);
		}

//基于元素对象构建完整的TLV结构
		byte[] data = HexUtil.concatFrames(tlvItems);

		// The outer length covers all items together; e.g. one value AABB, if encodeLength gives a
		// single byte, becomes 01 02 AA BB and then 80 04 01 02 AA BB.
		byte[] lengthEncoding = tlvLength.encodeLength(data.length);
		byte[] fullTLV = new byte[1 + lengthEncoding.length + data.length];

		// 构造完整的TLV数据
		fullTLV[0] = tlvLength.lengthPrefix;
		System.arraycopy(lengthEncoding, 0, fullTLV, 1, lengthEncoding.length);
		System.arraycopy(data, 0, fullTLV, 1 + lengthEncoding.length, data.length);
		return fullTLV;
	}
}
