/*
 * Encodes request frames sent to a Bluetooth device and decodes the matching response frames, with
 * one nested class per one-byte type code at offset 0. Request classes take their payload in the
 * constructor, precompute its length field, and lay out the type, any header bytes, the length and
 * the payload in toBytes or toByte. Response classes expose a static parseData that checks the
 * type code and fills public fields in wire order. Lengths are either one byte or two bytes
 * little-endian, low byte first. Every builder and parser logs its frame through BleManager.log.
 */
package com.example.hebei_sdk.invoke;

import app.ble.codec.BleManager;
import app.ble.codec.HexUtil;

import android.util.Log;

/**
 * 交互时的具体内容
 */
public class ArtcDataContent {

    /**
     * Handshake request: the frame is the single type byte, with no length or payload.
     */
    public static class A2DataContent {
        public static final byte type = (byte) 0xA2;

        /**
         * Builds a new one-byte array on each call, so callers may modify the result freely.
         */
        public byte[] toBytes() {
            BleManager.log("A2 设备握手");
            // 创建需要的数据格式
            byte[] data = new byte[]{type};
            return data;
        }
    }

    /**
     * Handshake response: parseData fills status, cosLen, deviceType and packageLen from offsets 1
     * to 4, and data from offset 5 onward.
     */
    public static class B2DataContent {
        public static final byte type = (byte) 0xB2;

        public byte status;
        public byte cosLen;
        public byte deviceType;
        public byte packageLen;
        public byte[] data;

        /**
         * Private, so instances come only from parseData, which can leave later fields at their
         * defaults.
         */
        private B2DataContent() {}

        /**
         * 通过蓝牙数据生成对象
         * 小端模式
         */
        public static B2DataContent parseData(byte[] d) {
            BleManager.log("B2 设备握手响应：" + HexUtil.bytesToHex(d));
            Log.d("HeBeiActivity", "parseData: " + HexUtil.bytesToHex(d));

            // 判断传入的参数是否null或者空
            if (d == null || d.length == 0) {
                // Null or empty input gives null rather than an object.
                return null;
            }
            // 判断类型码是否符合
            if ( type != d[0]) {
                return null;
            }
            // 创建 DataContent
            B2DataContent dataContent = new B2DataContent();
            // A frame holding only the type byte falls through to return null at the end; from two
            // bytes up an object is always returned, and each later field is set only if its byte
            // exists, otherwise it keeps 0 or null.
            if (d.length >= 2) {
                dataContent.status = d[1];
                if (d.length >= 3) {
                    dataContent.cosLen = d[2];
                    if (d.length >= 4) {
                        dataContent.deviceType = d[3];
                        if (d.length >= 5) {
                            dataContent.packageLen = d[4];
                            // cosLen is read as unsigned with & 0xff, so the byte 0xC8 means 200
                            // and data needs d.length of at least 205; if fewer bytes arrived,
                            // data stays null but the object is still returned.
                            if (d.length >= 5 + (dataContent.cosLen & 0xff)) {
                                dataContent.data = new byte[dataContent.cosLen & 0xff];
                                System.arraycopy(d, 5, dataContent.data, 0, dataContent.cosLen & 0xff);
                            }
                        }
                    }
                }
                return dataContent;
            }
            return null;
        }
    }

    /**
     * PICC channel request with a dataType byte and a two-byte little-endian payload length; the
     * frame is type, dataType, length low, length high, then the payload.
     */
    public static class A3DataContent {
        public static final byte type = (byte) 0xA3;

        public byte dataType;
        public byte[] cosLen;
        public byte[] cos;

        public A3DataContent(byte dataType, byte[] cos) {
            this.dataType = dataType;
            // 只占2位，小端模式
            cosLen = new byte[2];
            // Example: a 300-byte payload is 0x012C, so cosLen[0] becomes 0x2C and cosLen[1]
            // becomes 0x01.
            cosLen[0] = (byte) (cos.length & 0x00ff);
            cosLen[1] = (byte) ((cos.length & 0xff00) >> 8);

            // The payload array is kept by reference, so changing its contents after construction
            // changes what toBytes sends.
            this.cos = cos;
        }

        /**
         * 转为可以使用的数组
         * 小端模式
         * */
        public byte[] toBytes() {
            // 创建需要的数据格式
            byte[] data = new byte[1 + 1 + 2 + cos.length];
            data[0] = type;
            data[1] = dataType;

            data[2] = cosLen[0];
            data[3] = cosLen[1];

            // The payload starts at offset 4, after the type, dataType and two length bytes; a
            // 300-byte payload gives a 304-byte frame.
            System.arraycopy(cos, 0, data, 4, cos.length);

            BleManager.log("A3 PICC通道：" + HexUtil.bytesToHex(data));
            return data;
        }
    }

    /**
     * PICC channel response, mirroring the A3 layout with a status byte inserted at offset 1, so
     * the length sits at offsets 3 and 4 and the payload starts at 5.
     */
    public static class B3DataContent {
        public static final byte type = (byte) 0xB3;

        public byte status;
        public byte dataType;
        public byte[] cosLen;
        public byte[] cos;

        private B3DataContent() {}

        /**
         * 通过蓝牙数据生成对象
         * 小端模式
         */
        public static B3DataContent parseData(byte[] d) {
            BleManager.log("B3 PICC通道响应：" + HexUtil.bytesToHex(d));

            // 判断传入的参数是否null或者空
            if (d == null || d.length == 0) {
                return null;
            }
            // 判断类型码是否符合
            if (type != d[0]) {
                return null;
            }
            // 创建 DataContent
            B3DataContent dataContent = new B3DataContent();
            // Below two bytes only the type is known, so null is returned at the end even though
            // the type matched.
            if (d.length >= 2) {
                dataContent.status = d[1];
                if (d.length >= 3) {
                    dataContent.dataType = d[2];
                    // Both length bytes must be present, so a 4-byte frame keeps status and
                    // dataType but leaves cosLen and cos null.
                    if (d.length >= 5) {
                        dataContent.cosLen = new byte[2];
                        dataContent.cosLen[0] = d[3];
                        dataContent.cosLen[1] = d[4];
                        // Rebuilds the little-endian length: the shift runs before the mask, and &
                        // 0xff00 drops the sign extension of the high byte, so 0x2C, 0x01 gives 44
                        // + 256 = 300, and a high byte of 0x80 gives 0x8000 rather than a negative
                        // value.
                        int lenLocal = (dataContent.cosLen[0] & 0x00ff) + (dataContent.cosLen[1] << 8 & 0xff00);
                        // A declared length of 300 needs at least 305 bytes; extra trailing bytes
                        // are ignored, and a short frame leaves cos null.
                        if (d.length >= 5 + lenLocal) {
                            dataContent.cos = new byte[lenLocal];
                            System.arraycopy(d, 5, dataContent.cos, 0, dataContent.cos.length);
                        }
                    }
                }
                // A truncated frame still yields an object here, so callers must check cosLen and
                // cos for null.
                return dataContent;
            }
            return null;

        }
    }

    /**
     * Device channel request with a one-byte length, laid out as type, length, then payload.
     */
    public static class A5DataContent {
        public static final byte type = (byte) 0xA5;

        public byte cosLen;
        public byte[] cos;

        public A5DataContent(byte[] cos) {
            // The length field is one byte, so the cast keeps the low 8 bits of the payload
            // length; a 20-byte payload gives 0x14.
            this.cosLen = (byte) cos.length;

            this.cos = cos;
        }

        public byte[] toBytes() {
            byte[] data = new byte[1 + 1 + cos.length];
            data[0] = type;
            data[1] = cosLen;
            // The payload starts at offset 2, right after the length byte.
            System.arraycopy(cos, 0, data, 2, cos.length);

            BleManager.log("A5 设备通道：" + HexUtil.bytesToHex(data));
            return data;
        }
    }

    /**
     * Device channel response: status at offset 1, a one-byte unsigned length at 2, and the
     * payload from 3.
     */
    public static class B5DataContent {
        public static final byte type = (byte) 0xB5;

        public byte status;
        public byte len;
        public byte[] cos;

        private B5DataContent() {}

        /**
         * 通过蓝牙数据生成对象
         * 小端模式
         */
        public static B5DataContent parseData(byte[] d) {
            BleManager.log("B5 设备通道响应：" + HexUtil.bytesToHex(d));

            // 判断传入的参数是否null或者空
            if (d == null || d.length == 0) {
                return null;
            }
            // 判断类型码是否符合
            if (type != d[0]) {
                return null;
            }
            // 创建 DataContent
            B5DataContent dataContent = new B5DataContent();
            if (d.length >= 2) {
                dataContent.status = d[1];
                if (d.length >= 3) {
                    dataContent.len = d[2];
                    // Example: d = B5 00 05 01 02 is 5 bytes, below 3 + 5 = 8, so status and len
                    // are set but cos stays null.
                    if (d.length >= 3 + (dataContent.len & 0xff)) {
                        dataContent.cos = new byte[dataContent.len & 0xff];
                        System.arraycopy(d, 3, dataContent.cos, 0, dataContent.len & 0xff);
                    }
                }
                return dataContent;
            }
            return null;
        }
    }

    /**
     * Authentication channel request: the type, a two-byte little-endian length, then the payload
     * from offset 3, with no dataType byte.
     */
    public static class A6DataContent {
        public static final byte type = (byte) 0xA6;

        public byte[] cosLen;
        public byte[] cos;

        public A6DataContent(byte[] cos) {
            // 只占2位，小端模式
            cosLen = new byte[2];
            cosLen[0] = (byte) (cos.length & 0x00ff);
            cosLen[1] = (byte) ((cos.length & 0xff00) >> 8);

            this.cos = cos;
        }

        public byte[] toBytes() {
            // 创建需要的数据格式
            byte[] data = new byte[1 + 2 + cos.length];
            data[0] = type;
            data[1] = cosLen[0];
            data[2] = cosLen[1];

            System.arraycopy(cos, 0, data, 3, cos.length);

            BleManager.log("A6认证通道：" + HexUtil.bytesToHex(data));
            return data;
        }
    }

    /**
     * Authentication channel response: status at 1, little-endian length at 2 and 3, and the
     * payload from 4.
     */
    public static class B6DataContent {
        public static final byte type = (byte) 0xB6;

        public byte status;
        public byte[] cosLen;
        public byte[] cos;

        private B6DataContent() {}

        /**
         * 通过蓝牙数据生成对象
         * 小端模式
         */
        public static B6DataContent parseData(byte[] d) {
            BleManager.log("B6认证通道响应：" + HexUtil.bytesToHex(d));

            // 判断传入的参数是否null或者空
            if (d == null || d.length == 0) {
                return null;
            }
            // 判断类型码是否符合
            if (type != d[0]) {
                return null;
            }
            // 创建 DataContent
            B6DataContent dataContent = new B6DataContent();
            if (d.length >= 2) {
                dataContent.status = d[1];
                // Both length bytes are needed; a 3-byte frame returns an object holding only the
                // status.
                if (d.length >= 4) {
                    dataContent.cosLen = new byte[2];
                    dataContent.cosLen[0] = d[2];
                    dataContent.cosLen[1] = d[3];
                    int lenLocal = (dataContent.cosLen[0] & 0x00ff) + (dataContent.cosLen[1] << 8 & 0xff00);
                    // A declared length of 300 needs at least 304 bytes here, since the payload
                    // starts at offset 4.
                    if (d.length >= 4 + lenLocal) {
                        dataContent.cos = new byte[lenLocal];
                        System.arraycopy(d, 4, dataContent.cos, 0, dataContent.cos.length);
                    }
                }
                return dataContent;
            }
            return null;

        }
    }

    /**
     * Certificate update channel request, laid out exactly like A6 except for the type code.
     */
    public static class A7DataContent {
        public static final byte type = (byte) 0xA7;

        public byte[] cosLen;
        public byte[] cos;

        public A7DataContent(byte[] cos) {
            // 只占2位，小端模式
            cosLen = new byte[2];
            cosLen[0] = (byte) (cos.length & 0x00ff);
            cosLen[1] = (byte) ((cos.length & 0xff00) >> 8);

            this.cos = cos;
        }

        public byte[] toBytes() {
            // 创建需要的数据格式
            byte[] data = new byte[1 + 2 + cos.length];
            data[0] = type;
            data[1] = cosLen[0];
            data[2] = cosLen[1];

            System.arraycopy(cos, 0, data, 3, cos.length);

            BleManager.log("A7证书更新通道：" + HexUtil.bytesToHex(data));
            return data;
        }
    }

    /**
     * Certificate update channel response, parsed exactly like B6 except for the type code.
     */
    public static class B7DataContent {
        public static final byte type = (byte) 0xB7;

        public byte status;
        public byte[] cosLen;
        public byte[] cos;

        private B7DataContent() {}

        /**
         * 通过蓝牙数据生成对象
         * 小端模式
         */
        public static B7DataContent parseData(byte[] d) {
            BleManager.log("B7证书更新通道响应：" + HexUtil.bytesToHex(d));

            // 判断传入的参数是否null或者空
            if (d == null || d.length == 0) {
                return null;
            }
            // 判断类型码是否符合
            if (type != d[0]) {
                return null;
            }
            // 创建 DataContent
            B7DataContent dataContent = new B7DataContent();
            if (d.length >= 2) {
                dataContent.status = d[1];
                if (d.length >= 4) {
                    dataContent.cosLen = new byte[2];
                    dataContent.cosLen[0] = d[2];
                    dataContent.cosLen[1] = d[3];
                    int lenLocal = (dataContent.cosLen[0] & 0x00ff) + (dataContent.cosLen[1] << 8 & 0xff00);
                    if (d.length >= 4 + lenLocal) {
                        dataContent.cos = new byte[lenLocal];
                        System.arraycopy(d, 4, dataContent.cos, 0, dataContent.cos.length);
                    }
                }
                return dataContent;
            }
            return null;

        }
    }

    /**
     * PICC reset request with the same one-byte-length layout as A5.
     */
    public static class A9DataContent {
        public static final byte type = (byte) 0xA9;

        public byte cosLen;
        public byte[] cos;

        public A9DataContent(byte[] cos) {
            this.cosLen = (byte) cos.length;

            this.cos = cos;
        }

        public byte[] toBytes() {
            byte[] data = new byte[1 + 1 + cos.length];
            data[0] = type;
            data[1] = cosLen;
            System.arraycopy(cos, 0, data, 2, cos.length);

            BleManager.log("A9 PICC复位：" + HexUtil.bytesToHex(data));
            return data;
        }
    }

    /**
     * PICC reset response with the same layout and parsing as B5: status, one-byte unsigned
     * length, then the payload from offset 3.
     */
    public static class B9DataContent {
        public static final byte type = (byte) 0xB9;

        public byte status;
        public byte len;
        public byte[] cos;

        private B9DataContent() {}

        /**
         * 通过蓝牙数据生成对象
         * 小端模式
         */
        public static B9DataContent parseData(byte[] d) {
            BleManager.log("B9 PICC复位响应：" + HexUtil.bytesToHex(d));

            // 判断传入的参数是否null或者空
            if (d == null || d.length == 0) {
                return null;
            }
            // 判断类型码是否符合
            if (type != d[0]) {
                return null;
            }
            // 创建 DataContent
            B9DataContent dataContent = new B9DataContent();
            if (d.length >= 2) {
                dataContent.status = d[1];
                if (d.length >= 3) {
                    dataContent.len = d[2];
                    if (d.length >= 3 + (dataContent.len & 0xff)) {
                        dataContent.cos = new byte[dataContent.len & 0xff];
                        System.arraycopy(d, 3, dataContent.cos, 0, dataContent.len & 0xff);
                    }
                }
                return dataContent;
            }
            return null;
        }
    }

    /**
     * OBU ESAM reset request, a single type byte; its builder is named toByte rather than toBytes,
     * so callers must use that name.
     */
    public static class AADataContent {
        public static final byte type = (byte) 0xAA;

        public byte[] toByte() {
            BleManager.log("AA OBU ESAM 复位：");
            byte[] data = new byte[1 ];
            data[0] = type;

            return data;
        }

    }

    /**
     * ESAM reset response: status, a one-byte unsigned length, and the payload from offset 3.
     */
    public static class BADataContent {
        public static final byte type = (byte) 0xBA;

        public byte status;
        public byte cosLen;
        public byte[] cos;

        /**
         * 通过蓝牙数据生成对象
         * 小端模式
         */
        public static BADataContent parseData(byte[] d) {
            BleManager.log("BA OBU ESAM 复位响应：" + HexUtil.bytesToHex(d));

            // 判断传入的参数是否null或者空
            if (d == null || d.length == 0) {
                return null;
            }
            // 判断类型码是否符合
            if (type != d[0]) {
                return null;
            }
            // 创建 DataContent
            BADataContent dataContent = new BADataContent();
            if (d.length >= 2) {
                dataContent.status = d[1];
                if (d.length >= 3) {
                    dataContent.cosLen = d[2];
                    // A declared length of 0 passes this check and yields an empty, non-null cos.
                    if (d.length >= 3 + (dataContent.cosLen & 0xff)) {
                        dataContent.cos = new byte[dataContent.cosLen & 0xff];
                        System.arraycopy(d, 3, dataContent.cos, 0, dataContent.cos.length);
                    }
                }
                return dataContent;
            }
            return null;

        }
    }

    /**
     * OBU issue authentication request: a single type byte.
     */
    public static class ABDataContent {
        public static final byte type = (byte) 0xAB;

        public byte[] toBytes() {
            BleManager.log("AB OBU发行认证通道：");
            byte[] data = new byte[1];
            data[0] = type;

            return data;
        }
    }

    /**
     * Issue authentication response with no payload array; offsets 1 to 3 fill status, cosLen and
     * OBUDeviceID, and cosLen is stored but not used to read further bytes.
     */
    public static class BBDataContent {
        public static final byte type = (byte) 0xBB;

        public byte status;
        public byte cosLen;
        public byte OBUDeviceID;

        private BBDataContent() {}

        /**
         * 通过蓝牙数据生成对象
         */
        public static BBDataContent parseData(byte[] d) {
            BleManager.log("BB OBU发行认证通道响应：" + HexUtil.bytesToHex(d));

            // 判断传入的参数是否null或者空
            if (d == null || d.length == 0) {
                return null;
            }
            // 判断类型码是否符合
            if (type != d[0]) {
                return null;
            }
            // 创建 DataContent
            BBDataContent dataContent = new BBDataContent();
            if (d.length >= 2) {
                dataContent.status = d[1];
                if (d.length >= 3) {
                    dataContent.cosLen = d[2];
                    // OBUDeviceID is the single byte at offset 3; any bytes after it are ignored.
                    if (d.length >= 4) {
                        dataContent.OBUDeviceID = d[3];
                    }
                }
                return dataContent;
            }
            return null;
        }
    }

    /**
     * OBU ESAM channel request with the same layout as A3: type, dataType, two-byte little-endian
     * length, then the payload from offset 4.
     */
    public static class ACDataContent {
        public static final byte type = (byte) 0xAC;

        public byte dataType;
        public byte[] cosLen;
        public byte[] cos;

        public ACDataContent(byte dataType, byte[] cos) {
            this.dataType = dataType;
            // 只占2位，小端模式
            cosLen = new byte[2];
            cosLen[0] = (byte) (cos.length & 0x00ff);
            cosLen[1] = (byte) ((cos.length & 0xff00) >> 8);

            this.cos = cos;
        }

        /**
         * 转为可以使用的数组
         * 小端模式
         * */
        public byte[] toBytes() {
            // 创建需要的数据格式
            byte[] data = new byte[1 + 1 + 2 + cos.length];
            data[0] = type;
            data[1] = dataType;

            data[2] = cosLen[0];
            data[3] = cosLen[1];

            System.arraycopy(cos, 0, data, 4, cos.length);

            BleManager.log("AC OBU ESAM 通道：" + HexUtil.bytesToHex(data));
            return data;
        }
    }

    /**
     * ESAM channel response, parsed like B3: status, dataType, little-endian length at 3 and 4,
     * and the payload from 5.
     */
    public static class BCDataContent {
        public static final byte type = (byte) 0xBC;

        public byte status;
        public byte dataType;
        public byte[] cosLen;
        public byte[] cos;

        /**
         * 通过蓝牙数据生成对象
         * 小端模式
         */
        public static BCDataContent parseData(byte[] d) {
            BleManager.log("BC OBU ESAM 通道响应：" + HexUtil.bytesToHex(d));

            // 判断传入的参数是否null或者空
            if (d == null || d.length == 0) {
                return null;
            }
            // 判断类型码是否符合
            if (type != d[0]) {
                return null;
            }
            // 创建 DataContent
            BCDataContent dataContent = new BCDataContent();
            if (d.length >= 2) {
                dataContent.status = d[1];
                if (d.length >= 3) {
                    dataContent.dataType = d[2];
                    if (d.length >= 5) {
                        dataContent.cosLen = new byte[2];
                        dataContent.cosLen[0] = d[3];
                        dataContent.cosLen[1] = d[4];
                        // The same sign-safe little-endian rebuild as B3, giving a length from 0
                        // to 65535.
                        int lenLocal = (dataContent.cosLen[0] & 0x00ff) + (dataContent.cosLen[1] << 8 & 0xff00);
                        if (d.length >= 5 + lenLocal) {
                            dataContent.cos = new byte[lenLocal];
                            System.arraycopy(d, 5, dataContent.cos, 0, dataContent.cos.length);
                        }
                    }
                }
                return dataContent;
            }
            return null;

        }
    }

    /**
     * Physical layer test response, parsed like B5: status, a one-byte unsigned length, and the
     * payload from offset 3.
     */
    public static class DataF7Content {
        public static final byte type = (byte) 0xF7;

        public byte status;
        public byte len;
        public byte[] cos;

        private DataF7Content() {}

        /**
         * 通过蓝牙数据生成对象
         * 小端模式
         */
        public static DataF7Content parseData(byte[] d) {
            BleManager.log("F7 物理层测试指令响应：" + HexUtil.bytesToHex(d));

            // 判断传入的参数是否null或者空
            if (d == null || d.length == 0) {
                return null;
            }
            // 判断类型码是否符合
            if (type != d[0]) {
                return null;
            }
            // 创建 DataContent
            DataF7Content dataContent = new DataF7Content();
            if (d.length >= 2) {
                dataContent.status = d[1];
                if (d.length >= 3) {
                    dataContent.len = d[2];
                    // As an unsigned value, 0xFF declares 255 payload bytes and needs 258 bytes in
                    // total.
                    if (d.length >= 3 + (dataContent.len & 0xff)) {
                        dataContent.cos = new byte[dataContent.len & 0xff];
                        System.arraycopy(d, 3, dataContent.cos, 0, dataContent.len & 0xff);
                    }
                }
                return dataContent;
            }
            return null;
        }
    }

    /**
     * Physical layer test request with the one-byte-length layout of A5: type, length, then the
     * payload from offset 2.
     */
    public static class Data7FContent {
        public static final byte type = (byte) 0x7F;

        public byte cosLen;
        public byte[] cos;

        public Data7FContent(byte[] cos) {
            this.cosLen = (byte) cos.length;
            this.cos = cos;
        }

        public byte[] toBytes() {
            byte[] data = new byte[1 + 1 + cos.length];
            data[0] = type;
            data[1] = cosLen;
            System.arraycopy(cos, 0, data, 2, cos.length);

            BleManager.log("7F 物理层测试指令：" + HexUtil.bytesToHex(data));
            return data;
        }
    }
}
