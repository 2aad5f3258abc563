/*
 * Packs lists of PbocCmd steps into a tagged, length-prefixed byte layout and parses it back. A
 * frame is a tag byte (0x80 for commands, 0x81 for replies), an overall length header, and then
 * the steps. Each step is one flag byte carrying its position and two flag bits, followed by its
 * own length header and payload. addTLVLen writes the length headers and getTLVLen, getTLVIndex
 * and removeTLVLen read them. The parsers rebuild PbocCmd objects from the flag bits that addIndex
 * sets.
 */
package com.app.library.bluetooth.communication.data.protocol.utils;

import com.app.library.bluetooth.communication.data.protocol.bean.cmd.PbocCmd;
import com.privevia.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TlvUtil {
    public static final String TAG = "TlvUtil";
    public static byte[] createSendTLV(List<PbocCmd> cmdList) {
        // The first pass sizes the buffer: each step is its length-prefixed command plus one flag
        // byte.
        int dataLen = 0;
        byte[] bytes;
        for (int i = 0; i < cmdList.size(); i++) {
            dataLen += addTLVLen(cmdList.get(i).getCmd()).length + 1;
        }
        byte[] data = new byte[dataLen];
        int len = 0;
        for (int i = 0; i < cmdList.size(); i++) {
            PbocCmd step = cmdList.get(i);
            byte[] subBytes = addIndex(step, i + 1, addTLVLen(cmdList.get(i).getCmd()));
            System.arraycopy(subBytes, 0, data, len, subBytes.length);
            len += subBytes.length;
        }
        // The whole step sequence is wrapped in one more length header before the 0x80 tag is put
        // in front.
        bytes = addTLVLen(data);
        byte[] dataBytes = new byte[1 + bytes.length];
        dataBytes[0] = (byte) 0x80;
        System.arraycopy(bytes, 0, dataBytes, 1, bytes.length);
        return dataBytes;
    }
    public static byte[] createRecTLV(List<PbocCmd> cmdList) {
        int dataLen = 0;
        byte[] bytes;
        for (int i = 0; i < cmdList.size(); i++) {
            // Only steps marked isBack are packed, but each keeps its position in the full list as
            // its index, so the positions can have gaps.
            if (cmdList.get(i).isBack()) {
                dataLen += addTLVLen(cmdList.get(i).getReply()).length + 1;
            }
        }
        byte[] data = new byte[dataLen];
        int len = 0;
        for (int i = 0; i < cmdList.size(); i++) {
            if (cmdList.get(i).isBack()) {
                PbocCmd step = cmdList.get(i);
                byte[] subBytes = addIndex(step, i + 1, addTLVLen(cmdList.get(i).getReply()));
                System.arraycopy(subBytes, 0, data, len, subBytes.length);
                len += subBytes.length;
            }
        }
        bytes = addTLVLen(data);
        byte[] dataBytes = new byte[1 + bytes.length];
        dataBytes[0] = (byte) 0x81;
        System.arraycopy(bytes, 0, dataBytes, 1, bytes.length);
        return dataBytes;
    }
    private static byte[] addIndex(PbocCmd pbocCmd, int i, byte[] bytes) {
        byte[] data = new byte[bytes.length + 1];
        // The position takes only the low four bits; bit 0x80 marks a step that is not isBack and
        // bit 0x40 marks continueRun.
        byte index = (byte) (i & 0x0f);
        if (!pbocCmd.isBack()) {
            index = (byte) (index | 0x80);
        }
        if (pbocCmd.isContinueRun()) {
            index = (byte) (index | 0x40);
        }
        data[0] = index;
        System.arraycopy(bytes, 0, data, 1, bytes.length);
        return data;
    }
    private static byte[] addTLVLen(byte[] bytes) {
        byte[] data;
        //长度小于等于0x80，可以直接添加
        if (bytes.length <= 0x80) {
            data = new byte[1 + bytes.length];
            System.arraycopy(bytes, 0, data, 1, bytes.length);
            data[0] = (byte) bytes.length;
        } else {
            // Longer payloads get a header of 0x80 plus the count of length bytes, followed by the
            // length with its low byte first; 300 bytes (0x012C) give 82 2C 01.
            int dataLen = bytes.length;
            int hexCount = 0;
            while (dataLen > 0) {
                hexCount++;
                dataLen = dataLen >> 8;
            }
            byte[] lenHex = new byte[1 + hexCount];
            dataLen = bytes.length;
            lenHex[0] = (byte) (0x80 | hexCount);
            for (int i = 0; i < hexCount; i++) {
                lenHex[i + 1] = (byte)(dataLen & 0xff);
                dataLen = dataLen >> 8;
            }
            data = new byte[bytes.length + lenHex.length];
            System.arraycopy(lenHex, 0, data, 0, lenHex.length);
            System.arraycopy(bytes, 0, data, lenHex.length, bytes.length);
        }
        return data;
    }
    public static List<PbocCmd> parseSendTLV(byte[] bytes) {
        // Returns null for an empty array or a wrong tag. The outer length header is skipped but
        // not checked against the real size.
        if (bytes.length > 0 && bytes[0] == (byte) 0x80) {
            List<PbocCmd> cmdList = new ArrayList<>();
            byte[] subBytes = Arrays.copyOfRange(bytes, 1, bytes.length);
            subBytes = removeTLVLen(subBytes);
            int len = 0;
            while(len < subBytes.length) {
                // A zero position nibble ends the list, which lets trailing zero bytes act as
                // padding.
                if((subBytes[len]&0x0f) == 0x00) break;
                byte[] step = Arrays.copyOfRange(subBytes, len + 1, subBytes.length);
                if (step.length == 0) {
                    LogUtil.d(TAG, "ble device protocol error");
                    return cmdList;
                }
                int tlvLen = getTLVLen(step);
                int index = getTLVIndex(step);
                // If a length header points past the end of the buffer, parsing stops and returns
                // the steps read so far instead of throwing.
                if (index > step.length || tlvLen < 0 || tlvLen > step.length - index) {
                    LogUtil.d(TAG, "ble device protocol error");
                    return cmdList;
                }
                PbocCmd pbocCmd = new PbocCmd();
                pbocCmd.setBack(getReturnInfo(subBytes[len]));
                pbocCmd.setContinueRun(getContinueRun(subBytes[len]));
                pbocCmd.setCmd(Arrays.copyOfRange(subBytes, len + 1 + index, len + 1 + index + tlvLen));
                cmdList.add(pbocCmd);
                // Moves past the flag byte, the length header and the payload to the next step.
                len += 1 + index + tlvLen;
            }
            return cmdList;
        }
        return null;
    }
    public static List<PbocCmd> parseRecvTLV(byte[] bytes) {
        if (bytes.length > 0 && bytes[0] == (byte) 0x81) {
            List<PbocCmd> cmdList = new ArrayList<>();
            byte[] subBytes = Arrays.copyOfRange(bytes, 1, bytes.length);
            subBytes = removeTLVLen(subBytes);
            int len = 0;
            while(len < subBytes.length) {
                if((subBytes[len]&0x0f) == 0x00) break;
                byte[] step = Arrays.copyOfRange(subBytes, len + 1, subBytes.length);
                if (step.length == 0) {
                    LogUtil.d(TAG, "ble device protocol error");
                    return cmdList;
                }
                int tlvLen = getTLVLen(step);
                int index = getTLVIndex(step);
                if (index > step.length || tlvLen < 0 || tlvLen > step.length - index) {
                    LogUtil.d(TAG, "ble device protocol error");
                    return cmdList;
                }
                PbocCmd pbocCmd = new PbocCmd();
                pbocCmd.setBack(getReturnInfo(subBytes[len]));
                pbocCmd.setContinueRun(getContinueRun(subBytes[len]));
                pbocCmd.setReply(Arrays.copyOfRange(subBytes, len + 1 + index, len + 1 + index + tlvLen));
                cmdList.add(pbocCmd);
                len += 1 + index + tlvLen;
            }
            return cmdList;
        }
        return null;
    }
    private static boolean getReturnInfo(byte b) {
        // Mirrors addIndex: a clear 0x80 bit means the step is isBack.
        return (b&0x80) == 0x00;
    }
    private static boolean getContinueRun(byte b) {
        return (b&0x40) != 0x00;
    }
    private static byte[] removeTLVLen(byte[] steps) {
        byte[] data;
        if (steps.length == 0) {
            return steps;
        }
        if (byteToInt(steps[0]) <= 0x80) {
            data = Arrays.copyOfRange(steps, 1, steps.length);
        } else {
            // The low nibble holds the count of length bytes. Math.min keeps the copy start in
            // range when the header is truncated.
            int lengthByteCount = steps[0] & 0x0f;
            data = Arrays.copyOfRange(steps, Math.min(1 + lengthByteCount, steps.length), steps.length);
        }
        return data;
    }
    private static int getTLVLen(byte[] steps) {
        int len = 0;
        if (byteToInt(steps[0]) <= 0x80) {
            len = byteToInt(steps[0]);
        } else {
            int lengthByteCount = steps[0] & 0x0f;
            for(int i = lengthByteCount; i > 0; i--) {
                // Length bytes are read low byte first: steps[1] fills bits 0 to 7 and steps[2]
                // fills bits 8 to 15.
                len = len | (byteToInt(steps[lengthByteCount - i + 1]) << ((lengthByteCount - i) * 8));
            }
        }
        return len;
    }
    private static int getTLVIndex(byte[] steps) {
        int index = 1;
        if(byteToInt(steps[0]) <= 0x80) {
            index = 1;
        } else {
            // The header size is one byte plus the length bytes, which is where the payload
            // starts.
            index = 1 + (steps[0] & 0x0f);
        }
        return index;
    }
    private static int byteToInt(byte b) {
        // Gives the unsigned value from 0 to 255, the same as b & 0xFF.
        int a = b;
        if (a < 0) {
            a = a + 256;
        }
        return a;
    }
}
