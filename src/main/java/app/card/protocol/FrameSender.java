/*
 * Splits a request into 0x33 frames of at most maxFrameSize payload bytes and sends them through
 * the next transport. It then polls until the BLE receive callback publishes a reply or 5 seconds
 * pass. The callback, registered when an instance is built, gathers notifications in the static
 * RecvState and checks frame length and frame count. It runs a complete reply through
 * RecvState.frameSink and publishes the joined payloads in lastResponse. send and the callback
 * share lastResponse and RecvState.lastResult, so any reply is taken by whichever send call is
 * waiting.
 */
package app.card.protocol;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 处理定长帧的发送与回包。
 * <p>发送时将命令切分为多个定长帧；
 * 接收时合并蓝牙分包，并交由帧解码链处理。
 */
public class FrameSender extends TransportBase {
    /**
     * Byte 1 of every frame in one request, shared by all instances, cycling 1 to 15 then 0.
     */
    public static int frameSeq = 0;
    public static int maxFrameSize = 200;
    /**
     * Volatile, so the polling thread sees this write and also the RecvState.lastResult write the
     * callback made before it.
     */
    public static volatile byte[] lastResponse;

    /**
     * 创建并注册蓝牙数据接收回调。
     */
    public FrameSender(Transport next) {
        super(next);
        Logger.log("PreSendData");
        if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
            BleWorker.setRecvDataCallback(recvCallback);
        } else {
            BleService.setRecvDataCallback(recvCallback);
        }
    }

    /**
     * 帧层的发送流程：
     * <ol>
     *     <li>将载荷切分为多个定长帧，添加帧头、序号、剩余帧数与 BCC</li>
     *     <li>调用基类逐帧发送</li>
     *     <li>等待 {@link #lastResponse} 由回调填充，超时时间 5 秒</li>
     * </ol>
     */
    @Override
    public GvApiResult send(byte[] data, List<byte[]> framesData) {
        // Cleared first so that an earlier request's reply is not taken as this one's.
        lastResponse = null;
        if (++frameSeq > 0x0F) frameSeq = 0;

        int totalDataLen = data.length;
        // The frame count is the ceiling of length over maxFrameSize, so 450 bytes give 3 frames
        // of 200, 200 and 50.
        int totalPkts = totalDataLen / maxFrameSize;
        if (totalDataLen % maxFrameSize != 0) {
            totalPkts++;
        }
        int pktIdx = 1;

        int offset = 0;
        // Because this is a do-while, empty data still goes out as one frame with payload length
        // 0.
        do {
            int remianing = Math.min(totalDataLen, maxFrameSize);
            byte[] sendPakcet = new byte[remianing + 5];
            System.arraycopy(data, offset, sendPakcet, 4, remianing);
            sendPakcet[0] = (byte) 0x33;
            sendPakcet[1] = (byte) frameSeq;
            // Byte 2 holds the number of frames still to follow, with 0x80 set on the first frame
            // only. For 3 frames it is 0x82, 0x01, 0x00, and the callback reads replies by the
            // same rule.
            if (pktIdx == 1) {
                sendPakcet[2] = (byte) (0x80 | ((totalPkts - pktIdx) & 0x7F));
            } else {
                sendPakcet[2] = (byte) ((totalPkts - pktIdx) & 0x7F);
            }
            sendPakcet[3] = (byte) (remianing & 0xFF);
            // The BCC covers the bytes from index 1 through the payload and is stored last.
            sendPakcet[remianing + 4] = ApduUtil.xorChecksum(sendPakcet, 1, remianing + 4);
            pktIdx++;
            offset += remianing;
            totalDataLen -= remianing;
            GvApiResult result;
            result = super.send(sendPakcet, framesData);
            if (result != GvApiResult.SUCCESS) {
                return result;
            }
        } while (totalDataLen > 0);

        boolean success = true;
        byte[] tmp = null;
        long start = System.currentTimeMillis();
        // Polls every 5 ms, copying lastResponse into tmp so the tested value and the used value
        // match.
        while (success && (tmp = lastResponse) == null) {
            Utils.delayms(5);
            if (System.currentTimeMillis() - start > 5000) {
                success = false;
            }
        }
        // lastResponse stays null for incomplete or invalid replies, so those cases also end in
        // this timeout.
        if (!success) return GvApiResult.RECV_DATA_TIMEOUT;

        Logger.log(Log.INFO, "PreSendData", "接收数据：" + Utils.binToHex(tmp, 0, tmp.length));
        framesData.add(tmp);
        // This is the decode chain's result, which can be an error even though the data was
        // appended.
        return RecvState.lastResult;
    }

    /**
     * 接收数据回调，合并分包并解析帧。
     */
    public RecvDataCallback recvCallback = new RecvDataCallback() {
        @Override
        public void onDataReceived(byte[] data) {
            int nPos = 4;
            int expectedFrames = 1;
            GvApiResult result;
            Logger.log(Log.INFO, "PreSendData", "recvData：" + Utils.binToHex(data, 0, data.length));
            //校验帧头：微信模式只校验首包，空数据不视为错误
            boolean isError = data.length > 0 && !(ConfigFile.mIsSupportWx
                    ? RecvState.rawBytes.size() != 0 || data[0] == (byte) 0xFE
                    : data[0] == (byte) 0x33);
            // In WeChat mode only a frame's first chunk must start with 0xFE, while otherwise
            // every chunk must start with 0x33. An error here keeps the bytes already buffered.
            if (isError) {
                result = GvApiResult.RECV_DATA_INVALID_ERROR;
            } else if (RecvState.rawBytes.size() == 0 && data.length < 4) {
                //首包不足以读取帧长度
                result = GvApiResult.RECV_DATA_INVALID_ERROR;
            } else {
                // The first chunk fixes the total length. In WeChat mode it is bytes 2–3
                // big-endian; otherwise it is byte 3 plus 5, so 33 01 80 02 expects 7 bytes.
                if (RecvState.rawBytes.size() == 0) {
                    if (ConfigFile.mIsSupportWx) {
                        RecvState.expectedLen = (data[3] & 0xFF) | ((data[2] & 0xFF) << 8);
                    } else {
                        //帧总长度 = 数据长度 + 5
                        RecvState.expectedLen = (data[3] & 0xFF) + 5;
                    }
                }

                //接收的数据加入帧缓冲
                for (byte b : data) {
                    RecvState.rawBytes.add(Byte.valueOf(b));
                }
                //校验帧长度超出
                if (RecvState.rawBytes.size() > RecvState.expectedLen) {
                    // Overlong input drops both the partial frame and any completed frames.
                    RecvState.reset();
                    result = GvApiResult.RECV_DATA_INVALID_ERROR;
                } else if (RecvState.rawBytes.size() != RecvState.expectedLen) {
                    //校验帧长度不足
                    result = GvApiResult.RECV_DATA_INVALID_ERROR;
                } else {
                    // Reached only when exactly one frame is buffered. A short buffer reports
                    // RECV_DATA_INVALID_ERROR but keeps its bytes for the next chunk.
                    boolean frameValid = true;
                    // The count comes from the first complete frame as 1 plus byte 2 minus 0x80,
                    // so 0x82 means 3 frames.
                    if (RecvState.frames.size() == 0) {
                        byte[] recvData = Utils.listToArray(RecvState.rawBytes, 0, RecvState.rawBytes.size());
                        if (ConfigFile.mIsSupportWx) {
                            if (recvData.length < nPos + 2) {
                                frameValid = false;
                            } else {
                                // The big-endian message type at bytes 4–5 decides. Types 10001
                                // and 10003 keep one frame; for any other type, byte 2 is read
                                // after stripping headers and protobuf wrapping from a copy, and
                                // the unstripped frame is what gets stored.
                                int msgtype = ((recvData[nPos] << 8) & 0xFF00) | (recvData[nPos + 1] & 0x00FF);
                                if (msgtype != 10001 && msgtype != 10003) {
                                    ArrayList<byte[]> tmp = new ArrayList<byte[]>();
                                    tmp.add(recvData);
                                    ApduUtil.stripFrameHeaders(tmp);
                                    ApduUtil.stripProtobufFrames(tmp);
                                    recvData = tmp.get(0);
                                    if (recvData == null || recvData.length < 3) {
                                        frameValid = false;
                                    } else {
                                        expectedFrames = 1 + ((recvData[2] & 0xFF) - 0x80);
                                    }
                                }
                            }
                        } else {
                            expectedFrames = 1 + ((recvData[2] & 0xFF) - 0x80);
                        }
                        RecvState.expectedFrames = expectedFrames;
                    }

                    if (!frameValid) {
                        RecvState.reset();
                        result = GvApiResult.RECV_DATA_INVALID_ERROR;
                    } else {
                        //暂存接收数据帧（信息帧）
                        RecvState.frames.add(Utils.listToArray(RecvState.rawBytes, 0, RecvState.rawBytes.size()));
                        RecvState.rawBytes.clear();
                        // Until the count matches, lastResponse stays null and send keeps waiting.
                        if (RecvState.expectedFrames == RecvState.frames.size()) {
                            result = GvApiResult.SUCCESS;
                        } else {
                            result = GvApiResult.RECV_DATA_IMPERFECT; //校验信息帧个数
                        }
                    }
                }
            }
            // Written before lastResponse, which send reads first.
            RecvState.lastResult = result;

            byte[] finalData = null;
            if (result == GvApiResult.SUCCESS) {
                List<byte[]> frames = RecvState.frames;
                // reset swaps in new lists, so this list survives and goes to the decoders, which
                // may replace its entries with payloads.
                RecvState.reset();

                for (byte[] tmp : frames) {
                    Logger.log(Log.INFO, "frameRecv-data：" + Utils.binToHex(tmp, 0, tmp.length));
                }
                RecvState.lastResult = RecvState.frameSink.handle(frames);
                if (RecvState.lastResult != null) {
                    if (frames.size() > 0) {
                        Logger.log("recv-datas：" + Utils.binToHex(frames.get(0), 0, frames.get(0).length));
                        StringBuilder tmp = new StringBuilder();
                        for (byte[] e : frames) {
                            tmp.append(Utils.binToHex(e, 0, e.length));
                        }
                        finalData = Utils.hexToBin(tmp.toString());
                    }
                }
            }
            // Null after every incomplete or failed chunk, so send only wakes on a fully received
            // reply.
            lastResponse = finalData;
        }
    };
}
