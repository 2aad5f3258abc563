/*
 * Sends command buffers to the device and collects its replies. buildBleFrame splits a request
 * into 0x33-headed frames of at most 96 payload bytes, each ending in an XOR checksum, and hands
 * them to ProtoBufProtocol. recvBleFrame rebuilds the reply from bytes that callers push into a
 * shared static ring buffer through ringWrite. doCommand lets only one exchange run at a time,
 * doTrannelCommand sends and waits, and the helpers below build function-coded requests and check
 * the reply code and status byte. All state is static, and errors are recorded through
 * BleApi.gRetStatus.
 */
package com.lannovio.obusdk.manage;

import android.util.Log;

public class JxProtocol {
    /**
     * Receive timeout in milliseconds for the start of a reply. setParameter changes it, and
     * recvBleFrame switches to a fixed 1500 ms after each frame it accepts.
     */
    private static int mBleRecvTimeout = 5000;
    /**
     * Upper bound on one reassembled message. Larger sends are rejected, and a reply that would
     * grow past it fails with -3.
     */
    private static int maxDataLen = 1200;
    private static int maxFrameDataLen = 96;
    /**
     * Frame buffer size: 96 payload bytes plus the header, sequence, length and checksum bytes.
     */
    private static int maxFrameLen = 100;
    /**
     * Shared receive buffer: ringWrite pushes incoming bytes in, and recvBleFrame pulls them out
     * one frame at a time.
     */
    private static RingBuf ring = new RingBuf();
    private static int mPackageSn = 0;
    /**
     * Set to -1 when a receive starts, and to the second byte of the reassembled reply (its status
     * byte) when the last frame arrives.
     */
    public static byte mAckStatus = 0;
    /**
     * Busy flag taken by doCommand so that only one request/reply exchange runs at a time;
     * clearBusyFlag can force it back to free.
     */
    private static volatile boolean bDoCommand = false;

    public static void clearBusyFlag() {
        bDoCommand = false;
    }

    /**
     * Takes params[0] as the reply timeout in ms when it is within 1000..10000. Any other value
     * falls back to 2000, not to the initial 5000. params must hold at least one element.
     */
    public static void setParameter(int[] params) {
        if (params[0] >= 1000 && params[0] <= 10000) {
            mBleRecvTimeout = params[0];
        } else {
            mBleRecvTimeout = 2000;
        }
    }

    public static void initRing() {
        ring.initRing();
    }

    public static void ringWrite(byte[] recvBuf, int index, int len) {
        ring.ringWrite(recvBuf, index, len);
    }

    private static int ringSize() {
        return ring.ringSize();
    }

    private static int ringRead(byte[] recvBuf, int index, int len) {
        return ring.ringRead(recvBuf, index, len);
    }

    /**
     * XOR of bytes 1..nDatalen-1, skipping the 0x33 header at index 0. Example: 33 80 01 AA gives
     * 80^01^AA = 0x2B. A length of 0 or 1 yields 0.
     */
    private static byte GetBcc(byte[] pbData, int nDatalen) {
        byte cBCC = 0;
        for (int i = 1; i < nDatalen; i++) {
            cBCC ^= pbData[i];
        }
        return cBCC;
    }

    /**
     * Waits for one complete reply. A positive length or a timeout (-2) from recvBleFrame ends the
     * wait. A -3 (bad length, checksum or sequence) or a zero length makes it try again, until
     * mBleRecvTimeout has passed since entry.
     */
    public static int recvFrame(byte[] data) {
        int recv_time = mBleRecvTimeout;
        int ret = 0;
        byte sn = (byte)mPackageSn;
        long startRecv = System.currentTimeMillis();
        while (true) {
            ret = recvBleFrame(sn, data);
            if (ret > 0) {
                return ret;
            }
            if (ret == -2) {
                return ret;
            }
            if (System.currentTimeMillis() - startRecv > recv_time) {
                BleApi.gRetStatus.setStatus(65538, 0);
                return -2;
            }
        }
    }

    /**
     * Reassembles a multi-frame reply into data and returns its length. Each frame holds 0x33,
     * then a sequence byte whose bit 7 marks the first frame and whose low 7 bits count the frames
     * still to come, then a payload length, the payload, and a BCC over everything after the
     * header. Bytes other than 0x33 are dropped until a header is found.
     */
    public static int recvBleFrame(byte sn, byte[] data) {
        int ret;
        byte bcc = 0;
        byte[] frame = new byte[maxFrameLen];
        int recv_time = mBleRecvTimeout;
        long t1 = System.currentTimeMillis();
        mAckStatus = -1;
        int dataLen = 0;
        byte last_fsn = 0;
        int snErr = 0;
        boolean frm_snf=false;

        while (true) {
            ret = ringRead(frame, 0, 1);
            if (ret > 0) {
                if (frame[0] == (byte) 0x33) {
                    // The length byte is read together with the sequence byte and the first
                    // payload byte, so three bytes must be buffered before reading on.
                    while (ringSize() < 3) {
                        MyUtil.delayms(30);
                        if ((System.currentTimeMillis() - t1) > recv_time) {
                            MyUtil.writeLog("R:Timeout2");
                            BleApi.gRetStatus.setStatus(65538, 0);
                            return -2;
                        }
                    }
                    ret = ringRead(frame, 1, 3);
                    if (ret != 3) {
                        MyUtil.writeLog("R:LenErr1");
                        BleApi.gRetStatus.setStatus(65548, 0);
                        return -3;
                    }
                    ret = (int) frame[2] & 0xFF;
                    // Rejects payloads over 96 bytes, which would overrun the 100-byte frame
                    // buffer.
                    if (ret + 4 > frame.length) {
                        MyUtil.writeLog("R:LenErr1");
                        BleApi.gRetStatus.setStatus(65548, 0);
                        return -3;
                    }

                    while (ringSize() < ret) {
                        MyUtil.delayms(30);
                        if ((System.currentTimeMillis() - t1) > recv_time) {
                            MyUtil.writeLog("R:Timeout3");
                            BleApi.gRetStatus.setStatus(65538, 0);
                            return -2;
                        }
                    }
                    // Reads the rest of the payload plus the checksum byte. Since frame[3] already
                    // holds the first payload byte, the checksum lands at index 3 + length.
                    ret = ringRead(frame, 4, ret);
                    if (ret != ((int) frame[2] & 0xFF)) {
                        MyUtil.writeLog("R:LenErr2");
                        BleApi.gRetStatus.setStatus(65548, 0);
                        return -3;
                    }

                    int all_len = 3 + ((int) frame[2] & 0xFF);
                    MyUtil.writeLog("recv frame:" + MyUtil.binToHex(frame, 0, all_len));

                    bcc = GetBcc(frame, all_len);
                    if (bcc != frame[all_len]) {
                        BleApi.gRetStatus.setStatus(65549, 0);
                        MyUtil.writeLog("receive checksum err:(" + bcc + "," + frame[all_len] + ")");
                        return -3;
                    }

                    byte tmp_fsn = (byte) (((int)frame[1]&0xff)&(0x7f&0xff));

                    // Sequence check: a first frame resets reassembly, and later frames must count
                    // down by one. A repeated count (snErr 1) is skipped without copying. Any
                    // other jump (snErr 2) aborts as a lost packet.
                    if (((frame[1]&0xff) &(0x80&0xff)) == (0x80&0xff)) { //first frame
                        last_fsn = (byte) (((int)frame[1]&0xff)&(0x7f&0xff));
                        snErr = 0;
                        frm_snf = true;
                        dataLen = 0;
                    } else if (last_fsn != 0) {
                        if (last_fsn == tmp_fsn) {
                            snErr = 1;
                        } else if (last_fsn == (tmp_fsn + 1)) {
                            snErr = 0;
                            last_fsn = tmp_fsn;
                        } else {
                            snErr = 2;
                            last_fsn = tmp_fsn;
                        }
                    } else {
                        last_fsn = tmp_fsn;
                    }

                    if (snErr == 0) {
                        if (dataLen + ((int) frame[2] & 0xFF) > maxDataLen) {
                            MyUtil.writeLog("R:LenErr3");
                            BleApi.gRetStatus.setStatus(65548, 0);
                            return -3;
                        }
                        int cplen = (int) frame[2] & 0xFF;
                        System.arraycopy(frame, 3, data, dataLen, cplen);
                        dataLen += cplen;
                    } else if (snErr == 2) {
                        MyUtil.writeLog("lost packet!");
                        BleApi.gRetStatus.setStatus(65548, 0);
                        return -3;
                    }

                    // After each accepted frame, the deadline restarts with a 1500 ms window for
                    // the next one, whatever mBleRecvTimeout is.
                    MyUtil.delayms(30);
                    recv_time = 1500;
                    t1 = System.currentTimeMillis();

                    // A count of 0 marks the last frame. Example: a 200-byte reply arrives as 0x82
                    // (96 bytes), 0x01 (96), 0x00 (8); the counts step 2, 1, 0 and 200 is
                    // returned. A last frame with no earlier first-frame marker is refused.
                    if (tmp_fsn == 0) {
                        if (!frm_snf) {
                            System.out.println("receive Package SN err");
                            BleApi.gRetStatus.setStatus(65548, 0);
                            return -3;
                        }
                        mAckStatus = data[1];
                        MyUtil.writeLog("recv data:" + MyUtil.binToHex(data, 0, dataLen));
                        System.out.println("recvBleFrame: len = " + dataLen);
                        return dataLen;
                    }

                    continue;
                }
            } else {
                // The ring is empty, so poll again after 100 ms.
                MyUtil.delayms(100);
            }

            if ((System.currentTimeMillis() - t1) > recv_time) {
                MyUtil.writeLog("R:Timeout1");
                BleApi.gRetStatus.setStatus(65538, 0);
                return -2;
            }
        }
    }

    /**
     * Splits indata into frames of up to 96 payload bytes and hands each one to ProtoBufProtocol.
     * Example: 200 bytes give pack_count 3, sent with sequence bytes 0x82, 0x01 and 0x00 and
     * payloads of 96, 96 and 8 bytes. Returns false only for an empty input or one over 1200
     * bytes.
     */
    private static boolean buildBleFrame(byte[] indata, int inlen) {
        // The receive ring is reinitialised before anything is sent, so reply parsing starts from
        // its initial state rather than from leftover bytes.
        initRing();
        if (inlen == 0 || inlen > maxDataLen) {
            BleApi.gRetStatus.setStatus(65540, 0);
            return false;

        }
        int dpos = 0;
        int szSend = maxFrameDataLen; //发送的数据的大小

        int pack_count = inlen / szSend;
        if (inlen % szSend != 0) {
            pack_count += 1;
        }

        int fsn = 1;
        do {
            byte sn;
            int fdl = 0;
            if (inlen > szSend) {
                fdl = szSend;
            } else {
                fdl = inlen;
            }

            byte[] packet = new byte[fdl + 4];
            packet[0] = 0x33;
            if (fsn == 1) {
                sn = (byte) ((((byte) (pack_count - fsn)) & 0x7f | 0x80));
            } else {
                sn = (byte) (((byte) (pack_count - fsn)) & 0x7f);
            }
            packet[1] = sn;
            packet[2] = (byte) (fdl & 0xff);
            System.arraycopy(indata, dpos, packet, 3, fdl);

            dpos += fdl;
            inlen -= fdl;
            // fdl now covers the header, sequence, length and payload bytes. The BCC goes at index
            // fdl, the last slot of the fdl+4 array.
            fdl += 3;
            packet[fdl] = GetBcc(packet, fdl);
            MyUtil.writeLog("send frame:" + MyUtil.binToHex(packet, 0, fdl + 1));

            // mAreaFlag 5 selects protobuf framing. Every other value uses the data-frame path,
            // which first sets the receive-request flag checked below.
            if (BleApi.mAreaFlag == 5)
                ProtoBufProtocol.buildProtoFrame(packet);
            else {
                ProtoBufProtocol.setRecvDataReqFlag();
                ProtoBufProtocol.buildDataFrame(packet);
            }
            if (inlen > 0) { // more frame to send, should check the receive command whether is request for data.
                if(ProtoBufProtocol.hasRecvDataReq()) { //receive the request data frame.
                    return true;
                }
            }

            fsn++;
        } while (inlen > 0);
        return true;
    }


    /**
     * Sends an already-built frame as it is, after checking it: total length 1..99, a 0x33 header,
     * a length byte equal to the total minus 4, and a matching trailing BCC; these failures return
     * -1, -4 or -3. A sequence byte of 0 means a reply is awaited, and a missing reply gives -2.
     * Otherwise it returns 0 and does not pass the reply back.
     */
    public static int doTestCommand(byte[] data) {
        byte[] rcv = new byte[maxDataLen];
        int snd_len = data.length;
        if (snd_len >= maxFrameLen || snd_len == 0) {
            return -1;
        }
        if (data[0] != 0x33) {
            return -4;
        }
        if (data[2] != (byte) (snd_len - 4)) {
            return -1;
        }
        if (data[snd_len - 1] != GetBcc(data, snd_len - 1)) {
            return -3;
        }

        ProtoBufProtocol.buildDataFrame(data);

        int rlen = 0;
        if (data[1] == 0) { //send and recv
            rlen = recvFrame(rcv);
            if (rlen <= 0) {
                return -2;
            }
        }

        return 0;
    }

    /**
     * Sends snd, collects the reply in a scratch buffer, then copies it to rcv. snd_len must be
     * below 1200 and within snd, and rcv must fit the reply; otherwise it returns -1.
     */
    private static int doTrannelCommand(byte[] snd, int snd_len, byte[] rcv) {
        int rlen = 0;
 
        if (snd.length < snd_len || snd_len >= maxDataLen) {
            BleApi.gRetStatus.setStatus(65540, 0);
            return -1;
        }

        byte[] buf = new byte[maxDataLen];
        // At most two attempts. Only a timeout (-2) triggers a resend; a reply or a framing error
        // (-3) ends the loop.
        for (int i = 0; i < 2; i++) { //resend
            if (!buildBleFrame(snd, snd_len)) {
                return -1;
            }
            rlen = recvFrame(buf);
            if (rlen != -2)
                break;
            MyUtil.writeLog("resend command");
        }
        if (rlen <= 0) {
            return rlen;
        } else if (rcv.length < rlen) {
            BleApi.gRetStatus.setStatus(65540, 0);
            return -1;
        }

        System.arraycopy(buf, 0, rcv, 0, rlen);
        // Records the reply's status byte together with code 65544 in the shared status.
        BleApi.gRetStatus.setStatus(65544, mAckStatus & 0xff);
        return rlen;
    }

    /**
     * Entry point for all request/reply commands. It checks the busy flag under the class lock,
     * and after six 100 ms waits (about 600 ms) it gives up with -10. The flag is released once
     * doTrannelCommand returns.
     */
    public static int doCommand(byte[] snd, int snd_len, byte[] rcv) {
        int wait_count = 0;
        while (true) {
            synchronized (JxProtocol.class) {
                if (!bDoCommand) {
                    bDoCommand = true;
                    break;
                }
            }
            if (wait_count++ > 5) {
                BleApi.gRetStatus.setStatus(65551, 0);
                MyUtil.writeLog("doCommand:busy, wait 500ms");
                return -10;
            }
            MyUtil.delayms(100);
        }
        int ret = doTrannelCommand(snd,snd_len,rcv);
        bDoCommand = false;
        return ret;
    }

    /**
     * Sends function 0xC0 alone. Like the other command helpers, it expects the reply code (here
     * 0xB0) in byte 0 and 0 in byte 1, and returns null otherwise.
     */
    public static byte[] doInitCommand() {
        byte[] snd = new byte[1];
        byte[] rcv = new byte[maxDataLen];

        snd[0] = (byte) 0xC0;
        int rlen = doCommand(snd, 1, rcv);
        if (rlen <= 0) {
            return null;
        }
        if (rcv[0] != (byte) 0xB0) {
            return null;
        }
        if (rcv[1] != 0x00) {
            return null;
        }
        return rcv;
    }

    /**
     * Sends 0xC1, the block number, dInfo and a little-endian CRC. The length is fixed at 516,
     * which is 2 header bytes, 512 data bytes and 2 CRC bytes. Block 0xFF sends only the two
     * header bytes. Returns 0 on success, -1 with no reply, -2 on a wrong reply code, or -3 with
     * reply bytes 1..3 copied to errInfo, which needs room for 3.
     */
    public static int doUpdateBlock(byte block_no, byte[] dInfo, int crc, byte[] errInfo) {
        byte[] snd = new byte[maxDataLen];
        byte[] rcv = new byte[maxDataLen];
        int snd_len;

        snd[0] = (byte) 0xC1;   //fun=0xC1
        snd[1] = block_no;
        if (block_no == (byte) 0xFF) {
            snd_len = 2;
            Log.i("lannovio", "Send ending block !");
        } else {
            Log.i("lannovio", "Send block:" + block_no);
            System.arraycopy(dInfo, 0, snd, 2, dInfo.length);
            int pos = 2 + dInfo.length;
            snd[pos] = (byte) (crc & 0xFF);
            pos++;
            snd[pos] = (byte) ((crc >> 8) & 0xFF);
            snd_len = 516; //fixed block frame length
        }

        int rlen = doCommand(snd, snd_len, rcv);
        if (rlen <= 0) {
            return -1;
        }
        if (rcv[0] != (byte) 0xB1) {
            return -2;
        }
        if (rcv[1] != 0x00) {
            System.arraycopy(rcv, 1, errInfo, 0, 3);
            return -3;
        }
        return 0;
    }

    /**
     * Works like doUpdateBlock but uses function 0xC6 and a two-byte block number, so the fixed
     * length is 517 and the ending marker is 0xFF 0xFF. The reply is still checked for code 0xB1.
     */
    public static int doUpdateBox(byte[] block_no, byte[] dInfo, int crc, byte[] errInfo) {
        byte[] snd = new byte[maxDataLen];
        byte[] rcv = new byte[maxDataLen];
        int snd_len;

        snd[0] = (byte) 0xC6;   //fun=0xC6
        snd[1] = block_no[0];
        snd[2] = block_no[1];
        if ((block_no[0] == (byte) 0xFF) && (block_no[1] == (byte) 0xFF)) {
            snd_len = 2;
            Log.i("lannovio", "Send ending block !");
        } else {
            Log.i("lannovio", "Send block:" + block_no);
            System.arraycopy(dInfo, 0, snd, 3, dInfo.length);
            int pos = 3 + dInfo.length;
            snd[pos] = (byte) (crc & 0xFF);
            pos++;
            snd[pos] = (byte) ((crc >> 8) & 0xFF);
            snd_len = 517; //fixed block frame length
        }

        int rlen = doCommand(snd, snd_len, rcv);
        if (rlen <= 0) {
            return -1;
        }
        if (rcv[0] != (byte) 0xB1) {
            return -2;
        }
        if (rcv[1] != 0x00) {
            System.arraycopy(rcv, 1, errInfo, 0, 3);
            return -3;
        }
        return 0;
    }

    /**
     * Request layout: 0xC2, a module byte (bit 7 set when syn, low 4 bits the module id), a 16-bit
     * little-endian length, then len data bytes. The reply carries its own little-endian length at
     * bytes 3..4 and its payload from byte 5; a zero length returns null. len+4 must stay below
     * 1200.
     */
    public static byte[] doModuleCommand(byte module, boolean syn, byte[] data, int len) {
        byte[] snd = new byte[maxDataLen];
        byte[] rcv = new byte[maxDataLen];

        int snd_len = len + 4;
        snd[0] = (byte) 0xC2;
        if (syn) {
            snd[1] = (byte) (0x80 | (module & 0x0F));
        } else {
            snd[1] = (byte) (module & 0x0F);
        }
        snd[2] = (byte) (len & 0xFF);
        snd[3] = (byte) ((len >> 8) & 0xFF);
        System.arraycopy(data, 0, snd, 4, len);

        int rlen = doCommand(snd, snd_len, rcv);
        if (rlen <= 0) {
            return null;
        }
        if (rcv[0] != (byte) 0xB2) {
            return null;
        }
        if (rcv[1] != 0x00) {
            return null;
        }
        int rsn_len = (int) rcv[3] & 0xFF;
        rsn_len = rsn_len | (((int) rcv[4] << 8) & 0xff00);
        if (rsn_len == 0) {
            return null;
        }
        return rcv;
    }

    /**
     * Sends 0xC3, flag, the little-endian data length and the data. Returns true only when the
     * reply is 0xB3 with status 0.
     */
    public static boolean doDataIssue(byte flag, byte[] data) {
        byte[] snd = new byte[maxDataLen];
        byte[] rcv = new byte[maxDataLen];

        int snd_len = data.length + 4;
        snd[0] = (byte) 0xC3;
        snd[1] = flag;
        snd[2] = (byte) (data.length & 0xFF);
        snd[3] = (byte) ((data.length >> 8) & 0xFF);
        System.arraycopy(data, 0, snd, 4, data.length);

        int rlen = doCommand(snd, snd_len, rcv);
        if (rlen <= 0) {
            return false;
        }
        if (rcv[0] != (byte) 0xB3) {
            return false;
        }
        if (rcv[1] != 0x00) {
            return false;
        }
        return true;
    }

    /**
     * Request: 0xC5, a 16-bit little-endian length, then data. The whole reply buffer is returned,
     * so callers read its fields at fixed offsets.
     */
    public static byte[] doManufacturerCommand(byte[] data, int len) {
        byte[] snd = new byte[maxDataLen];
        byte[] rcv = new byte[maxDataLen];

        snd[0] = (byte) 0xC5;
        snd[1] = (byte) (len & 0xFF);
        snd[2] = (byte) ((len >> 8) & 0xFF);
        System.arraycopy(data, 0, snd, 3, len);

        int rlen = doCommand(snd, len + 3, rcv);
        if (rlen <= 0) {
            return null;
        }
		MyUtil.binToHex(rcv,0 , maxDataLen);
        if (rcv[0] != (byte) 0xB5) { //0xb5
            return null;
        }
        if (rcv[1] != 0x00) {
            return null;
        }
        return rcv;
    }

    /**
     * Sends 0xCC with one argument byte and expects 0xBC with status 0; doLinkDisconnect below
     * does the same with 0xCD and 0xBD.
     */
    public static boolean doLinkHold(byte ms) {
        byte[] snd = new byte[2];
        byte[] rcv = new byte[maxDataLen];

        snd[0] = (byte) 0xCC;
        snd[1] = ms;
        int rlen = doCommand(snd, 2, rcv);
        if (rlen <= 0) {
            return false;
        }
        if (rcv[0] != (byte) 0xBC) {
            return false;
        }
        if (rcv[1] != 0x00) {
            return false;
        }
        return true;
    }

    public static boolean doLinkDisconnect() {
        byte[] snd = new byte[1];
        byte[] rcv = new byte[maxDataLen];

        snd[0] = (byte) 0xCD;
        int rlen = doCommand(snd, 1, rcv);
        if (rlen <= 0) {
            return false;
        }
        if (rcv[0] != (byte) 0xBD) {
            return false;
        }
        if (rcv[1] != 0x00) {
            return false;
        }
        return true;
    }

    /**
     * The version text comes from the init reply, starting at byte 32.
     */
    public static String readVersion() {
        byte[] rdata = doInitCommand();
        if (rdata == null) return null;
        return MyUtil.byteToString(rdata, 32, 43);
    }

    /**
     * Manufacturer sub-commands share one form: 0x80, the count of bytes that follow, the command,
     * the argument length, then the arguments. The battery level is read from reply byte 8 with
     * bit 7 cleared, and 0 also stands for a failed request.
     */
    public static byte getElectricity() {
        byte[] data = new byte[5];
        data[0] = (byte) 0x80;
        data[1] = 0x02;
        data[2] = 0x03;
        data[3] = 0x00;
        byte[] rdata = doManufacturerCommand(data, 4);
        if (rdata == null) return 0;
        return (byte) (rdata[8] & 0x7f);
    }

    public static String readDeviceSn() {
        byte[] data = new byte[5];
        data[0] = (byte) 0x80;
        data[1] = 0x02;
        data[2] = 0x02;
        data[3] = 0x00;
        byte[] rdata = doManufacturerCommand(data, 4);
        if (rdata == null) return null;
        return MyUtil.byteToString(rdata, 8, 16);
    }

    public static String readSeId() {
        byte[] data = new byte[5];
        data[0] = (byte) 0x80;
        data[1] = 0x02;
        data[2] = 0x04;
        data[3] = 0x00;
        byte[] rdata = doManufacturerCommand(data, 4);
        if (rdata == null) return null;
        return MyUtil.binToHex(rdata, 8, 8);
    }

    /**
     * Builds 0x80, a count, 0x85, the serial length and the serial bytes. The placeholder 0x03 at
     * index 1 is replaced by the real count once sndlen is known; for example, a 10-byte serial
     * gives sndlen 14 and a count of 12. Success depends only on an accepted reply.
     */
    public static boolean writeDeviceSn(String sn) {
        int len = 16 + sn.length();
        byte[] sn_data = MyUtil.stringToByte(sn);
        byte[] data = new byte[len];
        data[0] = (byte) 0x80;
        data[1] = 0x03;
        data[2] = (byte) 0x85;
        data[3] = (byte) sn_data.length;
        System.arraycopy(sn_data, 0, data, 4, sn_data.length);
        int sndlen = 4 + sn_data.length;
        data[1] = (byte) (sndlen - 2);
        byte[] rdata = doManufacturerCommand(data, sndlen);
        if (rdata == null) return false;
        return true;
    }

    /**
     * Here byte 1 carries the module number rather than a byte count.
     */
    public static boolean modelReset(byte module, byte mode) {
        byte[] data = new byte[16];
        data[0] = (byte) 0x80;
        data[1] = module;
        data[2] = 6;
        data[3] = 1;
        data[4] = mode;
        byte[] rdata = doManufacturerCommand(data, 5);
        if (rdata == null) {
            return false;
        }
        return true;
    }

    /**
     * Module 3 request for command 0x81 with three argument bytes. A reply byte 9 equal to 1 is
     * treated as failure.
     */
    public static boolean doLedDisplay(byte place, byte mode, byte duration) {
        byte[] data = new byte[32];
        data[0] = (byte) 0x80;
        data[1] = 3;
        data[2] = (byte) 0x81;
        data[3] = 3;
        data[4] = place;
        data[5] = mode;
        data[6] = duration;
        int sndlen = 7;
        data[1] = (byte) (sndlen - 2);
        byte[] rdata = doModuleCommand((byte) 3, false, data, sndlen);
        if (rdata == null) {
            return false;
        }
        if (rdata[9] == 1) return false;
        return true;
    }

    /**
     * Mode 0x82 sends the single byte dt, and mode 0x83 sends msg with a length prefix (at most
     * 124 bytes to fit the 128-byte buffer). Any other mode sends no arguments, and msg may then
     * be null.
     */
    public static boolean doLcdDisplay(byte mode, byte dt, byte[] msg) {
        byte[] data = new byte[128];
        data[0] = (byte) 0x80;
        data[1] = 3;
        data[2] = mode;
        int sndlen = 3;
        if (mode == (byte) 0x82) {
            data[3] = 1;
            data[4] = dt;
            sndlen = 5;
        } else if (mode == (byte) 0x83) {
            data[3] = (byte) msg.length;
            System.arraycopy(msg, 0, data, 4, msg.length);
            sndlen = 4 + msg.length;
        }
        data[1] = (byte) (sndlen - 2);
        byte[] rdata = doModuleCommand((byte) 3, false, data, sndlen);
        if (rdata == null) {
            return false;
        }
        if (rdata[9] == 1) return false;
        return true;
    }

    /**
     * The duration is sent only for type 2; other types send 0. The request goes to module 4, with
     * a count byte of 4 for six bytes.
     */
    public static boolean doBeeper(byte type, byte duration) {
        byte[] data = new byte[32];
        data[0] = (byte) 0x80;
        data[1] = 3;
        data[2] = (byte) 0x81;
        data[3] = 2;
        data[4] = type;
        if (type == 2) {
            data[5] = duration;
        } else {
            data[5] = 0;
        }
        data[1] = 4;
        byte[] rdata = doModuleCommand((byte) 4, false, data, 6);
		if(rdata==null) {
			return false;
		}
		if ( rdata[9] == 1 ) {
			return false;
		}
        return true;
    }

    /**
     * Same argument layout as doLcdDisplay, but sent to module 4 with a 32-byte buffer, so a 0x83
     * msg may be at most 28 bytes.
     */
    public static boolean doVoiceBeeper(byte mode, byte dt, byte[] msg) {
        byte[] data = new byte[32];
        data[0] = (byte) 0x80;
        data[1] = 3;
        data[2] = mode;
        int sndlen = 3;
        if (mode == (byte) 0x82) {
            data[3] = 1;
            data[4] = dt;
            sndlen = 5;
        } else if (mode == (byte) 0x83) {
            data[3] = (byte) msg.length;
            System.arraycopy(msg, 0, data, 4, msg.length);
            sndlen = 4 + msg.length;
        }
        data[1] = (byte) (sndlen - 2);
        byte[] rdata = doModuleCommand((byte) 4, false, data, sndlen);
		if(rdata==null) {
			return false;
		}
		if ( rdata[9] == 1 ) {
			return false;
		}
        return true;
    }

    /**
     * Types 0, 1 and 2 map to modules 1, 8 and 2, and other types return null. The reply payload
     * is returned as hex; its length comes from bytes 3..4 and must fit in the space after byte 5.
     */
    public static String doCosCommand(byte type, boolean syn, byte[] indata) {
        byte module;
        if (type == 0) {
            module = 1;
        } else if (type == 1) {
            module = 8;
        } else if (type == 2) {
            module = 2;
        } else {
            return null;
        }
        byte[] rdata = doModuleCommand(module, syn, indata, indata.length);
        if (rdata == null) {
            return null;
        }

        int rsn_len = (int) rdata[3] & 0xFF;
        rsn_len = rsn_len | (((int) rdata[4] << 8) & 0xff00);
        if (rsn_len == 0 || rsn_len > rdata.length - 5) {
            return null;
        }
        return MyUtil.binToHex(rdata, 5, rsn_len);
    }
	
    /**
     * Uses the same module mapping as doCosCommand but returns the raw reply buffer.
     */
    public static byte[] cosCommand(byte type, boolean syn, byte[] indata) {
        byte module;
        if (type == 0) {
            module = 1;
        } else if (type == 1) {
            module = 8;
        } else if (type == 2) {
            module = 2;
        } else {
            return null;
        }
        byte[] rdata = doModuleCommand(module, syn, indata, indata.length);
        if (rdata == null) {
            return null;
        }
        return  rdata;
    }
	
    /**
     * Mode 0 picks module 1, mode 1 picks module 3, and anything else picks module 2. The choice
     * goes in byte 7 of a fixed manufacturer request.
     */
    public static byte[] doModuleReset(byte mode) {
        int module;
        if (mode == 0) {
            module = 1;
        } else if (mode == 1) {
            module = 3;
        } else {
            module = 2;
        }
        
        byte[] data = new byte[16];
        data[0] = (byte) 0x80;
        data[1] = 0x06;
        data[2] = 0x01;
        data[3] = 0x01;
        data[4] = 0x06;
        data[5] = 0x03;
        data[6] = 0x01;
        data[7] = (byte)module;
        
        byte[] rdata = doManufacturerCommand(data, 8);
        if (rdata == null) {
            return null;
        }
       
        return  rdata;
    }

    /**
     * Recognises a single-frame packet (0x33, sequence 0x80) whose first payload byte is 0xb4, and
     * returns byte 4 plus one; anything else gives 0. Byte 4 is signed, so 0x02 gives 3 and 0xFF
     * gives 0.
     */
    public static int getBroadCastCommand(byte[] data) {
        if (data[0] != (byte) 0x33) return 0;
        if (data[1] != (byte) 0x80) return 0;
        if (data[3] != (byte) 0xb4) return 0;
        return data[4] + 1;
    }

    /**
     * Same request as readDeviceSn except for command byte 1.
     */
    public static String getLog() {
        byte[] data = new byte[5];
        data[0] = (byte) 0x80;
        data[1] = 2;
        data[2] = 1;
        data[3] = 0;
        byte[] rdata = doManufacturerCommand(data, 4);
        if (rdata == null) return null;
        return MyUtil.byteToString(rdata, 8, 16);
    }
}
