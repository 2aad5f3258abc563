/*
 * Splits a command into frames of at most 15 payload bytes, sends them through the wrapped
 * transport, then waits for the receive callback to assemble and decode the reply. The callback
 * and send communicate only through static fields. FrameBuffer collects the incoming frames, while
 * recvBytes and FrameBuffer.recvResult hand the decoded bytes and status back to the polling loop
 * in send. The constructor registers the callback with BleWorker or BleService, depending on
 * ConfigFile.BLE_IMPL_TYPE.
 */
package ml.protocol;

import android.util.Log;

import com.lannovio.ble.sdk.ble.service.BleService;
import com.lannovio.ble.sdk.ble.service.BleWorker;
import com.lannovio.ble.sdk.callback.RecvDataCallback;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

import app.ble.api.ApduUtil;
import app.ble.wx.send.Transport;
import app.ble.wx.send.TransportBase;

import java.util.List;

public class MlFrameSender extends TransportBase {

    public static int sendSeq = 0;
    /**
     * Non-null only after the callback has assembled a complete message. The callback sets it to
     * null for any other frame, and send clears it before sending. It is volatile so the polling
     * loop sees the callback's write.
     */
    public static volatile byte[] recvBytes = null;

    public RecvDataCallback recvCallback = new RecvDataCallback() {
        @Override
        public void onDataReceived(byte[] value) {
            if (value == null) {
                return;
            }
            Logger.log(Log.INFO, "MlSendData", "recvData：" + Utils.binToHex(value, 0, value.length));
            GvApiResult retCode;
            if (value.length < 5) {
                retCode = GvApiResult.RECV_DATA_LEN_ERROR;
            } else {
                retCode = (value[0] != (byte) 0x33) ? GvApiResult.RECV_DATA_INVALID_ERROR : GvApiResult.SUCCESS;
            }
            if (retCode == GvApiResult.SUCCESS) {
                if (FrameBuffer.recvFrames.size() == 0)
                    FrameBuffer.frameCount = (value[2] & 0xFF) - 128 + 1;
                if ((value[3] & 0xFF) != value.length - 5)
                    retCode = GvApiResult.RECV_DATA_LEN_ERROR;
                else {
                    FrameBuffer.recvFrames.add(value);
                    retCode = (FrameBuffer.frameCount == FrameBuffer.recvFrames.size()) ? GvApiResult.SUCCESS : GvApiResult.RECV_DATA_IMPERFECT;
                }
            }

            byte[] tmpRspData = null;
            FrameBuffer.recvResult = retCode;
            if (retCode == GvApiResult.SUCCESS) {
                List<byte[]> datas4Decode = FrameBuffer.recvFrames;
                // The collected list is taken before reset, so frames of the next message start in
                // a fresh list while this one is decoded.
                FrameBuffer.reset();
                for (byte[] b : datas4Decode) {
                    Logger.log("MlRecvDataManager", "frameRecv-data：" + Utils.binToHex(b, 0, b.length));
                }
                retCode = FrameBuffer.recvResult = FrameBuffer.callback.handle(datas4Decode);
                if (retCode != null) {
                    if (datas4Decode.size() > 0) {
                        Logger.log("MlRecvDataManager", "recv-datas：" + Utils.binToHex(datas4Decode.get(0), 0, datas4Decode.get(0).length));
                        StringBuilder sb = new StringBuilder();
                        for (byte[] b : datas4Decode) {
                            sb.append(Utils.binToHex(b, 0, b.length));
                        }
                        // All decoded payloads are joined into one array by appending their hex
                        // forms and converting the result back to bytes.
                        tmpRspData = Utils.hexToBin(sb.toString());
                    }
                }
            }
            recvBytes = tmpRspData;
        }
    };

    /**
     * @param transport the transport the frames are sent through
     */
    public MlFrameSender(Transport transport) {
        super(transport);
        Logger.log("MlSendData");

        if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
            BleWorker.setRecvDataCallback(recvCallback);
        } else {
            BleService.setRecvDataCallback(recvCallback);
        }
    }

    @Override
    public GvApiResult send(byte[] cmdData, List<byte[]> frameRecvUnpacks) {
        recvBytes = null;
        GvApiResult result;
        // The sequence number counts up and wraps from 15 back to 0.
        sendSeq = (++sendSeq > 15) ? 0 : sendSeq;
        // Rounds up: a 32-byte command gives 3 parts of 15, 15 and 2 bytes, whose byte 2 values
        // are 0x82, 0x01 and 0x00.
        int totalParts = (cmdData.length / 15 + (cmdData.length % 15 == 0 ? 0 : 1));
        int partIdx = 1;
        int offset = 0;
        int remainLen = cmdData.length;
        do {
            // frame: 0x33, sequence, remaining parts (bit 7 set on the first frame), payload length, payload, BCC
            int size = Math.min(remainLen, 15);
            byte[] frame2Send = new byte[size + 5];
            System.arraycopy(cmdData, offset, frame2Send, 4, size);
            frame2Send[0] = 0x33;
            frame2Send[1] = (byte) sendSeq;
            frame2Send[2] = ((partIdx == 1) ? (byte) (((totalParts - partIdx) & 0x7F) | 0x80) :
                    ((byte) ((totalParts - partIdx) & 0x7f)));
            frame2Send[3] = (byte) (size & 0xFF);
            // The XOR checksum covers every byte before it, header included, matching the range
            // MlFrameDecoder checks.
            frame2Send[frame2Send.length - 1] = ApduUtil.xorChecksum(frame2Send, 0, frame2Send.length - 1);

            partIdx++;
            remainLen -= size;
            offset += size;
            Log.i("MlSendData", "sendData->" + Utils.binToHex(frame2Send, 0, frame2Send.length));
            result = super.send(frame2Send, frameRecvUnpacks);
            // A failed frame stops sending; the remaining frames are not sent and no reply is
            // awaited.
            if (result != GvApiResult.SUCCESS)
                return result;
        } while (remainLen > 0);

        boolean dataByCallback = false;
        byte[] rsp = null;
        long startTime = System.currentTimeMillis();
        // Polls recvBytes every 5 ms for up to about 5 seconds after the last frame has been sent.
        while (true) {
            rsp = recvBytes;
            if (rsp == null) {
                Utils.delayms(5);
                if (System.currentTimeMillis() - startTime > 5000)
                    break;
            } else {
                dataByCallback = true;
                break;
            }
        }
        if (dataByCallback == false) {
            return GvApiResult.RECV_DATA_TIMEOUT;
        }
        Logger.log(Log.INFO, "MlSendData", "接收数据：" + Utils.binToHex(rsp, 0, rsp.length));
        frameRecvUnpacks.add(rsp);
        // Returns the status the callback stored, which can be a decoder error even when response
        // bytes were delivered.
        return FrameBuffer.recvResult;
    }
}
