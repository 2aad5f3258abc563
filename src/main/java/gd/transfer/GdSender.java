/*
 * Splits each outgoing payload into framed chunks of up to 95 bytes for the next transport, then
 * waits for the reply its receive callback assembles in GdBuffer. The callback buffers chunk bytes
 * until a frame is whole, counts frames against the total announced in the first, then runs
 * GdBuffer.handler and publishes the joined frames through the static recvData. A callback result
 * other than SUCCESS leaves recvData null, so send keeps polling until later chunks complete the
 * reply or it times out.
 */
package gd.transfer;

import android.util.Log;

import com.lannovio.ble.sdk.ble.service.BleService;
import com.lannovio.ble.sdk.ble.service.BleWorker;
import com.lannovio.ble.sdk.callback.RecvDataCallback;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.ble.api.ApduUtil;
import app.ble.wx.send.Transport;
import app.ble.wx.send.TransportBase;

/**
 * 用于构造包
 */
public class GdSender extends TransportBase {

	public static int sequence = 0;
	/**
	 * Written by the callback and polled by send; volatile so the poll sees the callback's write.
	 */
	public static volatile byte[] recvData = null;

	public RecvDataCallback recvCallback = new RecvDataCallback() {
		@Override
		public void onDataReceived(byte[] data) {
			Logger.log(Log.INFO, "GdSendData", "recvData：" + Utils.binToHex(data, 0, data.length));

			GvApiResult result = GvApiResult.SUCCESS;
			// In Wx mode only the first chunk of a frame must start with 0xFE; otherwise every
			// chunk, continuations included, must start with 0x33.
			if (data.length > 0 && (ConfigFile.mIsSupportWx ? (GdBuffer.recvBytes.size() == 0 && data[0] != (byte) 0xFE)
					: data[0] != (byte) 0x33)) {
				result = GvApiResult.RECV_DATA_INVALID_ERROR;
			} else if (GdBuffer.recvBytes.size() == 0 && data.length < 4) {
				result = GvApiResult.RECV_DATA_INVALID_ERROR;
			} else {
				if (GdBuffer.recvBytes.size() == 0) {
					// Read from the first chunk only: big-endian bytes 2-3 in Wx mode, byte 3
					// plus the five header and checksum bytes otherwise.
					GdBuffer.expectedLength = ConfigFile.mIsSupportWx 
							? (data[2] & 0x000000FF) << 8 | (data[3] & 0x000000FF)
							: (data[3] & 0x000000FF) + 5;
				}
				for (byte b : data) {
					GdBuffer.recvBytes.add(b);
				}
				// A short count is reported as invalid but the bytes stay buffered, so the next
				// chunk continues the same frame.
				if (GdBuffer.recvBytes.size() != GdBuffer.expectedLength) {
					result = GvApiResult.RECV_DATA_INVALID_ERROR;
				} else {
					int frameCount = GdBuffer.frameCount;
					boolean headValid = true;
					// The total is read only from the first complete frame: its counter byte minus
					// 0x80, plus one, e.g. 0x82 gives 3 frames.
					if (GdBuffer.recvFrames.size() == 0) {
						frameCount = 1;
						byte[] head = Utils.listToArray(GdBuffer.recvBytes, 0, GdBuffer.recvBytes.size());
						if (ConfigFile.mIsSupportWx) {
							if (head.length < 6) {
								headValid = false;
							} else {
								int datalen = (head[4] << 8) & 0x0000FF00;
								datalen |= (head[5] & 0x000000FF);
								// For 10001 or 10003 the count stays 1; other values read the
								// counter byte after the Wx headers are stripped.
								if (datalen != 10001 && datalen != 10003) {
									List<byte[]> datas = new ArrayList<>();
									datas.add(head);
									ApduUtil.stripFrameHeaders(datas);
									ApduUtil.stripProtobufFrames(datas);
									head = datas.get(0);
									if (head == null || head.length < 3) {
										headValid = false;
									} else {
										frameCount += ((head[2] & 0x000000FF) - 0x80);
									}
								}
							}
						} else if (head.length < 3) {
							headValid = false;
						} else {
							frameCount += ((head[2] & 0x000000FF) - 0x80);
						}
						GdBuffer.frameCount = frameCount;
					}
					// An unusable first frame drops its bytes; recvFrames stays empty, so the next
					// complete frame is again treated as first.
					if (!headValid) {
						GdBuffer.recvBytes.clear();
						result = GvApiResult.RECV_DATA_INVALID_ERROR;
					} else {
						GdBuffer.recvFrames.add(Utils.listToArray(GdBuffer.recvBytes, 0, GdBuffer.recvBytes.size()));
						GdBuffer.recvBytes.clear();
						result = GdBuffer.frameCount == GdBuffer.recvFrames.size() ? GvApiResult.SUCCESS : GvApiResult.RECV_DATA_IMPERFECT;
					}
				}
			}
			GdBuffer.lastResult = result;
			byte[] datas = null;
			if(result == GvApiResult.SUCCESS){
				List<byte[]> dataList = GdBuffer.recvFrames;
				GdBuffer.reset();
				for (byte[] frame : dataList) {
					Logger.log(Log.INFO, "frameRecv-data：" + Utils.binToHex(frame, 0, frame.length));
				}
				// Its result becomes what send returns; any non-null result, error or not, still
				// publishes the joined frames and ends send's wait.
				GdBuffer.lastResult = GdBuffer.handler.handle(dataList);
				if(GdBuffer.lastResult!=null){
					Logger.log("recv-datas：" + Utils.binToHex(dataList.get(0), 0, dataList.get(0).length));
					if(dataList.size() > 0){
						StringBuilder sb = new StringBuilder();
						for(byte[] bys : dataList){
							sb.append(Utils.binToHex(bys, 0, bys.length));
						}
						datas = Utils.hexToBin(sb.toString());
					}
				}
			}
			recvData = datas;
		}
	};

	public GdSender(Transport superTransport) {
		super(superTransport);
		Logger.log("GdSendData");
		if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
			BleWorker.setRecvDataCallback(this.recvCallback);
		} else {
			BleService.setRecvDataCallback(this.recvCallback);
		}
	}

	@Override
	public GvApiResult send(byte[] sendData, List<byte[]> recvDatas) {
		recvData = null;
		// Sequence runs 1 to 15, then wraps to 0.
		sequence = (sequence + 1) > 15 ? 0 : sequence + 1;
		int data_length = sendData.length,data_pos = 0,data_pack_size = 95;
		
		// Chunk count rounds up, e.g. 200 bytes give 3 chunks of 95, 95 and 10.
		int frameCount = data_length / data_pack_size;
		if (data_length % data_pack_size != 0) 
			frameCount++;
		int counter = 1;
		
		do {	
			int currentSize = Math.min(data_length, data_pack_size);
			byte[] sendFrame = new byte[currentSize + 5];
			System.arraycopy(sendData, data_pos, sendFrame, 4, currentSize);
			sendFrame[0] = (byte) 0x33;
			sendFrame[1] = (byte) sequence;
			// Byte 2 holds the number of chunks still to follow, with bit 7 set only on the first;
			// for 3 chunks it reads 0x82, 0x01, 0x00, and an empty payload sends one 5-byte frame
			// with 0xFF.
			sendFrame[2] = counter == 1 ? (byte)((frameCount - counter & 0x7F) | 0x80) : (byte)(frameCount - counter & 0x7F);
			sendFrame[3] = (byte)(currentSize & 0x000000FF);
			sendFrame[currentSize + 4] = ApduUtil.xorChecksum(sendFrame, 1, currentSize + 4);
			counter++;
			data_pos += currentSize;
			data_length -= currentSize;
			
			Log.i("GdSendData", "sendData->" + Utils.binToHex(sendFrame, 0, sendFrame.length));
			// A failed chunk ends the send; the remaining chunks are not sent and no reply is
			// awaited.
			GvApiResult result = mNextTransport.send(sendFrame, recvDatas);
			if (result != GvApiResult.SUCCESS) {
				return result;
			}
		} while (data_length > 0);
		
		boolean recvFinish = true;
		byte[] reply = null;
		long currentTime = System.currentTimeMillis();
		// Poll recvData every 5 ms; after 5000 ms without a reply the call returns
		// RECV_DATA_TIMEOUT.
		while(true){
			reply = recvData;
			if(reply != null){
				Logger.log("mRecvData not null");
				break;
			}
			Utils.delayms(5);
			if (System.currentTimeMillis() - currentTime > 5000L) {
				recvFinish = false;
				break;
			}
		}
		if(!recvFinish){
    		return GvApiResult.RECV_DATA_TIMEOUT;
    	}
		Logger.log(Log.INFO, "GdSendData", "接收数据：" + Utils.binToHex(reply, 0, reply.length));

		recvDatas.add(reply);
		return GdBuffer.lastResult;
	}

}
