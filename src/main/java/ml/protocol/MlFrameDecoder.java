/*
 * Checks each received frame's header, length and XOR checksum, replaces the frame in place with
 * its payload, then passes the stripped list to the base decoder. The first bad frame stops the
 * loop, and its error is returned without calling the base decoder.
 */
package ml.protocol;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import app.ble.api.ApduUtil;
import app.ble.wx.auth.BaseFrameDecoder;
import app.ble.wx.auth.FrameDecoder;

import java.util.List;

public class MlFrameDecoder extends BaseFrameDecoder {

    public MlFrameDecoder(FrameDecoder frameDecoder) {
        super(frameDecoder);
    }

    @Override
    public GvApiResult handle(List<byte[]> frameRecvPacks) {
        GvApiResult result = GvApiResult.SUCCESS;
        int i = 0;
        while (i < frameRecvPacks.size()) {
            byte[] frameRecvPack = frameRecvPacks.get(i);
            if (frameRecvPack == null || frameRecvPack.length < 5) {
                result = GvApiResult.RECV_DATA_LEN_ERROR;
                break;
            }
            if (frameRecvPack[0] != 0x33) {//0x33 帧头
                result = GvApiResult.HEAD_FRAME_ERROR;
                break;
            }
            byte[] tmp = new byte[frameRecvPack.length - 5];
            int payLoadLen = frameRecvPack[3] & 0xFF;
            // Byte 3 must equal the payload length: a 7-byte frame whose byte 3 is 2 carries
            // payload bytes 4 and 5, and its last byte is the checksum.
            if (frameRecvPack.length - 5 != payLoadLen) {
                result = GvApiResult.RECV_DATA_LEN_ERROR;
                break;
            }
            byte check = ApduUtil.xorChecksum(frameRecvPack, 0, 4 + payLoadLen);
            if (check != frameRecvPack[frameRecvPack.length - 1]) {
                result = GvApiResult.DATA_BCC_VERIFY_ERROR;
                break;
            }
            System.arraycopy(frameRecvPack, 4, tmp, 0, frameRecvPack.length - 5);
            // Frames before a failing one are left already stripped in the caller's list.
            frameRecvPacks.set(i,tmp);
            i++;
        }
        if (result == GvApiResult.SUCCESS) {
            return super.handle(frameRecvPacks);
        }
        return result;
    }
}
