/*
 * Builds and parses byte frames for a device link, and turns reply hex strings into status
 * results. Payloads are wrapped as indexed TLV item lists, marked 0x80 (createSendTLV) or 0x81
 * (createRecvTLV). They are then framed as a type byte, an optional mode byte and a two-byte
 * little-endian length (createIccData, createSeData, createAuthData). TLV lengths use a one-byte
 * short form up to 128, or 0x80|n followed by n little-endian bytes; addTLVLen writes them and
 * getTLVLen and getTLVIndex read them back inside parseRecvTLV. Every method is static and nothing
 * mutable is shared.
 */
package com.app.library.etc.operation.utils;

import com.app.library.bluetooth.communication.data.protocol.bean.SeComVal;
import com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil;
import com.app.library.etc.operation.bean.ReceiveDataInfo;
import com.app.library.etc.operation.enumconstant.ProtocolResultStatus;
import com.privevia.log.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommandUtil {
    private static final String TAG = "CommandUtil";

    /**
     * 求最后一位的异或值,并调整出新的数组.
     */
    public static byte[] addBcc(byte[] sign) {
        // The extra last slot starts at zero, so XOR-ing every input byte into it leaves the check
        // byte: {0x01,0x02,0x04} becomes {0x01,0x02,0x04,0x07}, and an empty input gives {0x00}.
        // getBcc recomputes the same value over all but the last byte.
        byte[] bytes = new byte[sign.length + 1];
        System.arraycopy(sign, 0, bytes, 0, sign.length);
        for (int i = 0; i < sign.length; i++) {
            bytes[sign.length] ^= bytes[i];
        }

        return bytes;
    }


    /**
     * 加TAG index
     */
    private static byte[] addIndex(SeComVal vo, int index, byte[] bytes) {
        byte[] withIndex = new byte[bytes.length + 1];
        // The low four bits hold the item index, 0x80 marks items whose isBack() is false and 0x40
        // marks continueRun; getReturnInfo and getContinueRun read these bits back. Only the low
        // nibble of the index survives, so index 17 encodes as 1.
        withIndex[0] = (byte) (index & 0xF);
        if (!vo.isBack()) {
            withIndex[0] |= 0x80;
        }
        if (vo.isContinueRun()) {
            withIndex[0] |= 0x40;
        }
        System.arraycopy(bytes, 0, withIndex, 1, bytes.length);
        return withIndex;
    }

    /**
     * 数组长度逆排序
     */
    private static byte[] addLenReverse(byte[] vo, int pos) {
        int k = 0, temp = 0;
        int vl = vo.length;

        byte len[] = new byte[vl + pos];
        temp = vo.length;
        // The length is written low byte first into the first pos slots, so 300 bytes with pos 2
        // get the header 0x2C 0x01; length bits beyond pos bytes are dropped.
        for (int i = 0; i < pos; i++) {
            len[k] = (byte) (temp & 0xFF);
            temp >>= 8;
            k++;
        }
        System.arraycopy(vo, 0, len, pos, vo.length);
        return len;
    }

    /**
     * 数组第一位加上数组长度
     */
    private static byte[] addTLVLen(byte[] vo) {
        int k = 0, temp = 0;
        int vl = vo.length;

        // Short form covers 0 to 128, with 128 written as 0x80, which the TLV readers treat as
        // short form rather than as a long-form marker.
        if (vl <= 128) {
            byte len[] = new byte[vl + 1];
            temp = vo.length;
            System.arraycopy(vo, 0, len, 1, vo.length);
            len[0] = (byte) (temp & 0xFF);
            return len;
        }
        temp = vo.length;

        while (temp > 0) {
            temp >>= 8;
            k++;
        }
        byte len[] = new byte[k + 1];
        // The long-form header is 0x80 ORed with the byte count, followed by the length low byte
        // first: 300 data bytes get 0x82 0x2C 0x01 in front, and 200 get 0x81 0xC8.
        len[0] = (byte) (k | 0x80);
        temp = vo.length;
        for (int i = 0; i < k; i++) {
            len[i + 1] = (byte) (temp & 0xFF);
            temp >>= 8;
        }

        byte[] temPPlains = new byte[vo.length + len.length];
        System.arraycopy(len, 0, temPPlains, 0, len.length);
        System.arraycopy(vo, 0, temPPlains, len.length, vo.length);

        return temPPlains;
    }

    /**
     * Prepends one tag byte, such as the frame types 0xA3 and 0xA6 or the inner tags 0xC0 to 0xC2.
     */
    private static byte[] addType(byte b, byte[] bs) {
        byte[] bytes = new byte[bs.length + 1];
        bytes[0] = b;
        System.arraycopy(bs, 0, bytes, 1, bs.length);

        return bytes;
    }

    /**
     * 逆向数组 ，用于长度，byte数组逆向得到实际int值
     */
    public static byte[] changeBytes(byte[] old) {
        int length = old.length;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = old[length - i - 1];
        }
        return bytes;
    }

    /**
     * 翻转切类型转换
     */
    public static int changeHexStringToInt(String old) {
        // Splits the hex text into pairs, reverses their order and parses base 16, so "2C01"
        // yields 0x012C = 300. An odd last character forms its own group ("ABC" reads as "CAB").
        // An empty string, or a value above Integer.MAX_VALUE, makes parseInt throw
        // NumberFormatException.
        String[] s = old.replaceAll("(.{2})", "$1 ").split(" ");
        StringBuilder sb=new StringBuilder();
        for(int i=s.length-1;i>=0;i--){
            sb.append(s[i]);
        }
        return Integer.parseInt(sb.toString(),16);
    }

    public static byte[] create0015(String hexStr)
    {
        return createSeData(ConvertUtil.hexStringToBytes(hexStr));
    }

    public static byte[] createApduFormatComm(byte[] vo) {
        byte[] comm = new byte[vo.length + 2];
        comm[0] = (byte) 0x01;
        // Lengths above 255 keep only their low byte.
        comm[1] = (byte) vo.length;
        System.arraycopy(vo, 0, comm, 2, vo.length);
        return comm;
    }

    public static byte[] createApduFormatComm(List<byte[]> data) {
        byte[] apduData;
        int tempIndex = 0;
        int dataSize = 0;
        for (int j = 0; j < data.size(); j++) {
            dataSize += data.get(j).length + 2;
        }
        apduData = new byte[dataSize];
        for (int j = 0; j < data.size(); j++) {
            // Each item is written as its 1-based position, a one-byte length and its bytes, so
            // {0xAA,0xBB} then {0xCC} give 01 02 AA BB 02 01 CC.
            apduData[tempIndex + 0] = (byte) (j + 1);

            apduData[tempIndex + 1] = (byte) (data.get(j).length);
            byte[] temp = data.get(j);
            System.arraycopy(temp, 0, apduData, 2 + tempIndex, temp.length);
            tempIndex += data.get(j).length + 2;
        }
        return apduData;
    }

    public static byte[] createAuth1(String serialNo, String random)
    {
        // serialNo and random are joined as hex text before conversion, then prefixed with 0x01
        // and tagged 0xC1 before createAuthData frames the result.
        byte[] data = mergeBytes(new byte[]{0x01}, ConvertUtil.hexStringToBytes(serialNo + random));
        return createAuthData(addType((byte) 0xC1, data));
    }

    public static byte[] createAuth2(String encryStr)
    {
        return createAuthData(addType((byte) 0xC2, ConvertUtil.hexStringToBytes(encryStr)));
    }

    private static byte[] createAuthData(byte[] data)
    {
        // Frames the payload as 0xA6, its length in two bytes low byte first, then the payload
        // itself; createRechargeApply's lone 0xC0 tag becomes A6 01 00 C0.
        return addType((byte) 0xA6, addLenReverse(data, 2));
    }

    private static byte[] createIccData(byte[] data) {
        // Differs from createSeData only in its second byte, which is 0x00 here instead of 0x01.
        return addType((byte) 0xA3, mergeBytes(new byte[]{0x00}, addLenReverse(data, 2)));
    }

    public static byte[] createIccOpt(String hexData) {
        return createIccData(createSendTLV(ConvertUtil.hexStringToBytes(hexData)));
    }

    public static byte[] createIccOpt(List<SeComVal> data) {
        return createIccData(createSendTLV(data));
    }

    public static byte[] createRecharge(String encryStr)
    {
        return createSeData(ConvertUtil.hexStringToBytes(encryStr));
    }

    public static byte[] createRechargeApply()
    {
        return createAuthData(addType((byte) 0xC0, new byte[]{}));
    }

    public static byte[] createRechargeInit(String encryStr)
    {
        return createSeData(ConvertUtil.hexStringToBytes(encryStr));
    }

    public static byte[] createRecvTLV(List<SeComVal> data) {
        int recSize = 0;
        for (int j = 0; j < data.size(); j++) {
            // Each addTLVLen result is counted one byte short here; the two bytes per item added
            // below make that up and also cover the index byte.
            recSize += addTLVLen(data.get(j).getData()).length - 1;
        }
        // Sized for one index byte per item plus each item's length header and data.
        byte[] dt = new byte[data.size() * 2 + recSize];
        int tempIndex = 0;
        for (int j = 0; j < data.size(); j++) {
            SeComVal vo = data.get(j);
            byte[] bs = addIndex(vo, j + 1, addTLVLen(data.get(j).getData()));
            System.arraycopy(bs, 0, dt, tempIndex, bs.length);
            tempIndex += bs.length;

        }
        // The item list is itself length-prefixed and then marked 0x81, the first byte that
        // parseRecvTLV requires.
        dt = addTLVLen(dt);
        byte[] dtCd = new byte[dt.length + 1];
        dtCd[0] = (byte) 0x81;
        System.arraycopy(dt, 0, dtCd, 1, dt.length);
        return dtCd;
    }

    private static byte[] createSeData(byte[] data) {
        return addType((byte) 0xA3, mergeBytes(new byte[]{0x01}, addLenReverse(data, 2)));
    }

    public static byte[] createSendTLV(byte[] data) {
        List<SeComVal> list = new ArrayList<>();
        // The raw data becomes a single SeComVal built with the flags (true, false), so it is
        // encoded as item 1.
        list.add(new SeComVal(data, true, false));
        return CommandUtil.createSendTLV(list);
    }

    public static byte[] createSendTLV(List<SeComVal> data) {
        byte[] dt;
        int recSize = 0;
        for (int j = 0; j < data.size(); j++) {
            recSize += addTLVLen(data.get(j).getData()).length - 1;
        }
        // Same sizing rule as createRecvTLV.
        dt = new byte[data.size() * 2 + recSize];

        int tempIndex = 0;
        for (int j = 0; j < data.size(); j++) {
            SeComVal vo = data.get(j);
            byte[] bs = addIndex(vo, j + 1, addTLVLen(data.get(j).getData()));
            System.arraycopy(bs, 0, dt, tempIndex, bs.length);
            tempIndex += bs.length;

        }
        dt = addTLVLen(dt);
        byte[] dtCd = new byte[dt.length + 1];
        // 0x80 marks a send list where createRecvTLV writes 0x81. For example, one item
        // {0xAA,0xBB} whose isBack() is true and isContinueRun() false yields 80 04 01 02 AA BB.
        dtCd[0] = (byte) 0x80;
        System.arraycopy(dt, 0, dtCd, 1, dt.length);
        return dtCd;
    }

    /**
     * 时间转String，秒
     */
    public static String dateToSec(Date date) {
        if (date == null) {
            return "";
        } else {
            return dateToStr(date, "yyyy-MM-dd HH:mm:ss");
        }

    }

    /**
     * 时间转字符串
     */
    public static String dateToStr(Date date, String formats) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // callers.
        return new SimpleDateFormat(formats, Locale.SIMPLIFIED_CHINESE).format(date);
    }

    public static byte getBcc(byte[] data) {
        byte xorSum = 0;
        // The loop stops before the last byte, which holds the expected check value; an empty
        // array gives 0.
        for (int i = 0; i < data.length - 1; i++) {
            xorSum ^= data[i];
        }
        return xorSum;
    }

    public static ReceiveDataInfo getFailReceiveDataInfo() {
        return new ReceiveDataInfo(ProtocolResultStatus.FAIL, null);
    }

    /**
     * 接受到的数据转化为枚举
     *
     * @param isChecked    是否校验返回结尾的状态码
     * @param hasManuStart 是否有厂家标识
     */
    public static ReceiveDataInfo getReceiveDataInfo(boolean isChecked, boolean hasManuStart, String receiveData) {
        if (hasManuStart) {
            // Characters 2 and 3 are the second byte in hex. Any status other than BLE_SUCCESS is
            // returned at once along with the raw data.
            ProtocolResultStatus status = ProtocolResultStatus.getValuesOf(receiveData.substring(2, 4));
            if (!status.equals(ProtocolResultStatus.BLE_SUCCESS)) {
                return new ReceiveDataInfo(ProtocolResultStatus.getValuesOf(receiveData.substring(2, 4)), receiveData);
            }
        } else {
            LogUtil.i(TAG, "不判断厂商协议是返回第二个字节为00");
        }
        // Replies starting with B3, B7 or B8 take their status from the last four hex characters
        // and return it directly. Other prefixes, or isChecked false, fall through to SUCCESS.
        // Input shorter than four characters makes substring throw.
        if (isChecked && (receiveData.startsWith("B3") || receiveData.startsWith("B7") || receiveData.startsWith("B8"))) {
            return new ReceiveDataInfo(ProtocolResultStatus.getValuesOf(receiveData.substring(receiveData.length() - 4)), receiveData);
        } else {
            LogUtil.i(TAG, "不判断返回是否9000结尾");
        }
        return new ReceiveDataInfo(ProtocolResultStatus.SUCCESS, receiveData);
    }

    private static int getTLVIndex(byte[] vo) {
        // Short form is a single byte 0x00 to 0x80; as a byte, only 0x80 is <= -128.
        if (vo[0] >= 0 || vo[0] <= -128) return 1;
        return (vo[0] & 0xF) + 1;
    }

    private static int getTLVLen(byte[] vo) {
        int i = 0;
        if (vo[0] >= 0 || vo[0] <= -128) {
            i = vo[0] & 0xFF;
            return i;
        }
        // In long form the low nibble counts the length bytes that follow; -1 means the array is
        // too short to hold them.
        int count = vo[0] & 0xF;
        if (count >= vo.length) {
            return -1;
        }
        int temp = count;
        while (temp > 0) {
            // The bytes are read low byte first, so {0x82,0x2C,0x01} gives 0x2C | 0x01 << 8 = 300.
            i |= (vo[count - temp + 1] & 0xFF) << (8 * (count - temp));
            temp--;
        }

        return i;
    }

    /**
     * 拼接byte数组
     */
    private static byte[] mergeBytes(byte[] array1, byte[] array2) {
        byte[] array3 = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, array3, 0, array1.length);
        System.arraycopy(array2, 0, array3, array1.length, array2.length);
        return array3;
    }

    public static List<SeComVal> parseRecvTLV(byte[] src) {
        List<SeComVal> parse = null;
        // Returns null unless the input starts with 0x81; a matching input yields a list, which
        // may be empty.
        if (src != null && src.length > 0 && src[0] == (byte) 0x81) {
            parse = new ArrayList<>();
            int offset = 0;
            byte[] key = Arrays.copyOfRange(src, 1, src.length);
            byte[] dt = removeTLVLen(key);
            while (offset < dt.length) {
                int indexByte = dt[offset];
                // The walk ends at an index nibble of 0, at an index byte with nothing after it,
                // or at a long-form length whose bytes are missing.
                if ((indexByte & 0xF) == 0) break;
                if (offset + 1 >= dt.length) break;
                int tlvLen = getTLVLen(Arrays.copyOfRange(dt, offset + 1, dt.length));
                int tlvIndex = getTLVIndex(Arrays.copyOfRange(dt, offset + 1, dt.length));
                if (tlvLen < 0) break;
                SeComVal vo = new SeComVal();
                vo.setBack(getReturnInfo(dt[offset]));
                vo.setContinueRun(getContinueRun(dt[offset]));
                // Data starts after the index byte and the tlvIndex header bytes. For 01 02 AA BB,
                // tlvIndex is 1 and tlvLen is 2, the data is {AA,BB}, and offset advances by 4.
                vo.setData(Arrays.copyOfRange(dt, offset + 1 + tlvIndex, offset + tlvLen + tlvIndex + 1));
                offset += tlvLen + tlvIndex + 1;
                parse.add(vo);
            }
        }

        return parse;
    }

    /**
     * 解析BCC,得到实际数据
     */
    public static byte[] parseSeData(byte[] data) {
        // At least four bytes are needed. If the XOR of all but the last byte equals the last
        // byte, the bytes from index 3 up to the check byte are returned, otherwise null. For
        // {01,02,03,04,04}, 01^02^03^04 = 04 matches, so {04} comes back.
        if (data == null || data.length < 4) {
            return null;
        }
        byte bcc = getBcc(data);
        return bcc == data[data.length - 1] ? Arrays.copyOfRange(data, 3, data.length - 1) : null;
    }

    private static byte[] removeTLVLen(byte[] vo) {
        if (vo.length == 0) return vo;
        if (vo[0] <= -128) return Arrays.copyOfRange(vo, 1, vo.length);
        if (vo.length < 2) return new byte[0];

        // Otherwise skips the length header measured by getTLVIndex. If that runs past the
        // end, nothing is left.
        int start = getTLVIndex(vo);
        if (start > vo.length) return new byte[0];
        return Arrays.copyOfRange(vo, start, vo.length);
    }

    private static boolean getContinueRun(byte status) {
        boolean result;

        if ((status & 0x40) != 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    private static boolean getReturnInfo(byte status) {
        boolean result;

        // True when 0x80 is clear, the inverse of addIndex setting 0x80 for items whose isBack()
        // is false.
        if ((status & 0x80) == 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

}
