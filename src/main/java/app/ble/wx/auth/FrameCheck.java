/*
 * Reads the 8-byte header of each incoming frame list and answers the peer's handshake requests
 * before any data is let through. handle parses the header into the static mHead and passes the
 * list to ApduUtil.stripFrameHeaders. It then branches on cmdId: 10001 gets an auth reply, 10003
 * gets an init reply whose send result drives the connect callback, and 10002 goes to the next
 * decoder only while BleWorker.connectStatus is 0. The static isHandleInit flag links the steps:
 * auth clears it, and init is answered only while it is false. A successful init send or the
 * delayed failure task sets it again.
 */
package app.ble.wx.auth;

import a.b.a.y;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ble.api.ApduUtil;
import ble.connection.DataSender;
import app.ble.wx.model.PacketHeader;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lannovio.ble.sdk.ble.protobuf.BleProbuf;
import com.lannovio.ble.sdk.ble.service.BleService;
import com.lannovio.ble.sdk.ble.service.BleWorker;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.utils.Logger;

import java.util.List;

public class FrameCheck extends BaseFrameDecoder {
    /**
     * Shared by all instances; while true, further init requests are ignored.
     */
    public static boolean isHandleInit = false;
    /**
     * Single static header: handle overwrites it with each incoming frame's fields, the reply
     * branches overwrite cmdId, and ProtocolLayer writes it too, so it only ever holds the latest
     * writer's values.
     */
    public static PacketHeader mHead = new PacketHeader();
    /**
     * Failure task posted after a failed init send; a later successful init send removes it from
     * the main handler before it fires.
     */
    public Runnable reLinkTask;
    /**
     * Bound to the main looper, so the delayed failure task runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs 2000 ms after a failed init send: it marks init as handled and reports connect code 5,
     * with the send result, to whichever BLE implementation ConfigFile selects.
     */
    public static class InitFailTask implements Runnable {
        public final GvApiResult result;

        public InitFailTask(GvApiResult result) {
            this.result = result;
        }

        @Override
        public void run() {
            FrameCheck.isHandleInit = true;
            // BLE_IMPL_TYPE picks which static callback and result field receive the outcome; the
            // success path uses the same switch.
            if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
                BleWorker.lastResult = this.result;
                BleWorker.onConnectCallback(5);
            } else {
                BleService.sGvApiResult = this.result;
                BleService.onConnectCallback(5);
            }
        }
    }

    public FrameCheck(FrameDecoder frameDecoder) {
        super(frameDecoder);
    }

    /**
     * Returns null for every frame it answers itself, rejects or doesn't know; only a 10002 frame
     * received while BleWorker.connectStatus is 0 returns the next decoder's result.
     */
    @Override
    public GvApiResult handle(List<byte[]> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        byte[] frame = list.get(0);
        // The header spans bytes 0–7, so a first frame shorter than 8 bytes can't be parsed and is
        // dropped with a log entry.
        if (frame == null || frame.length < 8) {
            Logger.log(Log.ERROR, "WxRecvData", "frame too short");
            return null;
        }
        PacketHeader header = mHead;
        // big-endian 16-bit header fields: length, command id, flag
        header.length = ((frame[2] << 8) & 65280) | (frame[3] & 255);
        // Each byte pair is masked with 0xFF00 and 0xFF so a byte above 0x7F doesn't sign-extend;
        // bytes 4–5 of 0x27 0x13 give 39*256+19 = 10003, the init request. Bytes 0 and 1 are not
        // read.
        header.cmdId = ((frame[4] << 8) & 65280) | (frame[5] & 255);
        header.flag = (frame[6] << 8 & 65280) | (frame[7] & 255);
        Logger.log(Log.INFO, "mHead.nCmdId：" + mHead.cmdId);
        // Runs after the header fields are captured; the branches below read the request body from
        // list.get(0) as it stands after this call.
        ApduUtil.stripFrameHeaders(list);
        int cmdId = mHead.cmdId;
        // Only these three request codes get handled; any other cmdId falls through to null with
        // no reply sent.
        if (cmdId == 10001 || cmdId == 10002 || cmdId == 10003) {
            if (cmdId != 10001) {
                if (cmdId != 10002) {
                    if (cmdId == 10003) {
                        Logger.log(Log.INFO, "WxRecvData", "REQ_INIT");
                        byte[] request = list.get(0);
                        // A repeated init request is ignored once one has been answered or the
                        // failure task has run, until an auth request clears the flag.
                        if (isHandleInit) {
                            return null;
                        }
                        // Puts the reply code into the shared header before the response frame is
                        // built.
                        mHead.cmdId = 20003;
                        try {
                            BleProbuf.InitRequest.parseFrom(request);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        BleProbuf.InitResponse.Builder responseBuilder = BleProbuf.InitResponse.newBuilder();
                        BleProbuf.BaseResponse.Builder baseBuilder = BleProbuf.BaseResponse.newBuilder();
                        baseBuilder.setCode(0);
                        baseBuilder.setMessage("OK");
                        // If no field builder exists, the base response is stored directly and the
                        // builder is notified; otherwise the message goes through the field
                        // builder.
                        y<BleProbuf.BaseResponse, BleProbuf.BaseResponse.Builder, BleProbuf.BaseResponseOrBuilder> fieldBuilder = responseBuilder.baseResponseBuilder;
                        if (fieldBuilder == null) {
                            responseBuilder.baseResponse = baseBuilder.build();
                            responseBuilder.onChanged();
                        } else {
                            fieldBuilder.setMessage(baseBuilder.build());
                        }
                        // Presence bits for the builder: 1 base response, 2 and 4 the two user id
                        // halves, 8 the challenge answer, each set to 0 here.
                        responseBuilder.bitField0 |= 1;
                        responseBuilder.bitField0 |= 2;
                        responseBuilder.userIdHigh = 0;
                        responseBuilder.onChanged();
                        responseBuilder.bitField0 |= 4;
                        responseBuilder.userIdLow = 0;
                        responseBuilder.onChanged();
                        responseBuilder.bitField0 |= 8;
                        responseBuilder.challengeAnswer = 0;
                        responseBuilder.onChanged();
                        byte[] payload = responseBuilder.build().toByteArray();
                        // Leaves 8 zero bytes in front for ApduUtil.fillFrameHeader; for example,
                        // a 12-byte payload gives a 20-byte packet with the payload at offsets
                        // 8–19.
                        byte[] packet = new byte[(payload.length + 8)];
                        System.arraycopy(payload, 0, packet, 8, payload.length);
                        ApduUtil.fillFrameHeader(packet);
                        GvApiResult sendResult = DataSender.sendInChunks(packet);
                        Logger.log(Log.INFO, "WxRecvData", "mIsSendDataSuccess:" + BleWorker.writeSuccess);
                        // The send result decides the connect outcome: SUCCESS reports code 0 at
                        // once, and anything else schedules InitFailTask.
                        if (sendResult == GvApiResult.SUCCESS) {
                            Logger.log(Log.INFO, "WxRecvData", "sendWxInit success");
                            // Cancels any failure task left by an earlier failed attempt, so it
                            // can't report failure after this success.
                            mainHandler.removeCallbacks(this.reLinkTask);
                            isHandleInit = true;
                            if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
                                BleWorker.onConnectCallback(0);
                            } else {
                                BleService.onConnectCallback(0);
                            }
                        } else {
                            Logger.log(Log.INFO, "WxRecvData", "sendWxInit fail");
                            InitFailTask failTask = new InitFailTask(sendResult);
                            this.reLinkTask = failTask;
                            // Runs after 2000 ms on the main looper; until then isHandleInit stays
                            // false, so a retried init request is still answered.
                            mainHandler.postDelayed(failTask, 2000);
                        }
                    }
                } else if (BleWorker.connectStatus == 0) {
                    // Data frames (10002) reach the next decoder only while connectStatus is 0;
                    // otherwise they are logged and dropped.
                    return super.handle(list);
                } else {
                    Logger.log(Log.ERROR, "未微信认证，无效数据");
                }
            } else {
                // An auth request resets the init flag, so the init request that follows is
                // answered again.
                isHandleInit = false;
                Logger.log(Log.INFO, "WxRecvData", "REQ_AUTH");
                byte[] request = list.get(0);
                // Reply code for the auth response.
                mHead.cmdId = 20001;
                try {
                    BleProbuf.AuthRequest.parseFrom(request);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                BleProbuf.AuthResponse.Builder responseBuilder = BleProbuf.AuthResponse.newBuilder();
                BleProbuf.BaseResponse.Builder baseBuilder = BleProbuf.BaseResponse.newBuilder();
                baseBuilder.setCode(0);
                baseBuilder.setMessage("OK");
                ByteString sessionKey = ByteString.copyFrom("".getBytes());
                responseBuilder.getClass();
                // Bit 2 marks the session key field as set; bit 1, set below, marks the base
                // response.
                responseBuilder.bitField0 |= 2;
                responseBuilder.aesSessionKey = sessionKey;
                responseBuilder.onChanged();
                y<BleProbuf.BaseResponse, BleProbuf.BaseResponse.Builder, BleProbuf.BaseResponseOrBuilder> fieldBuilder = responseBuilder.baseResponseBuilder;
                if (fieldBuilder == null) {
                    responseBuilder.baseResponse = baseBuilder.build();
                    responseBuilder.onChanged();
                } else {
                    fieldBuilder.setMessage(baseBuilder.build());
                }
                responseBuilder.bitField0 |= 1;
                byte[] payload = responseBuilder.build().toByteArray();
                byte[] packet = new byte[(payload.length + 8)];
                // Records the reply's total length in the shared header: the payload plus the 8
                // header bytes.
                mHead.length = payload.length + 8;
                System.arraycopy(payload, 0, packet, 8, payload.length);
                ApduUtil.fillFrameHeader(packet);
                // The send result is not checked; this branch returns null either way.
                DataSender.sendInChunks(packet);
            }
            return null;
        }
        return null;
    }
}
