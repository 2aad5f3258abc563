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
    public static ProtocolChangeCallback protocolCallback;

    /**
     * Only one callback is kept, and a later registration replaces the earlier one.
     */
    public static void setProtocolChangeCallback(ProtocolChangeCallback protocolChangeCallback) {
        protocolCallback = protocolChangeCallback;
    }

    /**
     * Picks by enum ordinal, where 0 and 1 give the two sessions and any other ordinal returns
     * null. Reordering Protocol changes this mapping.
     */
    public static BleApi createProtocolApi() {
        BleApi api = null;
        int i = ConfigFile.mProtocol.ordinal();
        if (i == 0) {
            api = new CardSessionA();
        } else if (i == 1) {
            api = new CardClient();
        }
        // The listener runs 100 ms later, not now. new Handler() binds to the calling thread's
        // Looper, so this must be called on a thread that has one.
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
    public static void fillFrameHeader(byte[] bArr) {
        // The array must be at least 8 bytes long. Channel id and sequence are read from
        // FrameCheck.state, so set them first.
        PacketHeader frameState = FrameCheck.mHead;
        int length = bArr.length;
        // The full length, header included, is stored in shared state and written big-endian in 16
        // bits: 300 becomes 01 2C.
        frameState.length = length;
        bArr[0] = -2;
        bArr[1] = 01;
        bArr[2] = (byte) ((length >> 8) & 255);
        bArr[3] = (byte) (length & 255);
        int i = frameState.cmdId;
        bArr[4] = (byte) ((i >> 8) & 255);
        bArr[5] = (byte) (i & 255);
        int i2 = frameState.flag;
        bArr[6] = (byte) ((i2 >> 8) & 255);
        bArr[7] = (byte) (i2 & 255);
    }

    /**
     * Accepts only well-formed UTF-8: lead bytes C2-F4 and continuation bytes 80-BF. It rejects
     * overlong forms (E0 with second byte below A0, F0 below 90), surrogates (ED above 9F) and
     * code points past U+10FFFF (F4 above 8F). A sequence cut off at the end returns false.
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
                if (byte2int4 < 128 || byte2int4 > 191 || byte2int == 240 && byte2int2 < 144 || byte2int == 244 && byte2int2 > 143) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Replaces each frame in place with its bytes after the 8-byte header; a frame shorter than 8
     * bytes throws.
     */
    public static void stripFrameHeaders(List<byte[]> list) {
        for (int i = 0; i < list.size(); i++) {
            byte[] bArr = new byte[(list.get(i).length - 8)];
            System.arraycopy(list.get(i), 8, bArr, 0, list.get(i).length - 8);
            list.set(i, bArr);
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
            frameState.cmdId = 30001;
            frameState.flag = 0;
            for (int i = 0; i < list.size(); i++) {
                byte[] bArr = BleProbuf.FrameMessage.parseFrom(list.get(i)).getData().toByteArray();
                byte[] bArr2 = new byte[bArr.length];
                System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
                list.set(i, bArr2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Collections.fill(list, null);
        }
    }

    /**
     * Up to and including 128 uses one byte, 129-255 uses 0x81 plus one byte, and larger values
     * use 0x82 plus two bytes; above 384 returns null. For example, 200 gives 81 C8 and 300 gives
     * 82 01 2C.
     */
    public static byte[] encodeTlvLength(int i) {
        if (i > 384) {
            return null;
        }
        return i > 128 ? i >= 256 ? new byte[]{-126, (byte) ((i >> 8) & 255), (byte) (i & 255)} : new byte[]{-127, (byte) i} : new byte[]{(byte) i};
    }

    /**
     * Wraps the first i hex strings (i must not exceed strArr.length) under tag 0x80 as items
     * tagged 1..i. Per-item overhead is 2, 3 or 4 bytes, matching encodeTlvLength. For example,
     * "0102" and "AA" give 80 07 01 02 01 02 02 01 AA.
     */
    public static byte[] packTlvList(int i, String[] strArr) {
        int[] iArr = new int[i];
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            iArr[i3] = strArr[i3].length() >> 1;
            i2 += iArr[i3] > 128 ? iArr[i3] >= 256 ? iArr[i3] + 4 : iArr[i3] + 3 : iArr[i3] + 2;
        }
        int total;
        // The outer tag and length add 2 to 4 bytes by the same rule, and a total above 384
        // returns null.
        if (i2 > 128) {
            total = i2 >= 256 ? 4 + i2 : 3 + i2;
        } else {
            total = i2 + 2;
        }
        if (total > 384) {
            return null;
        }
        byte[] bArr = new byte[total];
        bArr[0] = -128;
        byte[] encodeTlvLength = encodeTlvLength(i2);
        System.arraycopy(encodeTlvLength, 0, bArr, 1, encodeTlvLength.length);
        int length = encodeTlvLength.length + 1;
        for (int i4 = 0; i4 < i; i4++) {
            int i5 = length + 1;
            bArr[length] = (byte) (i4 + 1);
            byte[] encodeTlvLength2 = encodeTlvLength(iArr[i4]);
            System.arraycopy(encodeTlvLength2, 0, bArr, i5, encodeTlvLength2.length);
            int length2 = i5 + encodeTlvLength2.length;
            byte[] hexToBin = Utils.hexToBin(strArr[i4]);
            System.arraycopy(hexToBin, 0, bArr, length2, hexToBin.length);
            length = length2 + hexToBin.length;
        }
        return bArr;
    }

    /**
     * XOR over the range [i, i2); an empty range gives 0.
     */
    public static byte xorChecksum(byte[] bArr, int i, int i2) {
        byte b = 0;
        for (int i3 = i; i3 < i2; i3++) {
            b = (byte) (b ^ bArr[i3]);
        }
        return b;
    }

    /**
     * The first byte is always 0xCB, and the second puts b in the low nibble and b2 in the high
     * nibble: b=3, b2=2 gives 0x23.
     */
    public static byte[] buildHeaderCommand(byte b, byte b2, String str) {
        byte[] hexToBin = Utils.hexToBin(str);
        byte[] bArr2 = new byte[(hexToBin.length + 2)];
        bArr2[0] = -53;
        bArr2[1] = (byte) ((b & 15) | ((b2 << 4) & 240));
        System.arraycopy(hexToBin, 0, bArr2, 2, hexToBin.length);
        return bArr2;
    }

    /**
     * Reads items under tag 0x81 into strArr as hex. Slots are cleared first, so unread ones stay
     * null, and data ending before i items still returns true.
     */
    public static boolean parseTlvResponse(String str, int i, String[] strArr) {
        int i2 = 4;
        int[] iArr = new int[i];
        if (i == 0 || str == null) {
            return false;
        }
        byte[] hexToBin = Utils.hexToBin(str);
        if (hexToBin.length < 2 || hexToBin[0] != -127) {
            return false;
        }
        // Skip the outer tag and its length field
        if ((hexToBin[1] & 255) <= 128) {
            i2 = 2;
        } else if (hexToBin[1] == -127) {
            i2 = 3;
        }
        for (int i3 = 0; i3 < i; i3++) {
            strArr[i3] = null;
        }
        for (int i4 = 0; i4 < i; i4++) {
            // Skips the item's tag byte. Any length byte above 0x81 is followed by a two-byte
            // big-endian length.
            int i5 = i2 + 1;
            if (i5 >= hexToBin.length) {
                return false;
            }
            iArr[i4] = hexToBin[i5] & 255;
            if (iArr[i4] <= 128) {
                i2 = i5 + 1;
            } else if (iArr[i4] == 129) {
                if (i5 + 1 >= hexToBin.length) {
                    return false;
                }
                iArr[i4] = hexToBin[i5 + 1] & 255;
                i2 = i5 + 2;
            } else {
                if (i5 + 2 >= hexToBin.length) {
                    return false;
                }
                iArr[i4] = ((hexToBin[i5 + 2] & 255) | ((hexToBin[i5 + 1] << 8) & 65280));
                i2 = i5 + 3;
            }
            // Fails when an item's declared length runs past the data.
            if (hexToBin.length - i2 < iArr[i4]) {
                return false;
            }
            strArr[i4] = Utils.binToHex(hexToBin, i2, iArr[i4]);
            i2 += iArr[i4];
            if (i2 >= hexToBin.length) {
                break;
            }
        }
        return true;
    }

    /**
     * The last 8 bytes are taken as the MAC. Byte 1 gives a length n, and the byte at n+3 gives
     * the key-data length, which must be at least 112 so the 96- and 16-byte slices below fit.
     */
    public static String getRecentAuthC9Mac(String str) {
        byte[] hexToBin = Utils.hexToBin(str);
        if (hexToBin.length < 8) {
            throw new IllegalArgumentException("response too short");
        }
        byte[] bArr = new byte[8];
        System.arraycopy(hexToBin, hexToBin.length - 8, bArr, 0, 8);
        Logger.log("getRecentAuthC9Mac", "mac:" + Utils.binToHex(bArr, 0, 8));
        byte[] hexToBin2 = Utils.hexToBin(str);
        if (hexToBin2.length < 2) {
            throw new IllegalArgumentException("response too short");
        }
        int i = hexToBin2[1] & 255;
        if (i + 3 >= hexToBin2.length) {
            throw new IllegalArgumentException("response too short");
        }
        int b = hexToBin2[i + 3] & 255;
        if (b < 112 || i + 4 + b > hexToBin2.length) {
            throw new IllegalArgumentException("invalid key data length");
        }
        byte[] bArr2 = new byte[b];
        System.arraycopy(hexToBin2, i + 4, bArr2, 0, b);
        Logger.log("getRecentAuthC9KeyData", "keyData:" + Utils.binToHex(bArr2, 0, b));
        // Result is a fixed prefix, then key bytes 0-95, a fixed marker, key bytes 96-111 and the
        // 8-byte MAC.
        return "80D9DA017E0400" + Utils.binToHex(bArr2, 0, 96) + "00000010" + Utils.binToHex(bArr2, 96, 16) + Utils.binToHex(bArr, 0, 8);
    }

    public static String getRecentAuthC9MiwenData(String str) {
        byte[] hexToBin = Utils.hexToBin(str);
        if (hexToBin.length < 2) {
            throw new IllegalArgumentException("response too short");
        }
        // Byte 1 is the data length, and that many bytes from index 2 are taken.
        int b = hexToBin[1] & 255;
        if (2 + b > hexToBin.length) {
            throw new IllegalArgumentException("invalid data length");
        }
        byte[] bArr = new byte[b];
        System.arraycopy(hexToBin, 1 + 1, bArr, 0, b);
        int length = bArr.length;
        // Pad to a multiple of 16 bytes with 0x80 followed by zeros
        int i = length % 16;
        // Aligned data gets no padding; 20 bytes get 0x80 and 11 zeros to reach 32.
        if (i > 0) {
            int i2 = 16 - i;
            byte[] bArr2 = new byte[i2];
            for (int i3 = 0; i3 < i2; i3++) {
                if (i3 == 0) {
                    bArr2[i3] = Byte.MIN_VALUE;
                } else {
                    bArr2[i3] = 0;
                }
            }
            byte[] bArr3 = new byte[(length + i2)];
            System.arraycopy(bArr, 0, bArr3, 0, length);
            System.arraycopy(bArr2, 0, bArr3, length, i2);
            bArr = bArr3;
        }
        Logger.log("getRecentAuthC9MiwenData", "miwenData:" + Utils.binToHex(bArr, 0, bArr.length));
        // The padded length goes in as lower-case hex before the data: 32 becomes "20".
        return "80d70200" + String.format("%02x", Integer.valueOf(bArr.length)) + Utils.binToHex(bArr, 0, bArr.length);
    }

}
