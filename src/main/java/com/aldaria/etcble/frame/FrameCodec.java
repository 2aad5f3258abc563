/*
 * Sends and receives data over a BLE link in numbered packets and decodes received responses.
 * sendData splits a payload into packets of up to 255 bytes, each with a 4-byte header and an XOR
 * check byte, and sendChunks writes each packet in 20-byte pieces. On receipt, receiveData passes
 * each chunk to assembleFrame. It collects the pieces into per-packet slots of
 * BleProtocolState.sendBuffers and verifies each packet. Once the packet count announced by the
 * start packet is reached, it joins the payloads into RxData_Buffer, which parseRxFrame then reads
 * into packetFrame by response code. All state is static in BleProtocolState, and sendData's reset
 * also discards any partly assembled incoming transfer.
 */
package com.aldaria.etcble.frame;

import android.os.Build;

import com.aldaria.etcble.constants.BleProtocolState;
import com.aldaria.etcble.constants.BuleCommonConstants;
import com.aldaria.etcble.util.LogUtil;

public class FrameCodec {

	/**
	 * Returns 0 after filling packetFrame, -1 when the buffer is short or a length does not fit,
	 * and -2 for an unknown response code. Expects RxData_Buffer and _nRxLen as left by a
	 * completed assembleFrame.
	 */
	public static int parseRxFrame() {            //处理帧数据接口

		if (BleProtocolState._nRxLen < 7) {
			LogUtil.warn("Error :: Do Ble_Service_Rx_resData() WJVariables.RxLen < 7 error");

			return -1;
		}
		BleProtocolState.packetFrame.respCode = BleProtocolState.RxData_Buffer[0];



// 解包
		switch (BleProtocolState.packetFrame.respCode)
		{

			// Case labels are signed bytes: -112 and -111 are 0x90 and 0x91. The layout is code,
			// status, a 2-byte length with the low byte first, then data at offset 4.
			case -112:
			case -111:
				BleProtocolState.packetFrame.respStatus = BleProtocolState.RxData_Buffer[1];
				BleProtocolState.packetFrame.length = (BleProtocolState.RxData_Buffer[3] & 0xFF) << 8;
				BleProtocolState.packetFrame.length += (BleProtocolState.RxData_Buffer[2] & 0xFF);
				// Removes the 3 bytes after the code before checking that the data fits, so
				// _nRxLen ends reduced by both header and data.
				BleProtocolState._nRxLen -= 3;

				if(BleProtocolState._nRxLen < BleProtocolState.packetFrame.length){
					return -1;
				}
				if (!isCopyInRange(4, BleProtocolState.packetFrame.length)) {
					return -1;
				}
				System.arraycopy(BleProtocolState.RxData_Buffer, 4, BleProtocolState.packetFrame.data, 0, BleProtocolState.packetFrame.length);

				BleProtocolState._nRxLen -= BleProtocolState.packetFrame.length;
				break;



			// -110 is 0x92 and byte 2 is the channel. If byte 5 is 0x81, byte 6 picks the length
			// form: 0x81 reads one byte at 7 with data at 8, 0x82 reads two big-endian bytes at
			// 7–8 with data at 9, and anything else uses byte 6 itself, signed, with data at 7. If
			// byte 5 is not 0x81, length keeps its earlier value.
			case -110:
			{
				BleProtocolState.packetFrame.respStatus = BleProtocolState.RxData_Buffer[1];
				int index = 7;
				BleProtocolState.packetFrame.channel = BleProtocolState.RxData_Buffer[2];
				int lrc = BleProtocolState.RxData_Buffer[4];
				int status = BleProtocolState.RxData_Buffer[3];

				byte[] pData = BleProtocolState.RxData_Buffer;
				int result = (pData[5] & 0xFF);

				if (result == 0x81) {
					if ((pData[6] & 0xFF) == 0x81)		// LEN=1
					{
						index = 7;
						BleProtocolState.packetFrame.length = pData[index++] & 0xFF;
					} else if ((pData[6] & 0xFF) == 0x82)		// LEN=2
					{
						index = 8;
						BleProtocolState.packetFrame.length = (pData[7] & 0xFF) << 8;
						BleProtocolState.packetFrame.length += pData[index++] & 0xFF;
					} else {
						BleProtocolState.packetFrame.length = pData[6];
					}

				}

				if (!isCopyInRange(index, BleProtocolState.packetFrame.length)) {
					return -1;
				}
				System.arraycopy(BleProtocolState.RxData_Buffer, index, BleProtocolState.packetFrame.data, 0, BleProtocolState.packetFrame.length);



			}
			break;
			// -100 is 0x9C and uses the 0x92 layout, except 0x82 reads length bytes 7–8 with data
			// at 9, and 0x83 reads bytes 7–9 with data at 10. For example, 0x83 0x00 0x01 0x2C
			// gives 300.
			case -100:
			{
				BleProtocolState.packetFrame.respStatus = BleProtocolState.RxData_Buffer[1];
				int lrc = BleProtocolState.RxData_Buffer[4];
				int status = BleProtocolState.RxData_Buffer[3];

				// 取TLV  LEN
				byte[] pData = BleProtocolState.RxData_Buffer;
				int index = 7;
				int result = pData[5] & 0xFF;

				if (result == 0x81)
				{
					if ((pData[6] & 0xFF) == 0x82) // LEN=2
					{
						index = 9;
						BleProtocolState.packetFrame.length = (pData[7] & 0xFF) << 8;
						BleProtocolState.packetFrame.length += pData[8] & 0xFF;
					} else if ((pData[6] & 0xFF) == 0x83) // LEN=3
					{
						index = 10;
						BleProtocolState.packetFrame.length = (pData[7] & 0xFF) << 16;
						BleProtocolState.packetFrame.length += (pData[8] & 0xFF) << 8;
						BleProtocolState.packetFrame.length += pData[9] & 0xFF;
					} else {
						BleProtocolState.packetFrame.length = pData[6];
					}

				}
				if (!isCopyInRange(index, BleProtocolState.packetFrame.length)) {
					return -1;
				}
				System.arraycopy(BleProtocolState.RxData_Buffer, index, BleProtocolState.packetFrame.data, 0, BleProtocolState.packetFrame.length);

			}
			break;
			default:
				return -2;
		}

		LogUtil.info("完成当前  " + BleProtocolState.packetFrame.respCode + " 通道数据处理,总长：" + BleProtocolState.packetFrame.length);
		return 0;
	}


	/**
	 * Marks the link connected only when this chunk completes a whole transfer; partial or
	 * rejected chunks leave the flag alone.
	 */
	public static void receiveData(byte[] bytes, int len) {

		// 返回成功
		if (0 == assembleFrame(bytes, len))
		{
			BleProtocolState.connected = true;
		}


	}

	/**
	 * Byte 0 of each packet is 80. The first packet carries 0x80 and the packet count in bytes
	 * 1–2, and later packets carry their 1-based number there. Byte 3 is the payload length,
	 * followed by the payload and the XOR of all earlier bytes. For len 600, 600/255 is 2 with 90
	 * left over, so 3 packets of 255, 255 and 90 go out. A len of 0 sends nothing and returns 0.
	 */
	public static int sendData(byte[] data, int len) {
		int maxPayload = 255;
		int size = len / maxPayload;
		int modShard = len % maxPayload;

		resetBuffers(); // 复位缓冲区
		// 4 header bytes + 255 payload bytes + 1 check byte = 260.
		byte[] packetBuff = new byte[260];

		if (modShard != 0) {
			size++;
		}
		int offset = 0;

		for (int index = 1; index <= size; index++, offset +=maxPayload) {
			packetBuff[0] = 80;
			if (index == 1) {
				packetBuff[1] = (byte) 0x80;
				packetBuff[2] = (byte) size; // 包数
			} else {
				packetBuff[1] = (byte) (index >> 8);
				packetBuff[2] = (byte) (index & 0xFF);
			}
			int len_ = (len < (offset + maxPayload)) ?  (len - offset) : maxPayload;
			packetBuff[3] = (byte) len_;
			System.arraycopy(data, offset, packetBuff, 4, len_);

			final int bodyLen = 4 + len_; // BCC前数据长度
			byte bcc = 0x00;
			for (int i = 0; i < bodyLen; i++)
				bcc ^= packetBuff[i];
			packetBuff[bodyLen] = bcc;

			// 发送数据包
			int ret = sendChunks(packetBuff, 4 + len_ + 1);
			if (ret != 0) {
				return -1;
			}
		}
		return 0;
	}






	// 连接状态及蓝牙对象均可用时返回true
	public static boolean isReady() {
		// Not ready when mtuSize equals 0x15 or when any of handler, GATT or device is null.
		return !(BuleCommonConstants.mtuSize == 0x15 || BuleCommonConstants.bleHandler == null || BuleCommonConstants.bluetoothGatt == null || BuleCommonConstants.bluetoothDevice == null);

	}



	/**
	 * Keeps a copy of len bytes from RxData_Buffer at srcPos into packetFrame.data at 0 inside
	 * both arrays, so arraycopy cannot throw.
	 */
	private static boolean isCopyInRange(int srcPos, int len) {
		return len >= 0 && srcPos >= 0
				&& len <= BleProtocolState.packetFrame.data.length
				&& srcPos + len <= BleProtocolState.RxData_Buffer.length;
	}

	/**
	 * Returns -1 on bad input or a failed check, 0 when the last expected packet has arrived and
	 * been joined, and 1 while packets are still pending. Packet n goes to slot n, and frameLength
	 * is the fill of slot dataOffset.
	 */
	private static int assembleFrame(byte[] head, int len) {
		if (head == null || len < 0 || len > head.length) {
			return -1;
		}
		// A chunk of 0 or 1 byte is always appended to the current packet, even if that byte is
		// 80.
		if (len > 1) {
			if (head[0] == 80 && head[1] == (byte) 0x80) { // 起始包
				if (len < 3 || len > BleProtocolState.sendBuffers[1].length
						|| head[2] < 0 || head[2] >= BleProtocolState.sendBuffers.length) {
					return -1;
				}
				// A start packet restarts the byte count and slot fill, and sendIndex takes the
				// packet count. receiveIndex is cleared only by resetBuffers.
				BleProtocolState._nRxLen = 0;
				BleProtocolState.frameLength = len;
				BleProtocolState.dataOffset = 1;
				BleProtocolState.sendIndex = head[2]; //包的总数
				for (int i = 0; i < len; i++) {
					BleProtocolState.sendBuffers[BleProtocolState.dataOffset][i] = head[i];
				}
			} else if (head[0] == 80 && head[1] == (byte) 0x00) { // 其他包
				if (len < 3 || head[2] < 0 || head[2] >= BleProtocolState.sendBuffers.length
						|| len > BleProtocolState.sendBuffers[head[2]].length) {
					return -1;
				}
				BleProtocolState.frameLength = len;
				BleProtocolState.dataOffset = head[2]; //当前包
				for (int i = 0; i < len; i++) {
					BleProtocolState.sendBuffers[BleProtocolState.dataOffset][i] = head[i];
				}
			} else { // 当前包的后续数据
				// Continuation bytes go after those already in the slot, and a chunk that would
				// overflow the slot is rejected.
				if (BleProtocolState.frameLength + len > BleProtocolState.sendBuffers[BleProtocolState.dataOffset].length) {
					return -1;
				}
				for (int i = 0; i < len; i++) {
					BleProtocolState.sendBuffers[BleProtocolState.dataOffset][BleProtocolState.frameLength + i] = head[i];
				}
				BleProtocolState.frameLength += len;
			}
		} else {
			if (BleProtocolState.frameLength + len > BleProtocolState.sendBuffers[BleProtocolState.dataOffset].length) {
				return -1;
			}
			for (int i = 0; i < len; i++) {
				BleProtocolState.sendBuffers[BleProtocolState.dataOffset][BleProtocolState.frameLength + i] = head[i];
			}
			BleProtocolState.frameLength += len;
		}

		// A packet is complete once its slot holds payload length + 5 bytes. The XOR of the first
		// payload + 4 bytes is compared with the last byte received; for a payload of 90, bytes
		// 0–93 are checked against byte 94.
		if (BleProtocolState.frameLength >= (BleProtocolState.sendBuffers[BleProtocolState.dataOffset][3] & 0xFF) + 5) {

			byte bcc = 0x00;
			for (int i = 0; i < (BleProtocolState.sendBuffers[BleProtocolState.dataOffset][3] & 0xFF) + 4; i++) {
				bcc ^= BleProtocolState.sendBuffers[BleProtocolState.dataOffset][i];
			}

			if (bcc != BleProtocolState.sendBuffers[BleProtocolState.dataOffset][BleProtocolState.frameLength - 1]) {
				LogUtil.warn("BCC校验错误： " + bcc + " " + BleProtocolState.sendBuffers[BleProtocolState.dataOffset][BleProtocolState.frameLength - 1]);

				return -1;
			} else {
				// Only a packet whose BCC checks is counted. Each adds its payload plus 5 bytes of
				// header and BCC. Packets of 255 and 90 bytes leave _nRxLen at 355, not 345.
				BleProtocolState._nRxLen += (BleProtocolState.sendBuffers[BleProtocolState.dataOffset][3] & 0xFF) + 5;
				// Counts verified packets, not distinct packet numbers, so a repeated packet is
				// counted again.
				BleProtocolState.receiveIndex++;
				LogUtil.info("Bcc校验Ok ：" + bcc + " 当接受总长度： " + BleProtocolState._nRxLen);

			}
		}

		if (BleProtocolState.receiveIndex == BleProtocolState.sendIndex && BleProtocolState.sendIndex != 0) {
			for (int ix = 0; ix < BleProtocolState.receiveIndex; ix++) {
				for (int iy = 0; iy < (BleProtocolState.sendBuffers[ix + 1][3] & 0xFF); iy++) {
					// Packet ix+1 starts at ix times the payload length in slot ix, which holds
					// when every packet but the last is full. For 255, 255 and 90, the third
					// packet fills positions 510–599.
					int pos = ix == 0 ? iy : (BleProtocolState.sendBuffers[ix][3] & 0xFF) * ix + iy;
					if (pos >= BleProtocolState.RxData_Buffer.length) {
						resetBuffers();
						return -1;
					}
					BleProtocolState.RxData_Buffer[pos] = BleProtocolState.sendBuffers[ix + 1][iy + 4];
				}

				LogUtil.info("共接受数据：" + BleProtocolState.receiveIndex + "包，长度：" + BleProtocolState._nRxLen);
			}

			// _nRxLen and RxData_Buffer are kept for parseRxFrame.
			resetBuffers(); // 处理过一次数据包后,重置数组
			return 0;
		}

		return 1;
	}

	/**
	 * True when Build.MODEL matches one of five fixed model names, ignoring case; this lengthens
	 * the pause before each write.
	 */
	private static boolean isSlowDevice() {
		String model = Build.MODEL;
		LogUtil.info("当前设备：" + model);
		if (model.toLowerCase().equalsIgnoreCase("GT-N7100") || model.toLowerCase().equalsIgnoreCase("GT-N7102")
				|| model.toLowerCase().equalsIgnoreCase("GT-N7108") || model.toLowerCase().equalsIgnoreCase("GT-N7105")
				|| model.toLowerCase().equalsIgnoreCase("GT-N719")) {
			return true;
		}

		return false;
	}

	/**
	 * Writes the first nLen bytes in 20-byte pieces with a shorter last piece, sleeping 500 ms or
	 * 50 ms before each. The loop runs at most nLen/retryLimit times, rounded up, and stops once
	 * all bytes are sent; 265 bytes make 13 pieces of 20 and one of 5. Always returns 0.
	 */
	private static int sendChunks(byte[] data, int nLen) {

		byte[] subData = new byte[nLen];
		System.arraycopy(data, 0, subData, 0, nLen);

		int nIndex = 1;
		int nSize = nLen / BleProtocolState.retryLimit;
		if (nLen % BleProtocolState.retryLimit != 0)
			nSize++;
		int nOffset = 0;
		while (nIndex <= nSize) {
			if (isSlowDevice()) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					// An interrupt is printed and the write still proceeds.
					e.printStackTrace();
				}
			} else {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			byte[] buffer = null;
			if (nLen < nOffset + 20)
				buffer = new byte[nLen - nOffset];
			else
				buffer = new byte[20];
			System.arraycopy(subData, nOffset, buffer, 0, buffer.length);

			// With no handler the piece is not written, but the offset still advances.
			if (BuleCommonConstants.bleHandler != null)
				BuleCommonConstants.bleHandler.writeData(buffer);
			nOffset += buffer.length;
			nIndex++;

			if (nLen - nOffset <= 0)
				break;
		}

		return 0;
	}


	/**
	 * Zeroes both counters and fills 10 slots of 260 bytes with 0xFF.
	 */
	private static void resetBuffers() {
		BleProtocolState.sendIndex = 0;
		BleProtocolState.receiveIndex = 0;

		for(int i = 0; i< 10; ++i)
		{
			for(int j=0; j<260; ++j)
			{
				BleProtocolState.sendBuffers[i][j] = (byte)0xFF;
			}
		}
	}
}
