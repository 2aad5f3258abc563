/*
 * Checks and unwraps the 0x33 frames gathered by FrameSender's receive callback, then passes the
 * list of payloads to the next decoder through the base class.
 */
package app.card.protocol;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import app.ble.api.ApduUtil;
import app.ble.wx.auth.BaseFrameDecoder;

import java.util.List;

/**
 * 解码蓝牙接收到的数据帧：校验帧头、长度与 BCC，
 * 去掉帧头和校验字节后交由下一层处理。
 */
public class FrameDecoder extends BaseFrameDecoder {
    public FrameDecoder(app.ble.wx.auth.FrameDecoder next) {
        super(next);
    }

    @Override
    public GvApiResult handle(List<byte[]> framesData) {
        GvApiResult result = GvApiResult.SUCCESS;

        // Each frame is replaced in the same list by its payload. The first failure stops the loop
        // and skips the next layer, but frames before it stay stripped.
        for (int i = 0; i < framesData.size(); i++) {
            byte[] frame = framesData.get(i);
            // 51 is 0x33, the header FrameSender writes on its frames.
            if (frame.length == 0 || frame[0] != 51) {
                result = GvApiResult.HEAD_FRAME_ERROR;
            } else if (frame.length < 5) {
                result = GvApiResult.RECV_DATA_LEN_ERROR;
            } else {
                // Byte 3 is the payload length, and a frame adds 5 bytes around it. For example,
                // 33 01 80 02 AA BB cc is 7 bytes with length 2 and payload AA BB.
                int length = 255 & frame[3];
                if (frame.length - 5 != length) {
                    result = GvApiResult.RECV_DATA_LEN_ERROR;
                } else {
                    // This is the same checksum call FrameSender uses to produce a frame's last
                    // byte.
                    byte bcc = ApduUtil.xorChecksum(frame, 1, length + 4);
                    if (bcc != frame[frame.length - 1]) {
                        result = GvApiResult.DATA_BCC_VERIFY_ERROR;
                    } else {
                        byte[] frameData = new byte[frame.length - 5];
                        System.arraycopy(frame, 4, frameData, 0, frame.length - 5);
                        framesData.set(i, frameData);
                    }
                }
            }

            if (result != GvApiResult.SUCCESS) {
                break;
            }
        }

        if (result == GvApiResult.SUCCESS) {
            result = super.handle(framesData);
        }
        return result;
    }
}
