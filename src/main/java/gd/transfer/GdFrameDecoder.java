/*
 * Validates each received frame's 0x33 header, length byte and XOR checksum, replaces it in the
 * list with its payload, and only when every frame passes hands the list to the wrapped decoder.
 */
package gd.transfer;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import java.util.List;

import app.ble.api.ApduUtil;
import app.ble.wx.auth.BaseFrameDecoder;
import app.ble.wx.auth.FrameDecoder;

public class GdFrameDecoder extends BaseFrameDecoder{
	public GdFrameDecoder(FrameDecoder superFrameDecoder){
		super(superFrameDecoder);
	}
	
	/**
	 * Frames are rewritten in place, so on an error the frames before the bad one are already
	 * stripped while later ones are not.
	 */
	@Override
	public GvApiResult handle(List<byte[]> datas){		
		
		GvApiResult result = GvApiResult.SUCCESS;
		for(int i = 0; i < datas.size(); i++){	
			byte[] inData = datas.get(i);
			
			//检验协议数据包头
			//检查头
			if(inData.length < 1 || inData[0] != (byte)0x33) {
				result = GvApiResult.HEAD_FRAME_ERROR;
				break;
			}
			//检查长度
			if(inData.length < 5){
				result = GvApiResult.RECV_DATA_LEN_ERROR;
				break;
			}
			// Byte 3 is the payload length and the frame adds five bytes around it; e.g. a 7-byte
			// frame must declare 2, putting the checksum at index 6 and the payload at indices 4
			// and 5.
			int length = inData[3] & 0xFF;
			if (inData.length - 5 != length) {
				result = GvApiResult.RECV_DATA_LEN_ERROR;
				break;
			}
			
			
			//检查校验
			int checkSumPos = 3 + length + 1;
			int checkSum = inData[checkSumPos];
			if (checkSum != ApduUtil.xorChecksum(inData, 1, checkSumPos)) {
				result = GvApiResult.DATA_BCC_VERIFY_ERROR;
				break;
			}
			
			
			// 去掉帧头
			byte[] chatData = new byte[inData.length - 5];
			System.arraycopy(inData, 4, chatData, 0, inData.length - 5);
			
			datas.set(i, chatData);
		}
		if (result != GvApiResult.SUCCESS) {
			return result;
		}
		return mFrameDecoder.handle(datas);
	}
}
