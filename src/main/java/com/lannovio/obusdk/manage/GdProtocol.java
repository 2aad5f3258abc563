/*
 * Runs a framed request/response exchange with a device. Each public helper builds a payload whose
 * first byte is a command code. doCommand lets only one exchange run at a time through the
 * bDoCommand flag, and doTrannelCommand passes the payload to buildBleFrame, which cuts it into
 * checksummed frames of up to 95 data bytes and hands each to ProtoBufProtocol. recvFrame then
 * rebuilds the reply from bytes that another caller pushes into the static ring through ringWrite.
 * The package number in mPackageSn is raised before each send and must come back in the reply's
 * last frame, and helpers accept a reply only when its first byte equals the request code plus
 * 0x10.
 */
package com.lannovio.obusdk.manage;

import android.util.Log;

public class GdProtocol {
    /**
     * Overall receive deadline in milliseconds, used by recvFrame and for the first frame in
     * recvBleFrame; setParameter keeps it within 1000 to 10000.
     */
    private static int mBleRecvTimeout = 5000;
    /**
     * Upper bound for a whole payload in either direction: buildBleFrame rejects longer requests,
     * recvBleFrame rejects replies that would grow past it, and the reply buffers here are
     * allocated with this size.
     */
    private static int maxDataLen = 1500;
    /**
     * Largest frame from marker to checksum: 95 data bytes plus marker, package number, sequence
     * byte, length byte and BCC.
     */
    private static int maxFrameLen = 100;
    private static int maxFrameDataLen = 95;
    /**
     * Shared receive buffer: ringWrite fills it from outside this class, recvBleFrame drains it,
     * and buildBleFrame re-initialises it before each request goes out.
     */
    private static RingBuf ring = new RingBuf();
    /**
     * Package number of the current request, kept in 0..15; buildBleFrame raises it, doTestCommand
     * overwrites it from a caller's frame, and recvFrame passes it on so the reply's byte 1 can be
     * matched.
     */
    private static int mPackageSn = 0;
    /**
     * Status byte of the last reply (byte 1 of the reassembled payload); recvBleFrame sets it to
     * 0xFF on entry, so it stays 0xFF when no complete reply arrives, and doTrannelCommand reports
     * it through BleApi.gRetStatus.
     */
    public static byte mAckStatus = 0;
    /**
     * Busy flag for doCommand; volatile so a reset made by another thread, including through
     * clearBusyFlag, is seen by the polling loop in doCommand.
     */
    private static volatile boolean bDoCommand = false;

    /**
     * doCommand clears the flag itself after a normal return; if doTrannelCommand throws, the flag
     * stays set and every later doCommand returns -10 until this is called.
     */
    public static void clearBusyFlag() {
        bDoCommand = false;
    }

    /**
     * Only array[0] is read; a value outside 1000..10000 ms, such as 500 or 20000, resets the
     * timeout to the 5000 ms default instead of clamping it.
     */
    public static void setParameter(int[] array) {
        /*PartInt[0] : recv timeout (ms)*/
        if ((array[0] >= 1000) && (array[0] <= 10000)) {
            mBleRecvTimeout = array[0];
        } else {
            mBleRecvTimeout = 5000;
        }
    }

    public static void initRing() {
        ring.initRing();
    }

    /**
     * Bytes passed here are added to the shared ring for recvBleFrame to parse; the result is
     * always 0.
     */
    public static int ringWrite(byte[] data, int offset, int length) {
        ring.ringWrite(data, offset, length);
        return 0;
    }

    private static int ringSize() {
        return ring.ringSize();
    }

    private static int ringRead(byte[] pbuf, int pOffset, int dataSize) {
        return ring.ringRead(pbuf, pOffset, dataSize);
    }

    /**
     * XORs bytes 1 to bodyLength-1, skipping the 0x33 marker at index 0. For the one-frame request
     * 33 01 80 01 A2 this gives 01^80^01^A2 = 0x22, which buildBleFrame stores as the sixth byte.
     */
    private static byte GetBcc(final byte[] body, int bodyLength) {
        byte bcc = 0x00;
        //pBody[0]:#  pBody[length-1]:bcc
        for (int i = 1; i < bodyLength; i++) {
            bcc ^= body[i];
        }
        return bcc;
    }

    /**
     * Calls recvBleFrame repeatedly until it returns a length above zero, returns -2, or
     * mBleRecvTimeout passes. A -3 for a bad length, checksum or sequence does not end the loop;
     * the next call hunts for a fresh 0x33 marker. The result is therefore either a positive
     * length or -2.
     */
    public static int recvFrame(byte[] buf) {
        //recv fram timeout
        int frameRecvTimeout = mBleRecvTimeout;
        byte seqNum = (byte) mPackageSn;
        int ret = 0;

        //collect the Start Time
        long startTime = System.currentTimeMillis();

        while (true) {
            if ((ret = recvBleFrame(seqNum, buf)) > 0) {
                break;
            }

            if (ret == -2) {
                //timeout error
                break;
            }

            //compute the cast time, and judge whether it is timeout
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > frameRecvTimeout) {
                ret = -2;
                BleApi.gRetStatus.setStatus(65538, 0);
                break;
            }
        }
        return ret;
    }

    /**
     * Reassembles one reply from the ring into buf and returns its length, or -2 on timeout and -3
     * on a malformed frame. A frame is 0x33, package number, sequence byte, data length, data,
     * then the BCC. The low 7 bits of the sequence byte count the frames still to come, and bit 7
     * marks the first. Frames are appended until one with count 0 arrives.
     */
    public static int recvBleFrame(byte seqNum, byte[] buf) {
        byte[] ReadBuf = new byte[maxFrameLen];
        int timeOutValue = mBleRecvTimeout;
        int actualLength = 0;
        int frameDataLen = 0;
        int frameLen = 0;
        int receivedBytes = 0;
        int lastSeqNo = 0;
        int tmpSeqNo = 0;
        //0: append data, 1: repeated frame, 2: sequence error
        int continueFlag = 0;
        int startFlag = 0;

        byte chkSum;

        //collect the start time
        long startTime = System.currentTimeMillis();
        // Reset so that mAckStatus reads 0xFF unless this call reaches the final-frame branch
        // below.
        mAckStatus = (byte) 0xff;

        while (true) {
            // Reads one byte at a time; any byte other than 0x33 is dropped and only the timeout
            // check runs, so stray bytes before a marker are skipped.
            actualLength = ringRead(ReadBuf, 0, 1);

            if (actualLength > 0) {

                MyUtil.writeLog("recvBleFrame-frameBuf：" + MyUtil.binToHex(ReadBuf, 0, maxFrameLen));


                if (ReadBuf[0] == (byte) 0x33) {
                    MyUtil.writeLog("recvBleFrame-ringSize：" + ringSize());
                    // Waits in 30 ms steps until the four header bytes after the marker are
                    // buffered, measured against the same deadline as the outer loop.
                    while (ringSize() < 4) {
                        MyUtil.delayms(30);
                        long endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > timeOutValue) {
                            MyUtil.writeLog("R:Timeout2");
                            BleApi.gRetStatus.setStatus(65538, 0);
                            return -2;
                        }
                    }

                    // The header lands at indexes 1..4: package number, sequence byte, data
                    // length, and the first data byte, or the BCC when the length is 0.
                    actualLength = ringRead(ReadBuf, 1, 4);
                    if (actualLength != 4) {
                        MyUtil.writeLog("R:LenErr1");
                        BleApi.gRetStatus.setStatus(65548, 0);
                        return -3;
                    }
                    frameDataLen = ReadBuf[3] & 0xFF;
                    MyUtil.writeLog("" + frameDataLen);
                    // Lengths above 95 are rejected so that marker, header, data and BCC fit in
                    // the 100-byte ReadBuf.
                    if (frameDataLen > maxFrameLen - 5) {
                        MyUtil.writeLog("R:LenErr3");
                        BleApi.gRetStatus.setStatus(65548, 0);
                        return -3;
                    }
                    // The frameDataLen bytes still needed are frameDataLen-1 data bytes plus the
                    // BCC, because one data byte came with the header.
                    while (ringSize() < (frameDataLen)) {
                        MyUtil.delayms(30);
                        long endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > timeOutValue) {
                            MyUtil.writeLog("R:Timeout3");
                            BleApi.gRetStatus.setStatus(65538, 0);
                            return -2;
                        }
                    }

                    actualLength = ringRead(ReadBuf, 5, frameDataLen);
                    if (actualLength != frameDataLen) {
                        MyUtil.writeLog("R:LenErr2");
                        BleApi.gRetStatus.setStatus(65548, 0);
                        return -3;
                    }
                    // frameLen is the index of the BCC: for a data length of 3 the frame spans 8
                    // bytes, with data at 4..6, the BCC at 7, and GetBcc XORing indexes 1..6.
                    frameLen = frameDataLen + 4;

                    MyUtil.writeLog("recv frame:" + MyUtil.binToHex(ReadBuf, 0, frameLen));

                    //检查校验和
                    chkSum = GetBcc(ReadBuf, frameLen);
                    MyUtil.writeLog("checkSum:" + chkSum);
                    MyUtil.writeLog("" + ReadBuf[frameLen]);
                    if (ReadBuf[frameLen] != chkSum) {
                        BleApi.gRetStatus.setStatus(65549, 0);
                        MyUtil.writeLog("receive checksum err:(" + chkSum + "," + ReadBuf[frameLen] + ")");
                        return -3;
                    }

                    //检查长包序号
                    tmpSeqNo = ReadBuf[2] & 0x7F;
                    // A frame with bit 7 set restarts the reply. Otherwise the count must drop by
                    // one to be appended, an equal count is a repeated frame that is skipped
                    // without error, and any other jump fails with -3. For frames 0x82, 0x01,
                    // 0x00, lastSeqNo goes 2, 1, 0 and all three are appended; a second 0x01 is
                    // left out.
                    if ((ReadBuf[2] & 0x80) == 0x80) {
                        lastSeqNo = ReadBuf[2] & 0x7F;
                        continueFlag = 0;
                        receivedBytes = 0;
                        startFlag = 1;
                    } else {
                        // While lastSeqNo is 0 no comparison happens and continueFlag keeps its
                        // last value; a count-0 frame arriving with no first frame is caught by
                        // the startFlag check below.
                        if (lastSeqNo != 0) {
                            if (lastSeqNo == tmpSeqNo) {
                                continueFlag = 1;
                            } else if (lastSeqNo == (tmpSeqNo + 1)) {
                                continueFlag = 0;
                            } else {
                                continueFlag = 2;
                            }
                        }
                        lastSeqNo = tmpSeqNo;
                    }

                    if (continueFlag == 0) {
                        // Keeps the reassembled payload within 1500 bytes; the data bytes of each
                        // frame start at ReadBuf[4].
                        if ((receivedBytes + frameDataLen) > maxDataLen) {
                            BleApi.gRetStatus.setStatus(65548, 0);
                            return -3;
                        }
                        System.arraycopy(ReadBuf, 4, buf, receivedBytes, frameDataLen);
                        receivedBytes += frameDataLen;
                    } else if (continueFlag == 2) {
                        BleApi.gRetStatus.setStatus(65548, 0);
                        return -3;
                    }

                    MyUtil.delayms(30);

                    //重新设置超时值
                    timeOutValue = 1500;
                    startTime = System.currentTimeMillis();
                    // A count of 0 marks the last frame; the reply counts as complete only if a
                    // first frame was seen.
                    if (tmpSeqNo == 0) {
                        if (startFlag == 0) {
                            BleApi.gRetStatus.setStatus(65548, 0);
                            return -3;
                        }

                        // Byte 1 of the last frame must equal the request's package number unless
                        // its bit 0x10 is set; mPackageSn stays within 0..15, so requests built
                        // here never carry that bit.
                        if ((ReadBuf[1] & 0x10) != 0x10 && //非自定义
                                (seqNum != ReadBuf[1])) {  //与发送包序号不同
                            BleApi.gRetStatus.setStatus(65548, 0);
                            return -3;
                        }

                        // buf[1] is the status byte that follows the response code in buf[0].
                        mAckStatus = buf[1];
                        MyUtil.writeLog("recv data:" + MyUtil.binToHex(buf, 0, receivedBytes));
                        return receivedBytes;
                    }
                    continue;
                }
            } else {
                // Nothing is buffered, so it sleeps 100 ms before polling again.
                MyUtil.delayms(100);
            }
            //compute the cast time, and judge whether it is timeout
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > timeOutValue) {
                MyUtil.writeLog("R:Timeout1");
                BleApi.gRetStatus.setStatus(65538, 0);
                return -2;
            }
        }
    }

    /**
     * Splits array[0..length) into frames of at most 95 data bytes and sends each one through
     * ProtoBufProtocol; it returns false only for a length of 0 or above 1500. The frame count is
     * length/95 rounded up, so 200 bytes give 3 frames with sequence bytes 0x82, 0x01, 0x00 and
     * data lengths 95, 95, 10.
     */
    private static boolean buildBleFrame(byte[] array, int length) {
        //初始化缓冲区
        initRing();
        byte[] frameBuf;
        int i = 0, datalen = 0, j = 1, frameLen = 0, offset = 0, bccPos = 0;

        //判断数据包是不是超过了最大限制
        if ((length == 0) || (length > maxDataLen)) {
            BleApi.gRetStatus.setStatus(65540, 0);
            return false;
        }
        datalen = maxFrameDataLen;

        //请求的长度除了每一帧数据传输的最大长度的商
        i = length / datalen;
        //如果还用余数
        if ((length % datalen) != 0) {
            //则整段数据需要i+1帧
            i = i + 1;
        }

        //包序号加1
        if (++mPackageSn > 15) {
            // Raised once per message, not per frame, and 15 wraps to 0; a retry in
            // doTrannelCommand calls this method again, so a resent request carries a new number.
            mPackageSn = 0;
        }

        MyUtil.writeLog("buildBleFrame-data：" + MyUtil.binToHex(array, 0, length));

        while (true) {
            //判断是否为单包
            if (length <= datalen) {
                // Only the last frame, or a lone one, is shorter than 95: once the remaining
                // length fits, datalen shrinks to it.
                datalen = length;
            }
            //构造一帧数据缓存空间
            frameLen = datalen + 5;
            frameBuf = new byte[frameLen];
            //帧标识符
            frameBuf[0] = (byte) 0x33;
            //包序号
            frameBuf[1] = (byte) mPackageSn;

            //长包序号
            if (j == 1) {
                // i - j is the number of frames still to follow, and the first frame also gets bit
                // 7; for a single frame i = j = 1, so the byte is 0x80.
                frameBuf[2] = (byte) (((i - j) & 0x7f) | 0x80);
            } else {
                frameBuf[2] = (byte) ((i - j) & 0x7f);
            }

            //帧长度
            frameBuf[3] = (byte) (datalen & 0xff);
            //填充数据
            System.arraycopy(array, offset, frameBuf, 4, datalen);
            offset += datalen;
            length -= datalen;

            //校验和
            bccPos = frameLen - 1;
            // The BCC covers bytes 1 to frameLen-2 and fills the last slot.
            frameBuf[bccPos] = GetBcc(frameBuf, bccPos);

            MyUtil.writeLog("send frame:" + MyUtil.binToHex(frameBuf, 0, frameLen));

            // When BleApi.mAreaFlag is 6, the frame goes out through buildProtoFrame; otherwise
            // the receive-request flag is set first and buildDataFrame writes the frame.
            if (BleApi.mAreaFlag == 6) {
                ProtoBufProtocol.buildProtoFrame(frameBuf);
            } else {
                //设置收到数据回应标识
                ProtoBufProtocol.setRecvDataReqFlag();

                //写通道
                ProtoBufProtocol.buildDataFrame(frameBuf);
            }

            // When more frames remain and hasRecvDataReq() reports true, the method returns true
            // at once and the remaining frames are not built.
            if (length > 0) {
                //检查是否收到RecvDataRequest
                if (ProtoBufProtocol.hasRecvDataReq()) {
                    return true;
                }
            } else {
                break;
            }

            j++;
        }
        return true;
    }

    /**
     * Sends a frame built by the caller after the same checks recvBleFrame applies to incoming
     * frames: a length from 1 to 99 (-1), the 0x33 marker (-4), byte 3 equal to length-5 (-1), and
     * the BCC (-3). It bypasses buildBleFrame and doCommand, so there is no splitting, no ring
     * re-initialisation and no busy flag.
     */
    public static int doTestCommand(byte[] array) {
        byte[] buffer = new byte[maxDataLen];
        int len = array.length;
        int ret2 = 0;
        byte chkSum;

        if ((len >= maxFrameLen) || (len == 0)) {
            //error frame length
            return -1;
        }

        //检查帧标志
        if (array[0] != (byte) 0x33) {
            //error start character
            return -4;
        }

        if (array[3] != (byte) (len - 5)) {
            //error data length
            return -1;
        }

        // The BCC is computed over bytes 1..len-2 and compared with the last byte.
        chkSum = GetBcc(array, len - 1);
        if (array[len - 1] != chkSum) {
            //error checksum
            return -3;
        }

        //校验位和数据长度位校验正确
        mPackageSn = (int) array[1] & 0x0f;

        //发送到设备
        ProtoBufProtocol.buildDataFrame(array);

        //单包，则需要等待返回
        if (array[2] == 0) {
            // It waits for a reply only when the sequence byte is exactly 0; recvFrame then
            // matches the low four bits of byte 1, just copied into mPackageSn. Any other sequence
            // byte returns 0 right after sending, and a failed wait gives -2.
            ret2 = recvFrame(buffer);
            if (ret2 <= 0) {
                return -2;
            }
        }
        return 0;
    }


    /**
     * Sends data[0..length) and copies the reply into data1. A length of 1500 or more, or one
     * longer than data, returns -1. It makes at most two attempts and resends only when recvFrame
     * timed out. Returns the reply length, -1, or -2 after two timeouts.
     */
    private static int doTrannelCommand(byte[] data, int length, byte[] data1) {
        int i = 0, ret = 0;
        byte[] rbuf = new byte[maxDataLen];

        if ((data.length < length) || (length >= maxDataLen)) {
            //error frame length
            BleApi.gRetStatus.setStatus(65540, 0);
            return -1;
        }

        for (i = 0; i < 2; i++) {
            //构造帧
            if (!buildBleFrame(data, length)) {
                return -1;
            }

            //接收
            ret = recvFrame(rbuf);
            if (ret != -2) {
                break;
            }
            MyUtil.writeLog("resend command");
        }

        // data1 must hold the whole reply or the result is -1; on success the ack status byte is
        // published through BleApi.gRetStatus.
        if (ret > 0) {
            if (data1.length < ret) {
                BleApi.gRetStatus.setStatus(65540, 0);
                return -1;
            }

            System.arraycopy(rbuf, 0, data1, 0, ret);

            //设置返回值
            BleApi.gRetStatus.setStatus(65544, (int) mAckStatus & 0xff);
        }

        return ret;
    }


    /**
     * The flag is tested and set under a class-level lock, so only one thread can take it. A
     * caller that finds it busy retries every 100 ms and gives up with -10 on the seventh check,
     * about 600 ms after the first. Otherwise it runs doTrannelCommand and clears the flag before
     * returning that result.
     */
    public static int doCommand(byte[] array, int len, byte[] array2) {
        int iRet = 0;
        //Check whether doCommand is occupied
        int i = 0;
        while (true) {
            synchronized (GdProtocol.class) {
                if (!bDoCommand) {
                    //Set doCommand busy flag
                    bDoCommand = true;
                    break;
                }
            }
            if (i > 5) {
                //doCommand is busy
                BleApi.gRetStatus.setStatus(65551, 0);
                MyUtil.writeLog("doCommand:busy, wait 500ms");
                return -10;
            }
            MyUtil.delayms(100);
            i = i + 1;
        }

        iRet = doTrannelCommand(array, len, array2);

        //Clear busy flag
        bDoCommand = false;

        return iRet;
    }

    /**
     * Sends the single byte 0xA2 and returns the whole 1500-byte reply buffer only when it starts
     * with 0xB2 and a zero status.
     */
    public static byte[] doIccReset() {
        byte[] ins = new byte[1];
        byte[] rbuf = new byte[maxDataLen];

        ins[0] = (byte) 0xA2;
        if (doCommand(ins, 1, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xB2) {
            return null;
        }

        //判断Status状态
        if (rbuf[1] != (byte) 0x00) {
            return null;
        } else {
            return rbuf;
        }
    }

    /**
     * Sends A9 00 and accepts only a reply of 0xB9 with a zero status.
     */
    public static byte[] doPiccReset() {
        byte[] ins = {(byte) 0xA9, (byte) 0x00};
        byte[] rbuf = new byte[maxDataLen];

        if (doCommand(ins, 2, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xB9) {
            return null;
        }

        //判断Status状态
        if (rbuf[1] != (byte) 0x00) {
            return null;
        } else {
            return rbuf;
        }
    }

    /**
     * The APDU helpers share this request layout: command byte, flag byte, APDU length as two
     * bytes low first, then the APDU. An APDU longer than 1496 bytes makes arraycopy throw, and
     * exactly 1496 reaches 1500 bytes, which doTrannelCommand rejects. Here the flag byte is 1
     * when type is true.
     */
    public static String doMF1Command(boolean type, byte[] apdu) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];

        sbuf[0] = (byte) 0xAA;
        if (type) {
            sbuf[1] = (byte) 0x01;
        } else {
            sbuf[1] = (byte) 0x00;
        }
        sbuf[2] = (byte) (apdu.length & 0xff);
        sbuf[3] = (byte) (apdu.length >> 8 & 0xff);
        System.arraycopy(apdu, 0, sbuf, 4, apdu.length);

        if (doCommand(sbuf, apdu.length + 4, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xBA) {
            return null;
        }

        if (rbuf[1] != (byte) 0x00) {
            return null;
        }

        // The reply data length is little-endian at bytes 3..4, and masking the shifted byte with
        // 0xFF00 removes its sign extension. Bytes 0x10 and 0x81 give 0x8110 = 33040, which the
        // bound below rejects; valid lengths run from 1 to 1495, with the data starting at byte 5.
        int len = ((rbuf[3] & 0xFF) | (rbuf[4] << 8 & 0xFF00));
        if ((len == 0) || (len > rbuf.length - 5)) {
            return null;
        }
        return MyUtil.binToHex(rbuf, 5, len);
    }

    /**
     * The request is the fixed bytes AB 02 00 C0 followed by the low byte of posID, so a posID of
     * 258 is sent as 0x02.
     */
    public static String doReadLog(int posID) {
        byte[] sbuf = new byte[8];
        byte[] rbuf = new byte[maxDataLen];

        sbuf[0] = (byte) 0xAB;
        sbuf[1] = (byte) 0x02;
        sbuf[2] = (byte) 0x00;
        sbuf[3] = (byte) 0xC0;
        sbuf[4] = (byte) posID;

        if (doCommand(sbuf, 5, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xBB) {
            return null;
        }

        if (rbuf[1] != (byte) 0x00) {
            return null;
        }

        // Here the length comes from bytes 2..3 and is reduced by one: a field of 0x21 returns 32
        // bytes of hex from index 5, and a field of 0 or 1 returns null.
        int len = ((rbuf[2] & 0xFF) | (rbuf[3] << 8 & 0xFF00)) - 1;
        if ((len <= 0) || (len > rbuf.length - 5)) {
            return null;
        }
        return MyUtil.binToHex(rbuf, 5, len);
    }

    public static String doCosCommand(byte index, boolean reBoot, byte[] apdu) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];

        sbuf[0] = (byte) 0xA1;
        // The high nibble carries index and bit 0 carries the reboot flag, so index 2 with reBoot
        // true gives 0x21; bits of an index of 16 or more are shifted out of the byte.
        sbuf[1] = (byte) ((index << 4) | (reBoot ? 1 : 0));
        sbuf[2] = (byte) (apdu.length & 0xff);
        sbuf[3] = (byte) (apdu.length >> 8 & 0xff);
        System.arraycopy(apdu, 0, sbuf, 4, apdu.length);

        if (doCommand(sbuf, apdu.length + 4, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xB1) {
            return null;
        }

        // Status 0xCF is accepted alongside 0x00, as in doIccCommand, doEsamCommand,
        // doReadCardRecordCommand and hbEsamCommand; doMF1Command accepts only 0x00.
        if ((rbuf[1] != (byte) 0x00) && (rbuf[1] != (byte) 0xCF)) {
            return null;
        }

        int len = ((rbuf[3] & 0xFF) | (rbuf[4] << 8 & 0xFF00));
        if ((len == 0) || (len > rbuf.length - 5)) {
            return null;
        }
        return MyUtil.binToHex(rbuf, 5, len);
    }

    /**
     * Same layout and reply parsing as doCosCommand, with command 0xA3, reply 0xB3 and byte 1
     * holding only the reboot flag.
     */
    public static String doIccCommand(boolean reBoot, byte[] apdu) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];

        sbuf[0] = (byte) 0xA3;
        if (reBoot) {
            sbuf[1] = (byte) 0x01;
        } else {
            sbuf[1] = (byte) 0x00;
        }
        sbuf[2] = (byte) (apdu.length & 0xff);
        sbuf[3] = (byte) (apdu.length >> 8 & 0xff);
        System.arraycopy(apdu, 0, sbuf, 4, apdu.length);

        if (doCommand(sbuf, apdu.length + 4, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xB3) {
            return null;
        }

        if ((rbuf[1] != (byte) 0x00) && (rbuf[1] != (byte) 0xCF)) {
            return null;
        }

        int len = ((rbuf[3] & 0xFF) | (rbuf[4] << 8 & 0xFF00));
        if ((len == 0) || (len > rbuf.length - 5)) {
            return null;
        }
        return MyUtil.binToHex(rbuf, 5, len);
    }

    /**
     * Same as doIccCommand with command 0xA4 and reply 0xB4.
     */
    public static String doEsamCommand(boolean reBoot, byte[] apdu) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];

        sbuf[0] = (byte) 0xA4;
        if (reBoot) {
            sbuf[1] = (byte) 0x01;
        } else {
            sbuf[1] = (byte) 0x00;
        }
        sbuf[2] = (byte) (apdu.length & 0xff);
        sbuf[3] = (byte) (apdu.length >> 8 & 0xff);
        System.arraycopy(apdu, 0, sbuf, 4, apdu.length);

        if (doCommand(sbuf, apdu.length + 4, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xB4) {
            return null;
        }

        if ((rbuf[1] != (byte) 0x00) && (rbuf[1] != (byte) 0xCF)) {
            return null;
        }

        int len = ((rbuf[3] & 0xFF) | (rbuf[4] << 8 & 0xFF00));
        if ((len == 0) || (len > rbuf.length - 5)) {
            return null;
        }
        return MyUtil.binToHex(rbuf, 5, len);
    }

    /**
     * Wraps input as 0xA5, a one-byte length, then the data. The length is cast to a byte, so a
     * length of 300 is sent as 0x2C while 302 bytes still go out. The reply must be 0xB5 with a
     * zero status.
     */
    public static byte[] doDevCommand(byte[] input, int length) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];
        if ((length == 0) || (input == null)) {
            return null;
        }

        sbuf[0] = (byte) 0xA5;
        sbuf[1] = (byte) length;
        System.arraycopy(input, 0, sbuf, 2, length);

        if (doCommand(sbuf, length + 2, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xB5) {
            return null;
        }

        if (rbuf[1] != (byte) 0x00) {
            return null;
        } else {
            return rbuf;
        }
    }

    /**
     * Wraps input as 0xAC, two length bytes low first, then len bytes of input, so input must hold
     * at least len bytes. The request and the whole reply buffer are logged, and the reply must be
     * 0xBC with a zero status.
     */
    public static byte[] doObuCommand(byte[] input, int len) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];
        int rLen = 0, ret = 0;

        if ((len == 0) || (input == null)) {
            return null;
        }

        sbuf[0] = (byte) 0xAC;
        sbuf[1] = (byte) (len & 0xff);
        sbuf[2] = (byte) (len >> 8 & 0xff);
        System.arraycopy(input, 0, sbuf, 3, len);

        rLen = len + 3;
        MyUtil.writeLog("reqData:" + MyUtil.binToHex(sbuf, 0, rLen));

        ret = doCommand(sbuf, rLen, rbuf);

        MyUtil.writeLog("result："+ret);
        MyUtil.writeLog("reqData:" + MyUtil.binToHex(rbuf, 0, maxDataLen));

        if (ret <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xBC) {
            return null;
        }

        if (rbuf[1] != (byte) 0x00) {
            return null;
        } else {
            return rbuf;
        }
    }

    /**
     * Same framing as doObuCommand with command 0xA6 and reply 0xB6; there is no len guard, so a
     * len of 0 still sends the 3-byte header.
     */
    public static byte[] doAuthenticate(int len, byte[] data) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];

        sbuf[0] = (byte) 0xA6;
        sbuf[1] = (byte) (len & 0xff);
        sbuf[2] = (byte) (len >> 8 & 0xff);
        System.arraycopy(data, 0, sbuf, 3, len);

        if (doCommand(sbuf, len + 3, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xB6) {
            return null;
        }

        if (rbuf[1] != (byte) 0x00) {
            return null;
        } else {
            return rbuf;
        }
    }

    /**
     * doManuCommand sub-command 0xC1: the reply echoes the sub-command at byte 3, and the two
     * bytes after it are returned as hex.
     */
    public static String Gd_readVerId() {
        byte[] buf = new byte[1];
        byte[] rtn;

        buf[0] = (byte) 0xC1;
        rtn = doManuCommand(buf, 1);
        if (rtn == null) {
            return null;
        }
        if (rtn[3] != (byte) 0xC1) {
            return null;
        }

        return MyUtil.binToHex(rtn, 4, 2);
    }

    /**
     * Command 0xA7 with a two-byte length, expecting 0xB7 and a zero status; sd_updateKey uses the
     * same codes with a one-byte length.
     */
    public static byte[] Gd_updateCert(int len, byte[] data) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];

        sbuf[0] = (byte) 0xA7;
        sbuf[1] = (byte) (len & 0xff);
        sbuf[2] = (byte) (len >> 8 & 0xff);
        System.arraycopy(data, 0, sbuf, 3, len);

        if (doCommand(sbuf, len + 3, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xB7) {
            return null;
        }

        if (rbuf[1] != (byte) 0x00) {
            return null;
        } else {
            return rbuf;
        }
    }

    public static byte[] doEsamReset() {
        byte[] ins = new byte[1];
        byte[] rbuf = new byte[maxDataLen];

        ins[0] = (byte) 0xA8;
        if (doCommand(ins, 1, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xB8) {
            return null;
        }

        //判断Status状态
        if (rbuf[1] != (byte) 0x00) {
            return null;
        } else {
            return rbuf;
        }
    }

    /**
     * Sends 0xAE, one length byte, then input. Callers that read data check the echoed sub-command
     * at reply byte 3 and take the data from byte 4.
     */
    public static byte[] doManuCommand(byte[] input, int length) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];

        if ((length == 0) || (input == null)) {
            return null;
        }

        sbuf[0] = (byte) 0xAE;
        sbuf[1] = (byte) length;
        System.arraycopy(input, 0, sbuf, 2, length);
        if (doCommand(sbuf, length + 2, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xBE) {
            return null;
        }

        if (rbuf[1] != (byte) 0x00) {
            return null;
        } else {
            return rbuf;
        }
    }

    /**
     * Sends 0xAF, two length bytes, then data. Returns -1 when the exchange fails or the reply is
     * not 0xBF, and otherwise the reply's status byte as 0..255, so 0 means success.
     */
    private static int doUpdate(int len, byte[] data) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];

        sbuf[0] = (byte) 0xAF;
        sbuf[1] = (byte) (len & 0xff);
        sbuf[2] = (byte) (len >> 8 & 0xff);
        System.arraycopy(data, 0, sbuf, 3, len);

        if (doCommand(sbuf, len + 3, rbuf) <= 0) {
            return -1;
        }
        if (rbuf[0] != (byte) 0xBF) {
            return -1;
        }

        //判断Status状态
        return (rbuf[1] & 0xff);
    }

    public static boolean obu_flashLight(byte light_on, byte time_on, int time_off) {
        byte[] sbuf = {};
        byte[] rbuf;

        rbuf = doObuCommand(sbuf, 7);
        return (rbuf != null);
    }

    /**
     * The outer request becomes AC 02 00 C1 id. Reply byte 5 is returned sign-extended, so a value
     * of 0xFF reads as -1, the same as a failure.
     */
    public static int obu_getObuLightStatus(byte lightId) {
        byte[] sbuf = new byte[2];
        byte[] rbuf;

        sbuf[0] = (byte) 0xC1;
        sbuf[1] = lightId;
        rbuf = doObuCommand(sbuf, 2);
        if (rbuf == null) {
            return -1;
        } else {
            return rbuf[5];
        }
    }

    /**
     * Because len is 1, only 0xC2 is sent; reply byte 5 is returned sign-extended, as in
     * obu_getObuLightStatus.
     */
    public static int obu_getObuTamperStatus() {
        byte[] sbuf = new byte[2];
        byte[] rbuf;

        sbuf[0] = (byte) 0xC2;
        rbuf = doObuCommand(sbuf, 1);
        if (rbuf == null) {
            return -1;
        } else {
            return rbuf[5];
        }
    }

    public static String obu_getObuSysInfo() {
        byte[] sbuf = {};
        byte[] rbuf;

        rbuf = doObuCommand(sbuf, 1);
        if (rbuf == null) {
            return null;
        }

        int len = (rbuf[2] & 0xFF) | (rbuf[3] << 8 & 0xFF00);
        if ((len == 0) || (len - 1 > rbuf.length - 5)) {
            return null;
        } else {
            return MyUtil.binToHex(rbuf, 5, len - 1);
        }
    }

    public static String obu_readEF04() {
        byte[] sbuf = {};
        byte[] rbuf;

        rbuf = doObuCommand(sbuf, 1);
        if (rbuf == null) {
            return null;
        }
        int len = (rbuf[2] & 0xFF) | (rbuf[3] << 8 & 0xFF00);
        if ((len == 0) || (len - 1 > rbuf.length - 5)) {
            return null;
        } else {
            return MyUtil.binToHex(rbuf, 5, len - 1);
        }
    }

    /**
     * Sends 0xC7 followed by the bytes decoded from input, always 10 bytes in total. Fewer than 9
     * decoded bytes are padded with zeros, and more than 9 make arraycopy throw. Any accepted
     * reply returns true.
     */
    public static boolean obu_writeEF04(String input) {
        byte[] sbuf = new byte[10];
        byte[] rbuf;

        MyUtil.writeLog("obu_writeEF04 send command："+input);
        byte[] upStr = MyUtil.hexToBin(input);

        sbuf[0] = (byte) 0xC7;
        System.arraycopy(upStr, 0, sbuf, 1, upStr.length);
        rbuf = doObuCommand(sbuf, 10);
        if (rbuf == null) {
            return false;
        }

        MyUtil.writeLog("obu_writeEF04 resp:" + MyUtil.binToHex(rbuf, 0, rbuf.length));
        return true;
    }

    /**
     * Through doDevCommand the request becomes A5 02 C5 id; the third byte of sbuf is never sent.
     */
    public static boolean selectEsam(byte id) {
        byte[] sbuf = new byte[3];
        byte[] rbuf;

        sbuf[0] = (byte) 0xC5;
        sbuf[1] = id;
        rbuf = doDevCommand(sbuf, 2);
        return (rbuf != null);
    }

    /**
     * Sends 0xC6 followed by inStr in the platform default charset and returns 16 reply bytes from
     * index 4 as hex. Reply byte 2 is compared as a signed byte, so only 0x11 to 0x7F pass the
     * check below.
     */
    public static String getAuthMd5(String inStr) {
        byte[] buf = new byte[inStr.getBytes().length + 1];
        byte[] rbuf;

        buf[0] = (byte) 0xC6;
        System.arraycopy(inStr.getBytes(), 0, buf, 1, buf.length - 1);
        rbuf = doDevCommand(buf, buf.length);
        if (rbuf == null) {
            return null;
        }

        if (rbuf[2] < 0x11) {
            return null;
        }

        return MyUtil.binToHex(rbuf, 4, 16);
    }

    public static int checkCpuCard() {
        byte[] ins = {};
        byte[] rbuf = new byte[maxDataLen];

        if (doCommand(ins, 3, rbuf) <= 0) {
            return -1;
        }

        if (rbuf[0] != (byte) 0xB5) {
            return -1;
        }

        if (rbuf[1] != (byte) 0x00 && doIccReset() == null) {
            return 0;
        }

        return 1;
    }

    /**
     * Builds by hand the frame that doDevCommand would produce for sub-command 0xC8: A5 02 C8
     * slotId.
     */
    public static byte[] doModuleReset(byte slotId) {
        byte[] sbuf = new byte[4];
        byte[] rbuf = new byte[maxDataLen];

        sbuf[0] = (byte) 0xA5;
        sbuf[1] = (byte) 0x02;
        sbuf[2] = (byte) 0xC8;
        sbuf[3] = slotId;

        if (doCommand(sbuf, 4, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xB5) {
            return null;
        }

        //判断Status状态
        if (rbuf[1] != (byte) 0x00) {
            return null;
        } else {
            return rbuf;
        }
    }

    /**
     * buf is sized from the string's char count; if MyUtil.stringToByte yields more bytes than
     * that, arraycopy throws, and fewer bytes leave zero padding at the end.
     */
    public static boolean writeDeviceId(String deviceId) {
        byte[] buf = new byte[deviceId.length() + 1];
        byte[] rtn;

        buf[0] = (byte) 0xC8;
        byte[] did = MyUtil.stringToByte(deviceId);

        System.arraycopy(did, 0, buf, 1, did.length);

        rtn = doManuCommand(buf, buf.length);

        return (rtn != null);
    }

    /**
     * Sub-command 0xCE; eight reply bytes from index 4 are returned as hex.
     */
    public static String getDeviceSE() {
        byte[] buf = new byte[1];
        byte[] rtn;

        buf[0] = (byte) 0xCE;

        rtn = doManuCommand(buf, 1);

        if (rtn == null) {
            return null;
        }

        if (rtn[3] != (byte) 0xCE) {
            return null;
        }

        return MyUtil.binToHex(rtn, 4, 8);
    }

    /**
     * Sub-command 0xC0; 16 bytes from index 4 are turned into a string by MyUtil.byteToString.
     */
    public static String readDeviceId() {
        byte[] buf = new byte[1];
        byte[] rtn;

        buf[0] = (byte) 0xC0;

        rtn = doManuCommand(buf, 1);

        if (rtn == null) {
            return null;
        }

        if (rtn[3] != (byte) 0xC0) {
            return null;
        }

        return MyUtil.byteToString(rtn, 4, 0x10);
    }

    public static String readMac() {
        byte[] buf = new byte[1];
        byte[] rtn;

        buf[0] = (byte) 0xC6;

        rtn = doManuCommand(buf, 1);

        if (rtn == null) {
            return null;
        }

        if (rtn[3] != (byte) 0xC6) {
            return null;
        }

        String macStr = MyUtil.binToHex(rtn, 4, 6);
        // The six bytes become 12 hex characters cut into pairs, so A1B2C3D4E5F6 becomes
        // A1:B2:C3:D4:E5:F6; this relies on binToHex giving two characters per byte.
        return macStr.substring(0, 2) + ":" +
                macStr.substring(2, 4) + ":" +
                macStr.substring(4, 6) + ":" +
                macStr.substring(6, 8) + ":" +
                macStr.substring(8, 10) + ":" +
                macStr.substring(10);
    }

    /**
     * mac must hold at least six bytes; only the first six are sent after 0xC7.
     */
    public static boolean writeMac(byte[] mac) {
        byte[] buf = new byte[1 + 6];
        byte[] rtn;

        buf[0] = (byte) 0xC7;
        System.arraycopy(mac, 0, buf, 1, 6);

        rtn = doManuCommand(buf, buf.length);

        return (rtn != null);
    }

    /**
     * Up to 100 bytes from index 4 are passed to byteToString.
     */
    public static String readVersion() {
        byte[] buf = new byte[1];
        byte[] rtn;

        buf[0] = (byte) 0xCC;

        rtn = doManuCommand(buf, 1);

        if (rtn == null) {
            return null;
        }

        if (rtn[3] != (byte) 0xCC) {
            return null;
        }

        return MyUtil.byteToString(rtn, 4, 100);
    }

    /**
     * The reply, or its absence, is ignored.
     */
    public static void openCarrier() {
        byte[] buf = new byte[1];

        buf[0] = (byte) 0xCD;

        doManuCommand(buf, 1);
    }


    /**
     * Returns reply byte 4 for sub-command 0xC2, or 0 on any failure, so a real reading of 0
     * cannot be told apart from an error.
     */
    public static byte getElectricity() {
        byte[] buf = new byte[1];
        byte[] rtn;

        buf[0] = (byte) 0xC2;

        rtn = doManuCommand(buf, 1);

        if (rtn == null) {
            return 0;
        }

        if (rtn[3] != (byte) 0xC2) {
            return 0;
        }

        return rtn[4];
    }

    public static boolean clearCounter() {
        byte[] buf = new byte[1];
        byte[] rtn;

        buf[0] = (byte) 0xC4;

        rtn = doManuCommand(buf, 1);

        return rtn != null;
    }

    public static boolean readerPowerOff() {
        byte[] ins = {};
        byte[] rbuf = new byte[maxDataLen];
        if (doCommand(ins, 3, rbuf) <= 0) {
            return false;
        } else {
            return true;
        }
    }


    public static boolean powerOff() {
        byte[] ins = {};
        byte[] rbuf = new byte[maxDataLen];

        if (doCommand(ins, 3, rbuf) <= 0) {
            return false;
        }
        return true;
    }

    public static boolean bluetoothOff() {
        byte[] ins = {};
        byte[] rbuf = new byte[maxDataLen];

        if (doCommand(ins, 3, rbuf) <= 0) {
            return false;
        }
        return true;
    }

    public static boolean reset() {
        byte[] ins = {};
        byte[] rbuf = new byte[maxDataLen];

        if (doCommand(ins, 3, rbuf) <= 0) {
            return false;
        }
        return true;
    }


    /**
     * Packs two nibble pairs into two bytes, the first argument in the high nibble and the second
     * in the low, so first1 3 and second1 5 give 0x35; higher bits of each argument are dropped.
     */
    public static boolean doMMI(byte first1, byte second1, byte first2, byte second2) {
        byte[] sbuf = new byte[4];
        byte[] rbuf;

        sbuf[0] = (byte) 0xC9;
        sbuf[1] = (byte) ((first1 << 4 & 0xf0) | (second1 & 0x0f));
        sbuf[2] = (byte) ((first2 << 4 & 0xf0) | (second2 & 0x0f));
        rbuf = doManuCommand(sbuf, 3);
        return (rbuf != null);
    }

    /**
     * Only the low two bits of mode are sent, so 6 goes out as 2.
     */
    public static boolean cardControl(byte mode) {
        byte[] sbuf = new byte[3];
        byte[] rbuf;

        sbuf[0] = (byte) 0xCA;
        sbuf[1] = (byte) (mode & 0x03);
        rbuf = doManuCommand(sbuf, 2);
        return (rbuf != null);
    }


    /**
     * Sends a 17-byte header through doUpdate: 0xC0, then four ints from MyUtil.intToBytes. The
     * first int puts fileId in the top four bits and filePageNum in the low 28, so fileId 2 with
     * 300 pages gives 0x2000012C. Returns the status from doUpdate, 0 on success.
     */
    public static int doUpdate1(int key_num, int fileId, int filePageNum, int segment_line_numbers, int Length) {
        byte[] sbuf = new byte[20];

        //命令号
        sbuf[0] = (byte) 0xC0;

        //更新文件ID和总页数
        System.arraycopy(MyUtil.intToBytes(((fileId << 28) & 0xf0000000) | (filePageNum & 0x0fffffff)),
                0, sbuf, 1, 4);

        //每页固定行数
        System.arraycopy(MyUtil.intToBytes(segment_line_numbers), 0, sbuf, 5, 4);

        //每行中包含的加密值数量
        System.arraycopy(MyUtil.intToBytes(Length), 0, sbuf, 9, 4);

        //解密主KEY
        System.arraycopy(MyUtil.intToBytes(key_num), 0, sbuf, 13, 4);

        return doUpdate(17, sbuf);
    }

    /**
     * Same header as doUpdate1 with command byte 0xC2.
     */
    public static int doUpdate2(int key_num, int fileId, int filePageNum, int segment_line_numbers, int Length) {
        byte[] sbuf = new byte[20];

        //命令号
        sbuf[0] = (byte) 0xC2;

        //更新文件ID和总页数
        System.arraycopy(MyUtil.intToBytes(((fileId << 28) & 0xf0000000) | (filePageNum & 0x0fffffff)),
                0, sbuf, 1, 4);

        //每页固定行数
        System.arraycopy(MyUtil.intToBytes(segment_line_numbers), 0, sbuf, 5, 4);

        //每行中包含的加密值数量
        System.arraycopy(MyUtil.intToBytes(Length), 0, sbuf, 9, 4);

        //解密主KEY
        System.arraycopy(MyUtil.intToBytes(key_num), 0, sbuf, 13, 4);

        return doUpdate(17, sbuf);
    }


    /**
     * Streams data in chunks of at most updateLen bytes, each sent as 0xC1, a 16-bit chunk index
     * low byte first, then the chunk; updateLen must be 1 to 517 to fit the 520-byte buffer. For
     * 1200 bytes with updateLen 512, the chunks are 512, 512 and 176 bytes with indexes 0, 1, 2.
     * Each chunk gets two tries; if both fail, that code is returned and the rest is not sent.
     */
    public static int doUpdate3(byte[] data, int updateLen) {
        if (data == null) {
            return -1;
        }

        int inLength = data.length, rLen = 0;
        byte[] sbuf = new byte[520];
        int pIndex = 0, ret = 0, i = 0;
        int start = 0;

        while (inLength > 0) {
            sbuf[0] = (byte) 0xC1;
            sbuf[1] = (byte) (pIndex & 0xFF);
            sbuf[2] = (byte) ((pIndex >> 8) & 0xFF);
            pIndex++;

            if (inLength > updateLen) {
                rLen = updateLen;
            } else {
                rLen = inLength;
            }
            System.arraycopy(data, start, sbuf, 3, rLen);
            i = 0;
            // A failed chunk is resent unchanged with the same index, since sbuf is not touched
            // between tries.
            while (i < 2) {
                ret = doUpdate(rLen + 3, sbuf);
                if (ret != 0) {
                    //resend
                    MyUtil.writeLog("doUpdate: resend");
                } else {
                    break;
                }
                i++;
            }

            if (ret != 0) {
                return ret;
            }

            inLength -= rLen;
            start += rLen;
        }

        return 0;
    }

    public static String sd_readSeId() {
        byte[] buf = new byte[1];
        byte[] rtn;

        buf[0] = (byte) 0xC1;

        rtn = doManuCommand(buf, 1);

        if (rtn == null) {
            return null;
        }

        if (rtn[3] != (byte) 0xC1) {
            return null;
        }

        return MyUtil.byteToString(rtn, 4, 16);
    }

    /**
     * One-byte length: a len above 255 is truncated in byte 1, while len+2 bytes are still sent.
     */
    public static boolean sd_updateKey(byte[] input, int len) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];

        if ((len == 0) || (input == null)) {
            return false;
        }

        sbuf[0] = (byte) 0xA7;
        sbuf[1] = (byte) len;
        System.arraycopy(input, 0, sbuf, 2, len);
        if (doCommand(sbuf, len + 2, rbuf) <= 0) {
            return false;
        }

        if (rbuf[0] != (byte) 0xB7) {
            return false;
        }

        if (rbuf[1] != (byte) 0x00) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends A0 mode as a doManuCommand sub-command; true means any reply of 0xBE with a zero
     * status.
     */
    public static boolean openLog(byte mode) {
        byte[] buf = new byte[2];
        byte[] rtn;

        buf[0] = (byte) 0xA0;
        buf[1] = mode;

        rtn = doManuCommand(buf, 2);

        return (rtn != null);
    }

    /**
     * Sends 0xAD, two length bytes low first, then len bytes of data. Only the response code 0xBD
     * is checked; the status byte is left to the caller in the returned buffer.
     */
    public static byte[] deviceAuthen(byte[] data, int len) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];

        if ((len == 0) || (data == null)) {
            return null;
        }

        sbuf[0] = (byte) 0xAD;
        sbuf[1] = (byte) (len & 0xff);
        sbuf[2] = (byte) (len >> 8 & 0xff);
        System.arraycopy(data, 0, sbuf, 3, len);
        MyUtil.writeLog("GdProtocol-data："+MyUtil.binToHex(sbuf, 0, data.length));
        if (doCommand(sbuf, len + 3, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xBD) {
            return null;
        } else {
            return rbuf;
        }
    }

    /**
     * The request is 0xAC, the step number, a one-byte APDU length, then the APDU. The reply is
     * parsed like the APDU helpers: status 0x00 or 0xCF, and a little-endian length at bytes 3..4.
     */
    public static String doReadCardRecordCommand(int step, byte[] apdu) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];

        sbuf[0] = (byte) 0xAC;
        sbuf[1] = (byte) step;
        sbuf[2] = (byte) apdu.length;
        System.arraycopy(apdu, 0, sbuf, 3, apdu.length);

        if (doCommand(sbuf, apdu.length + 3, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xBC) {
            return null;
        }

        if ((rbuf[1] != (byte) 0x00) && (rbuf[1] != (byte) 0xCF)) {
            return null;
        }

        int len = ((rbuf[3] & 0xFF) | (rbuf[4] << 8 & 0xFF00));
        if ((len == 0) || (len > rbuf.length - 5)) {
            return null;
        }
        return MyUtil.binToHex(rbuf, 5, len);
    }

    /**
     * doDevCommand sends A5 02 C0 00, and 16 bytes from reply index 4 are returned as a string
     * without checking the echoed sub-command.
     */
    public static String readDeviceId2() {
        byte[] buf = new byte[3];
        byte[] rtn;

        buf[0] = (byte) 0xC0;

        rtn = doDevCommand(buf, 2);

        if (rtn == null) {
            return null;
        }

        return MyUtil.byteToString(rtn, 4, 0x10);
    }

    /**
     * Sends A5 02 C1 00 and returns two bytes from index 4 as hex, again with no echo check.
     */
    public static String readVerId2() {
        byte[] buf = new byte[3];
        byte[] rtn;

        buf[0] = (byte) 0xC1;

        rtn = doDevCommand(buf, 2);

        if (rtn == null) {
            return null;
        }

        return MyUtil.binToHex(rtn, 4, 2);
    }

    /**
     * Succeeds only when reply byte 3 echoes 0xC3.
     */
    public static boolean powerOff2() {
        byte[] buf = new byte[3];
        byte[] rtn;

        buf[0] = (byte) 0xC3;

        rtn = doDevCommand(buf, 2);

        if (rtn == null) {
            return false;
        }

        if (rtn[3] != (byte) 0xC3) {
            return false;
        }

        return true;
    }

    /**
     * Returns reply byte 4 for sub-command 0xC2, or 0 on failure or a wrong echo.
     */
    public static byte getElectricity2() {
        byte[] buf = new byte[3];
        byte[] rtn;

        buf[0] = (byte) 0xC2;

        rtn = doDevCommand(buf, 2);

        if (rtn == null) {
            return 0;
        }

        if (rtn[3] != (byte) 0xC2) {
            return 0;
        }

        return rtn[4];
    }

    //int return the errorcode (0,no error -1,error when recv data, -2 obu error,-3 obu return error)
    public static int doUpdateObu(byte[] blockID, byte[] updateInfo, int checkSum, byte[] sw12) {
        // Sends one block: 0xAF, the two-byte block id, the block data and a checksum low byte
        // first, always 517 bytes in total, so the data is expected to be 512 bytes. A shorter
        // block puts its checksum early and zeros follow. Block id FF FF sends only the 3-byte end
        // marker. On a non-zero status, reply bytes 1..3 are copied into sw12, which needs room
        // for three bytes.
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];
        int len = 0;

        sbuf[0] = (byte) 0xAF;
        sbuf[1] = blockID[0];
        sbuf[2] = blockID[1];

        if (((byte) 0xff) == blockID[0] && ((byte) 0xff) == blockID[1]) {
            Log.i("lannovio", "Send ending block !");
            len = 3;//有块发送完了，结束标志为FFFF
        } else {
            Log.i("lannovio", "Send block:" + blockID);
            //填充待更新数据
            System.arraycopy(updateInfo, 0, sbuf, 3, updateInfo.length);
            //填充数据到商户终端的校验码
            sbuf[3 + updateInfo.length] = (byte) (checkSum & 0xFF);
            sbuf[3 + updateInfo.length + 1] = (byte) ((checkSum >> 8) & 0xFF);
            len = 3 + 512 + 2;
        }

        if (doCommand(sbuf, len, rbuf) <= 0) {
            return -1;
        }

        //BF
        if (rbuf[0] != (byte) 0xBF) {
            return -2;
        }

        if (rbuf[1] != (byte) 0x00) {
            System.arraycopy(rbuf, 1, sw12, 0, 3);
            return -3;
        }

        return 0;
    }

    /**
     * Sends 0xAA and expects 0xBA with a zero status, the same codes doMF1Command uses.
     */
    public static byte[] hbEsamReset() {
        byte[] ins = new byte[1];
        byte[] rbuf = new byte[maxDataLen];

        ins[0] = (byte) 0xAA;
        if (doCommand(ins, 1, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xBA) {
            return null;
        }

        //判断Status状态
        if (rbuf[1] != (byte) 0x00) {
            return null;
        } else {
            return rbuf;
        }
    }

    /**
     * Same layout as doEsamCommand but with command 0xAC and reply 0xBC, the codes doObuCommand
     * also uses.
     */
    public static String hbEsamCommand(boolean reBoot, byte[] apdu) {
        byte[] sbuf = new byte[maxDataLen];
        byte[] rbuf = new byte[maxDataLen];

        sbuf[0] = (byte) 0xAC;
        if (reBoot) {
            sbuf[1] = (byte) 0x01;
        } else {
            sbuf[1] = (byte) 0x00;
        }
        sbuf[2] = (byte) (apdu.length & 0xff);
        sbuf[3] = (byte) (apdu.length >> 8 & 0xff);
        System.arraycopy(apdu, 0, sbuf, 4, apdu.length);

        if (doCommand(sbuf, apdu.length + 4, rbuf) <= 0) {
            return null;
        }

        if (rbuf[0] != (byte) 0xBC) {
            return null;
        }

        if ((rbuf[1] != (byte) 0x00) && (rbuf[1] != (byte) 0xCF)) {
            return null;
        }

        int len = ((rbuf[3] & 0xFF) | (rbuf[4] << 8 & 0xFF00));
        if ((len == 0) || (len > rbuf.length - 5)) {
            return null;
        }
        return MyUtil.binToHex(rbuf, 5, len);
    }


}
