/*
 * Builds an outgoing frame: start byte -127, two little-endian length bytes, then the payload. The
 * constructor works out the length bytes once and toBytes assembles the frame.
 */
package com.altator.artcbleapi.bleUtils;

public class Data81Content {
    //格式：起始字节(-127) + 两个长度字节(低字节在前) + 实际数据
    public byte[] lengthBytes;  //长度字段的值
    public byte[] payload;      // 实际数据

    /**
     * 81  长度段构造函数
     * startBytes = -127
     * @param payload
     */
    public Data81Content(byte[] payload) {
        this.lengthBytes = new byte[2];
        // Only the low 16 bits of the length are kept; e.g. 300 bytes gives 0x2C then 0x01.
        this.lengthBytes[0] = (byte) (payload.length & 0xFF);
        this.lengthBytes[1] = (byte) ((payload.length & 0xFF00) >> 8);
        this.payload = payload;
    }

    public final byte[] toBytes() {
        byte[] data = new byte[3 + payload.length];
        data[0] = -127;
        data[1] = lengthBytes[0];
        data[2] = lengthBytes[1];
        System.arraycopy(payload, 0, data, 3, payload.length);
        return data;
    }

}
