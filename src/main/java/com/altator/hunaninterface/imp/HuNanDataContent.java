/*
 * Encodes and decodes the byte packets of a type-tagged message protocol, grouped in upstream
 * (0xB_) and downstream (0xA_) pairs. Each B class turns a received array into public fields
 * through its static parseData, which checks the first byte against its type, reads status and
 * header fields in order, and copies the payload only when the array holds all of it. Each A class
 * that carries data works out its length field once in its constructor and flattens type, header
 * and payload with toBytes. A8 and A2 encode to the type byte alone. Two-byte lengths are stored
 * low byte first, and the classes share no state.
 */
package com.altator.hunaninterface.imp;

/**
 * Holds only nested static classes and has no fields or methods of its own.
 */
public class HuNanDataContent {
    /**
     * 获取设备状态 上行(B8) 下行(A8)
     */

    public static class B8DataContent {
        // 上行：报文包类型
        public static final byte type=((byte)0xB8);

        // 上行：状态
        public byte status;

        // 上行：参数长度
        public byte cosLen;

        // 上行：返回的十六进制数据包
        public byte[] data;

        /**
         * Private, so code outside HuNanDataContent gets instances only through parseData.
         */
        private B8DataContent() {
            // do nothing
        }

        /**
         * Reads the layout type, status, one-byte length, payload. Returns null for a null or
         * empty array, a first byte other than 0xB8, or a lone type byte. A two-byte array yields
         * status with cosLen 0 and data null. For example B8 00 02 11 22 gives status 0, cosLen 2
         * and data {0x11, 0x22}.
         */
        public static B8DataContent parseData(byte[] bytes) {
            if (bytes == null || bytes.length == 0) {
                return null;
            }

            // The type constant is itself a byte, so it is compared directly with the signed value
            // stored in bytes[0], with no masking needed.
            if (B8DataContent.type != bytes[0]) {
                return null;
            }
            B8DataContent temp = new B8DataContent();
            if (bytes.length >= 2) {
                temp.status = bytes[1];
            } else {
                // A lone type byte gives null, unlike later shortfalls, which return the partly
                // filled object.
                return null;
            }
            if (bytes.length >= 3) {
                temp.cosLen = bytes[2];
            } else {
                // Fields not yet read keep their defaults: cosLen 0 and data null.
                return temp;
            }
            // cosLen is a signed Java byte, so it is masked here to read as 0..255. Bytes past 3 +
            // cosLen are ignored.
            if (bytes.length >= (temp.cosLen & 0xff) + 3) {
                // A length byte of 0 gives an empty, non-null data array.
                temp.data = new byte[temp.cosLen & 0xff];
                System.arraycopy(bytes, 3, temp.data, 0, temp.cosLen & 0xff);
            } else {
                // Returning here leaves data null, which callers can tell apart from a zero-length
                // payload.
                return temp;
            }

            return temp;
        }
    }

    /**
     * 获取设备状态 上行(B8) 下行(A8)
     */

    public static class A8DataContent {
        // 下行：报文包类型
        public static final byte type=((byte)0xA8);

        /**
         * Encodes a request that is just the type byte; the result is always the one-element array
         * {0xA8}.
         */
        public byte[] toBytes() {

            // result
            byte[] result = new byte[1+0];

            // type;
            result[0] = A8DataContent.type;

            return result;
        }
    }

    /**
     * 上行(B4) 下行(A4)
     */

    public static class B4DataContent {
        // 上行：报文包类型
        public static final byte type=((byte)0xB4);

        // 上行：状态
        public byte status;

        // 上行：数据类型
        public byte dataType;

        // 上行：返回的十六进制数据包
        public byte[] cos;

        // 上行：返回的十六进制数据包的长度（低字节在前）
        public byte[] cosLen;

        /**
         * Private, so code outside HuNanDataContent gets instances only through parseData.
         */
        private B4DataContent() {
            // do nothing
        }

        /**
         * Layout: type, status, data type, two-byte little-endian length, payload starting at
         * offset 5. Null comes back for null, empty, wrong-type or one-byte input. Shorter arrays
         * return what was read, so cosLen is null below five bytes and cos is null whenever the
         * stated payload is not fully present.
         */
        public static B4DataContent parseData(byte[] bytes) {
            if (bytes == null || bytes.length == 0) {
                return null;
            }

            if (B4DataContent.type != bytes[0]) {
                return null;
            }
            B4DataContent temp = new B4DataContent();
            if (bytes.length >= 2) {
                temp.status = bytes[1];
            } else {
                return null;
            }
            if (bytes.length >= 3) {
                temp.dataType = bytes[2];
            } else {
                // A two-byte array returns here with dataType 0, cosLen null and cos null.
                return temp;
            }
            if (bytes.length >= 5) {
                temp.cosLen = new byte[2];
                temp.cosLen[0] = bytes[3];
                temp.cosLen[1] = bytes[4];
            } else {
                // cosLen stays null for three or four bytes, so callers must check it before
                // reading the length.
                return temp;
            }

            // Each byte is masked because Java bytes are signed: the shift sign-extends the high
            // byte, and 0xff00 clears those bits. For length bytes 0x05 0x01 this gives 5 + 256 =
            // 261; for 0xFF 0xFF it gives 65535, the largest length the field can state.
            int cosLen = (temp.cosLen[0]&0xff)+((temp.cosLen[1]<<8)&0xff00);

            // Needs the five header bytes plus the whole payload, and trailing bytes past that are
            // not copied. With 261 stated, 266 bytes is the minimum that fills cos.
            if (bytes.length >= cosLen + 5) {
                temp.cos = new byte[cosLen];
                System.arraycopy(bytes, 5, temp.cos, 0, cosLen);
            } else {
                return temp;
            }

            return temp;
        }
    }

    /**
     * 上行(B4) 下行(A4)
     */

    public static class A4DataContent {
        // 下行：报文包类型
        public static final byte type=((byte)0xA4);

        // 下行：数据类型
        public byte dataType;

        // 下行：参数长度（低字节在前）
        public byte[] cosLen;

        // 下行：十六进制数据包
        public byte[] cos;

        private A4DataContent() {
            // do nothing
        }

        /**
         * Computes the two-byte little-endian length once from cos.length; a null cos throws
         * NullPointerException here. The array is kept by reference, so later writes into it show
         * up in toBytes, but assigning a new array to the public cos field does not update cosLen.
         */
        public A4DataContent(byte dataType, byte[] cos) {
            this.dataType = dataType;

            this.cosLen = new byte[2];
            // For a 300-byte payload this stores 0x2C then 0x01; only the low 16 bits of the
            // length are kept, so the field can state at most 65535.
            this.cosLen[0] = (byte)(cos.length&0xff);
            this.cosLen[1] = (byte)((cos.length&0xff00)>>8);

            this.cos = cos;
        }

        /**
         * Lays out type, dataType, length low byte, length high byte, then the payload from offset
         * 4. The array is sized from cos.length while the header comes from the stored cosLen, so
         * the two agree only while cos keeps the length it had at construction.
         */
        public byte[] toBytes() {

            // 数据包长度
            byte[] result = new byte[1+1+2+this.cos.length];

            // type;
            result[0] = A4DataContent.type;

            // dataType; cosLen; cos;
            result[1] = this.dataType;
            result[2] = this.cosLen[0];
            result[3] = this.cosLen[1];
            System.arraycopy(this.cos, 0, result, 4, this.cos.length);

            return result;
        }
    }

    /**
     * 教师课程发布上行(B3) 下行接口(A3)
     */

    public static class B3DataContent {
        // 上行：报文包类型
        public static final byte type=((byte)0xB3);

        // 上行：状态
        public byte status;

        // 上行：数据类型
        public byte dataType;

        // 上行：返回的十六进制数据包
        public byte[] cos;

        // 上行：返回的十六进制数据包的长度（低字节在前）
        public byte[] cosLen;

        private B3DataContent() {
            // do nothing
        }

        /**
         * Parses exactly as B4 does, with type 0xB3: status, data type, two-byte low-first length
         * and a payload from offset 5. It returns null only for null, empty, mismatched or
         * one-byte input.
         */
        public static B3DataContent parseData(byte[] bytes) {
            if (bytes == null || bytes.length == 0) {
                return null;
            }

            if (B3DataContent.type != bytes[0]) {
                return null;
            }
            B3DataContent temp = new B3DataContent();
            if (bytes.length >= 2) {
                temp.status = bytes[1];
            } else {
                return null;
            }
            if (bytes.length >= 3) {
                temp.dataType = bytes[2];
            } else {
                return temp;
            }
            if (bytes.length >= 5) {
                temp.cosLen = new byte[2];
                temp.cosLen[0] = bytes[3];
                temp.cosLen[1] = bytes[4];
            } else {
                return temp;
            }

            // For length bytes 0x00 0x02 this gives 0 + 512 = 512; masking keeps a high byte of
            // 0x80 or above from turning the length negative.
            int cosLen = (temp.cosLen[0]&0xff)+((temp.cosLen[1]<<8)&0xff00);

            if (bytes.length >= cosLen + 5) {
                temp.cos = new byte[cosLen];
                System.arraycopy(bytes, 5, temp.cos, 0, cosLen);
            } else {
                // A truncated payload leaves cos null but keeps status, dataType and cosLen.
                return temp;
            }

            return temp;
        }
    }

    /**
     * 教师课程发布上行(B3) 下行接口(A3)
     */
    public static class A3DataContent {
        // 下行：报文包类型
        public static final byte type=((byte)0xA3);

        // 下行：数据类型
        public byte dataType;

        // 下行：参数长度（低字节在前）
        public byte[] cosLen;

        // 下行：十六进制数据包
        public byte[] cos;

        private A3DataContent() {
            // do nothing
        }

        /**
         * Same encoding as A4 under type 0xA3: the little-endian length is fixed here from
         * cos.length, and cos is held by reference.
         */
        public A3DataContent(byte dataType, byte[] cos) {
            this.dataType = dataType;

            this.cosLen = new byte[2];
            this.cosLen[0] = (byte)(cos.length&0xff);
            this.cosLen[1] = (byte)((cos.length&0xff00)>>8);

            this.cos = cos;
        }

        /**
         * Produces 4 + cos.length bytes; an empty cos yields A3, dataType, 00, 00.
         */
        public byte[] toBytes() {

            // 数据包长度
            byte[] result = new byte[1+1+2+this.cos.length];

            // type;
            result[0] = A3DataContent.type;

            // dataType; cosLen; cos;
            result[1] = this.dataType;
            result[2] = this.cosLen[0];
            result[3] = this.cosLen[1];
            System.arraycopy(this.cos, 0, result, 4, this.cos.length);

            return result;
        }
    }

    /**
     * 返回设备状态 上行(B2) 下行(A2)
     */

    public static class B2DataContent {
        // 上行：报文包类型
        public static final byte type=((byte)0xB2);

        // 上行：状态
        public byte status;

        // 上行：长度
        public byte cosLen;

        // 上行：返回的十六进制数据包
        public byte[] data;

        private B2DataContent() {
            // do nothing
        }

        /**
         * Same one-byte-length layout as B8 under type 0xB2: type, status, length, then data from
         * offset 3. A length byte of 0x80 is read as 128, not -128, so a full packet needs 131
         * bytes.
         */
        public static B2DataContent parseData(byte[] bytes) {
            if (bytes == null || bytes.length == 0) {
                return null;
            }

            if (B2DataContent.type != bytes[0]) {
                return null;
            }
            B2DataContent temp = new B2DataContent();
            if (bytes.length >= 2) {
                temp.status = bytes[1];
            } else {
                return null;
            }

            if (bytes.length >= 3) {
                temp.cosLen = bytes[2];
            } else {
                // A two-byte reply returns with cosLen 0 and data null.
                return temp;
            }

            if (bytes.length >= (temp.cosLen & 0xff) + 3) {
                temp.data = new byte[temp.cosLen & 0xff];
                System.arraycopy(bytes, 3, temp.data, 0, temp.cosLen & 0xff);
            } else {
                return temp;
            }

            return temp;
        }
    }

    /**
     * 返回设备状态 上行(B2) 下行(A2)
     */

    public static class A2DataContent {
        // 下行：报文包类型
        public static final byte type=((byte)0xA2);

        /**
         * Like A8, encodes just the type byte, giving {0xA2}; the class declares no fields or
         * constructor beyond its type constant.
         */
        public byte[] toBytes() {

            // 数据包长度
            byte[] result = new byte[1+0];

            // type;
            result[0] = A2DataContent.type;

            return result;
        }
    }

    /**
     * 上行(B7) 下行(A7)
     */

    public static class B7DataContent {
        // 上行：报文包类型
        public static final byte type=((byte)0xB7);

        // 上行：状态
        public byte status;

        // 上行：数据类型
        public byte dataType;

        // 上行：返回数据长度（低字节在前）
        public byte[] cosLen;

        // 上行：返回的十六进制数据包
        public byte[] cos;

        private B7DataContent() {
            // do nothing
        }

        /**
         * Follows the B4 layout under type 0xB7. Short input returns a partly filled object, and
         * null comes back only when the type or status byte is missing.
         */
        public static B7DataContent parseData(byte[] bytes) {
            if (bytes == null || bytes.length == 0) {
                return null;
            }

            if (B7DataContent.type != bytes[0]) {
                return null;
            }
            B7DataContent temp = new B7DataContent();
            if (bytes.length >= 2) {
                temp.status = bytes[1];
            } else {
                return null;
            }
            if (bytes.length >= 3) {
                temp.dataType = bytes[2];
            } else {
                return temp;
            }
            if (bytes.length >= 5) {
                temp.cosLen = new byte[2];
                temp.cosLen[0] = bytes[3];
                temp.cosLen[1] = bytes[4];
            } else {
                return temp;
            }

            // Low byte plus shifted high byte: 0x34 0x12 becomes 0x1234, or 4660.
            int cosLen = (temp.cosLen[0]&0xff)+((temp.cosLen[1]<<8)&0xff00);

            if (bytes.length >= cosLen + 5) {
                temp.cos = new byte[cosLen];
                System.arraycopy(bytes, 5, temp.cos, 0, cosLen);
            } else {
                return temp;
            }

            return temp;
        }
    }

    /**
     * 上行(B7) 下行(A7)
     */
    public static class A7DataContent {
        // 下行：报文包类型
        public static final byte type=((byte)0xA7);

        // 下行：数据类型
        public byte dataType;

        // 下行：数据长度（低字节在前）
        public byte[] cosLen;

        // 下行：十六进制数据包
        public byte[] cos;

        private A7DataContent() {
            // do nothing
        }

        /**
         * cosLen is derived once from cos.length; a null cos throws NullPointerException after
         * dataType is set and before cosLen is filled.
         */
        public A7DataContent(byte dataType, byte[] cos) {
            this.dataType = dataType;

            this.cosLen = new byte[2];
            this.cosLen[0] = (byte)(cos.length&0xff);
            this.cosLen[1] = (byte)((cos.length&0xff00)>>8);

            this.cos = cos;
        }

        /**
         * Writes type at 0, dataType at 1, length at 2 and 3, and the payload from 4. For cos
         * {0x01, 0x02} and dataType 0x10 the result is A7 10 02 00 01 02.
         */
        public byte[] toBytes() {

            // 数据包长度
            byte[] result = new byte[1+1+2+this.cos.length];

            // type;
            result[0] = A7DataContent.type;

            // dataType; cosLen; cos;
            result[1] = this.dataType;
            result[2] = this.cosLen[0];
            result[3] = this.cosLen[1];
            System.arraycopy(this.cos, 0, result, 4, this.cos.length);

            return result;
        }
    }

    /**
     * 上行(B6) 下行(A6)
     */

    public static class B6DataContent {
        // 上行：报文包类型
        public static final byte type=((byte)0xB6);

        // 上行：状态
        public byte status;

        // 上行：返回数据长度（低字节在前）
        public byte[] cosLen;

        // 上行：返回的十六进制数据包
        public byte[] cos;

        private B6DataContent() {
            // do nothing
        }

        /**
         * Unlike B4 and B7 there is no data type byte, so the two-byte low-first length sits at
         * offsets 2 and 3 and the payload starts at 4. A two- or three-byte array returns with
         * cosLen and cos null.
         */
        public static B6DataContent parseData(byte[] bytes) {
            if (bytes == null || bytes.length == 0) {
                return null;
            }

            if (B6DataContent.type != bytes[0]) {
                return null;
            }
            B6DataContent temp = new B6DataContent();
            if (bytes.length >= 2) {
                temp.status = bytes[1];
            } else {
                return null;
            }

            if (bytes.length >= 4) {
                temp.cosLen = new byte[2];
                temp.cosLen[0] = bytes[2];
                temp.cosLen[1] = bytes[3];
            } else {
                return temp;
            }

            // For 0x0A 0x00 this yields 10, so the full packet takes 14 bytes.
            int cosLen = (temp.cosLen[0]&0xff)+((temp.cosLen[1]<<8)&0xff00);

            // Payload start 4 plus the stated length must fit; shorter input leaves cos null.
            if (bytes.length >= 4 + cosLen) {
                temp.cos= new byte[cosLen];
                System.arraycopy(bytes, 4, temp.cos, 0, cosLen);
            } else {
                return temp;
            }

            return temp;
        }
    }

    /**
     * 上行(B6) 下行(A6)
     */

    public static class A6DataContent {
        // 下行：报文包类型
        public static final byte type=((byte)0xA6);

        // 下行：数据长度（低字节在前）
        public byte[] cosLen;

        // 下行：十六进制数据包
        public byte[] cos;

        private A6DataContent() {
            // do nothing
        }

        /**
         * Takes only the payload and splits its length low byte first into cosLen, so a 258-byte
         * payload gives 0x02 0x01.
         */
        public A6DataContent(byte[] cos) {

            this.cosLen = new byte[2];
            this.cosLen[0] = (byte)(cos.length&0xff);
            this.cosLen[1] = (byte)((cos.length&0xff00)>>8);

            this.cos = cos;
        }

        /**
         * With no data type byte the payload starts at offset 3, giving 3 + cos.length bytes in
         * all.
         */
        public byte[] toBytes() {

            // 数据包长度
            byte[] result = new byte[1+2+this.cos.length];

            // type;
            result[0] = A6DataContent.type;

            // cosLen; cos;
            result[1] = this.cosLen[0];
            result[2] = this.cosLen[1];
            System.arraycopy(this.cos, 0, result, 3, this.cos.length);

            return result;
        }
    }

    /**
     * 返回请求结果 上行(B5) 下行(A5)
     */
    public static class B5DataContent {
        // 上行：报文包类型
        public static final byte type=((byte)0xB5);

        // 上行：状态
        public byte status;

        // 上行：长度
        public byte len;

        // 上行：返回的十六进制数据包
        public byte[] cos;

        private B5DataContent() {
            // do nothing
        }

        /**
         * Same one-byte-length layout as B8 and B2 under type 0xB5, storing the length in len and
         * the payload in cos. For B5 01 01 7F it returns status 1, len 1 and cos {0x7F}.
         */
        public static B5DataContent parseData(byte[] bytes) {
            if (bytes == null || bytes.length == 0) {
                return null;
            }

            if (B5DataContent.type != bytes[0]) {
                return null;
            }
            B5DataContent temp = new B5DataContent();
            if (bytes.length >= 2) {
                temp.status = bytes[1];
            } else {
                return null;
            }

            if (bytes.length >= 3) {
                temp.len = bytes[2];
            } else {
                return temp;
            }

            // len is masked to 0..255 before comparing, so a length byte of 0xFF requires 258
            // bytes.
            if (bytes.length >= (temp.len & 0xff) + 3) {
                temp.cos = new byte[temp.len & 0xff];
                System.arraycopy(bytes, 3, temp.cos, 0, temp.len & 0xff);
            } else {
                return temp;
            }

            return temp;
        }
    }

    /**
     * 返回请求结果 上行(B5) 下行(A5)
     */

    public static class A5DataContent {
        // 下行：报文包类型
        public static final byte type=((byte)0xA5);

        // 下行：数据长度
        public byte cosLen;

        // 下行：数据包
        public byte[] cos;

        private A5DataContent() {
            // do nothing
        }

        /**
         * The length field is a single byte. Payloads up to 255 bytes are stated exactly; for
         * longer ones the cast keeps the low eight bits, so 300 is stated as 44, while toBytes
         * still writes all of cos.
         */
        public A5DataContent(byte[] cos) {
            this.cosLen = (byte)cos.length;

            this.cos = cos;
        }

        /**
         * Produces type, one length byte, then the payload from offset 2, for 2 + cos.length
         * bytes.
         */
        public byte[] toBytes() {

            // 数据包长度
            byte[] result = new byte[1+1+this.cos.length];

            // type;
            result[0] = A5DataContent.type;

            // cosLen; cos;
            result[1] = this.cosLen;
            System.arraycopy(this.cos, 0, result, 2, this.cos.length);

            return result;
        }
    }

    /**
     * 上行(BF) 下行(AF)
     */

    public static class AFDataContent {
        // 下行：报文包类型
        public static final byte type=((byte)0xAF);

        // 下行：数据长度
        public byte cosLen;

        // 下行：数据包
        public byte[] cos;

        private AFDataContent() {
            // do nothing
        }

        /**
         * Same shape as A5 under type 0xAF: a one-byte length taken from cos.length at
         * construction, with cos kept by reference.
         */
        public AFDataContent(byte[] cos) {
            this.cosLen = (byte)cos.length;

            this.cos = cos;
        }

        /**
         * For an empty cos the result is the two bytes AF 00.
         */
        public byte[] toBytes() {

            // 数据包长度
            byte[] result = new byte[1+1+this.cos.length];

            // type;
            result[0] = AFDataContent.type;

            // cosLen; cos;
            result[1] = this.cosLen;
            System.arraycopy(this.cos, 0, result, 2, this.cos.length);

            return result;
        }
    }

    /**
     * 上行(BF) 下行(AF)
     */

    public static class BFDataContent {
        // 上行：报文包类型
        public static final byte type=((byte)0xBF);

        // 上行：状态
        public byte status;

        private BFDataContent() {
            // do nothing
        }

        /**
         * Reads only type and status and ignores anything after the second byte. Null is returned
         * for null, empty, mismatched or one-byte input, so any non-null result has its status
         * taken from bytes[1].
         */
        public static BFDataContent parseData(byte[] bytes) {
            if (bytes == null || bytes.length == 0) {
                return null;
            }

            if (BFDataContent.type != bytes[0]) {
                return null;
            }
            BFDataContent temp = new BFDataContent();
            if (bytes.length >= 2) {
                temp.status = bytes[1];
            } else {
                return null;
            }

            return temp;
        }
    }

    /**
     * 上行(BC) 下行(AC)
     */

    public static class ACDataContent {
        // 下行：报文包类型
        public static final byte type=((byte)0xAC);

        // 下行：数据类型
        public byte dataType;

        // 下行：数据长度
        public byte cosLen;

        // 下行：数据包
        public byte[] cos;

        private ACDataContent() {
            // do nothing
        }

        /**
         * Stores dataType and a one-byte length; for a payload over 255 bytes the cast keeps the
         * low eight bits, so 256 is stated as 0.
         */
        public ACDataContent(byte dataType, byte[] cos) {
            this.dataType = dataType;

            this.cosLen = (byte)cos.length;

            this.cos = cos;
        }

        /**
         * Layout: type, dataType, one length byte, then the payload from offset 3. With dataType
         * 0x02 and cos {0xAA} the result is AC 02 01 AA.
         */
        public byte[] toBytes() {

            // 数据包长度
            byte[] result = new byte[1+1+1+this.cos.length];

            // type;
            result[0] = ACDataContent.type;

            // dataType; cosLen; cos;
            result[1] = this.dataType;
            result[2] = this.cosLen;
            System.arraycopy(this.cos, 0, result, 3, this.cos.length);

            return result;
        }
    }

    /**
     * 上行(BC) 下行(AC)
     */

    public static class BCDataContent {
        // 上行：报文包类型
        public static final byte type=((byte)0xBC);

        // 上行：状态
        public byte status;

        // 上行：数据类型
        public byte dataType;

        // 上行：返回数据长度（低字节在前）
        public byte[] cosLen;

        // 上行：返回的十六进制数据包
        public byte[] cos;

        private BCDataContent() {
            // do nothing
        }

        /**
         * Uses the B4 layout under type 0xBC, while its downstream partner AC sends a one-byte
         * length: here the length is two bytes, low first, at offsets 3 and 4.
         */
        public static BCDataContent parseData(byte[] bytes) {
            if (bytes == null || bytes.length == 0) {
                return null;
            }

            if (BCDataContent.type != bytes[0]) {
                return null;
            }
            BCDataContent temp = new BCDataContent();
            if (bytes.length >= 2) {
                temp.status = bytes[1];
            } else {
                return null;
            }
            if (bytes.length >= 3) {
                temp.dataType = bytes[2];
            } else {
                return temp;
            }
            if (bytes.length >= 5) {
                temp.cosLen = new byte[2];
                temp.cosLen[0] = bytes[3];
                temp.cosLen[1] = bytes[4];
            } else {
                return temp;
            }

            // Masked as in B4; 0x00 0x01 gives 256.
            int cosLen = (temp.cosLen[0]&0xff)+((temp.cosLen[1]<<8)&0xff00);

            if (bytes.length >= cosLen + 5) {
                temp.cos = new byte[cosLen];
                System.arraycopy(bytes, 5, temp.cos, 0, cosLen);
            } else {
                return temp;
            }

            return temp;
        }
    }

    /**
     * 上行(BB) 下行(AB)
     */

    public static class BBDataContent {
        // 上行：报文包类型
        public static final byte type=((byte)0xBB);

        // 上行：状态
        public byte status;

        // 上行：长度（低字节在前）
        public byte[] cosLen;

        // 上行：返回的数据包
        public byte[] cos;

        private BBDataContent() {
            // do nothing
        }

        /**
         * Like B6 it has no data type byte: status at 1, two-byte low-first length at 2 and 3,
         * payload from 4. Null comes back for null, empty, mismatched or one-byte input, and two
         * or three bytes give status only.
         */
        public static BBDataContent parseData(byte[] bytes) {
            if (bytes == null || bytes.length == 0) {
                return null;
            }

            if (BBDataContent.type != bytes[0]) {
                return null;
            }
            BBDataContent temp = new BBDataContent();
            if (bytes.length >= 2) {
                temp.status = bytes[1];
            } else {
                return null;
            }
            if (bytes.length >= 4) {
                temp.cosLen = new byte[2];
                temp.cosLen[0] = bytes[2];
                temp.cosLen[1] = bytes[3];
            } else {
                return temp;
            }

            // For 0xE8 0x03 this yields 232 + 768 = 1000, so a complete packet is 1004 bytes.
            int cosLen = (temp.cosLen[0]&0xff)+((temp.cosLen[1]<<8)&0xff00);

            // Bytes beyond 4 + cosLen are left out of cos.
            if (bytes.length >= cosLen + 4) {
                temp.cos = new byte[cosLen];
                System.arraycopy(bytes, 4, temp.cos, 0, cosLen);
            } else {
                return temp;
            }

            return temp;
        }
    }

    /**
     * 上行(BB) 下行(AB)
     */

    public static class ABDataContent {
        // 下行：报文包类型
        public static final byte type=((byte)0xAB);

        // 下行：长度（低字节在前）
        public byte[] cosLen;

        // 下行：十六进制数据包
        public byte[] cos;

        private ABDataContent() {
            // do nothing
        }

        /**
         * Same encoding as A6 under type 0xAB: cos is kept by reference, and a null cos throws
         * NullPointerException on cos.length.
         */
        public ABDataContent(byte[] cos) {

            this.cosLen = new byte[2];
            this.cosLen[0] = (byte)(cos.length&0xff);
            this.cosLen[1] = (byte)((cos.length&0xff00)>>8);

            this.cos = cos;
        }

        /**
         * Writes AB, the two length bytes and the payload from offset 3; an empty cos gives AB 00
         * 00.
         */
        public byte[] toBytes() {

            // 数据包长度
            byte[] result = new byte[1+2+this.cos.length];

            // type;
            result[0] = ABDataContent.type;

            // cosLen; cos;
            result[1] = this.cosLen[0];
            result[2] = this.cosLen[1];
            System.arraycopy(this.cos, 0, result, 3, this.cos.length);

            return result;
        }
    }

}
