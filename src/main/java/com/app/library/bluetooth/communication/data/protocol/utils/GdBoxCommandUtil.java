package com.app.library.bluetooth.communication.data.protocol.utils;

import static com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil.bytesToHexString;

import com.app.library.bluetooth.communication.data.protocol.enumconstant.CmdType;
import com.privevia.log.LogUtil;

import lombok.SneakyThrows;

/**
 * 解析盒子发给手机的指令
 * 查询pboc流程之前
 */
public class GdBoxCommandUtil {
    public static final String TAG = "GdBoxCommandUtil";
    /**
     * 设备COS:
     * 7 0	1 [0 | xx xx xx xx xx xx xx xx xx xx xx xx]
     * Flag 状态	Data
     */
    public static final int COS_CHANNEL = 0x82;
    /**
     * 设备通道:
     * 7 00	2  [C2] [ xx ] [ xx ]
     * Flag	 ChannelDate	期望长度
     */
    public static final int DEVICE_CHANNEL = 0x81;
    /**
     * 获取黑名单文件:
     * 7 0	2 [ C2] [ xx] [ xx]
     * Flag	 ChannelDate	期望长度
     */
    public static final int GET_RECORDS = 0x83;
    /**
     * 设备认证阶段1 发送随机数:
     * 7 0   1  [0 ]
     * Flag	状态
     */
    public static final int AUTH_ONE = 0x01;
    /**
     * 设备通道响应:
     * 7 0	2 [ CC] [0x00 | xx] [0x00 | xx]
     * Flag	 ChannelDate	期望长度
     */
    public static final int DEVICE_CHANNEL_RESP = 0x91;
    /**
     * 设备认证阶段2 发送透传通道cos校验:
     * 7 0   4 [0 ] [C0] [ xx xx ] [
     * Flag	状态	 ChannelDate	秘文
     */
    public static final int AUTH_TWO = 0x02;
    /**
     * 通道建立:
     * 7  0   4  [ C1] [ xx] [ xx xx]
     * Flag	 ChannelDate	期望长度
     */
    public static final int MANUFACTURER_CHANNEL = 0x8F;
    /**
     * 获取记录数返回:
     * 7 0	2 [ 0 | xx ] [ 0 | xx]
     * Flag
     */
    public static final int GET_RECORDS_RESP = 0x93;
    /**
     * 透传等待响应:
     * 7 0	1 [ 0 | xx ] [ 0 | xx xx]
     * Flag	状态
     */
    public static final int TRANSMIT_CHANNEL = 0x85;
    public static final int CIPHER_CARD = 0x11;
    /**
     * 初始化盒子数据，不要后台通信
     */
    public static final int DEVICE_INIT = 0x80;
    /**
     * COS响应附带结果:
     * 7 0	2 [ C2] [ xx ] [ xx ]
     * Flag	状态	 ChannelDate	期望长度
     */
    public static final int COS_CHANNEL_RESP = 0x92;
    /**
     * 通道建立响应:
     * 7   0	2 [0 ][ xx ] [C1]
     * Flag	状态 ChannelDate
     */
    public static final int MANUFACTURER_CHANNEL_RESP = 0x9F;
    /**
     * 透传状态:
     * 7 0	1 [ 0 | xx ] [ 0 | xx xx ]
     * Flag	 ChannelDate
     */
    public static final int TRANSMIT_CHANNEL_RESP = 0x95;

    /**
     * Each reply code is its request code with 0x10 set: 80/90, 81/91, 82/92, 83/93, 84/94, 85/95
     * and 8F/9F.
     */
    public static final int DEVICE_INIT_RESP = 0x90;
    public static final int AUTH_CHANNEL = 0x84;
    public static final int AUTH_CHANNEL_RESP = 0x94;
    public static final int PLAIN_CARD = 0x10;
    public static String getBoxInit() {
        String cmd = bytesToHexString(new byte[]{(byte) DEVICE_INIT});
        return cmd;
    }
    public static String parseDeviceChannel(byte[] data) {
        // This throws unless the reply starts with 91 00.
        String dataStr = isDataSuccess(data, 0x91);
        // The channel byte follows 91, the status and the two length bytes.
        String dataHead = dataStr.substring(8, 10);
        if (!DEVICE_C3.equals(dataHead) && !DEVICE_C4.equals(dataHead)) {
            // This drops the first 5 bytes, which are 10 hex characters.
            return dataStr.substring(10, dataStr.length());
        }
        return "";
    }
    public static final String DEVICE_C0 = "C0";
    public static final String DEVICE_C1 = "C1";
    public static final String DEVICE_C2 = "C2";
    public static final String DEVICE_C3 = "C3"; //联网结果成功
    public static final String DEVICE_C4 = "C4"; //脱机结果成功
    public static final String DEVICE_C5 = "C5"; //卡片无法识别
    public static final String DEVICE_CC = "CC";
    /**
     * 设备认证
     * -----type 1 发送随机数 ------
     * 84 01 00 C0
     * -----type 2  LV(rand+authC+mac) ------
     * 84 [长度, 低字节在前] C1 [data]
     * 其他类型返回null
     */
    public static String getDeviceAuth(int type, byte[] data) {
        byte[] cmd;
        if (type == AUTH_ONE) {
            // The fixed first-stage request is "840100C0".
            cmd = new byte[]{(byte) AUTH_CHANNEL, 0x01, 0x00, (byte) 0xC0};

        } else if (type == AUTH_TWO) {
            // addLenReverse returns two length bytes and then the data. The writes that follow
            // replace the tail of that copy, which leaves 84 Llo Lhi C1 data. The length counts
            // only the data, so 16 bytes of data give 84 10 00 C1 followed by the data.
            cmd = new byte[4 + data.length];
            cmd[0] = (byte) AUTH_CHANNEL;
            byte[] len = addLenReverse(data, 2);
            System.arraycopy(len, 0, cmd, 1, len.length);
            cmd[3] = (byte) 0xC1;
            System.arraycopy(data, 0, cmd, 4, data.length);
        } else {
            return null;
        }
        return bytesToHexString(cmd);
    }
    /**
     * 解析盒子返回信息，分两部分，公用部分检验数据，私有部分校验内容
     * */
    @SneakyThrows
    private static String isDataSuccess(byte[] data, int index) {
        if (data[0] != (byte) index) {
            throw new Exception("wrong type:" + bytesToHexString(new byte[]{data[0]}));
        } else if (data[1] != (byte) 0x00) {
            throw new Exception("wrong status:" + bytesToHexString(new byte[]{data[1]}));
        } else {
            return bytesToHexString(data);
        }
    }

    public static String parseCOS(byte[] data) {
        // The first 5 reply bytes are skipped.
        String dataStr = isDataSuccess(data, COS_CHANNEL_RESP);
        return dataStr.substring(10, dataStr.length());
    }
    /**
     * 通道初始化指令
     *
     * @param data
     * @return
     */
    public static String getDeviceChannel(byte[] data) {
        // The two length bytes plus the data, 2 + n bytes copied at 1, fill cmd exactly: 81 Llo
        // Lhi data.
        byte[] cmd = new byte[3 + data.length];
        cmd[0] = (byte) DEVICE_CHANNEL;
        byte[] len = addLenReverse(data, 2);
        System.arraycopy(len, 0, cmd, 1, len.length);
        LogUtil.i(TAG, bytesToHexString(cmd));
        return bytesToHexString(cmd);
    }

    /**
     * 透传指令 型卡处理
     *
     * @return
     */
    public static String getTransmit(byte[] data, CmdType cmdType) {
        // The layout is 85, then 11 for cipher or 10 otherwise, then the length low byte first,
        // then the data. Three cipher bytes give 85 11 03 00 d0 d1 d2.
        byte[] cmd = new byte[4 + data.length];
        cmd[0] = (byte) TRANSMIT_CHANNEL;
        if (cmdType == CmdType.CIPHER) {
            cmd[1] = (byte) CIPHER_CARD;
        } else {
            cmd[1] = (byte) PLAIN_CARD;
        }
        byte[] len = addLenReverse(data, 2);
        System.arraycopy(len, 0, cmd, 2, len.length);
        System.arraycopy(data, 0, cmd, 4, data.length);
        return bytesToHexString(cmd);
    }
    /**
     * COS处理指令 COS ---> 得到ATS
     * XX    LV
     * 82 [0|XX] [XX XX] A3000141A3420406XXXXXXXX0708XXXXXXXXXXXXXXXXBER-TLV序列
     *
     * @param data
     * @return
     */
    public static String getCOS(int type, byte[] data) {
        // The layout is 82, type, Llo, Lhi, then the data, which comes from the copy of
        // addLenReverse's output.
        int dataLen = data.length + 2;
        byte[] cmd = new byte[2 + dataLen];
        cmd[0] = (byte) COS_CHANNEL;
        cmd[1] = (byte) type;
        byte[] len = addLenReverse(data, 2);
        System.arraycopy(len, 0, cmd, 2, len.length);
        LogUtil.i(TAG, bytesToHexString(cmd));
        return bytesToHexString(cmd);
    }

    /**
     * This writes byteSize length bytes, low byte first, ahead of the data. 300 bytes give 2C 01.
     * With byteSize 2, lengths above 65535 lose their high bits.
     */
    private static byte[] addLenReverse(byte[] data, int byteSize) {
        int len = data.length;
        byte[] lenBytes = new byte[data.length + byteSize];
        for (int i = 0; i < byteSize; i++) {
            lenBytes[i] = (byte) (len & 0xff);
            len = len >> 8;
        }
        System.arraycopy(data, 0, lenBytes, byteSize, data.length);
        return lenBytes;
    }
}
