/*
 * Static helpers for card APDU traffic over BLE: picking the protocol client, building and
 * stripping frame headers, checking UTF-8, and encoding TLV lists and command strings.
 * FrameCheck.mHead is shared state: stripProtobufFrames sets its cmdId and flag, and
 * fillFrameHeader writes them into bytes 4 to 7 of each outgoing frame and records the frame
 * length there. The header bytes therefore depend on whichever call last set those fields. The TLV
 * helpers share one length scheme: up to 128 in a single byte, 0x81 plus one byte, or 0x82 plus
 * two bytes.
 */
package app.ble.api;

import app.ble.wx.auth.FrameCheck;
import app.ble.wx.model.PacketHeader;
import app.util.ByteData;
import android.os.Handler;

import app.card.protocol.CardClient;
import com.lannovio.ble.sdk.ble.protobuf.BleProbuf;
import com.lannovio.ble.sdk.callback.ProtocolChangeCallback;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;
import gd.transfer.CardSessionA;

import java.util.Collections;
import java.util.List;

public class ApduUtil {
    /**
     * Set through setProtocolChangeCallback; when it is non-null, createProtocolApi notifies it
     * after each client it creates.
     */
    public static ProtocolChangeCallback protocolCallback;

    public static void setProtocolChangeCallback(ProtocolChangeCallback protocolChangeCallback) {
        protocolCallback = protocolChangeCallback;
    }

    /**
     * Ordinal 0 gives a CardSessionA, ordinal 1 gives a CardClient, and any other protocol gives
     * null. The callback is posted 100 ms later on a Handler bound to the calling thread's Looper,
     * so this must run on a thread that has one. It fires even when the result is null.
     */
    public static BleApi createProtocolApi() {
        BleApi api = null;
        int ordinal = ConfigFile.mProtocol.ordinal();
        if (ordinal == 0) {
            api = new CardSessionA();
        } else if (ordinal == 1) {
            api = new CardClient();
        }
        if (protocolCallback != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    protocolCallback.onProtocolChanged();
                }
            }, 100);
        }
        return api;
    }

    // Writes the 8-byte frame header: magic, version, frame length, channel id and sequence number
    public static void fillFrameHeader(byte[] frame) {
        // The whole frame length, header included, is stored in the shared header as well as
        // written into the frame; the frame must be at least 8 bytes long.
        PacketHeader frameState = FrameCheck.mHead;
        int length = frame.length;
        frameState.length = length;
        frame[0] = -2;
        frame[1] = 01;
        // Length, cmdId and flag are each written big-endian in 16 bits, keeping only the low 16
        // bits: a 300-byte frame gives 0x01, 0x2C in bytes 2 and 3.
        frame[2] = (byte) ((length >> 8) & 255);
        frame[3] = (byte) (length & 255);
        int cmdId = frameState.cmdId;
        frame[4] = (byte) ((cmdId >> 8) & 255);
        frame[5] = (byte) (cmdId & 255);
        int flag = frameState.flag;
        frame[6] = (byte) ((flag >> 8) & 255);
        frame[7] = (byte) (flag & 255);
    }

    /**
     * Walks byteData.data one encoded character at a time and accepts only well-formed UTF-8; an
     * empty array returns true. Lead bytes 0xC2 to 0xDF start 2-byte sequences, 0xE0 to 0xEF
     * 3-byte and 0xF0 to 0xF4 4-byte, and each following byte must be 0x80 to 0xBF. A sequence cut
     * off by the end of the data returns false. For example, C3 A9 passes: 0xC3 is a 2-byte lead,
     * 0xA9 is a valid continuation, and the loop resumes at index 2.
     */
    public static boolean isValidUtf8(ByteData byteData) {
        int length = byteData.data.length;
        int i = 0;
        while (i < length) {
            int i2 = i + 1;
            byte[] data = byteData.data;
            int byte2int = data[i] & 255;
            if (byte2int < 128) {
                i = i2;
                continue;
            }
            // 0x80 to 0xC1 can't start a character: they are continuation bytes or overlong 2-byte
            // leads, and anything above 0xF4 would exceed U+10FFFF.
            if (byte2int < 194 || byte2int > 244) {
                return false;
            }
            if (i2 >= length) {
                return false;
            }
            i = i2 + 1;
            int byte2int2 = data[i2] & 255;
            if (byte2int2 < 128 || byte2int2 > 191) {
                return false;
            }
            if (byte2int > 223) {
                if (i >= length) {
                    return false;
                }
                int i3 = i + 1;
                int byte2int3 = data[i] & 255;
                if (byte2int3 < 128 || byte2int3 > 191) {
                    return false;
                }
                if (byte2int <= 239) {
                    // E0 must be followed by at least 0xA0 to rule out overlong forms, and ED by
                    // at most 0x9F to rule out surrogate code points.
                    if (byte2int == 224 && byte2int2 < 160 || byte2int == 237 && byte2int2 > 159) {
                        return false;
                    }
                    i = i3;
                    continue;
                }
                if (i3 >= length) {
                    return false;
                }
                i = i3 + 1;
                int byte2int4 = data[i3] & 255;
                // F0 needs a second byte of at least 0x90 (no overlong form), and F4 at most 0x8F
                // (nothing above U+10FFFF). A valid 4-byte sequence falls through to the next loop
                // pass with i already past it.
                if (byte2int4 < 128 || byte2int4 > 191 || byte2int == 240 && byte2int2 < 144 || byte2int == 244 && byte2int2 > 143) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Replaces each entry in place with everything after its first 8 bytes. Every entry must be at
     * least 8 bytes long; an entry of exactly 8 becomes an empty array.
     */
    public static void stripFrameHeaders(List<byte[]> list) {
        for (int i = 0; i < list.size(); i++) {
            byte[] payload = new byte[(list.get(i).length - 8)];
            System.arraycopy(list.get(i), 8, payload, 0, list.get(i).length - 8);
            list.set(i, payload);
        }
    }

    /**
     * Channel id and sequence are reset before parsing, so they change even if parsing fails. An
     * exception stops the loop and sets every entry to null, which callers treat as an invalid
     * frame.
     */
    public static void stripProtobufFrames(List<byte[]> list) {
        try {
            PacketHeader frameState = FrameCheck.mHead;
            // fillFrameHeader later writes these values into bytes 4 to 7 of outgoing frames.
            frameState.cmdId = 30001;
            frameState.flag = 0;
            for (int i = 0; i < list.size(); i++) {
                // Each entry must be a serialized FrameMessage; only its data field is kept.
                byte[] data = BleProbuf.FrameMessage.parseFrom(list.get(i)).getData().toByteArray();
                byte[] copy = new byte[data.length];
                System.arraycopy(data, 0, copy, 0, data.length);
                list.set(i, copy);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Collections.fill(list, null);
        }
    }

    /**
     * Returns null above 384. 0 to 128 take one byte, 129 to 255 take 0x81 followed by the byte,
     * and 256 to 384 take 0x82 followed by two big-endian bytes: 300 gives 82 01 2C.
     */
    public static byte[] encodeTlvLength(int length) {
        if (length > 384) {
            return null;
        }
        return length > 128 ? length >= 256 ? new byte[]{-126, (byte) ((length >> 8) & 255), (byte) (length & 255)} : new byte[]{-127, (byte) length} : new byte[]{(byte) length};
    }

    /**
     * Wraps the first count hex strings (count must not exceed hexItems.length) under tag 0x80
     * as items tagged 1..count. Per-item overhead is 2, 3 or 4 bytes, matching encodeTlvLength.
     * For example, "0102" and "AA" give 80 07 01 02 01 02 02 01 AA.
     */
    public static byte[] packTlvList(int count, String[] hexItems) {
        int[] itemLengths = new int[count];
        int bodyLength = 0;
        for (int index = 0; index < count; index++) {
            // Byte count is half the hex length, so an odd trailing digit is not counted.
            itemLengths[index] = hexItems[index].length() >> 1;
            bodyLength += itemLengths[index] > 128 ? itemLengths[index] >= 256 ? itemLengths[index] + 4 : itemLengths[index] + 3 : itemLengths[index] + 2;
        }
        int total;
        if (bodyLength > 128) {
            total = bodyLength >= 256 ? 4 + bodyLength : 3 + bodyLength;
        } else {
            total = bodyLength + 2;
        }
        // Capping the total at 384 also keeps bodyLength within 384, so the encodeTlvLength call
        // below can't return null.
        if (total > 384) {
            return null;
        }
        byte[] result = new byte[total];
        result[0] = -128;
        byte[] encodeTlvLength = encodeTlvLength(bodyLength);
        System.arraycopy(encodeTlvLength, 0, result, 1, encodeTlvLength.length);
        // length is the write position from here on: after the outer tag and its length field.
        int length = encodeTlvLength.length + 1;
        for (int index = 0; index < count; index++) {
            int lengthPos = length + 1;
            // Item tags count up from 1 in array order.
            result[length] = (byte) (index + 1);
            byte[] encodeTlvLength2 = encodeTlvLength(itemLengths[index]);
            System.arraycopy(encodeTlvLength2, 0, result, lengthPos, encodeTlvLength2.length);
            int dataPos = lengthPos + encodeTlvLength2.length;
            byte[] hexToBin = Utils.hexToBin(hexItems[index]);
            System.arraycopy(hexToBin, 0, result, dataPos, hexToBin.length);
            length = dataPos + hexToBin.length;
        }
        return result;
    }

    /**
     * XOR over the range [start, end); an empty range gives 0.
     */
    public static byte xorChecksum(byte[] data, int start, int end) {
        byte checksum = 0;
        for (int index = start; index < end; index++) {
            // For example, 0x12 and 0x34 give 0x26.
            checksum = (byte) (checksum ^ data[index]);
        }
        return checksum;
    }

    /**
     * The first byte is always 0xCB, and the second puts low in the low nibble and high in the
     * high nibble: low=3, high=2 gives 0x23.
     */
    public static byte[] buildHeaderCommand(byte low, byte high, String hex) {
        byte[] hexToBin = Utils.hexToBin(hex);
        byte[] command = new byte[(hexToBin.length + 2)];
        command[0] = -53;
        // Only the low four bits of each argument are used: low 0x13 contributes 3.
        command[1] = (byte) ((low & 15) | ((high << 4) & 240));
        System.arraycopy(hexToBin, 0, command, 2, hexToBin.length);
        return command;
    }

    /**
     * Reads items under tag 0x81 into items as hex. Slots are cleared first, so unread ones stay
     * null, and data ending before count items still returns true.
     */
    public static boolean parseTlvResponse(String response, int count, String[] items) {
        // Default start of the first item, used when the outer length field is 0x82 plus two bytes
        // (a second byte above 0x81).
        int pos = 4;
        int[] itemLengths = new int[count];
        // These checks return before the items array is touched.
        if (count == 0 || response == null) {
            return false;
        }
        byte[] hexToBin = Utils.hexToBin(response);
        // The response must begin with tag 0x81.
        if (hexToBin.length < 2 || hexToBin[0] != -127) {
            return false;
        }
        // Skip the outer tag and its length field
        if ((hexToBin[1] & 255) <= 128) {
            pos = 2;
        } else if (hexToBin[1] == -127) {
            pos = 3;
        }
        for (int index = 0; index < count; index++) {
            items[index] = null;
        }
        for (int index = 0; index < count; index++) {
            // pos is an item's tag byte, which is skipped without checking, and lengthPos is its
            // length field.
            int lengthPos = pos + 1;
            if (lengthPos >= hexToBin.length) {
                return false;
            }
            itemLengths[index] = hexToBin[lengthPos] & 255;
            if (itemLengths[index] <= 128) {
                pos = lengthPos + 1;
            } else if (itemLengths[index] == 129) {
                if (lengthPos + 1 >= hexToBin.length) {
                    return false;
                }
                itemLengths[index] = hexToBin[lengthPos + 1] & 255;
                pos = lengthPos + 2;
            } else {
                if (lengthPos + 2 >= hexToBin.length) {
                    return false;
                }
                // Any length byte other than 0x81 above 128 is read as a 2-byte big-endian length.
                itemLengths[index] = ((hexToBin[lengthPos + 2] & 255) | ((hexToBin[lengthPos + 1] << 8) & 65280));
                pos = lengthPos + 3;
            }
            if (hexToBin.length - pos < itemLengths[index]) {
                return false;
            }
            items[index] = Utils.binToHex(hexToBin, pos, itemLengths[index]);
            pos += itemLengths[index];
            // Stopping at the end of the data still returns true. For example, 81 07 01 02 01 02
            // 02 01 AA with count 2 gives the hex of 01 02 and of AA, and pos reaches 9, the full
            // length.
            if (pos >= hexToBin.length) {
                break;
            }
        }
        return true;
    }

    /**
     * Uses the response's last 8 bytes as the MAC. Byte 1 gives the length of a first block, and
     * the byte at firstLength + 3 gives the key-data length, which must be at least 112 and fit in
     * the response. Key data starts at firstLength + 4; with firstLength 4, its length is at index
     * 7 and the data starts at index 8. The result joins a fixed prefix, key bytes 0 to 95, a
     * fixed "00000010", key bytes 96 to 111 and the MAC. Bytes past 112 are ignored.
     */
    public static String getRecentAuthC9Mac(String response) {
        byte[] hexToBin = Utils.hexToBin(response);
        if (hexToBin.length < 8) {
            throw new IllegalArgumentException("response too short");
        }
        byte[] mac = new byte[8];
        System.arraycopy(hexToBin, hexToBin.length - 8, mac, 0, 8);
        Logger.log("getRecentAuthC9Mac", "mac:" + Utils.binToHex(mac, 0, 8));
        byte[] hexToBin2 = Utils.hexToBin(response);
        if (hexToBin2.length < 2) {
            throw new IllegalArgumentException("response too short");
        }
        int firstLength = hexToBin2[1] & 255;
        if (firstLength + 3 >= hexToBin2.length) {
            throw new IllegalArgumentException("response too short");
        }
        int keyDataLength = hexToBin2[firstLength + 3] & 255;
        if (keyDataLength < 112 || firstLength + 4 + keyDataLength > hexToBin2.length) {
            throw new IllegalArgumentException("invalid key data length");
        }
        byte[] keyData = new byte[keyDataLength];
        System.arraycopy(hexToBin2, firstLength + 4, keyData, 0, keyDataLength);
        Logger.log("getRecentAuthC9KeyData", "keyData:" + Utils.binToHex(keyData, 0, keyDataLength));
        return "80D9DA017E0400" + Utils.binToHex(keyData, 0, 96) + "00000010" + Utils.binToHex(keyData, 96, 16) + Utils.binToHex(mac, 0, 8);
    }

    /**
     * Byte 1 is the data length, and the data starts at byte 2.
     */
    public static String getRecentAuthC9MiwenData(String response) {
        byte[] hexToBin = Utils.hexToBin(response);
        if (hexToBin.length < 2) {
            throw new IllegalArgumentException("response too short");
        }
        int dataLength = hexToBin[1] & 255;
        if (2 + dataLength > hexToBin.length) {
            throw new IllegalArgumentException("invalid data length");
        }
        byte[] data = new byte[dataLength];
        System.arraycopy(hexToBin, 1 + 1, data, 0, dataLength);
        int length = data.length;
        // Pad to a multiple of 16 bytes with 0x80 followed by zeros
        int remainder = length % 16;
        // Padding is added only when the length isn't already a multiple of 16: 20 bytes gain 0x80
        // and eleven zeros to reach 32, while 16 or 0 bytes stay as they are.
        if (remainder > 0) {
            int padLength = 16 - remainder;
            byte[] padding = new byte[padLength];
            for (int index = 0; index < padLength; index++) {
                if (index == 0) {
                    padding[index] = Byte.MIN_VALUE;
                } else {
                    padding[index] = 0;
                }
            }
            byte[] padded = new byte[(length + padLength)];
            System.arraycopy(data, 0, padded, 0, length);
            System.arraycopy(padding, 0, padded, length, padLength);
            data = padded;
        }
        Logger.log("getRecentAuthC9MiwenData", "miwenData:" + Utils.binToHex(data, 0, data.length));
        // The length field is the padded length in lowercase hex, so 32 bytes give "20".
        return "80d70200" + String.format("%02x", Integer.valueOf(data.length)) + Utils.binToHex(data, 0, data.length);
    }

}
