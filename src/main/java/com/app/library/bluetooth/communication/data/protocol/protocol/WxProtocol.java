/*
 * Frames outgoing data for a BLE link that carries protobuf messages behind an 8-byte header, and
 * unwraps incoming frames. On send, sendData cuts the payload into checksummed vendor frames,
 * wraps each in a RecvDataPush message with cmdId 30001, adds the header and splits the result
 * into BLE-sized chunks queued in order. On receive, receiveData feeds each packet to
 * receiveProtoFrame, which grows a byte buffer until the header's declared length is reached and
 * returns the frame as upper-case hex, or only its vendor payload for ids other than 10001 and
 * 10003. Those two ids are flagged so extraOperations can build the matching 20001 or 20003 reply.
 * mHead and mProtoBufDataLen are mutable state shared by all of these calls.
 */
package com.app.library.bluetooth.communication.data.protocol.protocol;

import android.text.TextUtils;

import com.app.library.bluetooth.communication.data.protocol.ProtocolFactory;
import com.app.library.bluetooth.communication.data.protocol.bean.ExtraOperation;
import com.app.library.bluetooth.communication.data.protocol.bean.ProtocolResult;
import com.app.library.bluetooth.communication.data.protocol.bean.wxprotocol.ProtoModel;
import com.app.library.bluetooth.communication.data.protocol.bean.wxprotocol.ProtobufBle;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.OperatorStatus;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.OperatorType;
import com.app.library.bluetooth.communication.data.protocol.listener.DataProtocol;
import com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.privevia.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * @Description:com.app.library.bluetooth.communication.data.protocol.protocol.WxProtocol
 * 微信协议
 */
public class WxProtocol implements DataProtocol {
    private final static String TAG = "WxProtocol";
    /**
     * Header of the frame last built or parsed: send paths set cmdId and seq before framing,
     * receiveProtoFrame overwrites every field, and receiveData reads cmdId afterwards, so its
     * values reflect whichever call ran last.
     */
    private ProtoModel mHead = new ProtoModel();
    /**
     * Bytes of the current frame already copied into the receive buffer; it is the write offset
     * for the next packet and returns to 0 whenever a frame completes or is dropped.
     */
    private int mProtoBufDataLen = 0;
    public static UUID SERVICE_UUID = UUID.fromString("0000FEE7-0000-1000-8000-00805F9B34FB");
    public static UUID WRITE_UUID = UUID.fromString("0000FEC7-0000-1000-8000-00805F9B34FB");
    public static UUID READ_UUID = UUID.fromString("0000FEC8-0000-1000-8000-00805F9B34FB");

    /**
     * Wraps one vendor frame as a RecvDataPush with data type 0 and frames it as cmdId 30001; seq
     * is set to 0 here, so the increment in buildWxProtoFrame gives every data push seq 1.
     */
    private List<byte[]> buildWxDataFrame(byte[] srcData) {
        ProtobufBle.RecvDataPush.Builder pushBuilder = ProtobufBle.RecvDataPush.newBuilder();
        pushBuilder.setBasePush(ProtobufBle.BasePush.newBuilder());
        pushBuilder.setData(ByteString.copyFrom(srcData));
        pushBuilder.setType(ProtobufBle.EmDeviceDataType.valueOf(0));
        byte[] sendData = pushBuilder.build().toByteArray();
        mHead.cmdId = 30001;
        mHead.seq = 0;
        return buildWxProtoFrame(sendData);
    }


    /**
     * deal compose wx protocol buff
     *
     * @param dataAll 数据
     */
    private List<byte[]> buildWxProtoFrame(byte[] dataAll) {
        // Null input yields null rather than an empty list.
        if (dataAll == null) {
            return null;
        }
        mHead.magicNumber = (byte) 0xfe;
        mHead.version = 1;
        // seq is incremented before it is written, so a frame carries the previous mHead.seq plus
        // one; directly after a receive, that is the received seq plus one.
        mHead.seq++;
        List<byte[]> buildProcessArrays = new ArrayList<>();
        byte[] newData = null;
        // The length counts the 8 header bytes plus the payload, e.g. a 20-byte message gives 28,
        // written as 0x00 0x1C; length, cmdId and seq are each written big-endian in two bytes, so
        // only their low 16 bits are kept.
        mHead.length = dataAll.length + 8;
        newData = new byte[mHead.length];
        newData[0] = mHead.magicNumber;
        newData[1] = mHead.version;
        newData[2] = (byte) ((mHead.length >> 8) & 0xFF);
        newData[3] = (byte) (mHead.length & 0xFF);
        newData[4] = (byte) ((mHead.cmdId >> 8) & 0xFF);
        newData[5] = (byte) (mHead.cmdId & 0xFF);
        newData[6] = (byte) ((mHead.seq >> 8) & 0xFF);
        newData[7] = (byte) (mHead.seq & 0xFF);
        System.arraycopy(dataAll, 0, newData, 8, dataAll.length);
        int currentLength = mHead.length;
        int currentIndex = 0;
        // Cuts the framed bytes into chunks of at most MAX_BLUETOOTH_DATA_LEN, in order, with only
        // the last chunk possibly shorter.
        while (currentLength > 0) {
            int realLen = currentLength > ProtocolFactory.MAX_BLUETOOTH_DATA_LEN ? ProtocolFactory.MAX_BLUETOOTH_DATA_LEN : currentLength;
            byte[] secData = new byte[realLen];
            System.arraycopy(newData, currentIndex, secData, 0, realLen);
            currentIndex += realLen;
            currentLength -= realLen;
            buildProcessArrays.add(secData);
        }
        return buildProcessArrays;
    }

    /**
     * Splits data into vendor frames of 0x33, 0x01, a countdown byte, a length byte, up to
     * MAX_FRAME_DATA_LEN payload bytes and a BCC byte; returns null for empty input or input
     * longer than MAX_SEND_DATA_BUFF_LEN.
     */
    private List<byte[]> buildDataFrame(byte[] data) {
        int sendDataLen = data.length; //总发送长度
        if (sendDataLen == 0 || sendDataLen > ProtocolFactory.MAX_SEND_DATA_BUFF_LEN) {
            return null;
        } else {
            List<byte[]> resultList = null;
            byte[] dataNeedSend = null; //记录需要发送的数据
            // Ceiling division: with a limit of 100, 250 bytes give 249 / 100 + 1 = 3 frames, and
            // 200 bytes give 2.
            int sendFrameCount = (sendDataLen - 1) / ProtocolFactory.MAX_FRAME_DATA_LEN + 1;
            int sendFrameIdx = 1;
            int index = 0;
            while (sendDataLen > 0) {
                int currentFrameLen = (sendDataLen > ProtocolFactory.MAX_FRAME_DATA_LEN) ? ProtocolFactory.MAX_FRAME_DATA_LEN : sendDataLen;
                dataNeedSend = new byte[currentFrameLen + 5];
                dataNeedSend[0] = (byte) 0x33;
                dataNeedSend[1] = (byte) 0x01;
                // The third byte counts the frames still to follow, and the first frame also has
                // bit 0x80 set; for 3 frames this yields 0x82, 0x01, 0x00.
                if (sendFrameIdx == 1) {
                    dataNeedSend[2] = (byte) (((sendFrameCount - sendFrameIdx) & 0xFF) | 0x80);
                } else {
                    dataNeedSend[2] = (byte) ((sendFrameCount - sendFrameIdx) & 0xFF);
                }
                // Only the low 8 bits of the payload length are stored.
                dataNeedSend[3] = (byte) (currentFrameLen & 0xFF);
                System.arraycopy(data, index, dataNeedSend, 4, currentFrameLen);
                index = index + currentFrameLen;
                sendDataLen -= currentFrameLen;
                // The checksum covers the four leading bytes plus the payload, i.e. the first
                // currentFrameLen + 4 bytes, and fills the final slot.
                dataNeedSend[currentFrameLen + 4] = ConvertUtil.getBcc(dataNeedSend, currentFrameLen + 4);
                if (resultList == null) {
                    resultList = new ArrayList<>();
                }
                resultList.add(dataNeedSend);
                sendFrameIdx++;
            }
            return resultList;
        }
    }

    /**
     * Appends one packet to dataAll at offset mProtoBufDataLen, so dataAll must already have room
     * for it; returns the finished frame's result, or an empty string while more bytes are needed
     * or when the frame is dropped.
     */
    private String receiveProtoFrame(byte[] data, byte[] dataAll, boolean isLastFrame) {
        System.arraycopy(data, 0, dataAll, mProtoBufDataLen, data.length);
        mProtoBufDataLen += data.length;
        // Fewer than 8 bytes cannot hold a header; on the last packet the partial data is
        // discarded so the next receiveData starts from offset 0.
        if (mProtoBufDataLen < 8) {
            if (isLastFrame) {
                mProtoBufDataLen = 0;
            }
            return "";
        }
        // The header is re-read from the buffer start on each packet, since its fields are only
        // present once 8 bytes have arrived.
        mHead.magicNumber = dataAll[0];
        mHead.version = dataAll[1];
        mHead.length = ((dataAll[2] & 0xFF) << 8) | (dataAll[3] & 0xFF);
        mHead.cmdId = ((dataAll[4] & 0xFF) << 8) | (dataAll[5] & 0xFF);
        mHead.seq = ((dataAll[6] & 0xFF) << 8) | (dataAll[7] & 0xFF);
        // Evaluated as (complete and length > 8) or isLastFrame, so the last packet always ends
        // the frame even when it falls short of the declared length.
        if (mProtoBufDataLen >= mHead.length && mHead.length > 8 || isLastFrame) {
            //接收解析完成
            String returnRecvData = ConvertUtil.bytesToHexString(dataAll).toUpperCase();
            String cmdEnclosure = returnRecvData;
            // Limits the logged range to the bytes actually received when the last packet forced
            // completion early.
            int frameLen = Math.min(mHead.length, mProtoBufDataLen);
            LogUtil.i(TAG, "微信协议数据:" + returnRecvData.substring(0, frameLen * 2));
            // For other ids the vendor payload is cut out at fixed hex offsets: byte 15 holds its
            // length and the data starts at byte 16, so 0x05 at byte 15 returns the 10 hex
            // characters of bytes 16 to 20.
            if (mHead.cmdId != 10001 && mHead.cmdId != 10003) {
                // A frame shorter than 16 bytes has no byte 15 to read a length from, so it is
                // dropped.
                if (frameLen < 16) {
                    mProtoBufDataLen = 0;
                    return "";
                }
                LogUtil.i(TAG, "厂商协议数据:" + returnRecvData.substring(24, frameLen * 2 - 6));
                String dataEnclosure = returnRecvData.substring(30, 32);
                int dataLength = Integer.valueOf(dataEnclosure, 16) * 2;
                LogUtil.i(TAG, "length：" + dataLength);
                // The frame is dropped when the stated length runs past the received bytes.
                if (32 + dataLength > returnRecvData.length()) {
                    mProtoBufDataLen = 0;
                    return "";
                }
                cmdEnclosure = returnRecvData.substring(32, 32 + dataLength);
                LogUtil.i(TAG, "指令数据:" + cmdEnclosure);
                cmdEnclosure = returnRecvData.substring(32, 32 + dataLength);
            }
            // Reset so the next packet starts a new frame at offset 0; ids 10001 and 10003 return
            // the hex of the whole buffer.
            mProtoBufDataLen = 0;
            return cmdEnclosure;
        }
        return "";
    }

    @Override
    public UUID getServiceUuid() {
        return SERVICE_UUID;
    }

    @Override
    public UUID getWriteUuid() {
        return WRITE_UUID;
    }

    @Override
    public UUID getReadUuid() {
        return READ_UUID;
    }

    /**
     * @param data 蓝牙层传过来的分包数据
     */
    @Override
    public ProtocolResult receiveData(List<byte[]> data) {
        // Null or empty input, or a first packet not starting with the 0xFE magic byte, returns a
        // failure result.
        if (data == null || data.isEmpty()) {
            return new ProtocolResult(OperatorStatus.PROTOCOL_CODE_FAIL, OperatorType.RECEIVE_PROTOCOL);
        }
        byte[] recv = data.get(0);
        if (recv != null && recv.length > 0 && recv[0] == (byte) 0xfe) {
            StringBuilder wxReceiveData = new StringBuilder();
            byte[] dataAll = null;
            String data10 = "";
            boolean isLastFrame = false;
            for (int i = 0; i < data.size(); i++) {
                // The buffer starts at the first packet's size and is grown or replaced before
                // each later packet, so every copy in receiveProtoFrame fits.
                if (i == 0) {//當data代表第一筆資料時才去開空間,做一次初始化動作
                    dataAll = new byte[data.get(i).length];
                }
                // The final packet forces receiveProtoFrame to finish or reset, so
                // mProtoBufDataLen is 0 once this loop ends normally.
                if (i == (data.size() - 1)) {
                    isLastFrame = true;
                }
                data10 = receiveProtoFrame(data.get(i), dataAll, isLastFrame);
                // A non-empty result means a frame finished and the offset was reset, so the next
                // packet gets a fresh buffer; otherwise the buffer grows by the next packet's
                // size, keeping earlier bytes at their offsets.
                if (!TextUtils.isEmpty(data10)) {
                    if (i + 1 < data.size()) {
                        dataAll = new byte[data.get(i + 1).length];
                    }
                    // Results of several frames in one call are concatenated in arrival order.
                    wxReceiveData.append(data10);
                } else {
                    if (i + 1 < data.size()) {
                        byte[] dataAllTmp = new byte[dataAll.length + data.get(i + 1).length];
                        System.arraycopy(dataAll, 0, dataAllTmp, 0, dataAll.length);
                        dataAll = dataAllTmp;
                    }
                }
            }
            LogUtil.i(TAG, "最终解析数据:" + wxReceiveData.toString());
            // Success is reported even when no frame produced data, with an empty string as the
            // received data.
            ProtocolResult result = new ProtocolResult();
            result.setOperatorStatus(OperatorStatus.PROTOCOL_CODE_SUCCESS);
            result.setOperatorType(OperatorType.RECEIVE_PROTOCOL);
            result.setReceiveProtocolData(wxReceiveData.toString());
            // mHead.cmdId comes from the most recently parsed header, so only that frame decides
            // whether an auth or init reply is flagged.
            if (mHead.cmdId == 10001 || mHead.cmdId == 10003) {
                result.setExtraOperation(new ExtraOperation(true, mHead.cmdId));
            }
            return result;
        }
        return new ProtocolResult(OperatorStatus.PROTOCOL_CODE_FAIL, OperatorType.RECEIVE_PROTOCOL);
    }

    @Override
    public ProtocolResult sendData(byte[] data) {
        // Each vendor frame becomes its own framed message, and all of their chunks go into one
        // queue in send order.
        List<byte[]> resultRet = buildDataFrame(data);
        List<List<byte[]>> resultHandle = new ArrayList<List<byte[]>>();
        if (resultRet != null && resultRet.size() >= 1) {
            for (int i = 0; i < resultRet.size(); i++) {
                List<byte[]> resultTmp = buildWxDataFrame(resultRet.get(i));
                resultHandle.add(resultTmp);
            }
        } else {
            return new ProtocolResult(OperatorStatus.PROTOCOL_CODE_FAIL, OperatorType.SEND_PROTOCOL);
        }
        // Capacity is the frame count plus the total chunk count, e.g. 3 frames of one chunk each
        // give 6, so it always exceeds the chunks and no offer is refused.
        int totalLen = resultHandle.size();
        for (int i = 0; i < resultHandle.size(); i++) {
            totalLen += resultHandle.get(i).size();
        }
        LinkedBlockingQueue<byte[]> sendDataQueue = new LinkedBlockingQueue<byte[]>(totalLen);
        for (int i = 0; i < resultHandle.size(); i++) {
            for (int j = 0; j < resultHandle.get(i).size(); j++) {
                sendDataQueue.offer(resultHandle.get(i).get(j));
            }
        }
        ProtocolResult result = new ProtocolResult();
        result.setOperatorStatus(OperatorStatus.PROTOCOL_CODE_SUCCESS);
        result.setOperatorType(OperatorType.SEND_PROTOCOL);
        result.setSendProtocolData(sendDataQueue);
        return result;
    }

    @Override
    public ProtocolResult extraOperations(int datatype) {
        // Ids other than 10001 and 10003 get this failure result unchanged.
        ProtocolResult result = new ProtocolResult(OperatorStatus.PROTOCOL_CODE_FAIL, OperatorType.EXTRA_ACTION);
        switch (datatype) {
            // Answers request 10001 with an AuthResponse carrying error code 0 and message OK,
            // framed as cmdId 20001.
            case 10001:
                LogUtil.i(TAG, "ECI_req_auth_VALUE");
                ProtobufBle.AuthResponse.Builder result10003builder = ProtobufBle.AuthResponse.newBuilder();
                ProtobufBle.BaseResponse.Builder pushBaseBuilder = ProtobufBle.BaseResponse.newBuilder();
                pushBaseBuilder.setErrCode(0);
                pushBaseBuilder.setErrMsg("OK");
                result10003builder.setAesSessionKey(ByteString.copyFrom("".getBytes()));
                result10003builder.setBaseResponse(pushBaseBuilder);
                GeneratedMessage msgResult10003 = result10003builder.build();
                mHead.cmdId = 20001;
                List<byte[]> resultTmpAuth = buildWxProtoFrame(msgResult10003.toByteArray());
                // The queue is sized to exactly the chunk count, so every offer fits.
                LinkedBlockingQueue<byte[]> sendAuthQueue = new LinkedBlockingQueue<byte[]>(resultTmpAuth.size());
                for (int i = 0; i < resultTmpAuth.size(); i++) {
                    sendAuthQueue.offer(resultTmpAuth.get(i));
                }
                LogUtil.i(TAG, "发送微信协议认证指令");
                result.setOperatorStatus(OperatorStatus.PROTOCOL_CODE_SUCCESS);
                result.setOperatorType(OperatorType.SEND_PROTOCOL);
                result.setSendProtocolData(sendAuthQueue);
                break;
            // Answers request 10003 with an InitResponse whose user id fields and challenge answer
            // are 0, framed as cmdId 20003; only this branch also sets the success state.
            case 10003:
                LogUtil.i(TAG, "ECI_req_init_VALUE");
                ProtobufBle.InitResponse.Builder result10001builder = ProtobufBle.InitResponse.newBuilder();
                ProtobufBle.BaseResponse.Builder initBaseBuilder = ProtobufBle.BaseResponse.newBuilder();
                initBaseBuilder.setErrCode(0);
                initBaseBuilder.setErrMsg("OK");
                result10001builder.setBaseResponse(initBaseBuilder);
                result10001builder.setUserIdHigh(0);
                result10001builder.setUserIdLow(0);
                result10001builder.setChalleangeAnswer(0);
                GeneratedMessage msgResult10001 = result10001builder.build();
                mHead.cmdId = 20003;
                List<byte[]> resultTmpInit = buildWxProtoFrame(msgResult10001.toByteArray());
                LinkedBlockingQueue<byte[]> sendInitQueue = new LinkedBlockingQueue<byte[]>(resultTmpInit.size());
                for (int i = 0; i < resultTmpInit.size(); i++) {
                    sendInitQueue.offer(resultTmpInit.get(i));
                }
                LogUtil.i(TAG, "发送微信协议初始化指令");
                result.setOperatorStatus(OperatorStatus.PROTOCOL_CODE_SUCCESS);
                result.setOperatorType(OperatorType.SEND_PROTOCOL);
                result.setSendProtocolData(sendInitQueue);
                result.setSuccessState(true);
                break;
            default:
                break;
        }
        return result;
    }

}
