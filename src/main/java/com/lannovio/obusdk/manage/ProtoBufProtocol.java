/*
 * Carries protobuf messages over a BLE GATT link inside frames with an 8-byte big-endian header:
 * magic 0xFE, version, total length, command id and sequence. recvProtoFrame gathers incoming
 * chunks in one static buffer until a frame is whole. recvProtoProcess then answers authentication
 * and initialisation requests and routes data requests to a command callback, GdProtocol or
 * JxProtocol. On the way out, buildProtoFrame adds the same header unless BleApi.mAreaFlag is 5 or
 * 6, and bleSendData writes 20-byte pieces to a characteristic chosen by that flag. All state is
 * static, including one header object that both directions read and write, so setHandle must be
 * given the connected GATT before any traffic.
 */
package com.lannovio.obusdk.manage;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.lannovio.obusdk.protobuf.BleProbuf;
import com.lannovio.obusdk.recharge.ServiceControl;
import com.lannovio.obusdk.user.interfaces.JSObuInterface;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Date;
import java.util.UUID;

//Protobuf协议处理
public class ProtoBufProtocol {

    private static final String TAG = "ProtoBufProtocol";
    /**
     * Set by setHandle; bleSendData refuses to write while it is null.
     */
    static BluetoothGatt mBluetoothGatt;
    /**
     * Raised once an init request has been answered; canSendData depends on it.
     */
    private	static boolean bRecvECIInitReq;
    /**
     * Once true, recvProtoFrame accepts a chunk starting with any byte into an empty buffer, not
     * only the magic byte.
     */
    private	static boolean	bRecvECIAuthReq;
    private	static boolean	bRecvECIDataReq;
    private	static int mLastFrameDataLen;
    private	static long	mLastSendTime;
    /**
     * Number of bytes gathered so far in bProtoBufData; zero means the next chunk must begin a new
     * frame.
     */
    private static int mProtoBufDataLen;
    private static int maxDataLen = 200;
    /**
     * Reassembly buffer; a frame must stay under 512 bytes, or the overflow check discards it.
     */
    private static byte[] bProtoBufData = new byte[512];
    private static byte[] bLastFrameData = new byte[512];
    /**
     * The receive path fills this from each complete frame, and the send path reuses its nCmdId
     * and nSeq, so a reply carries the request's sequence number.
     */
    private static BpFixHead head = new BpFixHead();
    /**
     * Time the init reply was sent, measured by canSendData.
     */
    private static long mInitReqTime = 0;
    /**
     * Cleared before every BLE write and set again only by SendDataSuccess; writes that wait in
     * bleSendData poll it.
     */
    private static boolean bSendDataSucc = true;
    /**
     * Rewritten on every data request from that request's type field.
     */
    public static boolean bJsapi = false;//当前下发数据是否为JSAPI指令

    public static void setHandle(BluetoothGatt bluetoothGatt) {
        mBluetoothGatt = bluetoothGatt;
        // Lowers the handshake flags and drops any partly gathered frame, so a new connection
        // starts again from the auth and init exchange.
        bRecvECIAuthReq = false;
        bRecvECIInitReq = false;
        bRecvECIDataReq = false;
        mProtoBufDataLen = 0;
    }

    //是否接收到鉴权数据
    public static boolean hasRecvAuthReq() {
        return bRecvECIAuthReq;
    }

    //是否接收到初始化数据
    public static boolean hasRecvInitReq() {
        return bRecvECIInitReq;
    }

    public static boolean hasRecvDataReq() {
        return bRecvECIDataReq;
    }

    public static void setRecvDataReqFlag() {
        // Sets the data-request flag to false, so hasRecvDataReq then reports only requests that
        // arrive after this call.
        bRecvECIDataReq = false;
    }

    public static boolean canSendData() {
        if (!bRecvECIInitReq)
            return false;
        long nowTime = System.currentTimeMillis();
        // Requires an init request to have been answered more than one second ago; for example,
        // 800 ms after the init reply it still returns false.
        if ((nowTime - mInitReqTime) > 1000) {
            return true;
        } else {
            return false;
        }
    }

    //接收到协议数据包
    //返回：完整帧去掉8字节头后的数据，帧未收全时返回null
    public static byte[] recvProtoFrame(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        //判断是否是一帧数据的开头
        if ((!bRecvECIAuthReq && data[0] != -2) && mProtoBufDataLen == 0) {
            return null;
        }
        //数据溢出
        if ((data.length + mProtoBufDataLen) >= 512) {
            MyUtil.writeLog("overflow:("+ mProtoBufDataLen+","+data.length+")");
            mProtoBufDataLen = 0;
            return null;
        }
        //处理分包数据
        System.arraycopy(data, 0, bProtoBufData, mProtoBufDataLen, data.length);
        mProtoBufDataLen += data.length;

        //帧头未收全
        if (mProtoBufDataLen < 8) {
            return null;
        }

        //解析帧头
        head.bMagicNumber = (bProtoBufData[0]);
        head.bVer = (bProtoBufData[1]);
        // Each field is a big-endian 16-bit value from 0 to 65535; bytes 0x00 0x1C give a length
        // of 28, that is 20 payload bytes after the header.
        head.nLength = (((bProtoBufData[2] << 8) & 0xFF00) + (bProtoBufData[3] & 0x00FF));
        head.nCmdId = (((bProtoBufData[4] << 8) & 0xFF00) + (bProtoBufData[5] & 0x00FF));
        head.nSeq = (((bProtoBufData[6] << 8) & 0xFF00) + (bProtoBufData[7] & 0x00FF));
        //帧长度小于帧头长度
        if (head.nLength < 8) {
            MyUtil.writeLog("invalid length:" + head.nLength);
            mProtoBufDataLen = 0;
            return null;
        }
        //帧数据已收全
        if (mProtoBufDataLen >= head.nLength) {
            int length = head.nLength - 8;//减去8字节的头
            byte[] dataResult = new byte[length];
            System.arraycopy(bProtoBufData, 8, dataResult, 0, length);
            String str = MyUtil.binToHex(bProtoBufData, 0, head.nLength);
            MyUtil.writeLog("recvProtoFrame:"+str);
            mProtoBufDataLen = 0;
            // A complete frame with a wrong magic byte is consumed and yields null, although head
            // still holds its parsed fields.
            if (head.bMagicNumber != -2)
                return null;
            return dataResult;
        }
        return null;
    }

    public static boolean buildDataFrame(byte[] data) {
        BleProbuf.RecvDataPush.Builder PushBuilder = BleProbuf.RecvDataPush.newBuilder();

        BleProbuf.BasePush.Builder obj = BleProbuf.BasePush.newBuilder();
        PushBuilder.setBasePush(obj);

        ByteString bs = ByteString.copyFrom(data);
        PushBuilder.setData(bs);
        // Wraps the raw bytes as a RecvDataPush with an empty BasePush and data type 0.
        PushBuilder.setType(BleProbuf.EmDeviceDataType.valueOf(0));

        BleProbuf.RecvDataPush myMsg = PushBuilder.build();
        byte[] payload = myMsg.toByteArray();
        // Pushes always carry command 30001 and sequence 0, overwriting whatever the last received
        // frame left in head.
        head.nCmdId = (30001);//主动推送数据
        head.nSeq = (0);
        return buildProtoFrame(payload);
    }

    public static boolean buildProtoFrame(byte[] data) {
        if (data == null) return false;
        mLastFrameDataLen = data.length;
        System.arraycopy(data, 0, bLastFrameData, 0, mLastFrameDataLen);
        // ble data Framing：分成小片发送
        byte[] dataResult;
        // Area flags 5 and 6 send the payload bare; every other area gets the 8-byte header that
        // recvProtoFrame parses.
        if (BleApi.mAreaFlag==5 || BleApi.mAreaFlag==6) {
            //NO PROTOCOL FRAMING !!!
            head.nLength = data.length;
            dataResult = new byte[head.nLength];
            System.arraycopy(data, 0, dataResult, 0, data.length);
        } else {
            //加8字节头
            head.nLength = data.length + 8;
            dataResult = new byte[head.nLength];
            dataResult[0] = (byte)(0xfe);
            dataResult[1] = (byte)(0x01);
            // The length includes the header: a 45-byte payload gives nLength 53, written as 0x00
            // 0x35.
            dataResult[2] = (byte)((head.nLength >> 8) & 255);
            dataResult[3] = (byte)(head.nLength & 0x00FF);
            dataResult[4] = (byte)((head.nCmdId >> 8) & 255);
            dataResult[5] = (byte)(head.nCmdId & 0x00FF);
            dataResult[6] = (byte)((head.nSeq >> 8) & 255);
            dataResult[7] = (byte)(head.nSeq & 0x00FF);
            System.arraycopy(data, 0, dataResult, 8, data.length);
        }

        int count = head.nLength / 20;
        int count1 = head.nLength % 20;
        int length = 0;
        int offset = 0;

        mLastSendTime = new Date().getTime();
        int size = head.nLength;
        // Sends 20-byte pieces, with the last one shorter; for nLength 53 the pieces are 20, 20
        // and 13 bytes. A failed piece ends the loop, and the rest of the frame is not sent.
        while (true) {
            if (size >= 20) {
                length = 20;
            } else {
                length = size;
            }
            byte[] dd = new byte[length];
            System.arraycopy(dataResult, offset, dd, 0, length);
            offset += length;
            size = size - length;
            if (bleSendData(dd, head.nCmdId) == false) {
                return false;
            }
            if (size <= 0) break;
        }
        return true;
    }

    //返回：下发数据中的广播指令，无则返回0
    public static int recvProtoProcess(byte[] dwData) {
        byte[] dataProc = recvProtoFrame(dwData);
        if (dataProc == null) {
            return 0;
        }

        // Dispatches on the command id that recvProtoFrame just parsed into head.
        switch (head.nCmdId) {
            case 10001: {
                // The auth flag is lowered while the reply is built and raised after sending. The
                // parsed request is not inspected, and the reply always reports code 0 with an
                // empty session key.
                bRecvECIAuthReq = false;
                //解析请求
                try {
                    BleProbuf.AuthRequest.parseFrom(dataProc);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

                //OBU鉴权回复
                BleProbuf.AuthResponse.Builder responseBuilder = BleProbuf.AuthResponse.newBuilder();
                BleProbuf.BaseResponse.Builder ResBuilder = BleProbuf.BaseResponse.newBuilder();
                ResBuilder.setErrCode(0);
                ResBuilder.setErrMsg("OK");
                responseBuilder.setAesSessionKey(ByteString.copyFrom("".getBytes()));
                responseBuilder.setBaseResponse(ResBuilder);
                //序列化
                BleProbuf.AuthResponse reqMessage = responseBuilder.build();
                byte[] payload = reqMessage.toByteArray();
                // The reply goes out as command 20001 with the request's sequence number, because
                // nSeq is left as parsed.
                head.nCmdId = (20001);
                ProtoBufProtocol.buildProtoFrame(payload);

                bRecvECIAuthReq = true;
                MyUtil.writeLog("receive auth req");
            }
            break;
            case 10003: {
                bRecvECIInitReq = false;
                //解析请求
                try {
                    BleProbuf.InitRequest.parseFrom(dataProc);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                //OBU Initialize RESP
                BleProbuf.InitResponse.Builder responseBuilder = BleProbuf.InitResponse.newBuilder();
                BleProbuf.BaseResponse.Builder ResBuilder = BleProbuf.BaseResponse.newBuilder();
                ResBuilder.setErrCode(0);
                ResBuilder.setErrMsg("OK");
                responseBuilder.setBaseResponse(ResBuilder);
                responseBuilder.setUserIdHigh(0);
                responseBuilder.setUserIdLow(0);
                responseBuilder.setChalleangeAnswer(0);
                //序列化
                BleProbuf.InitResponse reqMessage = responseBuilder.build();
                byte[] payload = reqMessage.toByteArray();
                head.nCmdId = (20003);
                ProtoBufProtocol.buildProtoFrame(payload);

                // Marks the link ready: canSendData starts timing from here, the service's
                // connection state becomes 2, and a services-discovered broadcast is sent.
                bRecvECIInitReq = true;
                mInitReqTime = System.currentTimeMillis();
                MyUtil.writeLog("receive init req");

                ServiceControl.mService.mConnectionState = 2;
                ServiceControl.mService.broadcastUpdate("com.bluetooth.manage.ACTION_GATT_SERVICES_DISCOVERED");
            }
            break;
            case 10002: {
                bRecvECIDataReq = true;

                try {
                    //解析请求
                    BleProbuf.SendDataRequest mobj = BleProbuf.SendDataRequest.parseFrom(dataProc);

                    //对业务是否使用JSAPI进行标识
                    if (mobj.hasType()) {
                        // Type 10001 marks the request as JSAPI; a missing or different type
                        // clears bJsapi, so the flag always reflects the latest data request.
                        if (mobj.getType().getNumber() == 10001) {
                            bJsapi = true;
                        } else
                            bJsapi = false;
                    } else
                        bJsapi = false;

                    byte[] recvBuf = mobj.getData().toByteArray();
                    // Data of at least 8 bytes with 0xBF at index 4 carries a command in byte 7:
                    // 0xC1 to 0xC6 map to 1 to 6, and anything else maps to 0.
                    if (recvBuf.length > 7 && recvBuf[4] == ((byte) 0xBF)) {
                        int cmd = 0;
                        switch (recvBuf[7]) {
                            case ((byte)0xC3)://(byte)(0xC3)=-61
                                cmd = 3;
                                break;
                            case ((byte)0xC4)://(byte)(0xC4)=-60
                                cmd = 4;
                                break;
                            case ((byte)0xC5)://(byte)(0xC5)=-59
                                cmd = 5;
                                break;
                            case ((byte)0xC2)://(byte)(0xC2)=-62
                                cmd = 2;
                                break;
                            case ((byte)0xC1)://(byte)(0xC1)=-63
                                cmd = 1;
                                break;
                            case ((byte)0xC6)://(byte)(0xC6)=-58
                                cmd = 6;
                                break;
                            default:
                                cmd = 0;
                                break;
                        }
                        // With a callback registered, the whole data is handed over as upper-case
                        // hex and processing ends there; without one, the data falls through to
                        // the routing below.
                        if(JSObuInterface.obuCmdCallback != null) {
                            String strdata = MyUtil.binToHex(recvBuf, 0, recvBuf.length);
                            JSObuInterface.obuCmdCallback.onObuCmdCallback(cmd, strdata);
                            return 0;
                        }
                    }

                    if (recvBuf != null) {
                        // Area 2 sends all data to GdProtocol's ring buffer and reports no
                        // broadcast command.
                        if (BleApi.mAreaFlag == 2) {
                            GdProtocol.ringWrite(recvBuf, 0, recvBuf.length);
                            return 0;
                        }

                        // A non-zero broadcast command is returned to the caller instead of being
                        // buffered; otherwise the data goes to JxProtocol's ring buffer.
                        int msg = JxProtocol.getBroadCastCommand(recvBuf);
                        if (msg != 0) {
                            return msg;
                        }

                        JxProtocol.ringWrite(recvBuf, 0, recvBuf.length);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
        return 0;
    }

    public static void SendDataSuccess()
    {
        bSendDataSucc = true;
    }

    private static boolean bleSendData(byte[] data, int msgid)
    {
        if (data == null) return false;

        if (mBluetoothGatt == null) {
            MyUtil.writeLog("Ble Disconnected");
            return false;
        }

        // Pushes, and every write in areas 5 and 6, wait in 1 ms steps, for roughly 300 ms at
        // most, for SendDataSuccess to report the previous write; after that the write goes ahead
        // anyway.
        if (msgid == 30001 || (BleApi.mAreaFlag == 5 || BleApi.mAreaFlag == 6)) {
            int i = 0;
            //等待上一包发送完成的回调，最多约300ms
            while(!bSendDataSucc) {
                MyUtil.delayms(1);
                if (i++>300)
                    break;
            }
        }
        // Cleared before every write, including writes that did not wait, so the next waiting
        // write needs a fresh SendDataSuccess.
        bSendDataSucc = false;

        UUID SERVICE_ID;
        UUID CHARACTERSITIC_ID;

        // The area flag picks the GATT service and characteristic; every area other than 5 and 6
        // shares one pair.
        if(BleApi.mAreaFlag == 5) {
            SERVICE_ID = UUID.fromString("0000FF16-0000-1000-8000-00805F9B34FB");
            CHARACTERSITIC_ID = UUID.fromString("0000FEC5-0000-1000-8000-00805F9B34FB");
        } else if (BleApi.mAreaFlag == 6){
            SERVICE_ID = UUID.fromString("0000FF15-0000-1000-8000-00805F9B34FB");
            CHARACTERSITIC_ID = UUID.fromString("0000FEC5-0000-1000-8000-00805F9B34FB");
        } else {
            SERVICE_ID = UUID.fromString("0000FEE7-0000-1000-8000-00805F9B34FB");
            CHARACTERSITIC_ID = UUID.fromString("0000FEC7-0000-1000-8000-00805F9B34FB");
        }

        BluetoothGattService service = mBluetoothGatt.getService(SERVICE_ID);
        // A missing service or characteristic fails the piece, which makes buildProtoFrame stop
        // sending the frame.
        if (service == null) {
            return false;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(CHARACTERSITIC_ID);
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(data);

        String str = MyUtil.binToHex(data, 0, data.length);
        MyUtil.writeLog("send:" + str);

        BluetoothGatt gt = mBluetoothGatt;
        if (gt == null)
            return false;

        // writeCharacteristic only starts an asynchronous write; a false return fails the piece.
        if (!gt.writeCharacteristic(characteristic)) {
            MyUtil.writeLog("write failed");
            return false;
        }

        // Pieces other than pushes are paced with a fixed 80 ms pause rather than by waiting for
        // SendDataSuccess.
        if (msgid != 30001) {
            MyUtil.delayms(80);
        }

        return true;
    }

}
